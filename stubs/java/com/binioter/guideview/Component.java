// 替身 (stand-in) for com.binioter.guideview.Component: a hint view the guide shows below the highlighted target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    View getView(LayoutInflater inflater);
}

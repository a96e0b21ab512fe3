/*
 * Each time a subclass starts, it hands itself to a host Activity that implements
 * BackHandledInterface, so the host holds the most recently started fragment.
 */
package com.albevia.learningteaching.teacher.View;

import android.support.v4.app.Fragment;

/**
 * 显示时把自己交给宿主 Activity，返回键先交给 onBackPressed 处理
 */
public abstract class BackHandledFragment extends Fragment {
    /** 返回 true 表示已处理返回键 */
    public abstract boolean onBackPressed();

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }
}

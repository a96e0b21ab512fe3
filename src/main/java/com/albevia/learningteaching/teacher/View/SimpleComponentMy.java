/*
 * Gives the guide-view library a white 16sp text label with padding on every side, built in code
 * rather than inflated.
 */
package com.albevia.learningteaching.teacher.View;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;

/**
 * 新手引导的提示文字，显示在“批改作业”按钮下方
 */
public class SimpleComponentMy implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        TextView tv = new TextView(inflater.getContext());
        tv.setText("点击这里批改学生作业");
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        // 10 dp in pixels: on a density-3 screen this is 30.
        int p = (int) (10 * inflater.getContext().getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }
}

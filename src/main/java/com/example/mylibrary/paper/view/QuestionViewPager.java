/*
 * Adds nothing to ViewPager; its only constructor takes (context, attrs), as XML inflation
 * supplies.
 */
package com.example.mylibrary.paper.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 试卷翻页：每题一页，左右滑动切换题目
 */
public class QuestionViewPager extends ViewPager {

    public QuestionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A base adapter that keeps the caller's list by reference, so edits to that list appear after
 * notifyDataSetChanged; subclasses write getView.
 */
package com.albevia.learningteaching.teacher.util;

import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseRefrenceAdapter<T> extends BaseAdapter {
    protected List<T> mDatas;

    public BaseRefrenceAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when items move.
        return position;
    }
}

/*
 * Lists the subjects in a sign-up, one text row per string. The given list is held, not copied.
 */
package com.albevia.learningteaching.teacher.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevia.learningteaching.teacher.R;

import java.util.List;

/*
 * 师训报名：报名的基本功科目
 */
public class TeacherRegistAdapter extends RecyclerView.Adapter<TeacherRegistAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    public TeacherRegistAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.teacher_regist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row shows the string at that position as it is.
        holder.name.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is shown and onBindViewHolder is never called.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}

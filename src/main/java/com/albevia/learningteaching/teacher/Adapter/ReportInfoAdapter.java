/*
 * Fills a list with one row per course, showing its name and its score after the 成绩： label.
 */
package com.albevia.learningteaching.teacher.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.ReportingInfoVo;
import com.albevia.learningteaching.teacher.util.BaseRefrenceAdapter;

import java.util.List;

/*
 * 师训成绩报告详情：每门课程的名称和成绩
 */
public class ReportInfoAdapter extends BaseRefrenceAdapter<ReportingInfoVo.ItemsBean.SubjectBean.SubjectCourseBean> {
    private Context context;

    public ReportInfoAdapter(Context context, List<ReportingInfoVo.ItemsBean.SubjectBean.SubjectCourseBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given. Both texts are set on every call, so a
        // reused row never keeps the previous course's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.report_info_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(mDatas.get(position).getName());
        ((TextView) convertView.findViewById(R.id.score)).setText("成绩：" + mDatas.get(position).getScore());
        return convertView;
    }
}

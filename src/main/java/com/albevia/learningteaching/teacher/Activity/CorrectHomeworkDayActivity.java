/*
 * Lists one student's homework day by day and opens the questions of a day the student submitted.
 * The student id, name and a timeStamps value come in as extras. The student id and timeStamps are
 * posted to the daily-homework endpoint. The response's list array becomes StudentVo items, shown
 * by StudentOneApapter. Row clicks are wired as rows attach and look the day up in the same list
 * by adapter position. They then start CorrectHomeworkListInfoActivity with that day's time.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albevia.learningteaching.teacher.Adapter.StudentOneApapter;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.StudentVo;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.FormPost;

import java.util.List;

/**
 * 每日作业：一个学生按天列出，点某一天看当天的作业
 */
public class CorrectHomeworkDayActivity extends BaseActivity {
    /**
     * Null until the response arrives. It is the same list object handed to the adapter, so an
     * adapter position indexes it directly.
     */
    private List<StudentVo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_list);
        final String xsid = getIntent().getStringExtra("xsid");
        final String name = getIntent().getStringExtra("name");
        BaseTitle baseTitle = findViewById(R.id.base_title);
        baseTitle.setTitle(name + "的每日作业");
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //点某一天：打开当天的作业
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getChildAdapterPosition maps the clicked row back to its index, so the
                        // row at adapter position 2 reads list.get(2).
                        StudentVo day = list.get(recyclerView.getChildAdapterPosition(view));
                        // Only days of type 0 open. Any other type returns without starting a
                        // screen.
                        if (day.getType() != 0) {
                            return; //未提交
                        }
                        Intent intent = new Intent(CorrectHomeworkDayActivity.this, CorrectHomeworkListInfoActivity.class);
                        intent.putExtra("xsid", xsid);
                        // gc_id is fixed to "2". The list screen forwards it to its hwinfo
                        // request, and when it equals "2" it passes flag 2 to the correction
                        // screen.
                        intent.putExtra("gc_id", "2");
                        intent.putExtra("name", name);
                        // The day's date_time becomes the "time" extra, which the list screen
                        // posts as its time field.
                        intent.putExtra("time", day.getDate_time());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        FormPost.post(this, "https://erp.school-portal.example/index.php?ac=mbAPI&ts=dayhomework",
                FormPost.form().add("xsid", xsid).add("time", getIntent().getStringExtra("timeStamps")).build(), new FormPost.OnOk() {
                    @Override
                    public void onOk(String body) {
                        // The "list" array of the response is converted element by element into
                        // StudentVo.
                        list = com.alibaba.fastjson.JSONObject.parseObject(body).getJSONArray("list").toJavaList(StudentVo.class);
                        recyclerView.setAdapter(new StudentOneApapter(list));
                    }
                });
    }
}

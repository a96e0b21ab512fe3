/*
 * Shows the members of one class as a vertical list. The class id, lesson id and a name arrive as
 * intent extras. The class id and lesson id are posted to the class-members endpoint. The response
 * body is parsed with fastjson into ClassMembersVo, and its list, together with the name and
 * lesson id, feeds a ClassMembersAdapter.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albevia.learningteaching.teacher.Adapter.ClassMembersAdapter;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.ClassMembersVo;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.FormPost;

/**
 * 班级成员：头像、姓名、交作业次数
 */
public class ClassMembersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_list);
        final String name = getIntent().getStringExtra("name");
        // Both extras are final because the response callback below captures them and passes them
        // on to the adapter.
        final String lessonid = getIntent().getStringExtra("lessonid");
        BaseTitle baseTitle = findViewById(R.id.base_title);
        baseTitle.setTitle("班级成员");
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final RecyclerView recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The class id is read from the "id" extra only here, at request time, and is not kept
        // anywhere else in this screen.
        FormPost.post(this, "https://erp.school-portal.example/index.php?ac=mbAPI&ts=classmembers",
                FormPost.form().add("classid", getIntent().getStringExtra("id")).add("lessonid", lessonid).build(), new FormPost.OnOk() {
                    @Override
                    public void onOk(String body) {
                        ClassMembersVo vo = com.alibaba.fastjson.JSONObject.parseObject(body, ClassMembersVo.class);
                        // The adapter is attached only inside this callback, so the RecyclerView
                        // stays empty until a response reaches onOk.
                        recyclerView.setAdapter(new ClassMembersAdapter(vo.getList(), name, lessonid));
                    }
                });
    }
}

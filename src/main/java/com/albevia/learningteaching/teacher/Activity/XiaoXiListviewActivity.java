/*
 * Lists the user's messages and opens the training-registration review for audit messages. Each
 * onResume posts to the message-list endpoint and parses the reply with fastjson into MessageVo,
 * taking items.list. That list is kept in a field and shown through XiaoxiAdapter. The item click
 * handler reads the same list by position.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.albevia.learningteaching.teacher.Adapter.XiaoxiAdapter;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.Vo.MessageVo;
import com.albevia.learningteaching.teacher.util.FormPost;
import com.albevia.learningteaching.teacher.util.BaseTitle;

import java.util.List;


/**
 * 消息列表，点审核类消息进入师训报名审核
 */
public class XiaoXiListviewActivity extends BaseActivity {
    private ListView listview;
    /**
     * Replaced on every load. Because the adapter receives the same list, click positions index it
     * directly.
     */
    private List<MessageVo.ItemsBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        BaseTitle baseTitle = findViewById(R.id.base_title);
        baseTitle.setTitle("消息");
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview = findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageVo.ItemsBean.ListBean bean = list.get(position);
                // is_audit is parsed as an integer. Only values above 0 open the review screen,
                // and other messages do nothing on click.
                if (Integer.valueOf(bean.getIs_audit()) > 0) { //师训报名审核
                    Intent intent = new Intent(XiaoXiListviewActivity.this, TeacherRegistrationBaomingActivity.class);
                    // The message id and the raw is_audit text are forwarded under "id" and
                    // "Is_audit".
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("Is_audit", bean.getIs_audit());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume shows updated messages after returning from a review.
        GetMessage();
    }

    private void GetMessage() {
        FormPost.post(this, "https://api.school-portal.example/api/message/list", FormPost.form().build(), new FormPost.OnOk() {
            @Override
            public void onOk(String body) {
                // The message list sits under items.list in the response.
                list = com.alibaba.fastjson.JSONObject.parseObject(body, MessageVo.class).getItems().getList();
                findViewById(R.id.empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                listview.setAdapter(new XiaoxiAdapter(XiaoXiListviewActivity.this, list));
            }
        });
    }
}

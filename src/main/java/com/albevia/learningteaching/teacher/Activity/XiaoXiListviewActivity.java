package com.albevia.learningteaching.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.kongzue.dialog.v2.WaitDialog;
import com.albevia.learningteaching.teacher.Adapter.XiaoxiAdapter;
import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.View.CustomGifHeadRefre.GifView;
import com.albevia.learningteaching.teacher.Vo.MessageVo;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.SharedPrefenceUtil;
import com.albevia.learningteaching.teacher.util.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表，点审核类消息进入师训报名审核
 */
public class XiaoXiListviewActivity extends BaseActivity {
    private ListView listview;
    private List<MessageVo.ItemsBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        BaseTitle baseTitle = (BaseTitle) findViewById(R.id.base_title);
        baseTitle.setTitle("消息");
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                MessageVo.ItemsBean.ListBean bean = list.get(position);
                if (Integer.valueOf(bean.getIs_audit()) > 0) { //师训报名审核
                    Intent intent = new Intent(XiaoXiListviewActivity.this, TeacherRegistrationBaomingActivity.class);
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
        GetMessage();
    }

    private void GetMessage() {
        FormBody formBody = new FormBody.Builder()
                .add("token", SharedPrefenceUtil.read(MainApplication.getInstance(), "token", "token"))
                .build();
        Request request = new Request.Builder()
                .url("https://api.school-portal.example/api/message/list")
                .post(formBody)
                .build();
        GifView gifView = new GifView(this);
        gifView.setMovieResource(R.raw.horizontaltwo);
        WaitDialog.show(XiaoXiListviewActivity.this, "", gifView);
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        ToastUtil.showToast(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String m_strRespose = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(m_strRespose);
                            int code = jsonObject.getInt("status_code");
                            if (code == 0) {
                                list = com.alibaba.fastjson.JSONObject.parseObject(m_strRespose, MessageVo.class).getItems().getList();
                                findViewById(R.id.empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                listview.setAdapter(new XiaoxiAdapter(XiaoXiListviewActivity.this, list));
                            } else if (code == 10105) {
                                startNewActivity(LoginActivity.class);
                                finish();
                            } else {
                                ToastUtil.showToast(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}

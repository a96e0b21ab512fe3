package com.albevia.learningteaching.teacher.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.kongzue.dialog.v2.WaitDialog;
import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.View.CustomGifHeadRefre.GifView;
import com.albevia.learningteaching.teacher.util.BaseTitle;
import com.albevia.learningteaching.teacher.util.SharedPrefenceUtil;
import com.albevia.learningteaching.teacher.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相关证书列表
 */
public class RelatCertificateActivity extends BaseActivity {
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        BaseTitle baseTitle = (BaseTitle) findViewById(R.id.base_title);
        baseTitle.setTitle("相关证书");
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview = (ListView) findViewById(R.id.listview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GetCertificate();
    }

    private void GetCertificate() {
        FormBody formBody = new FormBody.Builder()
                .add("token", SharedPrefenceUtil.read(MainApplication.getInstance(), "token", "token"))
                .build();
        Request request = new Request.Builder()
                .url("https://api.school-portal.example/api/user/certificate")
                .post(formBody)
                .build();
        GifView gifView = new GifView(this);
        gifView.setMovieResource(R.raw.horizontaltwo);
        WaitDialog.show(RelatCertificateActivity.this, "", gifView);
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
                                JSONArray items = jsonObject.getJSONArray("items");
                                List<Map<String, String>> list = new ArrayList<>();
                                for (int i = 0; i < items.length(); i++) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("name", items.getJSONObject(i).optString("name"));
                                    map.put("info", "证书编号：" + items.getJSONObject(i).optString("number") + "    发证时间：" + items.getJSONObject(i).optString("time"));
                                    list.add(map);
                                }
                                findViewById(R.id.empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                listview.setAdapter(new SimpleAdapter(RelatCertificateActivity.this, list, android.R.layout.simple_list_item_2,
                                        new String[]{"name", "info"}, new int[]{android.R.id.text1, android.R.id.text2}));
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

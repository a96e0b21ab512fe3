/*
 * Lists the signed-in user's certificates. Each onResume posts an empty form to the certificate
 * endpoint and turns the response's items array into two-line rows. Each row shows a name and a
 * line with number and issue time. The empty view is shown when the array has no entries.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.util.FormPost;
import com.albevia.learningteaching.teacher.util.BaseTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        BaseTitle baseTitle = findViewById(R.id.base_title);
        baseTitle.setTitle("相关证书");
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview = findViewById(R.id.listview);
    }

    @Override
    protected void onResume() {
        // Loading in onResume refreshes the list every time the screen comes back to the front,
        // not only on first open.
        super.onResume();
        GetCertificate();
    }

    private void GetCertificate() {
        FormPost.post(this, "https://api.school-portal.example/api/user/certificate", FormPost.form().build(), new FormPost.OnOk() {
            @Override
            public void onOk(String body) throws JSONException {
                // items must be an array. Within each entry, optString yields "" for a missing
                // field.
                JSONArray items = new JSONObject(body).getJSONArray("items");
                List<Map<String, String>> list = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("name", items.getJSONObject(i).optString("name"));
                    // With number "001" and no time field the second line reads "证书编号：001
                    // 发证时间：".
                    map.put("info", "证书编号：" + items.getJSONObject(i).optString("number") + "    发证时间：" + items.getJSONObject(i).optString("time"));
                    list.add(map);
                }
                // The empty view and the list are driven by the same count, so zero items shows
                // only the empty view's content.
                findViewById(R.id.empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // SimpleAdapter maps key "name" to text1 and key "info" to text2 of the platform
                // two-line row layout.
                listview.setAdapter(new SimpleAdapter(RelatCertificateActivity.this, list, android.R.layout.simple_list_item_2,
                        new String[]{"name", "info"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        });
    }
}

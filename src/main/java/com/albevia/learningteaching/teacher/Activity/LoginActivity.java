/*
 * Signs a teacher in with phone and password and then enters the main tabs. After non-empty
 * checks, Login posts the credentials. On success it stores the session and profile fields from
 * the response's items object into preferences. It then logs in to IM through mTicManager with the
 * returned userid and usersig. Both IM outcomes lead to openMain, which starts
 * TeacherMainTabActivity on the UI thread and closes the login screen.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.albevia.learningteaching.teacher.MainApplication;
import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.tic.TICManager;
import com.albevia.learningteaching.teacher.util.FormPost;
import com.albevia.learningteaching.teacher.util.SharedPrefenceUtil;
import com.albevia.learningteaching.teacher.util.ToastUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录：手机号 + 密码，成功后保存登录信息、登录 IM，进入首页
 */
public class LoginActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.login_phone);
        etPassword = findViewById(R.id.login_password);
        // Prefills the phone saved by the last successful login. It is empty on first use.
        etPhone.setText(SharedPrefenceUtil.read(MainApplication.getInstance(), "phone", ""));
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed but the password is not, so spaces in a password are sent
                // as typed.
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString();
                // The phone is checked before the password, so with both empty only the phone
                // prompt appears.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast("请输入密码");
                } else {
                    Login(phone, password);
                }
            }
        });
    }

    private void Login(final String phone, String password) {
        FormBody formBody = new FormBody.Builder()
                .add("phone", phone)
                .add("password", password)
                .build();
        FormPost.post(this, "https://erp.school-portal.example/index.php?ac=mbAPI&ts=login", formBody, new FormPost.OnOk() {
            @Override
            public void onOk(String body) throws JSONException {
                // token, userid, user_id and usersig are read with getString, which throws
                // JSONException when a key is missing. The writes after that key and the IM login
                // then do not happen. The optString keys fall back instead: a missing brand_id
                // stores "0" under both brand keys.
                JSONObject items = new JSONObject(body).getJSONObject("items");
                Context ctx = MainApplication.getInstance();
                SharedPrefenceUtil.write(ctx, "token", items.getString("token"));
                SharedPrefenceUtil.write(ctx, "mUserID", items.getString("userid"));
                SharedPrefenceUtil.write(ctx, "userId", items.getString("user_id"));
                SharedPrefenceUtil.write(ctx, "mUserSig", items.getString("usersig"));
                // "phone" keeps the number as typed, for prefilling. "phones" keeps the server's
                // phone and falls back to the typed one.
                SharedPrefenceUtil.write(ctx, "phone", phone);
                SharedPrefenceUtil.write(ctx, "phones", items.optString("phone", phone));
                SharedPrefenceUtil.write(ctx, "school_code", items.optString("school_code"));
                SharedPrefenceUtil.write(ctx, "brand", items.optString("brand_id", "0"));
                SharedPrefenceUtil.write(ctx, "cache_brand_infoID", items.optString("brand_id", "0"));
                SharedPrefenceUtil.write(ctx, "roletype", items.optString("roletype"));
                SharedPrefenceUtil.write(ctx, "roleid", items.optString("roleid"));
                // The same userid and usersig just stored are used for the IM login.
                LoginTic(items.getString("userid"), items.getString("usersig"));
            }
        });
    }

    /*
     * 登录 IM（直播课堂用），无论成败都进入首页
     */
    private void LoginTic(String userId, String userSig) {
        // Success and error both call openMain, so an IM failure only shows a toast and does not
        // block entry.
        mTicManager.login(userId, userSig, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                openMain();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                postToast("IM登录失败：" + errMsg, true);
                openMain();
            }
        });
    }

    private void openMain() {
        // runOnUiThread lets openMain be called from any thread. It runs at once on the UI thread
        // and otherwise posts to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startNewActivity(TeacherMainTabActivity.class);
                // Finishing keeps Back on the main tabs from returning to the login form.
                finish();
            }
        });
    }
}

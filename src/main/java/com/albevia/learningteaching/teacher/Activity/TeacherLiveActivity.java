/*
 * Logs into the interactive classroom with the user id and signature from the intent. It then
 * hands the same extras on to the lecturing screen or the listening screen and closes itself; a
 * failed login only shows a toast and closes.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.albevia.learningteaching.teacher.tic.TICManager;

/**
 * 直播课入口：登录互动课堂后，主讲的课（Istype 1）进直播首页创建课堂，其它进听课端课堂
 */
public class TeacherLiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        mTicManager.login(intent.getStringExtra(USER_ID), intent.getStringExtra(USER_SIG), new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                // Copying the incoming intent keeps all its extras. Istype 1 goes to
                // LiveMainActivity with the room number as an id string and className as name; any
                // other value goes to StudentMainActivity.
                Intent next = new Intent(intent);
                if (intent.getIntExtra("Istype", 0) == 1) {
                    next.setClass(TeacherLiveActivity.this, LiveMainActivity.class);
                    next.putExtra("id", String.valueOf(intent.getIntExtra(USER_ROOM, 0)));
                    next.putExtra("name", intent.getStringExtra("className"));
                } else {
                    next.setClass(TeacherLiveActivity.this, StudentMainActivity.class);
                }
                startActivity(next);
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                postToast("登录课堂失败, err:" + errCode + " msg: " + errMsg, true);
                finish();
            }
        });
    }
}

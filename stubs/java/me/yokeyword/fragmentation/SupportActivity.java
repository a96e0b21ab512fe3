// 替身 (stand-in) for me.yokeyword.fragmentation.SupportActivity: an AppCompatActivity whose back press goes through onBackPressedSupport().
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** 默认返回：先弹出 Fragment 回退栈，没有则结束 Activity */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}

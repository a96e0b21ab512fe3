// 摄像头扫码是设备功能，这里用输入框代替取景：输入或粘贴二维码内容后点“确定”，按扫码结果的格式返回。
package com.albevia.learningteaching.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.util.BaseTitle;

/**
 * 扫一扫：返回 result_type（1 成功，2 失败）和 result_string（二维码内容）
 */
public class SecondActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        BaseTitle baseTitle = findViewById(R.id.base_title);
        baseTitle.setTitle("扫一扫");
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult returns RESULT_CANCELED with no extras.
                finish();
            }
        });
        final EditText scanText = findViewById(R.id.scan_text);
        findViewById(R.id.scan_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed, so input of only spaces counts as empty.
                String result = scanText.getText().toString().trim();
                Bundle bundle = new Bundle();
                // result_type is 2 for empty input and 1 otherwise. Input "  " therefore returns
                // type 2 with an empty result_string.
                bundle.putInt("result_type", TextUtils.isEmpty(result) ? 2 : 1);
                bundle.putString("result_string", result);
                // RESULT_OK is returned even for empty input, so a caller must check result_type
                // rather than the result code.
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
    }
}

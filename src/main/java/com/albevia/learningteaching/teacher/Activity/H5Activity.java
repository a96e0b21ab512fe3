/*
 * Shows a web page whose URL and title arrive as intent extras, with JavaScript enabled. Back
 * first walks the page history and closes the screen only when the WebView cannot go back further.
 */
package com.albevia.learningteaching.teacher.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.albevia.learningteaching.teacher.R;
import com.albevia.learningteaching.teacher.util.BaseTitle;

/**
 * 网页：显示 key_h5_url 的页面，标题 key_h5_title
 */
public class H5Activity extends BaseActivity {
    public static final String KEY_H5_TITLE = "key_h5_title";
    public static final String KEY_H5_URL = "key_h5_url";
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        BaseTitle baseTitle = findViewById(R.id.base_title);
        baseTitle.setTitle(getIntent().getStringExtra(KEY_H5_TITLE));
        baseTitle.setLeftIcon(R.drawable.btn_back);
        baseTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(KEY_H5_URL));
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's own history first. Only when there is none left does the
        // activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

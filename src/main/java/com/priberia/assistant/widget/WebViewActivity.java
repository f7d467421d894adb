/*
 * Binds the title bar and the web view, loads the URL passed in the "url" intent extra, and copies
 * each page title the web view reports into the title text. The back icon acts like the system
 * back key.
 */
package com.priberia.assistant.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page of the extra "url" (a web link or an asset page) under the page's title.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.wv_web_view)
    X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        backIV.setOnClickListener(this);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleTV.setText(title);
            }
        });
        // The caller must set the extra; getStringExtra returns null when it is absent, and that
        // null is what loadUrl would receive.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Only the back icon gets this listener, so any click here means back.
     */
    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}

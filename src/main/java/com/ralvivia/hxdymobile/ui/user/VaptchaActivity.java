/*
 * Shows a verification web page in an X5WebView and waits for the page to report success through a
 * JavaScript bridge. When the page calls onVaptchaSuccess with non-empty data, this screen
 * forwards the extras it was started with to UserCheckCodeActivity, adds that data under the key
 * token, and closes. The loading animation shown at setup is hidden once the page finishes
 * loading.
 */
package com.ralvivia.hxdymobile.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.widget.BaseActivity;
import com.ralvivia.hxdymobile.widget.WebViewJavaScriptFunction;
import com.ralvivia.hxdymobile.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class VaptchaActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_title_back) ImageView backIV;
    @BindView(R.id.tv_title_title) TextView titleTV;
    @BindView(R.id.wv_vaptcha) X5WebView vaptchaWV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaptcha);
        ButterKnife.bind(this);
        initWidget();
    }

    private void initWidget() {
        showLoadingAnim();
        backIV.setOnClickListener(this);
        titleTV.setText("身份校验");
        vaptchaWV.loadUrl("https://www2.app-vendor.example/console/vaptcha/");
        vaptchaWV.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingAnim();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });

        vaptchaWV.setWebChromeClient(new WebChromeClient());

        // The page reaches this object under the name HYJH_mobile. Only methods marked
        // @JavascriptInterface are callable from it, which is why onVaptchaSuccess carries that
        // annotation.
        vaptchaWV.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String token) {

            }

            @JavascriptInterface
            public void onVaptchaSuccess(String data) {
                // Empty or null data is ignored, which leaves the user on the verification page.
                if (!TextUtils.isEmpty(data))
                        goCheckCode(data);
            }
        }, "HYJH_mobile");
    }

    private void goCheckCode(String token) {
        Intent intent = new Intent(this, UserCheckCodeActivity.class);
        // Copying every incoming extra first means the next screen receives whatever the caller
        // passed here, plus the token.
        intent.putExtras(getIntent().getExtras());
        intent.putExtra("token", token);
        startActivity(intent);
        // Finishing removes the verification page from the back stack, so going back from the next
        // screen skips it.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }
}

/*
 * Hosts a human-verification page in an X5 web view and passes its result on to the code-check
 * step. The loading animation shown at start is hidden once the page finishes loading. The page
 * reports success by calling onVaptchaSuccess on the JavaScript object registered as HYJH_mobile.
 * A non-empty token opens UserCheckCodeActivity with this activity's own extras plus the token.
 * This activity then finishes, so going back from the code check skips the verification page.
 */
package com.priberia.assistant.ui.user;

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
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.WebViewJavaScriptFunction;
import com.priberia.assistant.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class VaptchaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    @BindView(R.id.wv_vaptcha)
    X5WebView vaptchaWV;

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

        //加载人机验证页面
        vaptchaWV.loadUrl("https://www2.company.example/console/vaptcha/");
        vaptchaWV.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoadingAnim();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling abandons any load whose certificate fails validation instead of
                // proceeding with it.
                sslErrorHandler.cancel();
            }
        });
        vaptchaWV.setWebChromeClient(new WebChromeClient());
        vaptchaWV.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {
            }

            @JavascriptInterface
            public void onVaptchaSuccess(String token) {

                // An empty or null token is ignored, leaving the verification page open for
                // another attempt.
                if (!TextUtils.isEmpty(token)) {
                    goCheckCode(token);
                }
            }
        }, "HYJH_mobile");
    }

    private void goCheckCode(String token) {
        Intent intent = new Intent(this, UserCheckCodeActivity.class);
        // Copies whatever the caller passed in, so the code check receives the same inputs this
        // screen was opened with.
        intent.putExtras(getIntent().getExtras());
        intent.putExtra("token", token);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}

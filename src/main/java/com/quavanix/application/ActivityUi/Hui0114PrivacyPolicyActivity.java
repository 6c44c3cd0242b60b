/*
 * Shows a fixed privacy-policy page in a WebView, with a progress bar that is visible while a page
 * loads. The bar is hidden when the load finishes or fails, and a failed load also shows a toast.
 * initView finds the views, attaches webViewClient and only then calls setupWebView, which starts
 * the load; this order lets the first onPageStarted reach the client. start opens the screen from
 * any Context.
 */
package com.quavanix.application.ActivityUi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jikeyuan.huizhiyun.R;

import app.base.util.ToastUtil;
import core.common.util.ContextHelper;

public class Hui0114PrivacyPolicyActivity extends Hui0114WithBackActivity {
    public ContextHelper policyHelper;
    private ProgressBar progressBar;
    private WebView webView;

    /**
     * Static accessor through which the anonymous webViewClient reaches the private progress bar.
     */
    public static ProgressBar getProgressBar(Hui0114PrivacyPolicyActivity activity) {
        return activity.progressBar;
    }

    /**
     * JavaScript is enabled for the loaded page, which is why the lint warning is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        // Asks for 100 percent initial scale. Wide viewport plus overview mode then lays the page
        // out at a wide width and fits it to the screen, with pinch zoom allowed.
        this.webView.setInitialScale(100);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        webView.loadUrl("https://www.company.example/h-nd-5.html?fromMid=343&fromColId=2");
    }

    /**
     * Matches on the language code's ending. For example "zh" returns true, while "en" returns
     * false.
     */
    public boolean isChineseLocale() {
        String language = getResources().getConfiguration().locale.getLanguage();
        if (language.endsWith("zh")) {
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_hui_activity_privacy_policy;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        this.policyHelper = new ContextHelper(getApplicationContext());
        this.progressBar = findViewById(R.id.hid0114pro_pb);
        this.webView = findViewById(R.id.hid0114web_protocol);
        this.webView.setWebViewClient(this.webViewClient);
        setupWebView();

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, Hui0114PrivacyPolicyActivity.class));
    }

    /**
     * A field initializer runs before initView, so this client already exists when initView
     * attaches it.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            getProgressBar(Hui0114PrivacyPolicyActivity.this).setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            getProgressBar(Hui0114PrivacyPolicyActivity.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            getProgressBar(Hui0114PrivacyPolicyActivity.this).setVisibility(View.GONE);
            ToastUtil.show(getApplicationContext(), getResources().getString(R.string.webview_load_error));
        }
    };
}

/*
 * Hosts a shop page in a WebView with a progress bar and title, and hands payment links to other
 * apps instead of loading them. getLayoutId names the layout whose views initView looks up, and
 * initView must run before onResume or loadUrl, which both use webView. The client shows the
 * progress bar while a page loads and hides it on finish or error. shouldOverrideUrlLoading sends
 * alipays and weixin pay links to ACTION_VIEW intents, blocks more_info.html links and leaves
 * every other URL to the default handling.
 */
package app.ui.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jikeyuan.huizhiyun.R;

import app.common.base.BaseFragment;
import app.base.util.ToastUtil;

public class WebShopFragment extends BaseFragment {

    /**
     * Set by the one-argument constructor but overwritten in initView; onResume loads whatever
     * value it holds at that point.
     */
    public String url;
    private ProgressBar progressBar;
    private WebView webView;

    /**
     * 标题
     */
    public TextView titleView;



    /**
     * The system recreates fragments through the empty constructor, so url can start out null;
     * initView sets it in either case.
     */
    public WebShopFragment(String url) {
        this.url = url;
    }

    public WebShopFragment() {
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(View root) {
        // The URL passed to the constructor is always replaced here, so every instance loads this
        // fixed address; onResume reloads it when the view has no page yet.
        this.url = "http://www.acmecam.example";

        progressBar = root.findViewById(R.id.hid0114_pro_pb);
        webView = root.findViewById(R.id.hid0114_web_protocol);

        titleView= root.findViewById(R.id.hid0114title);
        titleView.setText(R.string.tab_shop);

        webView.setWebViewClient(webViewClient);
        // Initial scale of 100 percent, while wide viewport with overview mode fits wide pages to
        // the screen width.
        webView.setInitialScale(100);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);   // the shop's pages and payment redirects are scripted
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);         //支持缩放

        super.initView(root);
    }


    /**
     * 就是这个方法进行了拦截的操作
     */
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            progressBar.setVisibility(View.GONE);
            // The WebView's own context is used, as a load error can arrive after the fragment has
            // detached.
            ToastUtil.showText(view.getContext(), view.getResources().getString(R.string.webview_load_error));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both branches return true, so the WebView never tries to load the alipays scheme
            // itself; when no app resolves it, the tap is dropped silently.
            if (url.contains("alipays://platformapi")) {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when a link is tapped.
                if (isAlipayInstalled(requireContext())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    return true;
                }
            } else if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app opens the weixin scheme: the link is dropped, as the Alipay one is.
                }
                return true;
            } else if (url.contains("wx.tenpay.com")) {
                // The default returns false, so tenpay pages load inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            } else if (url.contains("more_info.html")) {
                // Returning true cancels navigation to any URL containing more_info.html.
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };

    /**
     * A null ComponentName means no installed activity handles the alipays scheme.
     */
    public boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }




    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }


    @Override
    public int getLayoutId() {
        return R.layout.web_fragment;
    }

    @Override
    public void onResume() {
        // An empty current URL means nothing has loaded yet; otherwise the page now shown, which
        // may differ from url after navigation, is reloaded on every resume.
        if (TextUtils.isEmpty(webView.getUrl())) {
            webView.loadUrl(url);
        } else {
            webView.reload();
        }
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
    }
}

/*
 * Hosts a WebView page. initContentView finds the view and turns on JavaScript and DOM storage. It
 * wires a page client and a chrome client, and exposes the ccpayJs bridge; loadData then loads the
 * stored url. The two clients send alerts, confirms, page-finish events and link clicks back into
 * the public methods here, so subclasses change behaviour by overriding those methods. Alerts and
 * confirms share one NoticeDialog held in messageDialog. releaseContent tears down the dialog, the
 * WebView and the url together.
 */
package com.garnorio.ccpay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.core.DeviceInfo;
import com.garnorio.ccpay.dialog.NoticeDialog;
import com.garnorio.ccpay.ui.base.LoadingFragment;

/**
 * WEB页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class BaseWebFragment extends LoadingFragment {

    /**
     * Null until initContentView runs and again after releaseContent. addJavascriptInterface and
     * onBackPressed check for null; loadData and reload need it set.
     */
    protected WebView mWebView;
    protected WebSettings webSettings;
    protected String url;
    /**
     * OpenUrlRunnable writes the id that DownloadManager.enqueue returns here; -1 means no
     * download has been queued from this page.
     */
    protected long downloadId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_webview;
    }

    @Override
    protected int getLoadingViewId() {
        // Same id as the WebView found in initContentView, so the loading state is tied to the
        // page view itself.
        return R.id.lion_layout_webview;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initContentView(View rootView) {
        mWebView = (WebView) rootView.findViewById(R.id.lion_layout_webview);

        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 启用js功能
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebView.setWebViewClient(new WebPageClient(this));
        mWebView.setWebChromeClient(new WebChromeHandler(this));

        DeviceInfo deviceInfo = DeviceInfo.getInstance(activity);
        // Example: sdkVersion 11 (HONEYCOMB) through 18 (JELLY_BEAN_MR2), both inclusive, remove
        // this interface; 19 and above skip the step.
        if (deviceInfo.sdkVersion >= Build.VERSION_CODES.HONEYCOMB
                && deviceInfo.sdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        }

        // Page scripts reach CcPayJsBridge as the global object ccpayJs; WeixinPayFragment adds a
        // second object the same way.
        addJavascriptInterface(new CcPayJsBridge(this), "ccpayJs");

    }

    /**
     * The JsResult is confirmed right away with no button listeners, so the script resumes without
     * waiting for the user to close the dialog.
     */
    public void showJsAlert(WebView view, String url, String message, JsResult result) {
        showMessageDialog("", message, null, null);
        result.confirm();
    }

    /**
     * The JsResult is handed to both listeners and is not settled here, so the script stays
     * blocked until it is settled elsewhere.
     */
    public void showJsConfirm(WebView view, String url, String message, JsResult result) {
        View.OnClickListener sureListener = new JsConfirmListener(this, result);
        View.OnClickListener cancelListener = new JsCancelListener(this, result);
        showMessageDialog("", message, sureListener, cancelListener);
    }

    /**
     * WebPageClient calls this when a page finishes loading. WeixinPayFragment overrides it with
     * an empty body.
     */
    public void onPageFinished(WebView view, String url) {
        hideLoading();
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object bridge, String name) {
        // Calls made before initContentView or after releaseContent are silently dropped.
        if (mWebView != null) {
            mWebView.addJavascriptInterface(bridge, name);
        }
    }

    /**
     * Returns true when the link is handled here and must not load in the WebView. Example: url
     * has host a and the clicked link has host b, so a VIEW intent hands the link off and true is
     * returned. Another link on host a returns false and loads in place. Links with no host, and
     * every link before setUrl, stay in the WebView.
     */
    public boolean shouldOverrideUrl(WebView view, String url) {
        // 别的站点的网页交给浏览器打开，不在带 ccpayJs 的页面里加载
        Uri target = Uri.parse(url);
        if (this.url != null && target.getHost() != null
                && !target.getHost().equals(Uri.parse(this.url).getHost())) {
            // If no activity can handle the link, the exception is logged but true is still
            // returned, so the link is neither opened nor loaded.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, target));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // When setShouldShowOnResume(true) was called, the loading view is hidden as soon as base
        // initialisation ends instead of waiting for onPageFinished.
        if (shouldShowOnResume) {
            hideLoading();
        }
    }

    @Override
    protected void loadData(Context context) {
        // With no url set nothing loads, and the loading view is not hidden by this method.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the WebView's own history; the fragment's default back handling runs
        // only when there is no earlier page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void reload() {
        // History is cleared before loading, so back navigation after a reload does not return to
        // earlier pages.
        mWebView.clearHistory();
        mWebView.loadUrl(this.url);
    }

    protected boolean shouldShowOnResume;

    public void setShouldShowOnResume(boolean shouldShow) {
        shouldShowOnResume = shouldShow;
    }

    public interface PageLoadListener {
        void onPageLoaded();
    }

    /**
     * WebPageClient.onLoadResource calls this for every resource the page loads, not once per
     * page; releaseContent clears it.
     */
    protected PageLoadListener pageLoadListener;

    protected NoticeDialog messageDialog;

    public void showMessageDialog(String title, String message, View.OnClickListener sureListener,
                                  View.OnClickListener cancelListener) {
        // Any open dialog is dismissed and nulled first, so the null check below always passes and
        // each call builds a fresh dialog. At most one dialog is up at a time, and it is marked
        // non-cancelable.
        dismissMessageDialog();
        if (this.messageDialog == null) {
            this.messageDialog = new NoticeDialog(this.activity);
            this.messageDialog.setTitle(title);
            this.messageDialog.setMessage(message);
            this.messageDialog.setSureListener(sureListener);
            this.messageDialog.setCloseListener(cancelListener);
            this.messageDialog.setCancelable(false);
            this.messageDialog.show();
        }
    }

    public void dismissMessageDialog() {
        if (this.messageDialog != null) {
            this.messageDialog.dismiss();
            this.messageDialog = null;
        }
    }

    @Override
    protected void releaseContent() {
        // Order of teardown: dialog first, then the WebView is stopped, emptied of child views,
        // hidden and destroyed before its reference and the url are dropped.
        dismissMessageDialog();
        this.pageLoadListener = null;
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
            mWebView = null;
        }
        webSettings = null;
        this.url = null;
    }
}

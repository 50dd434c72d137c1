package com.garletix.sytt.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.garletix.sytt.GameWebActivity;

/**
 * 系统 WebView（Android 4.4 及以上使用），与 X5WebView 处理相同的 api:// 调用
 */
public class SystemWebview extends WebView implements IWebView
{
    private static final String TAG="SystemWebview";
    private GameWebActivity gameWebActivity;
    private boolean isLogin = false;

    @Override
    public boolean isLogin()
    {
        return isLogin;
    }

    @Override
    public void setLogin(boolean is)
    {
        isLogin = is;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public SystemWebview(Context context, ViewGroup viewGroup)
    {
        super(context);
        setClickable(true);
        viewGroup.addView(this,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initWebViewSettings();
    }

    private void initWebViewSettings()
    {
        WebSettings webSetting = this.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url)
            {
                return X5WebView.shouldOverrideApiUrl(gameWebActivity, url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //延迟一秒隐藏游戏背景
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gameWebActivity.hideGameBg();
                    }
                }, 1000);
                Log.d(TAG, "网页加载完成");
            }

        });
        setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                if (newProgress>10){
                    gameWebActivity.loadProgressBar.setProgress(newProgress);
                }
            }

        });
    }

    @Override
    public void loadGameUrl(String url) {
        loadUrl(url);
    }

    @Override
    public void setGameWebActivity(GameWebActivity gameWebActivity) {
        this.gameWebActivity = gameWebActivity;
    }

    @Override
    public void onDestroy()
    {
        this.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        ((ViewGroup) this.getParent()).removeView(this);
        stopLoading();
        clearHistory();
        removeAllViews();
        destroy();
    }

}

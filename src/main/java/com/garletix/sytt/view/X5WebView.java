package com.garletix.sytt.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.garletix.sytt.GameWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class X5WebView extends WebView implements IWebView
{
    private static final String TAG="X5WebView";
    /**
     * Set only through setGameWebActivity and read by the client callbacks and by
     * shouldOverrideApiUrl.
     */
    private GameWebActivity gameWebActivity;
    private boolean isLogin = false;
    /**
     * Assigned only by the three-argument constructor, which initWebViewSettings relies on for its
     * storage directories.
     */
    private Context context;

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

    public X5WebView(Context context)
    {
        super(context);
        setBackgroundColor(85621);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attributeSet, ViewGroup viewGroup)
    {
        super(context, attributeSet);
        // Must be stored before initWebViewSettings runs, because that method resolves cache and
        // database paths from it.
        this.context = context;
        getView().setClickable(true);
        // The view adds itself to the given parent so that it fills it.
        viewGroup.addView(this,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initWebViewSettings();

    }

    private void initWebViewSettings()
    {
        WebSettings webSetting = this.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        // Long.MAX_VALUE puts no practical limit on the application cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置缓存路径
        webSetting.setAppCachePath(context.getDir("appcache", Context.MODE_PRIVATE).getPath());
        context.getDir("appcache", Context.MODE_PRIVATE).getPath();
        webSetting.setDatabasePath(context.getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes pages come from the network instead of the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // createInstance has to run before getInstance can return the manager.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();
        setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url)
            {
                return shouldOverrideApiUrl(gameWebActivity, url);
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
                // Progress values of 10 or less are ignored, so the bar starts moving only after
                // loading passes 10 percent.
                if (newProgress>10){
                    gameWebActivity.loadProgressBar.setProgress(newProgress);
                }
            }

        });
    }

    /**
     * 游戏页的 api:// 调用交给 GameWebActivity（X5WebView 与 SystemWebview 共用），其他地址照常在 WebView 里打开
     */
    public static boolean shouldOverrideApiUrl(GameWebActivity gameWebActivity, String url)
    {
        // These checks are separate ifs matching anywhere in the URL, so one URL containing
        // several markers triggers each matching action.
        if (url.contains("api://login"))
        {
            gameWebActivity.login();
        }
        if(url.contains("api://pay?"))
        {
            Map<String,String> params = getParameters(url);
            gameWebActivity.megatronPay(params);
        }
        if(url.contains("api://setExtData?"))
        {
            Map<String,String> params = getParameters(url);
            gameWebActivity.savePlayerInfo(params);
        }
        return url.contains("api://");
    }

    public static Map<String,String> getParameters(String url)
    {
        Map<String,String> map = new HashMap<>();
        if(url==null||"".equals(url.trim()))
            return map;

        // A URL with more than one '?' splits into more than two parts and produces an empty map.
        String[] split = url.split("[?]");
        if(split.length==2&&!("".equals(split[1].trim())))
        {
            String[] params = split[1].split("&");
            if(params==null||params.length==0)
                return map;
            for(int i=0;i<params.length;i++)
            {
                if(params[i]==null||!params[i].trim().contains("="))
                    continue;
                // The limit of 2 keeps any later '=' in the value, so "k=a=b" maps k to "a=b".
                String[] paramPairs = params[i].split("=", 2);
                if(paramPairs.length==1)
                {
                    map.put(decode(paramPairs[0]),"");
                }else if(paramPairs.length==2){
                    // Pieces with an empty name, such as "=5", are dropped. A repeated name keeps
                    // its last value.
                    if("".equals(paramPairs[0].trim()))
                        continue;
                    map.put(decode(paramPairs[0]),decode(paramPairs[1]));
                }
            }
        }
        return map;
    }

    /**
     * 参数名和值在分开之后再解码，值里编码过的 & = ? 不会把参数拆散
     */
    private static String decode(String s)
    {
        try {
            // URLDecoder also turns '+' into a space, and a malformed % escape throws
            // IllegalArgumentException, which is not caught here.
            return URLDecoder.decode(s,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 is unsupported; the text then comes back undecoded.
        return s;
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
        // Loads an empty page first, so the current game content stops before teardown.
        this.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        ((ViewGroup) this.getParent()).removeView(this);
        stopLoading();
        clearHistory();
        removeAllViews();
        // Runs last; the view cannot be used after this.
        destroy();
    }

}

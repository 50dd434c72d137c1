/*
 * Hosts a full-screen web game and connects it to the SuperHelper SDK for login, payment, role
 * reporting and exit. On start it checks connectivity and picks a web view by OS version. The game
 * URL is then fetched by a POST on a background thread, parsed with Gson into bean, and handed to
 * loadHandler so the page loads on the main thread. The shared state is bean, gameUrl, isNet and
 * webView: bean is set from any reply that parses, so once one has parsed, later getGameUrl calls
 * do nothing. Every lifecycle callback is forwarded to superHelper, and onStop and onRestart tell
 * the page whether the screen is locked.
 */
package com.garletix.sytt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.GameInforListen;
import com.mellerel.common.listen.LoginListen;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.LogoutListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.presenter.SuperHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.garletix.sytt.utils.AdressBean;
import com.garletix.sytt.view.IWebView;
import com.garletix.sytt.view.SystemWebview;
import com.garletix.sytt.view.X5WebView;
import com.xmmv.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The web view receives this activity through setGameWebActivity, so it can reach the public
 * methods below.
 */
public class GameWebActivity extends Activity {
    private static final String TAG = "GAMEWEBACTIVITY";
    private ViewGroup mViewParent;
    private IWebView webView;
    private SuperHelper superHelper;
    private ImageView game_bg;
    public ProgressBar loadProgressBar;
    private Handler handler;//UI主线程
    private ImageView loginbg;//登录用ui
    /**
     * Built from the sytt.game.api system property, or a default when that is unset, plus a fixed
     * query string; request posts to it with an empty body.
     */
    private String path = System.getProperty("sytt.game.api", "https://game-api.example") + "/api/server/getGameUrl?ver=wdws_qipamv_xianmo_android";
    /**
     * Null until a reply parses. It guards getGameUrl, and onRefresh reads its URL and version, so
     * onRefresh expects it to be set.
     */
    private AdressBean bean = null;
    private boolean isSwitch = false;
    private ConnectivityManager manager;
    /**
     * Set in onCreate, and rechecked in onRestart only while it is still false.
     */
    private boolean isNet = false;//默认没网
    /**
     * Stays empty until a reply arrives with code 200; loadHandler skips loading while it is
     * empty.
     */
    private String gameUrl="";//加载URL地址
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must be obtained and told of creation before any other superHelper call
        // below.
        superHelper = SuperHelper.geApi();
        superHelper.activity_creat(this, savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Runs before setContentView, so when there is no network the settings dialog appears as
        // soon as the activity starts.
        isNet = checkNetworkState();
        // Android requires window features to be requested before setContentView adds content, so
        // these calls must stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_web);
        mViewParent = (FrameLayout) findViewById(R.id.web_view);
        game_bg = (ImageView)  findViewById(R.id.iv_gamebg);
        loadProgressBar=(ProgressBar) findViewById(R.id.progressBar_top);
        loadProgressBar.setProgress(2);
        loginbg = (ImageView)  findViewById(R.id.iv_loginbg);
        // API 19 and above get the system WebView at once. Older devices get the X5 view, which
        // initX5 creates only once its core has finished initializing, so webView stays null until
        // then.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){//Android系统版本判断，选用不同的webview
            webView= new SystemWebview(this,mViewParent);
            webView.setGameWebActivity(this);
            // Without a network at start, the URL is fetched later from onRestart after the user
            // returns from settings.
            if(isNet){
                getGameUrl();
                Log.v(TAG,"版本号"+Build.VERSION.SDK_INT);
            }
        }else{
            initX5();
        }
        handler = new Handler(Looper.getMainLooper());

        //注销监听，注销成功后刷新游戏链接
        superHelper.register_logoutListen(new LogoutListen() {
            @Override
            public void logout_success(String msg) {
                onRefresh();
                Log.v(TAG, "注销 logout_success");
            }

            @Override
            public void logout_defeat(String msg) {
                Log.v(TAG, "注销 logout_defeat");
            }

            @Override
            public void defeat(String msg) {
                Log.v(TAG, "注销defeat");
            }
        });

    }

    /**
     * 初始化X5内核
     */
    private void  initX5(){
        // The X5 view is built inside this callback, so the URL fetch on old devices also waits
        // for it; the lifecycle methods check webView for null because of this delay.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {//X5内核回调函数
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.e("onViewInitFinished", arg0+"");
                loadProgressBar.setProgress(2);
                webView = new X5WebView(GameWebActivity.this, null,mViewParent);
                webView.setGameWebActivity(GameWebActivity.this);
                if(isNet){
                    getGameUrl();
                }
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // The speedy-classloader setting is applied before initX5Environment starts.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(this, cb);
    }

    /**
     * Network I/O must stay off the main thread on Android, so the POST runs on a new thread. The
     * result reaches the UI through loadHandler's message 1. If request returns null, bean stays
     * null, and a later call retries.
     */
    public  void  getGameUrl(){
        if (bean == null) {
            new Thread(new Runnable() {
                public void run() {
                    String result = request(path, "");//post请求url地址
                    if (result != null) {
                        bean = new Gson().fromJson(result, AdressBean.class);
                        Log.d(TAG, "Liangpath=" + path);
                        // The null check covers a parse that yields no object. Only code 200
                        // stores a URL, but any parsed reply still sets bean, which stops later
                        // fetches.
                        if (bean != null && bean.getCode() == 200) {
                            gameUrl = bean.getData().getUrl();
                            Log.d(TAG,"gameUrl="+gameUrl);
                            // A delay of 0 queues the load at once on loadHandler's thread, which
                            // is the main thread.
                            loadHandler.sendEmptyMessageDelayed(1, 0);
                        }
                    }
                }
            }).start();
        }
    }
    /**
     * INVISIBLE hides the background and the progress bar but keeps their layout space.
     */
    public void hideGameBg(){
        game_bg.setVisibility(View.INVISIBLE);
        loadProgressBar.setVisibility(View.INVISIBLE);
    }
    /**
     * 上报角色信息
     */
    public void savePlayerInfo(Map<String, String> map) {
        //创建用户信息实体类
        Log.d(TAG, "信息上报"+map);
        GameInfor gameInfor = new GameInfor();
        // A missing or non-numeric scene_Id throws NumberFormatException. Values 1 to 3 map to a
        // report type, for example "2" gives createrole; any other value returns without
        // reporting.
        int type = Integer.parseInt(map.get("scene_Id"));
        String role_type = "";
        if (type == 1) {
            role_type = "enterserver";
        } else if (type == 2) {
            role_type = "createrole";
        } else if (type == 3) {
            role_type = "levelup";
        } else {
            return;
        }

        //角色信息上报类型 1（登录游戏） 2（创建角色） 3（升级）
        gameInfor.setRole_type(role_type);
        //游戏区服名
        gameInfor.setService_name(map.get("zoneName"));
        //游戏区服id
        gameInfor.setService_id(map.get("zoneId"));
        //角色唯一id
        gameInfor.setRole_id(map.get("roleId"));
        //角色名称
        gameInfor.setRole_name(map.get("roleName"));
        //角色等级
        gameInfor.setRole_level(map.get("roleLevel"));
        //角色描述信息
        gameInfor.setDescribe("");
        //角色货币总数
        gameInfor.setMoney("0");
        gameInfor.setExperience("1");
        //当前角色VIP等级
        gameInfor.setVip(map.get("vip"));
        //帮派名称
        gameInfor.setPartyName(map.get("partyName"));
        // The role time is read from the key roleLeveMTimE exactly as spelled.
        gameInfor.setRole_time(map.get("roleLeveMTimE"));
        // The report runs asynchronously and every callback only logs. gameInfor is never
        // reassigned, so the inner class may capture it.
        SuperHelper.geApi().setData(gameInfor, new GameInforListen() {
            @Override
            public void game_info_success(String message) {
                Log.v(TAG, "上报成功1\n" + toJson(gameInfor));
            }

            @Override
            public void game_info_defeat(String message) {
                Log.v(TAG, "上报失败2" + message + "\n" + toJson(gameInfor));
            }

            @Override
            public void defeat(String message) {
                Log.v(TAG, "上报失败1" + message + "\n" + toJson(gameInfor));
            }
        });
    }


    /**
     * 调用SDK支付
     */
    public void megatronPay(Map<String, String> map) {
        // Parsed first, so a missing amount (NullPointerException) or a malformed one
        // (NumberFormatException) aborts before any order is built.
        float amount = Float.parseFloat(map.get("amount"));
        //支付实体类
        MellerelPay sp = new MellerelPay();
        //数量
        sp.setCount(1);
        //游戏或渠道商品订单号
        sp.setGame_order_sn(map.get("billno"));
        //商品id
        sp.setGood_id( map.get("productId"));
        //商品名称
        sp.setGood_name(map.get("subject"));
        //订单价格
        sp.setMoney(amount);
        //支付时间
        sp.setPay_time(System.currentTimeMillis() + "");
        //备注
        sp.setRemark(map.get("extraInfo"));
        //角色id
        sp.setRole_id( map.get("roleID"));
        //角色名
        sp.setRole_name( map.get("rolename"));
        //角色等级
        sp.setRole_level( map.get("rolelevel"));
        //区id
        sp.setService_id(map.get("serverid"));
        //区名
        sp.setService_name(map.get("serverid") + "区");
        //调用充值接口
        SuperHelper.geApi().pay(sp, new PayListen() {
            @Override
            public void defeat(String message) {
                Log.e(TAG, "支付上报失败" + message);
            }

            @Override
            public void pay_success(String message) {
                Log.e(TAG, "支付上报成功" + message);
            }

            @Override
            public void pay_defeat(String message) {
                Log.e(TAG, "支付上报失败" + message);
            }
        });
    }

    /**
     * 调用SDK登录
     */
    public void login() {
        // On success the returned message is passed to the page as the login result. Either kind
        // of failure reloads the game page.
        SuperHelper.geApi().login(new LoginListen() {
            @Override
            public void login_success(String message) {
                Log.d(TAG,"登录"+message);
                javaInvokeJs(message);
            }

            @Override
            public void login_defeat(String message) {
                Log.v(TAG, "登录失败" + message);
                onRefresh();
            }

            @Override
            public void defeat(String message) {
                Log.v(TAG, "登录失败" + message);
                onRefresh();
            }
        });
    }

    /**
     * 将数据实体类转成json
     */
    public String toJson(Object object) {
        return new Gson().toJson(object);
    }
    /**
     * Wrapped in runOnUiThread so the view work runs on the UI thread whatever thread the SDK
     * calls back on. For example, utoken abc loads javascript:loginResult('abc'), and the login
     * overlay is then removed.
     */
    public void javaInvokeJs(final String utoken){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginbg.setVisibility(View.GONE);
                String str = "javascript:loginResult('"+utoken+"')";
                Log.v(TAG,str);
                webView.loadGameUrl(str);
                webView.setLogin(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed to the helper after the framework has seen them.
        superHelper.activity_request_permissions_result(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        SuperHelper.geApi().activity_start();
    }

    @Override
    public void onPause() {
        // The web view is paused before super.onPause and resumed before super.onResume.
        if (webView != null)
            webView.onPause();
        super.onPause();
        superHelper.activity_pause();

    }

    @Override
    public void onResume() {
        if (webView != null)
            webView.onResume();
        super.onResume();
        superHelper.activity_resume();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStop() {
        System.out.println("输出屏幕灭了"+false);
        if (webView != null)
            webView.loadGameUrl(String.format("javascript:lockResult('%s')", false));
        super.onStop();
        superHelper.activity_stop();
    }

    @Override
    public void onDestroy() {
        // The view is destroyed and its reference cleared, and pending load messages are removed
        // so none run after teardown. The process then ends with System.exit once the helper has
        // been notified.
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
        if (loadHandler != null) {
            loadHandler.removeCallbacksAndMessages(null);
            loadHandler = null;
        }
        super.onDestroy();
        superHelper.activity_destroy();
        System.exit(0);
    }

    @Override
    public void onRestart() {
        System.out.println("输出屏幕亮了"+true);
        if (webView != null)
            webView.loadGameUrl(String.format("javascript:lockResult('%s')", true));
        //从网络设置回来：有网就取游戏地址，仍然没网再提示
        if (!isNet) {
            isNet = checkNetworkState();
            if (isNet && webView != null)
                getGameUrl();
        }
        // The helper is told of the restart before super.onRestart.
        superHelper.activity_restart();
        super.onRestart();
    }


    /***
     * 游戏退出方法一
     */
    public void exitGame(){
        // The helper decides whether to quit. Confirm finishes the activity and ends the process;
        // cancel only logs and leaves the game running.
        SuperHelper.geApi().EndGame(new LogoutGameListen() {
            @Override
            public void confirm() {
                System.out.println("我是游戏退出方法");
                finish();
                System.exit(0);
            }

            @Override
            public void cancel() {
                System.out.println("我是游戏取消方法");
            }
        });
    }
    /***
     *游戏退出方法二
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so exitGame's prompt replaces the default finish.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //刷新首页
    public void onRefresh() {
        if (webView != null) {
            // Appends the version to the stored URL, for example url "g?a=1" with version "3"
            // gives "g?a=1&version=3".
            webView.loadGameUrl(bean.getData().getUrl() + "&version=" + bean.getData().getVersion());
        }
    }

    private boolean checkNetworkState() {
        boolean flag = false;
        // No active network means false. A network that is present but unavailable also gives
        // false, and either case shows the settings dialog as a side effect.
        manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager.getActiveNetworkInfo() != null) {
            flag = manager.getActiveNetworkInfo().isAvailable();
        }
         if (!flag) {
            setNetwork();
        }
        return flag;
    }
    private void setNetwork() {
        // The dialog cannot be dismissed, so the user must either open settings or quit.
        Toast.makeText(this, "wifi is closed!", Toast.LENGTH_SHORT).show();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("网络提示信息");
        builder.setMessage("网络不可用，如果继续，请先设置网络！");
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = null;
                // Above API 10 the Wi-Fi settings action is used; older devices open the wireless
                // settings screen by explicit component.
                if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                } else {
                    intent = new Intent();
                    ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                    intent.setComponent(component);
                    intent.setAction("android.intent.action.VIEW");
                }
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                 // Cancelling ends the whole process.
                 System.exit(0);
                finish();
              }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Posts to httpUrl and writes a body only when httpArg is not "". The reply is read as UTF-8
     * and its lines are joined with no separator, so "{" and "\"code\":200}" become
     * "{\"code\":200}". Any exception is printed and the method returns null.
     */
    public String request(String httpUrl, String httpArg) {
        BufferedReader reader = null;
        String result = null;
        StringBuffer sbf = new StringBuffer();
        HttpURLConnection connection = null;
        try {
            URL url = new URL(httpUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.connect();
            if(httpArg!=""){
                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream));
                writer.write(httpArg);
                writer.flush();
                outputStream.close();
            }


            InputStream is = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String strRead = null;
            while ((strRead = reader.readLine()) != null) {
                sbf.append(strRead);
            }
            reader.close();
            result = sbf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader may already be closed after a successful read; closing it again has no
            // effect. The connection is always disconnected.
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
            }
            if (connection != null)
                connection.disconnect();
        }
        return result;
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so loads run there. Only message 1 is handled, and it loads nothing until webView
     * exists and gameUrl is set.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG,"执行 "+msg);
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (webView != null) {
                        if(!"".equals(gameUrl))
                        webView.loadGameUrl(gameUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The system back action gives the same quit prompt as exitGame.
        SuperHelper.geApi().EndGame(new LogoutGameListen() {
            @Override
            public void confirm() {
                System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7\ufffd\u02f3\ufffd\ufffd\ufffd\ufffd\ufffd");
                finish();
                System.exit(0);
            }

            @Override
            public void cancel() {
                System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03f7\u0221\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving and restoring state is forwarded only to the helper.
        superHelper.activity_save_instance_state(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        superHelper.activity_restore_instance_state(savedInstanceState);
    }


}

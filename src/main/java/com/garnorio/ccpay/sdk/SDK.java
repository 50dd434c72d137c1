package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dataeye.telemetry.Core;
import com.dataeye.telemetry.PrefsStore;
import com.dataeye.telemetry.SdkInitializer;

import com.garnorio.ccpay.bean.AuthBean;
import com.garnorio.ccpay.core.ChannelReader;
import com.garnorio.ccpay.core.DeviceInfo;
import com.garnorio.ccpay.core.NetworkUtil;
import com.garnorio.ccpay.core.PermissionRequester;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.ApiClient;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.request.DataeyeAppIdRequest;
import com.garnorio.ccsdk.OnPermissionsListener;
import com.garnorio.ccsdk.SdkUser;

import org.json.JSONObject;

/**
 * 渠道SDK入口：应用配置、当前登录用户和运行时权限
 */
public class SDK {
    private static final String SDK_VERSION_PKG = "com.garnorio.ccpay";
    private static final int SDK_VERSION_CODE = 1;
    private static SDK instance;
    private Application application;
    private Activity activity;
    private String appId = "";
    private String developerKey = "";
    private SdkUser user;
    private AuthBean authBean = new AuthBean();
    private final PermissionRequester permissionRequester = new PermissionRequester();

    public static synchronized SDK getInstance() {
        if (instance == null) {
            instance = new SDK();
        }
        return instance;
    }

    /**
     * 游戏页创建时调用：读取 meta-data 中的 CCPAY_APP_ID、CCPAY_DEVELOPER_KEY（没有时为 null，不参与签名），启动统计SDK
     */
    public void init(Activity activity) {
        this.activity = activity;
        application = activity.getApplication();
        appId = DeviceInfo.getMetaData(activity, "CCPAY_APP_ID");
        developerKey = DeviceInfo.getMetaData(activity, "CCPAY_DEVELOPER_KEY");
        initTelemetry(activity);
    }

    /**
     * 统计SDK（DataEye）：向服务器取本应用的统计 appid，用渠道号初始化，设置应用版本，开始会话；没有网络时不取
     */
    private void initTelemetry(Activity activity) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        final Context context = activity.getApplicationContext();
        new DataeyeAppIdRequest(activity, new SimpleApiCallback() {
            @Override
            public void onSuccess(Object result) {
                startTelemetry(context, ((JSONObject) ((Pair) result).second).optString("appId"));
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // 服务器没给 appid：SdkInitializer 改读 manifest 的 DC_APPID
                startTelemetry(context, "");
            }
        }).send();
    }

    private void startTelemetry(Context context, String dataeyeAppId) {
        SdkInitializer.init(context, dataeyeAppId, ChannelReader.getInstance(context).getChannel());
        if (SdkInitializer.initialized) {
            PrefsStore.init(context, SdkInitializer.appId);
            SdkInitializer.setAppVersion(DeviceInfo.getVersionName(context));
            Core.startSession();
        }
    }

    public Application getApplication() {
        return application;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeveloper_key() {
        return developerKey;
    }

    public String getSdkVersionPkg() {
        return SDK_VERSION_PKG;
    }

    public int getSdkVersionCode() {
        return SDK_VERSION_CODE;
    }

    /**
     * 登录成功后保存用户，其令牌随每个请求发送；传 null 为注销
     */
    public void setUser(SdkUser user) {
        this.user = user;
        authBean = new AuthBean();
        if (user == null) {
            ApiClient.getInstance().clearToken();
        } else {
            ApiClient.getInstance().setToken(user.token);
        }
    }

    /** CN: 当前登录用户，未登录为 null */
    public SdkUser getUser() {
        return user;
    }

    /** CN: 当前用户的实名认证信息，换用户时清空 */
    public AuthBean getEntityAuthBean() {
        return authBean;
    }

    public String getUserId() {
        return user == null ? "" : user.userId;
    }

    public void requestPermission(String[] permissions, int requestCode, OnPermissionsListener listener) {
        permissionRequester.requestPermissions(activity, permissions, requestCode, listener);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionRequester.onPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}

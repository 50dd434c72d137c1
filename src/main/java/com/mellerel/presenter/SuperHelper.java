package com.mellerel.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.mellerel.common.bean.GameInfor;
import com.mellerel.common.bean.MellerelPay;
import com.mellerel.common.listen.GameInforListen;
import com.mellerel.common.listen.LoginListen;
import com.mellerel.common.listen.LogoutGameListen;
import com.mellerel.common.listen.LogoutListen;
import com.mellerel.common.listen.PayListen;
import com.mellerel.util.AppContext;

/**
 * 聚合SDK入口：游戏通过它调用登录、支付、角色上报和退出，并转发Activity生命周期
 */
public class SuperHelper {
    private static final String NOT_JOINED = "渠道SDK未接入";
    private static SuperHelper instance;
    private static boolean deBug = false;
    private Activity activity;
    private LogoutListen logoutListen;

    private SuperHelper() {
    }

    public static synchronized SuperHelper geApi() {
        if (instance == null) {
            instance = new SuperHelper();
        }
        return instance;
    }

    public static boolean isDeBug() {
        return deBug;
    }

    public Context getContext() {
        return AppContext.getAppContext();
    }

    public void activity_creat(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    public void activity_start() {
    }

    public void activity_pause() {
    }

    public void activity_resume() {
    }

    public void activity_stop() {
    }

    public void activity_restart() {
    }

    public void activity_destroy() {
        activity = null;
    }

    public void activity_save_instance_state(Bundle outState) {
    }

    public void activity_restore_instance_state(Bundle savedInstanceState) {
    }

    public void register_logoutListen(LogoutListen listen) {
        this.logoutListen = listen;
    }

    public void login(LoginListen listen) {
        listen.defeat(NOT_JOINED);
    }

    public void pay(MellerelPay pay, PayListen listen) {
        listen.defeat(NOT_JOINED);
    }

    public void setData(GameInfor gameInfor, GameInforListen listen) {
        listen.defeat(NOT_JOINED);
    }

    public void EndGame(LogoutGameListen listen) {
        listen.cancel();
    }
}

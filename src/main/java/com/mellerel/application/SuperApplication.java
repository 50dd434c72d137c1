package com.mellerel.application;

import android.app.Application;

import com.mellerel.util.AppContext;

/**
 * 聚合SDK的Application，游戏的Application继承它
 */
public class SuperApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setAppContext(this);
    }
}

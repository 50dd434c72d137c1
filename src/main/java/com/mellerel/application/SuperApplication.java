package com.mellerel.application;

import android.app.Application;

import com.mellerel.net.ThreadPool;
import com.mellerel.util.AppContext;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 聚合SDK的Application，游戏的Application继承它
 */
public class SuperApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setAppContext(this);
        ThreadPool.init(3);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}

/*
 * Contract for a game web view: login flag, lifecycle hooks, URL loading, and the owning activity.
 */
package com.garletix.sytt.view;

import com.garletix.sytt.GameWebActivity;

public interface IWebView {

    boolean isLogin();

    void setLogin(boolean is);

    void onDestroy();

    void onPause();

    void onResume();

    void loadGameUrl(String url);

    void setGameWebActivity(GameWebActivity gameWebActivity);
}

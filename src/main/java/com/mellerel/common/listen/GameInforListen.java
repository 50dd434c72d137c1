package com.mellerel.common.listen;

/**
 * 角色信息上报回调
 */
public interface GameInforListen {
    void game_info_success(String message);

    void game_info_defeat(String message);

    void defeat(String message);
}

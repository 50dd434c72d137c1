package com.garnorio.ccpay.bean;

import java.io.Serializable;

/**
 * 保存在本地的登录账号
 */
public class LoginAccount implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

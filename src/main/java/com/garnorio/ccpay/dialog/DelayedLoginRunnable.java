/*
 * Sends the real login request for LoginProgressDialog, using the account and password captured
 * when the delayed login was scheduled; the result goes to LoginRequestCallback, which reports it
 * to the progress dialog's listener.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.request.LoginRequest;

class DelayedLoginRunnable implements Runnable {
    final LoginProgressDialog parent;
    final String account;
    final String password;

    DelayedLoginRunnable(final LoginProgressDialog loginProgressDialog, final String account, final String password) {
        parent = loginProgressDialog;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        LoginRequest request = new LoginRequest(parent.mContext, account, password, new LoginRequestCallback(this));
        request.send();
    }
}

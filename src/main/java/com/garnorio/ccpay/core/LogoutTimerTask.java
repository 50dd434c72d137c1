/*
 * Runs as a repeating TimerTask that counts play-time ticks per day for one account and logs it
 * out at a daily limit. Each run resets the count shared on CountdownLimiter when the day changes,
 * then increments it. It posts reminder toasts to the owner's handler and stores the count under
 * the account key.
 */
package com.garnorio.ccpay.core;

import com.garnorio.ccsdk.SdkLogoutListener;

import java.util.TimerTask;

class LogoutTimerTask extends TimerTask {

    final CountdownLimiter owner;
    final int totalLimit;
    final int interval;
    final SdkLogoutListener listener;
    final String account;

    LogoutTimerTask(final CountdownLimiter owner, final int totalLimit, final int interval, final SdkLogoutListener listener, final String account) {
        super();
        this.owner = owner;
        this.totalLimit = totalLimit;
        this.interval = interval;
        this.listener = listener;
        this.account = account;
    }

    @Override
    public void run() {
        Logger.d("schedule---------------------");
        final int today = owner.getToday();
        if (owner.lastDate < today) {
            owner.lastDate = today;
            owner.count = 0;
        }
        owner.count++;
        // E.g. totalLimit 100: tick 95 shows the shutdown warning instead of a periodic reminder.
        // Ticks 100 and above cancel the task and post syncRecords, then onLoginOut.
        if (owner.count < totalLimit) {
            if (totalLimit - owner.count == 5) {//距离结束还剩5次计时,提示用户
                HandlerUtils.post(owner.handler, new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showLong(owner.mContext, String.format("玩的太久咯~对眼睛和身体不好~游戏即将自动下线，请休息一下隔天再玩吧~"));
                    }
                });
            } else {
                if (owner.count % interval == 0) { //每隔interval次计时提示一次
                    HandlerUtils.post(owner.handler, new Runnable() {
                        @Override
                        public void run() {
                            // The hour figure truncates; e.g. count 7200 gives 7201 / 3600 = 2.
                            // The runnable reads owner.count when it runs, not when it was posted.
                            ToastUtil.showLong(owner.mContext, String.format("已经玩了%s小时咯 ~玩的有点久哦 ~让眼睛休息一下吧~", (owner.count + 1) / 3600));
                        }
                    });
                }
            }
        } else {
            cancel();
            HandlerUtils.post(owner.handler, new Runnable() {
                @Override
                public void run() {
                    owner.syncRecords();
                    if (listener != null) {
                        listener.onLoginOut();
                    }
                }
            });

        }
        // Written on every tick, including the final one, under the account name as key.
        owner.prefs.putIntAndCommit(account, owner.count);
    }
}

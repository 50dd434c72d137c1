package com.dataeye.telemetry;

import java.util.UUID;

/**
 * 会话：每个进程只开始一次（会话 id 和开始时间），本机累计的会话数存在 PrefsStore 里
 */
public class Session {
    private static final String SDK_VERSION = "ADR_1.0.0";
    private static String sessionId = null;
    private static long startTime = 0;
    private static long count = 0;

    /** PrefsStore 的文件按 appid 分开，文件里的键再按渠道分开 */
    public static String getKeyPrefix() {
        return SdkInitializer.channelId;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /** 开始会话；已开始过的不再开始 */
    static synchronized void begin() {
        if (sessionId != null) {
            return;
        }
        sessionId = UUID.randomUUID().toString().replace("-", "");
        startTime = System.currentTimeMillis();
        count = PrefsStore.getLong("DC_SESSION_COUNT", 0) + 1;
        PrefsStore.putLong("DC_SESSION_COUNT", count);
        PrefsStore.putLong("DC_LAST_SESSION_TIME", startTime);
    }

    static synchronized String getSessionId() {
        return sessionId == null ? "" : sessionId;
    }

    static synchronized long getStartTime() {
        return startTime;
    }

    static synchronized long getCount() {
        return count;
    }
}

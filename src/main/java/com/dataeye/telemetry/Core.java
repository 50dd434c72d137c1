package com.dataeye.telemetry;

import com.dataeye.model.DeviceInfo;
import com.dataeye.model.EventRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 统计核心：事件先放进内存队列，会话开始后发往统计服务器，发送成功才移出队列；
 * 开始会话或发送失败时由 RetryThread 重试。统计服务器可用系统属性 dataeye.api 指定
 */
public class Core {
    public static volatile boolean started = false;
    /** 隐私模式：不采集设备号和 SIM 卡号 */
    public static boolean privacyMode = false;
    /** 渠道号来源：0 用 init 传入的（或 manifest 的 DC_CHANNEL），1 读 assets，2 读安装包里的文件 */
    public static int channelSourceMode = 0;
    private static final List<EventRecord> pendingEvents = new ArrayList<EventRecord>();
    private static final Object sendLock = new Object();
    private static RetryThread retryThread = null;

    /** 上报地址（每次发送时读设置） */
    static String getReportUrl() {
        return System.getProperty("dataeye.api", "https://stat.dataeye.example") + "/dataeye/report";
    }

    /** 记下一个事件；会话已开始就在工作线程里发出 */
    public static void addEvent(EventRecord record) {
        synchronized (pendingEvents) {
            pendingEvents.add(record);
        }
        if (started) {
            flushEvents(true);
        }
    }

    /** 开始会话（每个进程一次），带上设备信息；SDK 没有初始化成功时什么也不做 */
    public static void startSession() {
        if (!SdkInitializer.initialized) {
            return;
        }
        WorkerHub.getHandler().post(new Runnable() {
            @Override
            public void run() {
                sendSessionStart();
            }
        });
    }

    /** 开始会话后的应用版本：setAppVersion 存下的版本 */
    public static String getAppVersion() {
        return PrefsStore.getStringRaw("DC_APPVERSION", SdkInitializer.versionName);
    }

    /**
     * 发送队列里的事件。async 为 true 时放到工作线程里发，false 时在当前线程发（RetryThread 用）
     */
    public static void flushEvents(boolean async) {
        if (async) {
            WorkerHub.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    flushEvents(false);
                }
            });
            return;
        }
        synchronized (sendLock) {
            if (!started) {
                return;
            }
            List<EventRecord> batch;
            synchronized (pendingEvents) {
                if (pendingEvents.isEmpty()) {
                    return;
                }
                batch = new ArrayList<EventRecord>(pendingEvents);
            }
            try {
                JSONObject body = baseReport("events");
                JSONArray events = new JSONArray();
                for (EventRecord r : batch) {
                    events.put(eventJson(r));
                }
                body.put("events", events);
                if (send(body)) {
                    synchronized (pendingEvents) {
                        pendingEvents.removeAll(batch);
                    }
                    stopRetry();
                    DebugLog.logMessage("DCProject events sent: " + batch.size());
                    return;
                }
            } catch (JSONException e) {
                DebugLog.logException("DCProject flushEvents error", e);
            }
            startRetry();
        }
    }

    private static void sendSessionStart() {
        synchronized (sendLock) {
            if (started) {
                return;
            }
            Session.begin();
            try {
                JSONObject body = baseReport("session");
                body.put("sessionCount", Session.getCount());
                body.put("device", deviceJson(SdkInitializer.deviceInfo));
                if (send(body)) {
                    started = true;
                    stopRetry();
                    DebugLog.logMessage("DCProject session started: " + Session.getSessionId());
                    flushEvents(false);
                    return;
                }
            } catch (JSONException e) {
                DebugLog.logException("DCProject startSession error", e);
            }
            startRetry();
        }
    }

    private static void startRetry() {
        synchronized (Core.class) {
            if (retryThread == null || !retryThread.isAlive()) {
                retryThread = new RetryThread();
                retryThread.startRetry();
            }
        }
    }

    private static void stopRetry() {
        synchronized (Core.class) {
            if (retryThread != null) {
                retryThread.stopRetry();
                retryThread = null;
            }
        }
    }

    /** 每次上报都带的字段 */
    private static JSONObject baseReport(String type) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("type", type);
        o.put("appId", SdkInitializer.appId);
        o.put("channelId", SdkInitializer.channelId);
        o.put("appVersion", SdkInitializer.versionName);
        o.put("sdkVersion", Session.getSdkVersion());
        o.put("sessionId", Session.getSessionId());
        o.put("sessionStart", Session.getStartTime());
        o.put("deviceId", SdkInitializer.deviceInfo == null ? "" : SdkInitializer.deviceInfo.deviceId);
        o.put("time", System.currentTimeMillis());
        return o;
    }

    private static JSONObject deviceJson(DeviceInfo d) throws JSONException {
        JSONObject o = new JSONObject();
        if (d == null) {
            return o;
        }
        o.put("deviceId", d.deviceId);
        o.put("simId", d.simId);
        o.put("secondSimId", d.secondSimId);
        o.put("sdkVersion", d.sdkVersion);
        o.put("osVersion", d.osVersion);
        o.put("model", d.model);
        o.put("brand", d.brand);
        o.put("resolution", d.resolution);
        o.put("language", d.language);
        o.put("networkType", d.networkType);
        o.put("carrier", d.carrier);
        o.put("timezone", d.timezone);
        o.put("macAddress", d.macAddress);
        o.put("latitude", DeviceUtil.safeValue(d.latitude));
        o.put("longitude", DeviceUtil.safeValue(d.longitude));
        return o;
    }

    private static JSONObject eventJson(EventRecord r) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("eventId", r.eventId);
        o.put("name", r.name);
        o.put("description", r.description);
        o.put("failCount", r.failCount);
        o.put("successCount", r.successCount);
        o.put("startTime", r.startTime);
        o.put("endTime", r.endTime);
        return o;
    }

    /** POST JSON 到统计服务器，服务器回 code 200 为成功 */
    private static boolean send(JSONObject body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(getReportUrl()).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                DebugLog.logSimple("DCProject report http " + conn.getResponseCode());
                return false;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            in.close();
            JSONObject answer = new JSONObject(buf.toString("UTF-8"));
            if (answer.optInt("code") != 200) {
                DebugLog.logSimple("DCProject report refused: " + answer.optString("msg"));
                return false;
            }
            return true;
        } catch (Exception e) {
            DebugLog.logThrowable("DCProject report error", e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}

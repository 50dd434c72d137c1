package com.dataeye;

import com.dataeye.model.EventRecord;
import com.dataeye.telemetry.Core;
import com.dataeye.telemetry.DeviceUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * 自定义事件接口
 */
public class DCEvent {
    public DCEvent() {
    }

    /**
     * 记录一个自定义事件：id 为事件 id，map 为事件参数（以 JSON 放在描述里）
     */
    public static void onEvent(String id, Map map) {
        long now = System.currentTimeMillis();
        EventRecord r = new EventRecord();
        r.eventId = DeviceUtil.normalize(id);
        r.name = DeviceUtil.safeValue(id);
        r.description = map == null ? "" : new JSONObject(map).toString();
        r.failCount = 0;
        r.successCount = 1;
        r.startTime = now;
        r.endTime = now;
        Core.addEvent(r);
    }
}

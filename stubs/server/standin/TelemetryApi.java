package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.CcpayApi.result;
import static standin.CcpayApi.str;

/**
 * 替身（stand-in）：代替拿不到的 DataEye 统计服务器，和 ccpay 服务器里给应用分配统计 appid 的接口
 * （v3.sdk.getDataeyeAppId）。每个应用（packageId）第一次来取时分配一个 32 位的 appid，以后都给同一个；
 * 统计上报（POST JSON 到 /dataeye/report）只收分配过的 appid，会话和事件都按收到的样子存在内存里。
 */
class TelemetryApi {
    /** 由本类处理的 ccpay 接口 */
    static final Set<String> NAMES = new HashSet<>(Arrays.asList("v3.sdk.getDataeyeAppId"));

    private final Map<String, String> apps = new HashMap<>();              // packageId -> appid
    private final List<Map<String, String>> sessions = new ArrayList<>();  // 收到的会话（含设备信息）
    private final List<Map<String, String>> events = new ArrayList<>();    // 收到的事件

    /** ccpay 接口：本应用的统计 appid */
    synchronized JsonObject call(String name, JsonObject p) {
        String packageId = str(p, "packageId");
        if (packageId == null || packageId.isEmpty()) {
            return result(1041, "缺少应用 id", null);
        }
        String appId = apps.computeIfAbsent(packageId, k -> UUID.randomUUID().toString().replace("-", ""));
        JsonObject r = new JsonObject();
        r.addProperty("appId", appId);
        return result(200, "获取成功", r);
    }

    /** 统计上报：type 为 session（带 device）或 events（带 events 数组）；回答 {code, msg} */
    synchronized String report(String body) {
        JsonObject answer = new JsonObject();
        JsonObject o;
        try {
            o = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return answer(answer, 400, "数据格式错误");
        }
        if (!apps.containsValue(str(o, "appId"))) {
            return answer(answer, 403, "appid 无效");
        }
        String type = str(o, "type");
        if ("session".equals(type) && o.has("device") && o.get("device").isJsonObject()) {
            Map<String, String> s = common(o);
            s.put("sessionCount", str(o, "sessionCount"));
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("device").entrySet()) {
                s.put("device." + e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
            sessions.add(s);
            return answer(answer, 200, "ok");
        }
        if ("events".equals(type) && o.has("events") && o.get("events").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("events")) {
                Map<String, String> r = common(o);
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    r.put(f.getKey(), f.getValue().isJsonNull() ? null : f.getValue().getAsString());
                }
                events.add(r);
            }
            return answer(answer, 200, "ok");
        }
        return answer(answer, 400, "未知上报类型");
    }

    /** 收到的会话（副本）：appId、channelId、appVersion、sdkVersion、sessionId、deviceId、sessionCount、device.字段 */
    synchronized List<Map<String, String>> sessions() {
        return copy(sessions);
    }

    /** 收到的事件（副本）：上报的公共字段加 eventId、name、description、failCount、successCount、startTime、endTime */
    synchronized List<Map<String, String>> events() {
        return copy(events);
    }

    /** 分配给该应用的统计 appid，没有为 null */
    synchronized String appIdOf(String packageId) {
        return apps.get(packageId);
    }

    private static Map<String, String> common(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[]{"appId", "channelId", "appVersion", "sdkVersion", "sessionId", "deviceId"}) {
            m.put(k, str(o, k));
        }
        return m;
    }

    private static String answer(JsonObject answer, int code, String msg) {
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer.toString();
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> list) {
        List<Map<String, String>> c = new ArrayList<>();
        for (Map<String, String> m : list) {
            c.add(new LinkedHashMap<>(m));
        }
        return c;
    }
}

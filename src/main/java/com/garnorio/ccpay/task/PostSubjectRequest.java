/*
 * Describes the call that posts a new subject to a section, sending section id, title, content and
 * media list and reducing the reply to a result pair.
 */
package com.garnorio.ccpay.task;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

public class PostSubjectRequest extends ApiRequest {

    /** 版块ID */
    private String sectionId;
    /** 标题 */
    private String title;
    /** 内容 */
    private String content;
    /** 媒体ID列表，用","分割 */
    private String mediaList;

    public PostSubjectRequest(Context context, String sectionId,
                              String title, String content,
                              String mediaList, ApiCallback callback) {
        super(context, callback);
        apiName = "v3.forum.postCommonSubject";
        this.sectionId = sectionId;
        this.title = title;
        this.content = content;
        this.mediaList = mediaList;
    }

    @Override
    public Object parseData(JSONObject data) {
        Pair result;
        try {
            data = data.getJSONObject(apiName);
            // Success carries only the text "success" as the pair's second value, no parsed data;
            // a rejection gives -1 with code and msg joined, such as "E7 : denied".
            if (data.getBoolean("isSuccess")) {
                result = new Pair<>(200, "success");
            } else {
                String msg = data.optString("msg");
                String code = data.optString("code");
                if (code == null) code = "unknown";
                if (msg == null) msg = "unkown";
                result = new Pair<>(-1, code + " : " + msg);
            }
        } catch (Exception e) {
            // A reply without the api-name object or isSuccess, or with wrong types, falls back to
            // the inherited errorResult.
            result = errorResult;
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("section_id", this.sectionId);
        params.put("subject_title", this.title);
        params.put("subject_content", this.content);
        params.put("subject_media_list", this.mediaList);
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }
}

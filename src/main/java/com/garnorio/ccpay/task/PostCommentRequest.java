/*
 * Describes the call that posts a comment to a subject: fillParams supplies the subject id, text
 * and media list, and parseData turns the reply into a result pair.
 */
package com.garnorio.ccpay.task;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

public class PostCommentRequest extends ApiRequest {
    /** 主题ID */
    private String subjectId;

    /**
     * 评论内容
     */
    private String content;
    /**
     * 图片列表
     */
    private String mediaList;

    public PostCommentRequest(Context context, String subjectId,
                              String content, String mediaList, ApiCallback callback) {
        super(context, callback);
        apiName = "v3.forum.postSubjectComment";
        this.subjectId = subjectId;
        this.content = content;
        this.mediaList = mediaList;
    }

    @Override
    public Object parseData(JSONObject data) {
        Pair result;
        try {
            // The reply nests its payload under the api name. On success the pair is 200 with the
            // CommentBean built from results; otherwise -1 with code and msg joined, as "E7 :
            // denied" for code E7 and msg denied.
            data = data.getJSONObject(apiName);
            if (data.getBoolean("isSuccess")) {
                CommentBean info =  new CommentBean(data.getJSONObject("results"));
                result = new Pair<>(200, info);
            } else {
                String msg = data.optString("msg");
                String code = data.optString("code");
                if (code == null) code = "unknown";
                if (msg == null) msg = "unkown";
                result = new Pair<>(-1, code + " : " + msg);
            }
        } catch (Exception e) {
            // Any missing key or wrong type lands here and yields the inherited errorResult.
            result = errorResult;
        }
        return result;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {
        params.put("subject_id", subjectId);
        params.put("comment_content", content);
        params.put("comment_media_list", mediaList);
    }
}

/*
 * Posts a reply to a comment and turns the server's answer into a CommentReply. The constructor
 * stores the comment id, the reply text and the target user, and fixes the API name. fillParams
 * sends these values, and parseData unwraps the reply object keyed by that API name.
 */
package com.garnorio.ccpay.request.comment;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 评论回复功能
 */
public class CommentReplyRequest extends ApiRequest {

	/** 评论id **/
	private String commentId;
	/** 回复内容 **/
	private String replyContent;
	/** 被回复用户id **/
	private String replyToUserId;
	
	public CommentReplyRequest(Context context, String commentId,
			String replyContent, String replyToUserId, ApiCallback callback) {
		super(context, callback);
		this.commentId = commentId;
		this.replyContent = replyContent;
		this.replyToUserId = replyToUserId;
		apiName = "v3.forum.postSubjectCommentReply";
	}

	@Override
	public void fillParams(TreeMap<String, Object> paramsMap) {
		// Values go in as given. A null argument is stored in the map as a null value, since
		// TreeMap allows null values.
		paramsMap.put("comment_id", commentId);
		paramsMap.put("reply_content", replyContent);
		paramsMap.put("reply_to_user_id", replyToUserId);
	}

	@Override
	public Object parseData(JSONObject response) {
		Pair<Integer, Object> result = null;
		try {
			// The payload sits under a key equal to apiName. If isSuccess is true the pair is
			// (200, CommentReply built from results); if false it is (-1, msg). Any missing key or
			// wrong type lands in the catch and yields errorResult.
			response = response.getJSONObject(apiName);
			if (response.getBoolean("isSuccess")) {
				JSONObject jsonObject = response.getJSONObject("results");
				CommentReply commentReply = new CommentReply(jsonObject);
				result = new Pair<Integer, Object>(200, commentReply);
			} else {
				String msg = response.getString("msg");
				result = new Pair<Integer, Object>(-1, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = errorResult;
		}
		return result;
	}	
}

/*
 * Reads the upload server's reply for one UploadImageTask and turns it into that task's success or
 * failure callback.
 */
package com.garnorio.ccpay.task;

import com.garnorio.ccpay.http.HttpCallback;
import com.garnorio.ccpay.http.ResponseInfo;

import org.json.JSONObject;

class UploadResponseHandler extends HttpCallback<String> {
    final UploadImageTask task;

    UploadResponseHandler(UploadImageTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(ResponseInfo info, String response) {
        super.onResponse(info, response);
        try {
            JSONObject data = new JSONObject(response);
            data = data.getJSONObject(task.apiName);

            String fileId = null;
            // If isSuccess is false, fileId stays null and the branch below reports failure; a
            // missing id or previewUrl throws instead and reaches the catch, also failure.
            if (data.getBoolean("isSuccess")) {
                // 上传成功
                data = data.getJSONObject("results");
                fileId = data.getString("id");
                task.previewUrl = data.getString("previewUrl");
            }

            if (fileId != null) {
                task.notifySuccess(fileId, task.previewUrl);
            } else {
                task.notifyFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            task.notifyFailure();
        }
    }

    @Override
    public void onFailure(int errorNo, String errorMsg) {
        super.onFailure(errorNo, errorMsg);
        // Transport-level errors also end in notifyFailure, after the base handling.
        task.notifyFailure();
    }
}

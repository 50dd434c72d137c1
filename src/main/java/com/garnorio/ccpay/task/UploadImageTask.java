/*
 * Uploads one local image as a multipart POST and reports start, success or failure to an
 * UploadListener. It bypasses the usual request flow: execute sends the request itself, and
 * UploadResponseHandler parses the reply, sets previewUrl and calls back through notifySuccess or
 * notifyFailure.
 */
package com.garnorio.ccpay.task;

import com.loopj.android.http.RequestParams;
import com.garnorio.ccpay.http.ApiClient;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.sdk.SDK;

import java.io.File;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 上传图片；上传服务器可用系统属性 ccpay.upload 指定
 */
public class UploadImageTask extends ApiRequest {

    private File file;
    private long fileSize;

    private UploadListener listener;
    String previewUrl;
    private String path;

    public UploadImageTask(String path, UploadListener listener) {
        // No ApiCallback is given; results go to the listener instead.
        super(SDK.getInstance().getApplication(), null);
        apiName = "v3.file.uploadImage";
        this.file = new File(path);
        this.path = path;
        // For a missing file fileSize stays 0; the failure surfaces later when execute attaches
        // the file.
        if (this.file.exists()) {
            this.fileSize = this.file.length();
        }
        this.listener = listener;
    }

    final void notifyFailure() {
        if (listener != null)
            listener.onFailure(path, this);
    }

    final void notifySuccess(String fileId, String previewUrl) {
        if (listener != null)
            listener.onSuccess(path, fileId, previewUrl);
    }

    private void notifyStart() {
        if (listener != null) {
            listener.onStart(path);
        }
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public Object parseData(JSONObject data) {
        return null;
    }

    @Override
    public void fillParams(TreeMap<String, Object> params) {

    }

    @Override
    public boolean isSynchronous() {
        return true;
    }

    @Override
    public boolean execute() {
        try {
            RequestParams params = new RequestParams();
            params.put("data", buildRequestJson().toString());
            // loopj throws FileNotFoundException here for a missing file, which the catch turns
            // into notifyFailure before notifyStart has been called.
            params.put("image", file);

            notifyStart();
            ApiClient.getInstance().post(mContext,
                    System.getProperty("ccpay.upload", "https://upload.payserver.example") + "/api/v3/file/uploadImage",
                    params,
                    isSynchronous(),
                    isSendingEvent(),
                    new UploadResponseHandler(this));
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailure();
        }
        // Returns true even when sending failed; callers learn the outcome only through the
        // listener.
        return true;
    }
}

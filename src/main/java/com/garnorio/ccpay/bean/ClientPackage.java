package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * CN: 客户端安装包的下载信息（v3.sdk.clientPackageDownload 的 results），
 * 字段对应 DownloadManager2.addTask 的参数
 */
public class ClientPackage {
    public String name;
    public String packageName;
    public String downloadUrl;
    public String iconUrl;
    public long size;

    public ClientPackage(JSONObject results) {
        name = results.optString("name");
        packageName = results.optString("packageName");
        downloadUrl = results.optString("downloadUrl");
        iconUrl = results.optString("iconUrl");
        size = results.optLong("size");
    }
}

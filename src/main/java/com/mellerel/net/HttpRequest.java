package com.mellerel.net;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * 聚合SDK的网络请求：在 ThreadPool 的线程里执行，结果交给 callback
 */
public abstract class HttpRequest implements Runnable {
    HttpMethod method = HttpMethod.POST;
    ResponseCallback callback;
    Thread thread;
    String charset = "UTF-8";
    private String url;
    private Map params;

    HttpRequest(String url) {
        this.url = url;
    }

    HttpRequest(String url, Map params) {
        this.url = url;
        this.params = params;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            String query = buildQuery();
            String target = url;
            if (method == HttpMethod.GET && query.length() > 0) {
                target = url + (url.contains("?") ? "&" : "?") + query;
            }
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method.name());
            if (method == HttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes(charset));
                out.close();
            }
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                callback.onStream(in);
                in.close();
            } else {
                callback.onError("网络请求错误" + connection.getResponseCode());
            }
        } catch (Exception e) {
            callback.onError("网络请求错误");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            callback.onComplete();
            ThreadPool.getInstance().onTaskFinished(this);
        }
    }

    private String buildQuery() throws Exception {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Iterator it = params.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset)).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
        }
        return sb.toString();
    }
}

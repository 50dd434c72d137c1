package com.garletix.sytt.utils;

/**
 * 游戏地址接口返回：{"code":200,"data":{"url":"…","version":"…"}}
 */
public class AdressBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;
        private String version;

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }
    }
}

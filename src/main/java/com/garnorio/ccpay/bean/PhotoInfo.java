package com.garnorio.ccpay.bean;

/**
 * 选中的本地图片
 */
public class PhotoInfo {
    public String path;
    public String uri;
    public boolean selected;
}

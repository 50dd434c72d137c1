package com.garnorio.ccpay.bean;

/**
 * 选中的本地图片
 */
public class PhotoInfo {
    public String path;
    public String uri;
    public boolean selected;
    /** 1 为拍照入口 */
    public int type;
}

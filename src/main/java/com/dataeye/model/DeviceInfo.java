package com.dataeye.model;

/**
 * 设备信息：SDK 初始化时在工作线程里读一次（SdkInitializer.initDeviceInfo），随会话上报
 */
public class DeviceInfo {
    public String deviceId = "";
    public String simId = "";
    public String secondSimId = "";
    public String sdkVersion = "";
    public String osVersion = "";
    public String model = "";
    public String brand = "";
    public String resolution = "";
    public String language = "";
    public String networkType = "";
    public String carrier = "";
    public String timezone = "";
    public String macAddress = "";
    // 有定位权限且取到位置时才有
    public String latitude = "";
    public String longitude = "";
}

package com.dataeye.model;

/**
 * 一条事件记录：先放在 Core 的队列里，发送成功后移出
 */
public class EventRecord {
    public String eventId = "";
    public String name = "";
    public String description = "";
    public int failCount;
    public int successCount;
    // 毫秒时间戳
    public long startTime;
    public long endTime;
}

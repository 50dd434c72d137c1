package com.garnorio.ccpay.bean;

import android.widget.ImageView;

/**
 * CN: 本地的录屏视频或截图（由目录里的文件得到）
 */
public class LocalVideoInfo {
    /** CN: 视频：显示的名字 */
    public String name;
    /** CN: 视频：显示的说明（录制时间、大小） */
    public String detail;
    /** CN: 视频：缩略图在缓存目录里的文件名 */
    public String thumbFileName;
    /** CN: 文件的完整路径 */
    public String filePath;
    /** CN: 文件的修改时间（毫秒） */
    public long createTime;
    /** CN: 文件大小（字节） */
    public long fileSize;
    /** CN: 列表里显示它的图标（缩略图加载完成后据 position 确认仍是这一项） */
    public ImageView iconView;
    public int position;
}

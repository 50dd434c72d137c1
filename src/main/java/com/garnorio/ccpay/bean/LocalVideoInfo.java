package com.garnorio.ccpay.bean;

import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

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

    /**
     * CN: 目录里以 suffix 结尾的文件（跳过以 . 开头的临时文件，如截屏时的 .tmp.jpg），新的在前
     */
    public static List<LocalVideoInfo> listNewestFirst(String dir, String suffix) {
        List<LocalVideoInfo> list = new ArrayList<LocalVideoInfo>();
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return list;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(suffix) && !file.getName().startsWith(".")) {
                LocalVideoInfo info = new LocalVideoInfo();
                info.filePath = file.getAbsolutePath();
                info.createTime = file.lastModified();
                info.fileSize = file.length();
                list.add(info);
            }
        }
        return list;
    }
}

package com.hk.ad.data;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共数据
 */
public class PublicData {
    // 日志标签
    public static final String STR_CHNNEL = "AD";
    // 网页广告下载文件的保存目录
    public static final String STR_LOAD_FILE = Environment.DIRECTORY_DOWNLOADS;
    // 网页广告已下载的安装包文件名
    public static final List<String> LOST_APK_DOWNLOAD = new ArrayList<>();
}

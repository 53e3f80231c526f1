package com.dalsanor.withbiz.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/** Size of Glide's picture cache on disk, as text such as "1.25MB". */
public class GlideCatchUtil {
    private static final GlideCatchUtil INSTANCE = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return INSTANCE;
    }

    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    private static long folderSize(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File f : files) size += folderSize(f);
        return size;
    }

    static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return df.format(bytes / 1024.0) + "KB";
        if (bytes < 1024L * 1024 * 1024) return df.format(bytes / 1024.0 / 1024.0) + "MB";
        return df.format(bytes / 1024.0 / 1024.0 / 1024.0) + "GB";
    }
}

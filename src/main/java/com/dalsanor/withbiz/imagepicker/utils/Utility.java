package com.dalsanor.withbiz.imagepicker.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.util.Locale;

/** Small helpers of the image picker screens. */
public final class Utility {

    private Utility() {
    }

    /** Whether external storage is mounted and readable. */
    public static boolean isSDcardOK() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Whether a file name is a picture the picker shows (jpg, jpeg, png). */
    public static boolean isImage(String fileName) {
        if (fileName == null) return false;
        String lower = fileName.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }
}

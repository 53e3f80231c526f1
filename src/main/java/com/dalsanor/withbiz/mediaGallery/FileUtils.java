package com.dalsanor.withbiz.mediaGallery;

import android.content.Context;

import java.io.File;

/** Where the media screens keep their files. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The app's own external files folder (internal when there is none), ending with a separator. */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir.getAbsolutePath() + File.separator;
    }
}

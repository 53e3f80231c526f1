package com.dalsanor.withbiz.utils;

import android.content.Context;
import android.net.Uri;

import com.torvomex.base.CommonApplicationLike;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/** File helpers: MD5 of a file, copies, the app's own folder, a picture's file name. */
public class FileUtils {

    /** Lower-case hex MD5 of the file's bytes, 32 characters. */
    public static String getMd5FormFile(File file) throws FileNotFoundException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) md.update(buf, 0, n);
            return String.format("%032x", new BigInteger(1, md.digest()));
        } catch (FileNotFoundException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The app's external files folder (internal when there is none), ending with a separator. */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The last path segment of a picture address, without its query. */
    public static String getImageName(String url) {
        if (url == null) return "";
        String s = url;
        int q = s.indexOf('?');
        if (q >= 0) s = s.substring(0, q);
        return s.substring(s.lastIndexOf('/') + 1);
    }

    /** Copies src into dir as name plus src's extension; returns the new path. */
    public static String copyFile2Dir(File src, String dir, String name) throws IOException {
        File d = new File(dir);
        if (!d.exists()) d.mkdirs();
        String fileName = src.getName();
        int dot = fileName.lastIndexOf('.');
        File dest = new File(d, name + (dot >= 0 ? fileName.substring(dot) : ""));
        try (InputStream in = new FileInputStream(src)) {
            copy(in, dest);
        }
        return dest.getAbsolutePath();
    }

    /** Puts the region database shipped in the assets at target; context null means the application. */
    public static void copyCityDB(File target, Context context) {
        Context c = context != null ? context : CommonApplicationLike.getInstance().getApplication();
        try (InputStream in = c.getAssets().open(CityDbUtil.CITY_DB_NAME)) {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            copy(in, target);
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
        }
    }

    /** Copies the content behind uri into dest; false when the resolver gives no stream for it. */
    public static boolean copyUri2File(Context context, Uri uri, File dest) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return false;
            copy(in, dest);
            return true;
        }
    }

    private static void copy(InputStream in, File dest) throws IOException {
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        }
    }
}

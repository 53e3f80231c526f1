/*
 * Static helpers with no shared state. They cover build-platform detection from a system property,
 * dp and px conversion, screen size, version name, cache and pictures folders, copying a uri to a
 * file, and permission lists and checks chosen by API level. They also build intents for
 * installing an apk, opening notification settings and opening a media chooser. Methods without a
 * Context parameter use the application from CommonApplicationLike.getInstance(). uriToFile copies
 * into a folder from getInternalCachePath, and checkStoragePermission combines
 * getStoragePermissions with the array form of checkSelfPermission.
 */
package com.torvomex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.torvomex.base.CommonApplicationLike;
import com.torvomex.constants.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen sizes, permissions, files and build settings shared by every module.
 */
public class CommonAppUtils {

    /**
     * Build platform: build_master, build_test or anything else for dev. Read from the system
     * property "build.platform"; build_master when unset.
     */
    public static String getBuild_PLATFORM() {
        return System.getProperty("build.platform", "build_master");
    }

    public static boolean isBuild_Dev() {
        String platform = getBuild_PLATFORM();
        // Any value other than the two names counts as dev, while an unset property counts as
        // master.
        return !"build_master".equals(platform) && !"build_test".equals(platform);
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 100 px at density 3 gives 33.33 + 0.5, cast to 33.
        return (int) (px / density + 0.5f);
    }

    public static int getDeviceWith(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static String getAppVersionName() {
        Context context = CommonApplicationLike.getInstance();
        try {
            // Any failure, such as the package not being found, gives an empty string instead of
            // an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * First group of the first match of regex in text, "" when nothing matches.
     */
    public static String getSubUtilSimple(String text, String regex) {
        if (text == null) return "";
        Matcher matcher = Pattern.compile(regex).matcher(text);
        // The regex needs at least one group, or group(1) throws. For example, text "id=42;" with
        // regex "id=(\\d+)" gives "42".
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * Folder sub (created if missing) under the app's internal cache.
     */
    public static String getInternalCachePath(String sub) {
        File dir = new File(CommonApplicationLike.getInstance().getCacheDir(), sub);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the path is returned whether or not the
            // folder could be made.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Where downloaded images go: from API 29 the MediaStore relative path, before it the public
     * folder itself (created if missing).
     */
    public static String getExternalImagePath() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Environment.DIRECTORY_PICTURES + File.separator + AppConstants.IMAGE_PATH;
        }
        // Below API 29 the public Pictures folder is written directly, which needs the external
        // storage write permission at run time.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConstants.IMAGE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * content:// uri through the app's FileProvider (authority packageName.fileprovider) from API
     * 24, file:// before it.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must belong to a FileProvider declared by the app, and the file must
            // lie under one of that provider's configured paths.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Copies the content behind uri into the internal cache and returns that file; null on failure.
     */
    public static File uriToFile(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Any other scheme is copied into a new cache file named after System.nanoTime(), always
        // with a .jpg ending.
        File file = new File(getInternalCachePath("image/temp"), System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver counts as failure; try-with-resources closes both
            // streams on every path.
            if (in == null) return null;
            // Copies in 8 KB chunks until read returns -1, writing only the bytes actually read
            // each time.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when permission and every one of more are granted.
     */
    public static boolean checkSelfPermission(Context context, String permission, String... more) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        // more is already a String[], so this calls the array overload; with no extra arguments it
        // is empty and returns true.
        return checkSelfPermission(context, more);
    }

    /**
     * True when every permission is granted.
     */
    public static boolean checkSelfPermission(Context context, String[] permissions) {
        // An empty array passes and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static String[] getStoragePermissions() {
        return getStoragePermissions(false);
    }

    /**
     * Media read permissions from API 33 (images only when isPicture), external storage before it.
     */
    public static String[] getStoragePermissions(boolean isPicture) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, reading shared media needs the per-type READ_MEDIA permissions instead
            // of external storage access.
            return isPicture ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                    : new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        // Below API 33, both read and write storage are returned whatever isPicture says.
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getReadExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static String[] getWriteStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 this returns the image read permission, the same as the read list.
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean checkStoragePermission(Context context) {
        // Uses the list for isPicture false, so from API 33 both image and video read must be
        // granted.
        return checkSelfPermission(context, getStoragePermissions());
    }

    /**
     * From API 29 saving to the shared pictures needs no permission.
     */
    public static boolean hasWriteStoragePermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Opens the installer for apk; from API 26, without the install permission, the settings
     * page to grant it.
     */
    public static void installProcess(Activity activity, File apk) {
        // From API 26 each app needs the user's consent to install packages. Without it, the user
        // is sent to that settings page for this package and this method returns without opening
        // the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUriForFile(activity, apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void goToNotifySettings(Context context) {
        Intent intent = new Intent();
        // The per-app notification settings page exists from API 26; earlier, the app details page
        // is opened instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a context that is not an Activity requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the media chooser (com.dalsanor.withbiz.mediapublish.MediaChooseActivity, which answers
     * 1000/2000/3000) for requestCode; onlyPhoto hides the video tab.
     */
    public static void showRetangleGallery(Activity activity, boolean fromTopic, boolean onlyPhoto, int from,
                                           int maxCount, int remainCount, int selected, int requestCode, boolean crop) {
        Intent intent = new Intent();
        // The class name is resolved in this context's package, so the chooser activity must
        // belong to the same application. key_select_media_type is 1 for photos only and 2
        // otherwise.
        intent.setClassName(activity, "com.dalsanor.withbiz.mediapublish.MediaChooseActivity");
        intent.putExtra("key_select_media_type", onlyPhoto ? 1 : 2);
        activity.startActivityForResult(intent, requestCode);
    }
}

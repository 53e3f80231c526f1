/*
 * Each instance holds either a url or a bitmap with an optional name, fixed by its constructor.
 * Either listener setter wraps its callback as a Done and calls start. start runs save on a new
 * thread and posts the result to the main looper, so every setter call starts its own save. save
 * encodes the bitmap as JPEG at quality 100 if there is one, or else downloads the url with
 * HttpURLConnection. Either way the bytes go to ImageDownLoadUtils.preserveExternalStorage.
 */
package com.torvomex.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Saves an image (downloaded from a url, or a bitmap) to the shared pictures through
 * {@link ImageDownLoadUtils}. Setting a listener starts the work; the listener gets the saved file,
 * or null when it failed, on the main thread.
 */
public class DownLoadImageTask<T> {

    public interface ImageDownLoadCallBack {
        void onImageDownLoadSuccess(File file);

        void onImageDownLoadFailed();
    }

    private final String url;
    private final Bitmap bitmap;
    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownLoadImageTask(T url) {
        // Any T is accepted and turned into text with toString, for example a String or a URL.
        this.url = url == null ? null : url.toString();
        this.bitmap = null;
        this.name = null;
    }

    public DownLoadImageTask(Bitmap bitmap, T name) {
        this.url = null;
        this.bitmap = bitmap;
        this.name = name == null ? null : name.toString();
    }

    public void setOnPostExecuteFileListener(final Function1<? super File, Unit> listener) {
        start(file -> listener.invoke(file));
    }

    public void setOnPostExecuteFileListener(final ImageDownLoadCallBack callBack) {
        start(file -> {
            if (file != null) {
                callBack.onImageDownLoadSuccess(file);
            } else {
                callBack.onImageDownLoadFailed();
            }
        });
    }

    private interface Done {
        void done(File file);
    }

    private void start(final Done done) {
        new Thread(() -> {
            File file = save();
            // The result is delivered on the main thread through the handler made with the main
            // looper.
            handler.post(() -> done.done(file));
        }).start();
    }

    private File save() {
        try {
            if (bitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // A name containing a dot is used as given; otherwise .jpg is added, and a null
                // name becomes the current time in milliseconds. "photo" becomes photo.jpg, while
                // "a.png" stays a.png.
                String fileName = name != null && name.contains(".") ? name : (name != null ? name : String.valueOf(System.currentTimeMillis())) + ".jpg";
                return ImageDownLoadUtils.preserveExternalStorage(fileName, new ByteArrayInputStream(out.toByteArray()));
            }
            if (url == null) {
                return null;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Any status other than 200 returns null, which reaches the failure callback.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            InputStream in = null;
            try {
                in = connection.getInputStream();
                String path = new URL(url).getPath();
                String last = path.substring(path.lastIndexOf('/') + 1);
                // The name is the current time in milliseconds plus the url path's extension, or
                // .jpg when the last segment has no dot. A url ending in /img/cat.png becomes
                // <millis>.png.
                String fileName = System.currentTimeMillis() + (last.contains(".") ? last.substring(last.lastIndexOf('.')) : ".jpg");
                File file = ImageDownLoadUtils.preserveExternalStorage(fileName, in);
                return file;
            } finally {
                // Releases the stream and connection whether or not saving worked; errors while
                // closing are ignored.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any exception, including connect or read timeouts (10 s and 20 s), gives null.
            e.printStackTrace();
            return null;
        }
    }
}

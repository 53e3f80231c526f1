/*
 * Downloads one file asynchronously with OkHttp, writes it to a fixed APK path under the app cache
 * directory, and reports progress, success and errors through a ResultCallback. downloadFile goes
 * through the singleton to okHttpDownload, which enqueues the request and keeps the Call in
 * downCall so that cancleDown can cancel it. OkHttp delivers the response on a worker thread,
 * where the body is streamed to disk chunk by chunk. Every callback is posted through a
 * main-looper Handler, so ResultCallback methods run on the UI thread. The OkHttpClient is built
 * once and shared, with TLS set up from the platform's default trust manager and hostname
 * verifier.
 */
package com.torvomex.utils;

import android.os.Handler;
import android.os.Looper;

import com.torvomex.base.CommonApplicationLike;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static DownloadUtil mInstance;
    /**
     * Built on the first getOkHttpClient call. It stays null if building throws, so the next call
     * tries again.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper. Posting through it moves every callback off OkHttp's worker thread
     * onto the UI thread.
     */
    private Handler mDelivery = new Handler(Looper.getMainLooper());
    /**
     * Holds the most recently enqueued call. Each download overwrites it, so cancleDown only
     * reaches the latest one.
     */
    private Call downCall;

    /**
     * Returns at once; the outcome arrives later through callBack on the main thread.
     */
    public static void downloadFile( String url, final String mPackgeName,final ResultCallback callBack) {
        getInstance().okHttpDownload(url, mPackgeName,callBack);
    }
    /**
     * Does nothing before the first download. A cancelled call surfaces as an IOException, which
     * reaches callBack.onError through either onFailure or the read loop's catch.
     */
    public static void cancleDown( ) {
      Call call = getInstance().downCall;
      if (call != null) {
        call.cancel();
      }
    }

    /**
     * Double-checked locking, so concurrent first callers still create only one instance.
     */
    public static DownloadUtil getInstance() {
        if (mInstance == null) {
            synchronized (DownloadUtil.class) {
                if (mInstance == null) {
                    mInstance = new DownloadUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Stores the new call in downCall before enqueueing, so a cancel issued right after this
     * returns already targets it.
     */
    private void okHttpDownload(final String url, final String mPackgeName,final ResultCallback callBack) {
        final Request request = new Request.Builder().url(url).build();
        downCall=getOkHttpClient().newCall(request);
        downCall.enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Connection-level failures, including cancellation before a response,
                        // report the original request.
                        sendFailedStringCallback(request,e,callBack);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        // Running count of bytes written, sent as the current progress value.
                        double sum = 0;
                        FileOutputStream fos = null;
                        try {
                            // OkHttp reports -1 when the server declares no length, and progress
                            // callbacks then receive -1 as total.
                            double total = response.body().contentLength();
                            is = response.body().byteStream();
                            // A non-2xx status is turned into an IOException so it follows the
                            // same catch path as read errors. The stream opened just above is
                            // still closed in finally.
                            if (!response.isSuccessful()) {
                                throw new IOException("Unexpected response code " + response.code());
                            }
                            File dir = new File(CommonApplicationLike.getInstance().getApplication().getCacheDir() + "/Yiyouhui/download");
                            if (!dir.exists()) {
                                // The mkdirs result is not checked. If the directory is missing,
                                // FileOutputStream throws FileNotFoundException, an IOException,
                                // which ends in onError.
                                dir.mkdirs();
                            }
                            final File apkfile = new File(CommonApplicationLike.getInstance().getApplication().getCacheDir() + "/Yiyouhui/download/yiyouhui.apk");
                            // Removes the previous download so each run starts from an empty file
                            // at the same path.
                            if(apkfile.exists()){
                              apkfile.delete();
                            }
                            fos = new FileOutputStream(apkfile);
                            // Each read returns at most 2048 bytes, and each one posts a progress
                            // update. A 5000-byte body gives at least three updates, and the last
                            // has current = 5000.
                            while ((len = is.read(buf)) != -1) {
                                sum += len;
                                fos.write(buf, 0, len);
                                sendProgressCallBack(total,sum,callBack);

                            }

                            //下载完成
                            fos.flush();
                            // Success is posted only after the whole body is written and flushed.
                            // The absolute file path is passed as the response object.
                            sendSuccessResultCallback(apkfile.getAbsolutePath(),callBack);

                        } catch (IOException e) {
                            // response.request() is the request that produced this response, which
                            // can differ from the original after redirects.
                            sendFailedStringCallback(response.request(),e,callBack);

                        } finally {
                            // Both streams are closed whatever the outcome. Errors while closing
                            // are only printed and never reach the callback.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }
                });
    }


    /**
     * Synchronized, so concurrent first callers build a single client. It returns null if building
     * threw.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            try {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                CheckSSLKeyIsValid(builder);
                mOkHttpClient = builder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mOkHttpClient;
    }
    /**
     * Equips the builder with an SSL socket factory and trust manager backed by the system trust
     * store. If no X509TrustManager exists or any step throws, the builder is left untouched and
     * OkHttp keeps its own defaults.
     */
    private static void CheckSSLKeyIsValid(OkHttpClient.Builder client) {
        SSLContext sslContext = null;
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default CA certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                return;
            }
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            // OkHttp takes the trust manager together with the socket factory so it can validate
            // certificate chains.
            client.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
            client.hostnameVerifier(getHostnameVerifier());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }


    /**
     * A null callback is tolerated here and in the other senders: the runnable is still posted but
     * does nothing.
     */
    private void sendFailedStringCallback(final Request request, final Exception e, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onError(request, e);
            }
        });
    }
    private void sendSuccessResultCallback(final Object object, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResponse(object);
                }
            }
        });
    }
    /**
     * Posts one runnable per chunk read, so a large download queues many progress updates on the
     * main thread.
     */
    private <T> void sendProgressCallBack(final double total, final double current, final ResultCallback<T> callBack) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onProgress(total, current);
                }
            }
        });
    }


    /**
     * All three methods are called on the main thread. onResponse receives the downloaded file's
     * absolute path as a String.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);

        public abstract void onProgress(double total, double current);

    }
}

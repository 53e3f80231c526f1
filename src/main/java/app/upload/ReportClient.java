/*
 * Posts JSON payloads to a collection server whose base URL is fixed once from the debug flag,
 * with HTTPS or plain HTTP setup chosen by the URL scheme. request builds the full URL, opens the
 * connection through openHttpsConnection or openHttpConnection, connects and reports success only
 * on status 200. For a POST with data, the open methods first call getServerTime, a separate round
 * trip whose Date response header becomes the "cst" field and feeds an MD5 token. They then put
 * cst, uid, deviceId and token in front of the caller's data. Failures are printed or logged and
 * come back as false, a null connection or a zero time, not as exceptions.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;

import app.analytics2.AnalyticsController;
import app.analytics2.PreferenceStore;

import agent.telemetry.DebugLog;
import agent.telemetry.DeviceInfo;
import agent.telemetry.TokenHelper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public abstract class ReportClient {
    private static final String baseUrl;
    private static final TrustManager[] trustManagers;

    static {
        // Read once during class initialization, so changing debugMode afterwards does not switch
        // servers.
        baseUrl = (AnalyticsController.debugMode) ? "https://collect-test.example" : "https://collect.example";

        new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };

        trustManagers = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }
        };
    }

    /**
     * 获取服务器时间
     */
    public static long getServerTime() {
        // Stays 0 if any step throws, so callers receive 0 as the time on failure.
        long cst = 0L;
        URLConnection conn = null;
        try {
            String host = baseUrl;
            URL url = new URL(host + "/api/getTime");
            if (host.startsWith("https")) {
                conn = url.openConnection();
                if (AnalyticsController.debugMode) {
                    applyTrustAll((HttpsURLConnection) conn);
                } else {
                    ((HttpsURLConnection) conn).setSSLSocketFactory(applyTrustAll((HttpsURLConnection) conn));
                }

                conn.connect();
                // getDate gives the Date response header in milliseconds since the epoch, or 0
                // when the header is absent.
                cst = conn.getDate();
            } else {
                conn = url.openConnection();
                conn.connect();
                cst = conn.getDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // The cast follows the base URL scheme, which is the same test that chose the
                // connection type above.
                if (baseUrl.startsWith("https")) {
                    ((HttpsURLConnection) conn).disconnect();
                } else {
                    ((HttpURLConnection) conn).disconnect();
                }
            }
        }
        return cst;
    }

    /**
     * Installs a trust-all socket factory on the connection and returns the factory it replaced,
     * so callers outside debug mode can put the original one back.
     */
    private static SSLSocketFactory applyTrustAll(HttpsURLConnection conn) {
        SSLSocketFactory sslSocketFactory = conn.getSSLSocketFactory();
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslSocketFactory;
    }

    private static void applyProxy(Context context) {
        String proxyPort;
        int port;
        String proxyHost = System.getProperty("http.proxyHost");
        proxyPort = System.getProperty("http.proxyPort");
        // A missing port becomes -1, which skips the write below. A non-numeric port throws
        // NumberFormatException, and openHttpConnection's catch turns that into a null return.
        port = Integer.parseInt(proxyPort == null ? "-1" : proxyPort);

        if (!TextUtils.isEmpty(proxyHost) && port != -1) {
            System.setProperty("http.proxyHost", proxyHost);
            System.setProperty("http.proxyPort", port + "");
        }
    }

    static HttpURLConnection openHttpConnection(String url, String method, String data) {
        HttpURLConnection conn = null;
        try {
            boolean onWifi = DeviceInfo.isWifiAvailable();
            applyProxy(AnalyticsController.getContext());
            URL httpurl = new URL(url);
            conn = (HttpURLConnection) httpurl.openConnection();
            // Wi-Fi gets 10-second connect and read timeouts, and every other network gets 30
            // seconds.
            conn.setConnectTimeout(onWifi ? 10000 : 30000);

            conn.setAllowUserInteraction(false);
            conn.setReadTimeout(onWifi ? 10000 : 30000);
            // Redirects are not followed, so a 3xx reply reaches request as a non-200 code and
            // counts as a failure.
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod(method);
            conn.setUseCaches(false);
            conn.setDoInput(true);

            String language = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(language)) {
                conn.setRequestProperty("Accept-Language", language);
            }
            conn.setRequestProperty("Accept-Encoding", "gzip,deflate");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setRequestProperty("Connection", "close");
            // Other methods send no body. A POST with null data sets fixed-length streaming of
            // zero bytes, so it sends an empty body.
            if ("POST".equals(method)) {
                if (null != data) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("Content-Encoding", "UTF-8");

                    // This opens a second connection to the server before this request's body is
                    // written.
                    long cst = getServerTime();
                    String str_cst = "\"cst\":\"" + cst + "\"";

                    String str_uid = "\"uid\":\"" + PreferenceStore.getString("ref_user_id", "") + "\"";
                    String str_dev = "\"deviceId\":\"" + DeviceInfo.getDeviceId() + "\"";

                    // The token is the MD5 of a fixed prefix followed by the server time, so it
                    // changes with each cst value. It is still computed when a failed time fetch
                    // leaves cst at 0.
                    String tokenSource = "/api/collectTOKEN_SALT_PLACEHOLDER" + cst;
                    String token = TokenHelper.md5(tokenSource);
                    String str_token = "\"token\":\"" + token + "\"";
                    // Only an opening brace is added, and nothing separates the token from data,
                    // so data must continue the object. For example, data ",\"e\":1}" yields
                    // {"cst":"…","uid":"…","deviceId":"…","token":"…","e":1}.
                    data = "{" + str_cst + "," + str_uid + "," + str_dev + "," + str_token + data;

                    DebugLog.log(data);
                    // getBytes uses the platform default charset, and Content-Length is the byte
                    // count, which exceeds the character count for non-ASCII text.
                    byte[] param = data.getBytes();
                    conn.setRequestProperty("Content-Length", "" + param.length);
                    conn.setRequestProperty("Cache-Control", "max-age=0");

                    DebugLog.log("content length is ----------" + param.length);
                    // Getting the output stream connects implicitly, so request's later connect()
                    // call does nothing more for a POST with a body.
                    OutputStream os = conn.getOutputStream();
                    os.write(param);
                    os.flush();
                    os.close();
                } else {
                    conn.setFixedLengthStreamingMode(0);
                }
            }
        } catch (Exception e) {
            // On any exception the connection is dropped and null is returned. request then throws
            // a NullPointerException on connect, which its catch turns into false.
            DebugLog.log("ContentValues", e.getMessage(), e.getMessage());
            if (conn != null) {
                conn.disconnect();
                conn = null;
            }
        }
        return conn;
    }

    /**
     * Applies the same request setup and body assembly as openHttpConnection, without the proxy
     * step. It adjusts the socket factory according to debug mode before any header is set.
     */
    static HttpURLConnection openHttpsConnection(String url, String method, String data) {
        HttpsURLConnection conn = null;

        try {
            boolean onWifi = DeviceInfo.isWifiAvailable();
            URL httpurl = new URL(url);
            // The cast throws ClassCastException for a non-HTTPS URL, and the catch below turns
            // that into a null return.
            conn = (HttpsURLConnection) httpurl.openConnection();
            if (AnalyticsController.debugMode) {
                applyTrustAll(conn);
            } else {
                conn.setSSLSocketFactory(applyTrustAll(conn));
            }

            conn.setConnectTimeout(onWifi ? 10000 : 30000);

            conn.setAllowUserInteraction(false);
            conn.setReadTimeout(onWifi ? 10000 : 30000);
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod(method);
            conn.setUseCaches(false);
            conn.setDoInput(true);

            String language = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(language)) {
                conn.setRequestProperty("Accept-Language", language);
            }
            conn.setRequestProperty("Accept-Encoding", "gzip,deflate");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setRequestProperty("Connection", "close");
            if ("POST".equals(method)) {
                if (null != data) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestProperty("Content-Encoding", "UTF-8");

                    long cst = getServerTime();
                    String str_cst = "\"cst\":\"" + cst + "\"";

                    String str_uid = "\"uid\":\"" + PreferenceStore.getString("ref_user_id", "") + "\"";
                    String str_dev = "\"deviceId\":\"" + DeviceInfo.getDeviceId() + "\"";

                    String tokenSource = "/api/collectTOKEN_SALT_PLACEHOLDER" + cst;
                    String token = TokenHelper.md5(tokenSource);
                    String str_token = "\"token\":\"" + token + "\"";
                    data = "{" + str_cst + "," + str_uid + "," + str_dev + "," + str_token + data;
                    DebugLog.log("post_data ===>" + data);
                    byte[] param = data.getBytes();
                    conn.setRequestProperty("Content-Length", "" + param.length);
                    conn.setRequestProperty("Cache-Control", "max-age=0");

                    DebugLog.log("content length is ----------" + param.length);
                    OutputStream os = conn.getOutputStream();
                    os.write(param);
                    os.flush();
                    os.close();
                } else {
                    conn.setFixedLengthStreamingMode(0);
                }
            }
        } catch (Exception e) {
            DebugLog.log("ContentValues", e.getMessage(), e.getMessage());
            if (conn != null) {
                conn.disconnect();
                conn = null;
            }
        }

        return conn;
    }

    static boolean postCollect(String data) {
        // data must be the JSON continuation described at the body assembly in the open methods.
        return request("/api/collect", "POST", data);
    }

    static boolean request(String url, String method, String data) {
        HttpURLConnection conn = null;

        try {
            String host = baseUrl;
            // url is a path appended to baseUrl, so "/api/collect" becomes baseUrl +
            // "/api/collect".
            StringBuilder builder = (new StringBuilder(host)).append(url);
            int statusCode;

            if (AnalyticsController.debugMode) {
                DebugLog.log(method + ": " + builder.toString());
            }

            if (host.startsWith("https")) {
                conn = openHttpsConnection(builder.toString(), method, data);
                conn.connect();
                statusCode = conn.getResponseCode();
            } else {
                conn = openHttpConnection(builder.toString(), method, data);
                conn.connect();
                statusCode = conn.getResponseCode();
            }

            if (AnalyticsController.debugMode) {
                DebugLog.log("operation status code: " + statusCode);
            }

            // Only exactly 200 counts as success. 201, 204 or any redirect return false.
            if (statusCode == 200) {
                return true;
            } else return false;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finally runs after the return in the try, so the connection is disconnected on
            // success and on failure.
            if (conn != null) {
                if (baseUrl.startsWith("https")) {
                    ((HttpsURLConnection) conn).disconnect();
                } else {
                    ((HttpURLConnection) conn).disconnect();
                }
            }
        }

        return false;
    }
}

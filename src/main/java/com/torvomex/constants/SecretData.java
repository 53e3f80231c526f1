/*
 * Derives configuration values by decrypting the '_'-separated segments of the manifest meta-data
 * entry "A". The result of A.b() goes into the native getA(String), and what that returns is the
 * AES key A.decodeReplace uses on a segment. Each getter reads and splits the meta-data again on
 * every call. Decrypted values come back only when the platform captured at construction equals
 * "build_master"; otherwise the getters return empty strings, either directly or by decrypting an
 * empty input.
 */
package com.torvomex.constants;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torvomex.base.CommonApplicationLike;

public class SecretData {
    static {
        // A missing library makes class initialisation fail with UnsatisfiedLinkError, before any
        // getter can run.
        System.loadLibrary("native-lib");
    }

    /**
     * volatile, so the double-checked locking in getSecretDataInstance publishes a fully built
     * instance.
     */
    private static volatile SecretData mSecretData;
    /**
     * Read once when the singleton is built; each gated getter compares it with "build_master".
     */
    String platform = AppConstants.BUILDPLATFORM;

    // Reads the "A" meta-data entry and splits it on '_'
    public static String[] getData() {
        String[] ret = {};
        try {
            ApplicationInfo appInfo = CommonApplicationLike.getInstance().getApplication().getPackageManager()
                    .getApplicationInfo(CommonApplicationLike.getInstance().getApplication().getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or missing "A" value throws here, and the catch leaves
            // the empty array, so every segment getter then returns "".
            String spilt = appInfo.metaData.getString("A");

            // Example: "p_q_r_s_t" gives getD p, getT q, getC r, getA() s and getL t.
            ret = spilt.split("_");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Native overload, separate from the static no-argument getA(); given A.b(), it supplies the
     * AES key that every decrypting getter uses.
     */
    public native String getA(String k);

    public static String getD() {
        String[] j = getData();
        if (j.length < 1) {
            return "";
        }
        return j[0];
    }

    public String getSK() {
        return A.decodeReplace(getD(), getA(A.b()));
    }

    public String getLK() {
        String deCodeRandomNumA = getA(A.b());
        return A.decodeReplace(getL(), deCodeRandomNumA);
    }

    public static String getT() {
        String[] j = getData();
        if (j.length < 2) {
            return "";
        }
        return j[1];
    }

    public static String getC() {
        String[] j = getData();
        if (j.length < 3) {
            return "";
        }
        return j[2];
    }

    public static String getA() {
        String[] j = getData();
        if (j.length < 4) {
            return "";
        }
        return j[3];
    }

    /**
     * Requires at least five segments but returns the last one, so with six segments it returns
     * the sixth.
     */
    public static String getL() {
        String[] j = getData();
        if (j.length < 5) {
            return "";
        }
        return j[j.length - 1];
    }

    public static SecretData getSecretDataInstance() {
        if (mSecretData == null) {
            synchronized (SecretData.class) {
                if (mSecretData == null) {
                    mSecretData = new SecretData();
                }
            }
        }
        return mSecretData;
    }

    /**
     * Only "build_master" yields a decrypted value, taken from the last segment; a null, empty or
     * other platform gives "".
     */
    public String getK() {
        if (TextUtils.isEmpty(platform)) {
            return "";
        } else if (platform.equals("build_master"))
            return getLK();
        else {
            return "";
        }
    }

    public String getS() {
        if (TextUtils.isEmpty(platform)) {
            return "";
        } else if (platform.equals("build_master"))
            return getSK();
        else {
            return "";
        }
    }

    /**
     * On any platform other than "build_master", getMD5KEY4Test decrypts an empty string and
     * returns "", though it still calls the native key lookup first.
     */
    public String getMD5KEY() {
        if (TextUtils.isEmpty(platform)) {
            return getMD5KEY4Test();
        } else if (platform.equals("build_master"))
            return getMD5KEY4Master();
        else {
            return getMD5KEY4Test();
        }

    }

    /**
     * Even on "build_master" the content is empty, so decodeReplace returns "" at once, after the
     * native call has already run.
     */
    public String getMD5KEY4RANDOMNUM() {
        if (TextUtils.isEmpty(platform)) {
            return "";
        } else if (platform.equals("build_master"))
            return A.decodeReplace("", getA(A.b()));
        else {
            return "";
        }
    }

    /**
     * 微信的appid
     */
    public String getWeChatAPPID() {
        if (TextUtils.isEmpty(platform)) {
            return getWeChatAPPID4Test();
        } else if (platform.equals("build_master"))
            return getWeChatAPPID4Master();
        else {
            return getWeChatAPPID4Test();
        }
    }

    /**
     * 渠道
     */
    public String getChannelId() {
        if (TextUtils.isEmpty(platform)) {
            return getChannelId4Test();
        } else if (platform.equals("build_master"))
            return getChannelId4Master();
        else {
            return getChannelId4Test();
        }
    }

    public String getWeChatAPPID4Master() {
        //1.先动态解密出在java中使用得明文密钥
        String deCodeRandomNumA = getA(A.b());
        // Decrypts the fourth segment.
        return A.decodeReplace(getA(), deCodeRandomNumA);
    }

    public String getMD5KEY4Master() {
        //1.先动态解密出在java中使用得明文密钥
        String deCodeRandomNumA = getA(A.b());
        // Decrypts the second segment.
        return A.decodeReplace(getT(), deCodeRandomNumA);
    }

    public String getWeChatAPPID4Test() {
        //1.先动态解密出在java中使用得明文密钥
        String deCodeRandomNumA = getA(A.b());
        // Empty content makes decodeReplace return "" without decrypting; the other Test getters
        // behave the same way.
        return A.decodeReplace("", deCodeRandomNumA);
    }

    public String getMD5KEY4Test() {
        //1.先动态解密出在java中使用得明文密钥
        String deCodeRandomNumA = getA(A.b());
        return A.decodeReplace("", deCodeRandomNumA);
    }

    public String getChannelId4Master() {
        //1.先动态解密出在java中使用得明文密钥
        String deCodeRandomNumA = getA(A.b());
        // Decrypts the third segment.
        return A.decodeReplace(getC(), deCodeRandomNumA);
    }

    public String getChannelId4Test() {
        //1.先动态解密出在java中使用得明文密钥
        String deCodeRandomNumA = getA(A.b());
        return A.decodeReplace("", deCodeRandomNumA);
    }
}

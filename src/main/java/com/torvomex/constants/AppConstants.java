/*
 * Holds app-wide flags, storage names, version codes and network timeouts; several of these are
 * computed during class initialisation from build helpers and the SecretData singleton. Loading
 * this class therefore builds SecretData, loads its native library and reads the manifest
 * meta-data.
 */
package com.torvomex.constants;

import com.torvomex.utils.CommonAppUtils;

public class AppConstants {
    public static final boolean ISDEBUG4MOCK = false;
    /**
     * app 构建平台
     */
    public static final String BUILDPLATFORM = CommonAppUtils.getBuild_PLATFORM();
    /**
     * ISDEBUG and ISLOGDEBUG come from the same call, so they always agree.
     */
    public static final boolean ISDEBUG = CommonAppUtils.isBuild_Dev();
    public static final int ANDROID = 2;
    public static final boolean ISLOGDEBUG = CommonAppUtils.isBuild_Dev();
    /**
     * These four lines run during this class's initialisation. SecretData's constructor reads
     * BUILDPLATFORM back, which works only because BUILDPLATFORM is declared above them.
     */
    public static final String MD5_KEY_SUB_RANDOM = SecretData.getSecretDataInstance().getMD5KEY4RANDOMNUM();
    public static final String MD5_KEY = SecretData.getSecretDataInstance().getMD5KEY();
    public static final String S = SecretData.getSecretDataInstance().getS();
    public static final String K = SecretData.getSecretDataInstance().getK();
    public static final String CASH_DOWNLOAD = "Yiyouhui/download";
    public static final String IMAGE_PATH = "YiYouHui";
    public static final String DOWNLOAD_NAME = "yiyouhui.apk";// 下载apk时本地文件的名称
    public static final String IS_ALREADY_AGREEN = "IS_ALREADY_AGREEN";
    public final static int VERSION_CODE = 4;
    public static final int VERSION_CODE_4_MALL = 4;
    /**
     * No unit is attached to these timeout values here; callTimeout is longer than each of the
     * three phase timeouts.
     */
    public static final long connectTimeout = 10;
    public static final long writeTimeout = 10;
    public static final long readTimeout = 10;
    public static final long callTimeout = 13;
}

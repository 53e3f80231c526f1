/*
 * Gathers device, hardware, network and identity details for the analytics layer from Android
 * system services, /proc and /sys files, and shared preferences. All members are static. They
 * share the context taken from AnalyticsController when the class loads, plus a TelephonyManager
 * that initTelephony creates on first need. Getters that depend on a permission check
 * READ_PHONE_STATE or ACCESS_NETWORK_STATE first and return a fallback value instead of calling
 * the service. getOrCreateDeviceId keeps one identifier in three stores: a preference, /tmp/.tid
 * and .tid on external storage. It reads them in that order and writes all three when it generates
 * a new id.
 */
package agent.telemetry;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.analytics2.AnalyticsController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DeviceInfo {
    /**
     * Read once when the class is initialized, so any later change to the controller's context is
     * not seen here.
     */
    private static Context context = AnalyticsController.getContext();
    /**
     * Cached after the first initTelephony call and reused by every telephony getter.
     */
    private static TelephonyManager telephonyManager;
    // 0 WIFI <br>
    // 1 2G, 2 3G, 3 4G, 6 5G <br>
    // 4 其他网络类型, 或没有 READ_PHONE_STATE 权限 <br>
    // 5 没有联网<br>
    public static int getNetworkClass(Context context) {
        // The checks run in order. No connection gives 5 before Wi-Fi is considered, and the
        // READ_PHONE_STATE check applies only to cellular, so Wi-Fi reports 0 even without that
        // permission.
        if (!isNetworkConnected(context)) return 5;
        if (isOnWifi(AnalyticsController.getContext())) return 0;
        if (DeviceInfo.context.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED ) return 4;
        initTelephony(DeviceInfo.context);
        // An LTE type may be promoted to NR by getTelephonyNetworkType before mapping, which
        // yields 6 instead of 3.
        return mapNetworkType(getTelephonyNetworkType(DeviceInfo.context));
    }
    /**
     * Returns null when no id has been saved under this key yet.
     */
    private static String readStoredDeviceId() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( context );
        return prefs.getString("pref.deviceid.key", null );
    }
    private static void saveTidToTmp( String tid ) {
        writeFile("/tmp/.tid", tid);
    }
    /**
     * Returns "" when external storage is not mounted, which isBlank treats as absent.
     */
    private static String readSdCardTid() {
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            return readFileText( Environment.getExternalStorageDirectory() + "/.tid");
        } else {
            return "";
        }
    }
    private static String readTmpTid() {
        return readFileText("/tmp/.tid");
    }
    // 获取CPU信息: 0 Processor, 1 CPU variant, 2 CPU implementer, 3 最大时钟频率
    public static String[] getCpuInfo() {
        // Every slot starts as "" so that fields not found come back empty instead of null.
        String[] info = new String[4];
        for ( int i=0; i< info.length; i++ ) {
            info[i] = "";
        }
        BufferedReader reader = null;
        boolean fileRead = false;
        FileReader fr = null;
        List<String> fileList = new ArrayList();
        try {
            fr = new FileReader("/proc/cpuinfo");
            reader = new BufferedReader(fr, 1024);
        } catch (FileNotFoundException e) {
            DebugLog.log("file not found exception");
        }
        if ( reader != null ) {
            try {
                String temp = null;
                while((temp = reader.readLine()) != null) {
                    fileList.add(temp);
                }
                fileRead = true;
            } catch (IOException e) {
                DebugLog.log("get file content IOException");
            }finally {
                try {
                    reader.close();
                    fr.close();
                } catch (IOException e) {
                }
            }
        }
        String[] patterns = {
                "Processor\\s*:\\s*(.*)",
                "CPU\\s*variant\\s*:\\s*0x(.*)",
                "CPU\\s*implementer\\s*:\\s*(.*)"
        };
        Pattern pattern = null;
        if ( fileRead ) {
            int size = fileList.size();
            // Each pattern scans every line, and later matches overwrite earlier ones, so the last
            // matching line wins. For the variant only the text after "0x" is kept: "CPU variant :
            // 0x1" gives "1".
            for ( int k=0; k<patterns.length; k++ ) {
                pattern = Pattern.compile( patterns[k] );
                for ( int i=0; i<size; i++ ) {
                    String line = fileList.get(i);
                    Matcher m = pattern.matcher(line);
                    if (m.find()) {
                        MatchResult result = m.toMatchResult();
                        info[k] = result.group(1);
                    }
                }
            }
        }

        // The raw file text, including any trailing newline, or "" if the file does not exist.
        info[3] = readFileContent("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        return  info;


    }

    /**
     * 获取CPU核心数
     * @return 如果获取正常会返回可用核心数，否则返回1
     *
     * 说明：
     *  此API通过读取系统文件信息判断系统的可用核心数
     *  (仅适用于Android系统，不可用于Linux/Unix等其他系统)
     */
    public static int getCpuCoreCount(){
        try {
            class CpuFileFilter implements FileFilter {

                @Override
                public boolean accept(File pathname) {
                    //检查文件名是否是cpu[0-9]
                    if(Pattern.matches("cpu[0-9]",pathname.getName())){
                        return true;
                    }
                    return false;
                }

            }
            // The pattern allows a single digit, so only names cpu0 to cpu9 are counted. If the
            // directory cannot be listed, listFiles gives null, the resulting exception is caught
            // and 1 is returned.
            return new File("/sys/devices/system/cpu/").listFiles(new CpuFileFilter()).length;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 1;
    }
    // 读入文件指定内容，返回content
    private static String readFileContent(String path) {
        FileReader fr = null;
        String content = "";
        try {
            fr = new FileReader(path);
        } catch (FileNotFoundException e) {
            DebugLog.log("file not found exception");
            return content;
        }
        char[] buffer = new char[1024];
        try {
            int len = 0;
            BufferedReader reader = new BufferedReader(fr, 1024);
            // Reads in 1024-character chunks until the end of the stream. After an IOException,
            // whatever was read before it is returned.
            while (-1 != (len = reader.read(buffer, 0, 1024))) {
                content += new String(buffer, 0, len);
            }
            reader.close();
            fr.close();
        } catch (IOException e) {
            DebugLog.log("get file content IOException");
        }
        return content;
    }

    public static final boolean isNetworkAvailable() {
        // Starts as true, so without ACCESS_NETWORK_STATE the network is assumed available.
        // isWifiAvailable instead returns false in that case.
        boolean available = true;
        if(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager localConnectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
            if(localNetworkInfo == null || !localNetworkInfo.isAvailable()) {
                available = false;
            }
        }
        return available;
    }

    public static final boolean isWifiAvailable() {
        if(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager localConnectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
            // True only when the active network exists, is available and is of Wi-Fi type.
            if(localNetworkInfo != null && localNetworkInfo.isAvailable()
                    && localNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    // 下面是常用的一些信息
    public static int[] getMemInfo(){
        BufferedReader reader = null;
        FileReader fr = null;
        // Slot 0 holds the value from the first line of /proc/meminfo. Slot 1 holds the sum of the
        // values from lines two to four, in the file's own units. Both stay 0 if the file cannot
        // be opened.
        int[] total_memory = { 0, 0 };
        int memInts[] = new int[4];
        for (int i = 0; i < memInts.length; i++) {
            memInts[i] = 0;
        }
        try {
            fr = new FileReader("/proc/meminfo");
            reader = new BufferedReader(fr, 1024);
        } catch (FileNotFoundException e) {
            DebugLog.log("file not found exception");
            return total_memory;
        }
        try {
            for (int i = 0; i < memInts.length; i++) {
                // A missing line reaches parseFirstInt as null, fails inside it and counts as 0.
                memInts[i] = parseFirstInt(reader.readLine());
            }
            total_memory[0] = memInts[0];
            total_memory[1] = memInts[1] + memInts[2] + memInts[3];
        } catch (IOException e) {
            DebugLog.log("get file content IOException");
        }finally {
            try {
                reader.close();
                fr.close();
            } catch (IOException e) {
            }
        }
        return total_memory;
    }
    public static int[] getStorageStats() {
        int[] storage = new int[4];
        File path_sys = Environment.getDataDirectory();
        StatFs stat_sys = new StatFs(path_sys.getAbsolutePath());
        int blockSize_sys = stat_sys.getBlockSize();
        int blockCount_sys = stat_sys.getBlockCount();
        int availCount_sys = stat_sys.getAvailableBlocks();
        // Block count times blockSize/512 halved gives kibibytes. With 4096-byte blocks, 4096/512
        // = 8 and 8/2 = 4 KiB per block, so 1000 blocks give 4000. Slots 0 and 1 are the data
        // partition's total and available space, slots 2 and 3 the same for external storage.
        storage[0] = blockCount_sys * (blockSize_sys/512) / 2;
        storage[1] = availCount_sys * (blockSize_sys/512) / 2;

        File path_sdcard = Environment.getExternalStorageDirectory();
        StatFs stat_sdcard = new StatFs(path_sdcard.getAbsolutePath());
        int blockSize_sdcard = stat_sdcard.getBlockSize();
        int blockCount_sdcard = stat_sdcard.getBlockCount();
        int availCount_sdcard = stat_sdcard.getAvailableBlocks();
        storage[2] = blockCount_sdcard * (blockSize_sdcard/512) / 2;
        storage[3] = availCount_sdcard * (blockSize_sdcard/512) / 2;

        return storage;
    }
    public static String[] getGpuInfo() {
        String[] infos = new String[2];
        infos[0] = "vendor";
        infos[1] = "Renderder";
        return infos;
    }
    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
    public static String getAppVersion() {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);

            return info.versionName;
        } catch (Exception e) {
            return "unknown";
        }
    }
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
    public static String getScreenResolution() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        StringBuilder sbuff = new StringBuilder();
        sbuff.append(dm.widthPixels);
        sbuff.append("*");
        sbuff.append(dm.heightPixels);
        return sbuff.toString();
    }
    public static String getCpuMaxFreqs(int coreCount) {
        StringBuilder sbuff = new StringBuilder();
        for(int i=0; i < coreCount; i ++) {
            // Core indexes run from 0 to coreCount-1. Cores without a cpufreq entry are skipped.
            File file = new File(String.format("/sys/devices/system/cpu/cpu%d/cpufreq",i),"cpuinfo_max_freq");
            if(file.exists()) {
                try {
                    Process process = new ProcessBuilder("/system/bin/cat", file.getPath())
                            .start();


                    InputStream in = process.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                    String line = bufferedReader.readLine();
                    if(!TextUtils.isEmpty(line)) {
                        long value = Long.valueOf(line);
                        boolean exist = false;
                        // A value is skipped when its digits already appear anywhere in the joined
                        // text. Cores reporting 1800000, 1800000 and 2400000 give
                        // "1800000;2400000".
                        if(sbuff.toString().contains(""+value)) {
                            exist = true;
                        }
                        if(!exist && !TextUtils.isEmpty(line)) sbuff.append(value).append(';');
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Drops the trailing ';'. With nothing collected, the end index is -1, substring
            // throws and "" is returned.
            return sbuff.substring(0,sbuff.length()-1);
        } catch (Exception e) {
            return "";
        }
    }
    public static String getDeviceId() {
        // Without READ_PHONE_STATE the result is "". When the telephony id is empty, ANDROID_ID is
        // returned instead.
        if(context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) return "";
        initTelephony(context);
        String deviceId = telephonyManager.getDeviceId();
        if(TextUtils.isEmpty(deviceId)) {
            deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
    public static String getSimOperator() {
        if(context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) return "";
        initTelephony(context);
        return telephonyManager.getSimOperator();
    }
    public static String getSimOperatorName() {
        if(context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) return "";
        initTelephony(context);
        return telephonyManager.getSimOperatorName();
    }
    public static String getNetworkOperator() {
        if(context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) return "";
        initTelephony(context);
        return telephonyManager.getNetworkOperator();
    }
    public static String getNetworkOperatorName() {
        // Returns a fixed no-permission text without the permission, and a fixed no-SIM text when
        // the operator name is empty.
        if(context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) return "无权限";
        initTelephony(context);
        String operatorName = telephonyManager.getNetworkOperatorName();
        return TextUtils.isEmpty(operatorName) ? "无SIM卡" : operatorName;
    }
    public static boolean isOnWifi(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = null;
        // Without ACCESS_NETWORK_STATE the network info stays null, so this method and
        // isNetworkConnected both return false.
        if(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        }
        if (mNetworkInfo != null) {
            return (mNetworkInfo.isConnected() && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI);
        } else {
            return false;
        }
    }
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = null;
        if(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        }
        return mNetworkInfo != null && mNetworkInfo.isConnected();
    }

    public static int getTelephonyNetworkType( Context context ) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int type = manager.getNetworkType();
        // Only LTE is checked again for NR, and every other type is returned unchanged.
        if (type == TelephonyManager.NETWORK_TYPE_LTE) {
            type = adjustNetworkType(context, type);
        }
        return type;
    }
    // 连接 5G (NR) 时 network type 报为 20
    private static int adjustNetworkType(Context context, int type) {
        // NR inspection needs API level Q or later and READ_PHONE_STATE. Otherwise the LTE type
        // passes through unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return type;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            int subId = getDataSubId();

            ServiceState serviceState;
            // With no valid data subscription the default service state is used.
            if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                serviceState = tm.getServiceState();
            } else {
                try {
                    // Calls a non-public per-subscription lookup by reflection. Any failure there
                    // falls back to the default service state.
                    Method method = TelephonyManager.class
                            .getDeclaredMethod("getServiceStateForSubscriber", Integer.TYPE);
                    method.setAccessible(true);
                    serviceState = (ServiceState) method.invoke(tm, subId);
                } catch (Throwable ignored) {
                    serviceState = tm.getServiceState();
                }
            }

            // NR status is detected from the text of ServiceState.toString rather than from a
            // typed field.
            if (serviceState != null && isNrConnected(serviceState.toString())) {
                return TelephonyManager.NETWORK_TYPE_NR;
            } else {
                return type;
            }
        } catch (Exception ignored) {
            // Keep the original network type when NR status cannot be inspected.
        }
        return type;
    }
    private static int getDataSubId() {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }
    private static boolean isNrConnected(String serviceState) {
        // Either nrState token counts as connected to NR. A null or empty text gives false.
        return !TextUtils.isEmpty(serviceState)
                && (serviceState.contains("nrState=NOT_RESTRICTED")
                || serviceState.contains("nrState=CONNECTED"));
    }
    /**
     * Maps a raw network type to the class codes of getNetworkClass. NETWORK_TYPE_NR is the value
     * produced by adjustNetworkType, and unlisted types give 4.
     */
    public static int mapNetworkType( int type ) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;   // 2G
            case TelephonyManager.NETWORK_TYPE_NR:
                return 6;   // 5G
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B: // 3.5G
            case TelephonyManager.NETWORK_TYPE_EHRPD: // 3.5G
            case TelephonyManager.NETWORK_TYPE_HSPAP: // 3.5G
                return 2;  // 3G
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 3;  // 4G
            default:
                return 4;
        }
    }
    /**
     * Returns the first run of digits as an int, so "MemTotal:  1234 kB" gives 1234. A null input,
     * a line with no digits (Integer.valueOf("") throws) or a value too large for int all give 0.
     */
    private static int parseFirstInt(String value) {
        try {
            Pattern pattern = Pattern.compile("([0-9]+)");
            Matcher matcher = pattern.matcher(value);
            String digits = matcher.find() ? matcher.toMatchResult().group(0) : "";
            return Integer.valueOf(digits);
        } catch (Exception e) {
            return 0;
        }
    }

    private static void saveDeviceId(Context context, String deviceId ) {
        // Writes to the same three stores that loadDeviceId reads, so the id can still be found in
        // a file if the preference is cleared.
        saveDeviceIdPref(context, deviceId );
        saveTidToTmp( deviceId );
        saveTidToSdCard(context, deviceId);
    }
    private static void saveDeviceIdPref(Context context, String deviceId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( context );
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString("pref.deviceid.key", deviceId );
        ed.commit();
    }
    private static void saveMacPref(Context context, String macAddress) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( context );
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString("pref.macaddress.key", macAddress );
        ed.commit();
    }
    private static void saveTidToSdCard( Context context, String tid ) {
        writeFile( Environment.getExternalStorageDirectory() + "/.tid", tid );
    }
    private static void writeFile( String filePath, String content ) {
        try {
            File file = new File(filePath);
            // An existing file whose length equals the content's length is left untouched, and
            // nothing is written.
            if ( file.exists() ) {
                if ( file.length() == content.length() )
                    return;
            }
            // Parent directories are created first. Any failure from here on is silently ignored.
            file.getParentFile().mkdirs(); // mkdirs
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(content.getBytes());
            fos.close();
        } catch ( Exception e) {
        }
    }
    private static String readFileText( String filePath ) {
        FileInputStream is = null;
        try {
            is = new FileInputStream( filePath );
            // A single read of at most 128 bytes. An empty file makes read return -1, the String
            // constructor then throws, and "" is returned.
            byte[] bs = new byte[128];
            int len = is.read( bs );
            is.close();
            return new String( bs, 0, len );
        } catch (Exception e) {
            return "";
        }
    }
    private static void initTelephony(Context context) {
        if(telephonyManager == null) telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
    final static boolean isBlank(String str) {
        // Null, empty and whitespace-only strings all count as blank.
        return str==null || "".equals(str.trim());
    }
    /**
     * Synchronized so that concurrent first calls serialize. The second caller finds the id the
     * first one saved instead of generating another.
     */
    public static synchronized String getOrCreateDeviceId() {
        String deviceId = loadDeviceId();
        if ( isBlank( deviceId ) ) {
            deviceId = generateDeviceId(context);
            saveDeviceId( context, deviceId );
        }
        return deviceId;
    }
    private static String loadDeviceId() {
        String deviceId = readStoredDeviceId();
        if ( isBlank( deviceId ) )
            deviceId = readTmpTid();
        if ( isBlank( deviceId ) )
            deviceId = readSdCardTid();
        return deviceId;
    }
    // 前缀标明来源: 0 设备号, 1 ANDROID_ID, 2 随机 UUID
    private static String generateDeviceId(Context context) {
        // Sources are tried in order: ANDROID_ID (prefix 1), then the telephony device id (prefix
        // 0), then a random UUID (prefix 2). The result is the prefix digit followed by 32 hex
        // characters of the MD5, 33 characters in all.
        int src = 0;
        String deviceId = Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        if(isBlank(deviceId)) {
            deviceId = getDeviceId();
            src = 0;
        } else src = 1;
        if ( isBlank( deviceId ) ) {
            deviceId = UUID.randomUUID().toString();
            src = 2;
        }
        try {
            return src + toHexString( md5Bytes( deviceId.getBytes("UTF-8") ) );
        } catch ( UnsupportedEncodingException e) {
            // In this fallback the id is returned unhashed and without a source prefix.
            return deviceId;
        }
    }
    /**
     * Lowercase digits, so hashed ids are lowercase hex.
     */
    private final static char HEX_DIGITS[] =
            { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                    'a', 'b', 'c', 'd', 'e', 'f' };
    public static String toHexString(byte[] b) {
        return bytesToHex(b, 0, b.length);
    }

    public static String bytesToHex(byte[] bytes, int offset, int length) {
        if ( bytes == null )
            return "null";
        // The end is clamped to the array length, so a length that runs past the array just stops
        // at its end.
        int end = offset + length;
        if ( end > bytes.length )
            end = bytes.length;
        StringBuilder buf = new StringBuilder();
        for ( int i=offset; i<end; i++) {
            // The high nibble comes first: the byte 0xA7 gives "a7". The mask and the unsigned
            // shift keep negative bytes in the range 0 to 15.
            buf.append( HEX_DIGITS[ ( bytes[i]&0xf0 ) >>> 4 ] );
            buf.append( HEX_DIGITS[ ( bytes[i]&0x0f ) ] );
        }
        return buf.toString();
    }

    public static byte[] md5Bytes( byte[] bytes) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return md5.digest(bytes);
        } catch ( NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, in which case callers get null.
        return null;
    }
    public static String getMacAddress() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( context );
        String mac = prefs.getString("pref.macaddress.key", null );
        // The interface is read only when no address is cached, and the value it yields is saved
        // and returned.
        if ( isBlank(mac)) {
            mac = readMacFromInterface();
            saveMacPref( context, mac);
        }
        return mac;
    }
    private static String readMacFromInterface() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {

                // Only wlan0 is considered. If wlan0 has no hardware address, the loop stops there
                // and null is returned.
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }

                StringBuilder mac = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon. After the last colon
                    // is removed, the result looks like "AA:BB:CC:DD:EE:FF".
                    mac.append(String.format("%02X:",b));
                }

                if (mac.length() > 0) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                return mac.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}

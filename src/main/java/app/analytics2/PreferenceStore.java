/*
 * Keeps analytics state in three private SharedPreferences files named from one prefix: a main
 * file for init time, session start, active session id and caller keys such as the last screen and
 * user id, a timestamp file, and a profile file holding the saved-profile flag. All access goes
 * through static methods on one instance built when the class is first used. Every write calls
 * commit, so the value is written before the method returns.
 */
package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好存储管理类
 * 管理 SharedPreferences 的读写操作
 */
public class PreferenceStore {

    /** 偏好前缀 */
    private static String PREF_BASE = "DYPreference";

    /** 时间戳偏好文件名 */
    private static String timestampPrefName = PREF_BASE + "ts";

    /** 资料偏好文件名 */
    private static String profilePrefName = PREF_BASE + "nt";

    /** 主偏好文件名 */
    private static String mainPrefName = PREF_BASE + "main";

    /** 单例实例 */
    private static PreferenceStore instance = new PreferenceStore();

    /** 应用上下文 */
    Context context = null;

    /** 主偏好存储 */
    private SharedPreferences mainPrefs;

    /** 时间戳偏好存储 */
    private SharedPreferences timestampPrefs;

    /** 资料偏好存储 */
    private SharedPreferences profilePrefs;

    /**
     * 构造函数
     * 初始化 SharedPreferences
     */
    public PreferenceStore() {
        // The context comes from AnalyticsController, so this class must not be used before init
        // has set it; with a null context the static instance cannot be created and every later
        // use of the class fails.
        this.context = AnalyticsController.getContext();
        // Three separate private files share the DYPreference prefix.
        this.mainPrefs = context.getSharedPreferences(mainPrefName, Context.MODE_PRIVATE);
        this.timestampPrefs = context.getSharedPreferences(timestampPrefName, Context.MODE_PRIVATE);
        this.profilePrefs = context.getSharedPreferences(profilePrefName, Context.MODE_PRIVATE);
    }

    /**
     * 获取应用初始化时间
     */
    public static long getInitTime(Context context) {
        // Returns 0 when saveInitTime has never run.
        return readLong(instance.mainPrefs, "pref.init.key", 0L);
    }

    /**
     * 从偏好存储读取 long 值
     */
    private static long readLong(SharedPreferences prefs, String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * 从偏好存储读取 String 值
     */
    private static String readString(SharedPreferences prefs, String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * 获取字符串值
     * @param key 键名
     * @param defaultValue 默认值
     */
    public static String getString(String key, String defaultValue) {
        return readString(instance.mainPrefs, key, defaultValue);
    }

    /**
     * 清除激活会话 ID
     */
    public static void clearActiveSessionId() {
        // Writes an empty string instead of removing the key, so getActiveSessionId then returns
        // "" rather than null; TextUtils.isEmpty treats both as no session.
        setActiveSessionId("");
    }

    /**
     * 保存时间戳
     */
    public static synchronized void saveTimestamp(long timestamp) {
        // Any Throwable from the write is swallowed, so callers never see a failure here.
        try {
            writeLong(instance.timestampPrefs, "ts", timestamp);
        } catch (Throwable e) {
        }
    }

    /**
     * 保存初始化时间
     * @param context 应用上下文
     */
    public static void saveInitTime(Context context, long timestamp) {
        writeLong(instance.mainPrefs, "pref.init.key", timestamp);
    }

    /**
     * 移除键值对
     */
    static void removeKey(String key) {
        // Only removes from the main file; the timestamp and profile files are not touched.
        SharedPreferences.Editor editor = instance.mainPrefs.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 从偏好存储读取 boolean 值
     */
    private static boolean readBoolean(SharedPreferences prefs, String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * 写入 long 值
     */
    static void writeLong(SharedPreferences prefs, String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 写入 String 值
     */
    static void writeString(SharedPreferences prefs, String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 写入 boolean 值
     */
    private static void writeBoolean(SharedPreferences prefs, String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 保存字符串值
     */
    static void saveString(String key, String value) {
        writeString(instance.mainPrefs, key, value);
    }

    /**
     * 获取激活会话 ID
     */
    public static String getActiveSessionId() {
        // Defaults to null when no id has ever been stored.
        return readString(instance.mainPrefs, "pref.activesessionid.key", null);
    }

    /**
     * 获取会话开始时间
     */
    public static long getSessionStart() {
        // The start value is stored as a string and parsed here: an unset key yields "0" and so 0,
        // while a stored string that is not a decimal long makes Long.valueOf throw
        // NumberFormatException.
        String record = readString(instance.mainPrefs, "pref.session.start.key", "0");
        return Long.valueOf(record).longValue();
    }

    /**
     * 设置会话开始时间
     */
    public static void setSessionStart(String timestamp) {
        // Stores the string as given without checking that it is numeric; getSessionStart parses
        // it on read.
        writeString(instance.mainPrefs, "pref.session.start.key", timestamp);
    }

    /**
     * 检查资料是否已保存
     * @return 是否已保存
     */
    public static boolean isProfileSaved() {
        return readBoolean(instance.profilePrefs, "pref.profile.key", false);
    }

    /**
     * 检查会话是否已标记
     * @return 是否已标记
     */
    public static boolean isSessionMarked() {
        // True only when the stored start parses to exactly 868; the unset default of 0 gives
        // false.
        return 868L == getSessionStart();
    }

    /**
     * 标记资料已保存
     */
    public static void markProfileSaved() {
        // Kept in the profile file, apart from the main file, so removeKey cannot clear it.
        writeBoolean(instance.profilePrefs, "pref.profile.key", true);
    }

    /**
     * 设置激活会话 ID
     */
    public static void setActiveSessionId(String sessionId) {
        writeString(instance.mainPrefs, "pref.activesessionid.key", sessionId);
    }
}

/*
 * Static helpers for an Android app, grouped into several jobs: converting units and reading
 * screen size; deleting cache files; fetching a city database and checking its MD5; reading and
 * clearing the clipboard; filtering input and laying out text; starting the analytics, push,
 * one-key-login and customer-service SDKs; signing request parameters; building OSS image URL
 * suffixes; routing with ARouter; and choosing a goods price. The class holds no per-call state.
 * Its one field is the random source behind getNonce. Most helpers reach the application through
 * CommonApplicationLike.getInstance(), and many read stored values through SPUtils, under keys
 * such as "isLogin", "UCID", "USERINFO" and "refresh_token". SDK startup runs through initGeTui,
 * which exits early outside the app's main process.
 */
package com.dalsanor.withbiz.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.sysavan.settingsmodule.api.bean.UserInfo;
import com.sysavan.settingsmodule.api.service.UserService;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.bean.QrcodeSceneBean;
import com.dalsanor.withbiz.bean.SimpleGoodsBean;
import com.dalsanor.withbiz.constants.DayiConstants;
import com.dalsanor.withbiz.qy.GlideGifImagerLoader;
import com.dalsanor.withbiz.qy.GlideImageLoader;
import com.dalsanor.withbiz.qy.MessageItemClickListener;
import com.dalsanor.withbiz.qy.QYUtils;
import com.igexin.sdk.PushManager;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.EventProcessFactory;
import com.qiyukf.unicorn.api.event.SDKEvents;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.constants.AppConstants;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.GsonUtils;
import com.torvomex.utils.MD5Util;
import com.torvomex.utils.SPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.analytics2.AnalyticsController;
import channel.ChannelHelper;

public class AppUtils {

    /**
     * Shared random source, used only by getNonce so that each nonce comes from a fresh random
     * long.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * Scales dp by the display density. Adding 0.5 before the int cast rounds positive results to
     * the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dip2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Walks the tree depth-first and deletes only plain files. The given directory and every
     * subdirectory are left in place, emptied of their files. A null argument, a non-directory or
     * an unreadable directory (listFiles returns null) does nothing.
     */
    public static void deleteFiles(File file) {
        if (file != null) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }

            for (File file1 : files
            ) {
                // Logs each entry's path together with the number of entries in its own directory,
                // not a running count.
                Log.i("缓存目录文件数", file1.getPath() + "—→" + files.length);
                if (file1.isDirectory()) {
                    deleteFiles(file1);
                } else {

                    if (file1.delete()) {
                        Log.i("清除缓存目录", file1.getAbsolutePath() + "-删除成功");
                    } else {
                        Log.i("清除缓存目录", file1.getAbsolutePath() + "-删除失败");
                    }
                }
            }
        }
    }

    /**
     * The download goes to a temporary citydb_re.db inside the databases folder next to the app's
     * files directory. It is renamed to DaYiDBHelper.DB_NAME only after its MD5 matches, so an
     * incomplete or altered download never replaces the live database under that name.
     */
    public static void downLoadCityDB(final Context context, String cityfileUrl, final String
            cityFileMD5) {
        final File file = new File(context.getFilesDir().getParent() + "/databases/citydb_re" +
                                           ".db");
        DownLoadFileTask downLoadFileTask = new DownLoadFileTask(cityfileUrl, file);
        // The listener is registered before execute() so that the completion callback is in place
        // when the task reports its file.
        downLoadFileTask.setOnPostExecuteFileListener(new DownLoadFileTask
                                                .OnPostExecuteFileListener() {
            @Override
            public void onPostExecute(File resultFile) {
                try {
                    // An empty or null expected MD5 counts as a mismatch, so the file is then
                    // never renamed.
                    if (!TextUtils.isEmpty(cityFileMD5) && cityFileMD5.equals(getFileMd5(resultFile))) {
                        Log.i("下载", "下载完成");
                        if (resultFile.renameTo(new File(context.getFilesDir().getParent() +
                                "/databases/" + DaYiDBHelper.DB_NAME))) {
                            Log.i("下载", "重命名成功 ");
                        } else {
                            Log.e("下载", "重命名失败 ");
                        }
                    } else {
                        Log.e("下载", "下载失败,md5不一致");
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        downLoadFileTask.execute();
    }


    /**
     * Package-private entry point to the MD5 helper. Throws FileNotFoundException when the file
     * cannot be opened, and returns null when hashing fails after that.
     */
    static String getFileMd5(File file) throws FileNotFoundException {
        return getMd5FormFile(file);
    }

    private static String getMd5FormFile(File file) throws FileNotFoundException {
        String value = null;
        FileInputStream in = new FileInputStream(file);
        try {
            // Maps the whole file read-only and feeds the mapping to the digest, so the bytes are
            // not copied through a manual read loop.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0,
                                                              file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 makes the 16-byte digest a non-negative number. %032x then left-pads with
            // zeros to 32 hex digits, so a digest starting with a zero byte still gives 32
            // characters.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale, so 42px at a scaled density
     * of 3.0 gives 14sp.
     */
    public static float converPixelsToSp(float pixelValue, Context context) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return pixelValue / fontScale;
    }

    /**
     * Pads to two characters by prefixing "0" to any value below 10: 7 gives "07" and 12 gives
     * "12". Negative values take the prefix as well, so -3 gives "0-3".
     */
    public static String formatNum(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }


    /**
     * 能不能操作栈顶activity,比方说弹窗
     * return true if top activity is login
     */
    public static boolean checkTopActivityIsLogin() {
        // Looks only at this app's own tasks. The first task whose top activity has the fixed
        // class name ends the loop with true; an empty task list gives false.
        ActivityManager mAm = (ActivityManager) CommonApplicationLike.getInstance()
                .getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTask = mAm.getAppTasks();
        boolean isLoginPage = false;
        for (ActivityManager.AppTask task : appTask) {
            ComponentName topActivity = task.getTaskInfo().topActivity;
            if (topActivity != null && "com.dorvevan.dayi.login.LoginActivity_".equals
                    (topActivity.getClassName())) {
                isLoginPage = true;
                break;
            }
        }
        return isLoginPage;
    }

    public static void clearClipboard() {
        ClipboardManager myClipboard = (ClipboardManager) CommonApplicationLike.getInstance()
                .getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with an empty plain-text clip that has a null label, rather
        // than removing the clip.
        ClipData myClip = ClipData.newPlainText(null, "");
        myClipboard.setPrimaryClip(myClip);
    }

    /**
     * Returns the text of the first clip item, and only when the clip is described as plain text.
     * It returns null when there is no primary clip, when the MIME type differs or when the first
     * item has no text.
     */
    public static String getClipText() {
        ClipboardManager clipboard = (ClipboardManager) CommonApplicationLike.getInstance()
                .getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            return null;
        } else {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null) {
                ClipDescription clipDescription = clipboard.getPrimaryClipDescription();
                if (clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    if (clipData.getItemAt(0) != null && clipData.getItemAt(0).getText() != null)
                        return clipData.getItemAt(0).getText().toString();
                }
            }
            return null;
        }
    }


    /**
     * 检测用户输入的密码是否符合要求
     * matchbounds[6,16]数字和字母的组合
     * @param password 输入的密码
     * @return 符合返回true，反之则为false
     */
    public static boolean ispsd(String password) {
        // The two lookaheads reject strings made only of digits or only of letters, and the class
        // allows 6 to 16 ASCII letters and digits. "abc123" passes; "123456", "abcdef", "abc12"
        // (too short) and "abc_123" fail.
        String reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public static String getNonce() {
        // Turns a random long into text and passes it through MD5Util.encryption, so each call
        // gives an independent value.
        return MD5Util.encryption(String.valueOf(NONCE_RANDOM.nextLong()));
    }

    /**
     * Changes the caller's map: ver, platform and deviceUuid are added before signing. Keys then
     * go through a HashMap, so a key's last value wins, and they are sorted so that the signature
     * does not depend on insertion order.
     */
    public static String getSignForAttach(Map<String, Object> queryMap) {
        queryMap.put("ver", 1);
        queryMap.put("platform", 2);
        queryMap.put("deviceUuid", CommonApplicationLike.getInstance().getMyDeviceId());
        Iterator it = queryMap.entrySet().iterator();
        Map<String, Object> sortMap = new HashMap<>();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            //判断key是如果是文件的话，就不存储进去
            if (entry.getKey().toString().equals("attachFile")) {
                continue;
            }
            // Null and empty-string values are skipped, so a parameter that is present but empty
            // signs the same as one that is absent.
            if (entry.getValue() != null && entry.getValue().toString().length() > 0) {
                sortMap.put(entry.getKey().toString(), entry.getValue());
            }
        }
        // The raw list and the Comparator typed on Objects compile only through unchecked
        // conversion. At runtime the comparator only compares the String keys.
        ArrayList list = new ArrayList<>(sortMap.entrySet());
        //重新排序
        Collections.sort(list, new Comparator<Map.Entry<String, Objects>>() {
            @Override
            public int compare(Map.Entry<String, Objects> obj1,
                               Map.Entry<String, Objects> obj2) {
                return obj1.getKey().toString().compareTo(obj2.getKey());
            }
        });

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // A HashMap entry prints as key=value, so the joined text looks like
            // "a=1&platform=2&ver=1&".
            sb.append(list.get(i).toString() + "&");
        }
        // Cuts off the trailing "&", appends DayiConstants.MD5_KEY and hashes the result. For
        // example, "a=1&ver=1&" becomes MD5Util.encryption("a=1&ver=1" + MD5_KEY).
        return sb.length() > 0 ? MD5Util.encryption(sb.substring(0, sb.lastIndexOf("&")) +
                DayiConstants.MD5_KEY) : "";
    }

    /**
     * Falls back to "1.0" when the package lookup throws or gives a null or empty versionName, so
     * callers never get null.
     */
    public static String getAppVersionName(Context context) {
        String verName = "1.0";                 //初始设置版本号
        try {
            verName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            if (verName == null || verName.length() <= 0) {
                verName = "1.0";
            }
        } catch (Exception e) {
            verName = "1.0";
        }
        return verName;
    }

    public static String stringFilter(String str) {
        //只允许汉字、字母和数字
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p     = Pattern.compile(regEx);
        Matcher m     = p.matcher(str);
        return m.replaceAll("").trim();
    }

    public static String specileCharFilter(String str) {
        // 允许汉字、字母、数字、逗号、句号、@符号以及各种括号
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5,.，@。\\s\\[\\]()（）【】*_\\-——…·]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    public static String dismissSpace(String str) {
        // \s covers spaces, tabs and line breaks, so multi-line text collapses into one line.
        Pattern p = Pattern.compile("\\s");
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    /**
     * 显示dialog来替代toast
     */
    public static void showDialog(String message, Activity activity) {

        // Builds a one-button message dialog. The listener captures this local builder so that the
        // yes button can dismiss the same dialog it shows.
        DialogBuilder.Builder dialog = new DialogBuilder.Builder(activity);

        dialog.create(R.layout.dialog_layout4singleline, activity).setmMessgeColor(ContextCompat
                .getColor(activity, R.color.find_tea_person)).setmMessge
                (message).setYesBtnText("确定").setYesBtnColor(ContextCompat
                .getColor(activity, R.color.themColor)
                ).setVisiblly(true).setNoButtonVisibility(View.GONE).setYesListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * getSize reports the area available to the app and can leave out system bars. getDeviceHeight
     * uses getRealSize, which includes them, so the width and height may describe different
     * rectangles.
     */
    public static int getDeviceWith(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.x;
    }


    public static int getDeviceHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return point.y;
    }

    //字符串拼接
    public static SpannableStringBuilder justifyString(String content, int lineNum) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(content)) {
            return builder;
        }
        char[] chars = content.toCharArray();
        if (chars.length >= lineNum || chars.length == 1) {
            //内容已够长或者是只有一个字符
            builder.append(content);
            return builder;
        } else {
            // 内容不够 每个字符之间添加空格符
            int length = chars.length;
            int lastIndex = length - 1;
            // Spreads the missing widths over the gaps between characters. A 2-char label with
            // lineNum 4 gives (4-2)/1 = 2.0, one double-width space. A 3-char label with lineNum 5
            // gives (5-3)/2 = 1.0 per gap.
            float size = (float) (lineNum - length) / lastIndex;
            for (int index = 0; index < length; index++) {
                builder.append(chars[index]);
                //最后一个不用加空格
                if (index != lastIndex) {
                    // The full-width space is one character wide in CJK text, so ScaleXSpan sets
                    // each gap to exactly size character widths.
                    SpannableString lastFormat = new SpannableString("　");
                    lastFormat.setSpan(new ScaleXSpan(size), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(lastFormat);
                }
            }
            return builder;
        }
    }

    /**
     * 把4个数字隔开
     */
    public static String spaceAt4(String tel) {
        // Applies only to strings of at least 11 characters. Shorter, empty or null input comes
        // back unchanged.
        if (!TextUtils.isEmpty(tel) && tel.length() >= 11) {
            StringBuilder sb = new StringBuilder(tel);
            // The second insert index counts the space already added, so "13812345678" becomes
            // "138 12345678" and then "138 1234 5678". Characters after the eleventh stay in the
            // last group.
            sb.insert(3, " ");
            sb.insert(8, " ");
            return sb.toString();
        } else {
            return tel;
        }

    }

    /**
     * 去掉每行首尾空白并删除空行
     */
    public static String repaceN(String str) {
        // split drops trailing empty strings, so "a\n\n b \n" gives ["a", "", " b "] and results
        // in "a\nb".
        String[] lines = str.split("\n");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (!line.equals("")) {
                // A newline follows every kept line except the last split element. When that last
                // element is blank, the output keeps the preceding newline: "a\n  " gives "a\n".
                if (i != lines.length - 1) {
                    sb.append(line + "\n");
                } else {
                    sb.append(line);
                }
            }
        }
        return sb.toString();
    }


    public static boolean hasSpecileChar(String str) {
        // 是否含有汉字、字母、数字以外的字符
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * Runs SDK startup in a fixed order: analytics, then one-key login, then push. The
     * process-name check keeps this out of secondary processes, so each SDK starts once.
     */
    public static void initGeTui() {
        if (!isDefaultProcessName(
                CommonApplicationLike.getInstance(), android.os.Process.myPid())) {
            return;
        }
        //配置统计的code，渠道
        String channelName = getDayiChannel();

        AnalyticsController.init(
                CommonApplicationLike.getInstance().getApplication(),
                DayiConstants.DY_STATISTIC_ID,
                channelName);
        // The stored id defaults to an empty string when no user has been saved, and it is still
        // passed to the analytics SDK.
        String UCIDStr = SPUtils.getString(CommonApplicationLike.getInstance()
                .getApplication(), "UCID", "");
        AnalyticsController.setUserId(UCIDStr);

        // Debug builds turn on analytics debug mode with a send interval of 0.
        if (AppConstants.ISDEBUG) {
            AnalyticsController.setDebugMode(true);
            AnalyticsController.setSendInterval(0);
        }
        OneKeyLoginManager.getInstance().setDebug(false);

        initShanyanSDK(CommonApplicationLike.getInstance().getApplication());
        initGeTuiPushSdk();
    }

    /**
     * 初始化个推 sdk
     */
    public static void initGeTuiPushSdk() {
        Log.i("个推调试", "正在初始化 sdk...");

        // The push SDK is initialized before bindAlias, so the alias call goes to an initialized
        // client. The alias is the same stored UCID used for analytics and may be empty.
        PushManager.getInstance().initialize(CommonApplicationLike.getInstance().getApplication());

        String alias = SPUtils.getString(CommonApplicationLike.getInstance()
                .getApplication(), "UCID", "");
        PushManager.getInstance().bindAlias(
                CommonApplicationLike.getInstance()
                        .getApplication(),
                alias);

        if (AppConstants.ISDEBUG) {
            PushManager.getInstance().setDebugLogger(
                    CommonApplicationLike.getInstance().getApplication(),
                    s -> Log.i("个推PUSH_LOG", s));
        }
    }

    /**
     * Reads the channel name through ChannelHelper with a fixed second argument. initGeTui passes
     * the result to analytics as the channel.
     */
    public static String getDayiChannel() {
        return ChannelHelper.getChannel(CommonApplicationLike.getInstance().getApplication(),
                "zaldenor_0");
    }

    /**
     * Finds the process entry for pid and compares its name with the fixed package name. A null
     * process list or an unlisted pid gives false. The boxed Boolean is unboxed by callers such as
     * initGeTui.
     */
    public static Boolean isDefaultProcessName(Context context, int pid) {
        ActivityManager am;
        am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcs = am.getRunningAppProcesses();
        if (appProcs == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProc : appProcs) {
            if (appProc.pid == pid) {
                return appProc.processName.equals("com.dorvevan.dayi");
            }
        }
        return false;
    }

    public static void initShanyanSDK(Context context) {
        // The init listener only logs the returned code and result, so callers learn nothing about
        // success.
        OneKeyLoginManager.getInstance()
                .init(context,
                        "YOUR_SHANYAN_APP_ID",
                        new InitListener() {
                            @Override
                            public void getInitStatus(int code, String result) {
                                Log.e("VVV", "初始化： code==" + code + "   result==" + result);
                            }
                        });
    }

    public static void initUniCorn(YSFOptions ysfOptions) {
        // The SDK key depends on AppConstants.ISDEBUG. Images in the customer-service UI load
        // through GlideImageLoader on the application context.
        Unicorn.init(CommonApplicationLike.getInstance()
                .getApplication()
                .getApplicationContext(),
                AppConstants.ISDEBUG ? ("YOUR_QIYU_DEBUG_APP_KEY") : "YOUR_QIYU_APP_KEY",
                ysfOptions,
                new GlideImageLoader(CommonApplicationLike.getInstance()
                        .getApplication()
                        .getApplicationContext()));

        //获取用户信息
        String userToken;
        // The user comes from the JSON stored under "USERINFO". An empty or missing value leaves
        // userInfo null, and the SDK user is then cleared.
        UserInfo userInfo = GsonUtils.fromJson(
                SPUtils.getString(CommonApplicationLike.getInstance()
                        .getApplication()
                        .getApplicationContext(), "USERINFO", ""), UserInfo.class);

        if (userInfo != null) {
            // A non-empty ucId takes precedence; otherwise userId becomes the token.
            if (!TextUtils.isEmpty(userInfo.ucId)) {
                userToken = userInfo.ucId;
            } else {
                userToken = userInfo.userId;
            }
        } else {
            userToken = "";
        }
        // The stored user is passed only with a non-empty token. Otherwise setUserInfo4QY gets
        // null and "", so the SDK is not left holding an earlier user.
        if (userInfo != null && !TextUtils.isEmpty(userToken)) {
            QYUtils.setUserInfo4QY(userInfo, userToken);
        } else {
            QYUtils.setUserInfo4QY(null, "");
        }
    }

    /**
     * Hands the SDK a factory that returns a RequestPermissionEvent for event type 5 and null for
     * every other type.
     */
    private static SDKEvents configSdkEvent() {
        SDKEvents sdkEvents = new SDKEvents();
        sdkEvents.eventProcessFactory = new EventProcessFactory() {
            @Override
            public UnicornEventBase eventOf(int eventType) {
                Log.i("YsfDemoApplication", "eventType:" + eventType);
                // 5：请求权限事件
                if (eventType == 5) {
                    return  new RequestPermissionEvent(CommonApplicationLike.getInstance()
                            .getApplicationContext());
                }
                return null;
            }
        };
        return sdkEvents;
    }

    /**
     * Builds the customer-service options: notifications, GIF loading, a bot link handler, UI
     * customization, message-click handling and the SDK event factory.
     */
    public static YSFOptions ysfOptions() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.gifImageLoader = new GlideGifImagerLoader(CommonApplicationLike.getInstance()
                .getApplication());
        options.onBotEventListener = new OnBotEventListener() {
            // Opens bot links with an ACTION_VIEW intent and returns true to report the click as
            // handled.
            @Override
            public boolean onUrlClick(Context context, String url) {
                //用默认浏览器打开
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
        };


        UserInfo userInfo = GsonUtils.fromJson(
                SPUtils.getString(CommonApplicationLike.getInstance()
                        .getApplication(), "USERINFO", ""), UserInfo.class);
        // Creates a customization only when none exists, and sets titleCenter only on that new
        // object. In either case, the stored user's avatar thumbnail becomes the right-hand avatar
        // when present.
        if (options.uiCustomization == null) {
            UICustomization customization = new UICustomization();
            options.uiCustomization = customization;
            if (userInfo != null) {
                if (userInfo.avatar != null) {
                    options.uiCustomization.rightAvatar = userInfo.avatar.thumb;
                }
            }
            options.uiCustomization.titleCenter = true;
        } else {
            if (userInfo != null) {
                if (userInfo.avatar != null) {
                    options.uiCustomization.rightAvatar = userInfo.avatar.thumb;
                }
            }
        }
        options.onMessageItemClickListener = new MessageItemClickListener();
        options.sdkEvents = configSdkEvent();
        return options;
    }

    /**
     * 获取 sid
     */
    public static String getSid(Context context) {
        // Looks up the UserService implementation through its ARouter path on every call and
        // delegates to it. getUCid and getUid below do the same.
        return  ((UserService) ARouter.getInstance()
                .build("/dy_module_mine_common/UserService").navigation()).getSid(context);
    }

    /**
     * 获取 ucid
     */
    public static String getUCid(Context context) {
        return  ((UserService) ARouter.getInstance()
                .build("/dy_module_mine_common/UserService").navigation()).getUCid(context);
    }

    /**
     * 获取 uid
     */
    public static String getUid(Context context) {
        return  ((UserService) ARouter.getInstance()
                .build("/dy_module_mine_common/UserService").navigation()).getUid(context);
    }

    /**
     * Never returns null: when the package is not found, an empty PackageInfo with default fields
     * is returned instead.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getPackageInfo", e.getLocalizedMessage());
            packageInfo = new PackageInfo();
        }
        return packageInfo;
    }

    /**
     * Radius and stroke width are taken in dp and converted by CommonAppUtils.dip2px. colorId goes
     * straight to setStroke as a color value, not a resource id. setShapeBackground below builds
     * the same drawable.
     */
    public static GradientDrawable setShape(Context context, float round, float stoke, int colorId, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(CommonAppUtils.dip2px(context, round));
        drawable.setStroke(CommonAppUtils.dip2px(context, stoke), colorId);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable  setShapeBackground(Context context, float round, float stoke, int colorId, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(CommonAppUtils.dip2px(context, round));
        drawable.setStroke(CommonAppUtils.dip2px(context, stoke), colorId);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * A null or empty class name gives false. Since Android 5.0, getRunningTasks returns only the
     * caller's own tasks, so this compares against this app's top activity.
     */
    public static boolean isForeground(Context context, String className) {
        if (className == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0 ) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void startLoginActivity() {
        startLoginActivity_getPostcard().navigation();
    }

    /**
     * Returns an unsent Postcard so callers can add extras before navigation(). A stored
     * one-key-login code of 1022 selects the one-key login page; any other value, including the
     * default 0, selects the regular login page.
     */
    public static Postcard startLoginActivity_getPostcard() {

        int getPhoneCode = SPUtils.getInt(CommonApplicationLike.getInstance()
                        .getApplication(),
                "ONE_KEY_LOGIN_GET_PHONE_CODE",
                0);

        if (getPhoneCode == 1022) {
            return ARouter.getInstance().build("/dy_module_mine_common/OneKeyLoginPage");
        }else {
            return ARouter.getInstance().build("/dy_module_mine_common/LoginNewPage");
        }
    }


    /**
     * Appends the webp format and a 1080x1080 lfit resize unless the URL already contains the webp
     * marker. A URL carrying other processing parameters still gets the whole suffix.
     */
    public static String convertImg2Webp(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("?x-oss-process=image/format,webp")) {
            return url;
        } else {
            return url + "?x-oss-process=image/format,webp" + "/resize,m_lfit,h_1080,w_1080";
        }
    }

    /**
     * Same check as convertImg2Webp, with an mfit resize to 400x400.
     */
    public static String convertImg2WebpWithQ10(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("?x-oss-process=image/format,webp")) {
            return url;
        } else {
            return url + "?x-oss-process=image/format,webp" + "/resize,m_mfit,h_400,w_400";
        }
    }

    /**
     * The skip check looks for the webp marker, but the appended suffix only resizes to 500x400
     * and does not request webp.
     */
    public static String convertImg2WebpWithW500H400(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("?x-oss-process=image/format,webp")) {
            return url;
        } else {
            return url + "?x-oss-process=image/resize,w_500,h_400";
        }
    }

    /**
     * Height comes before width in the suffix: (url, 300, 200) gives url +
     * "?x-oss-process=image/format,webp/resize,m_lfit,h_200,w_300".
     */
    public static String convertImg2Webp(String url,int w ,int h ) {
        if (!TextUtils.isEmpty(url) && url.contains("?x-oss-process=image/format,webp")) {
            return url;
        } else {
            return url + "?x-oss-process=image/format,webp" + "/resize,m_lfit,h_" + h + ",w_" + w;
        }
    }

    /**
     * Returns only the suffix for callers to append, without checking for an existing marker. w
     * fills the l_ field: (300, 200) gives "...resize,l_300,h_200".
     */
    public static String getImageEndStr(int w, int h) {
        return "?x-oss-process=image/format,webp" + "/resize,l_" + w + ",h_" + h;
    }

    public static String getImageEndWHStr(int w, int h) {
        return "?x-oss-process=image/format,webp" + "/resize,m_mfit,w_" + w + ",h_" + h;
    }

    /**
     * Appends uid, sid, the stored refresh_token, app_key=1 and the stored mobile number. Values
     * are added as they are, without URL encoding, and a missing user gives an empty mobile.
     */
    public static String getGoMiniAppPath(Context context, String url, String uid, String sid) {
        String goMiniAppPath;
        UserInfo userInfo = GsonUtils.fromJson(
                SPUtils.getString(context, "USERINFO", ""), UserInfo.class);
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.mobile = "";
        }
        // Without a "?" the query opens with an empty parameter: "page" becomes "page?&uid=...". A
        // URL that already has a query just gets "&uid=..." appended.
        if (!url.contains("?")) {
            goMiniAppPath = url
                    + "?" + "&uid=" + uid + "&sid=" + sid + "&refresh_token="
                    + SPUtils.getString(context, "refresh_token", "") + "&app_key=1&mobile=" + userInfo.mobile;
        } else {
            goMiniAppPath = url + "&uid=" + uid + "&sid=" + sid + "&refresh_token="
                    + SPUtils.getString(context, "refresh_token", "") + "&app_key=1&mobile=" + userInfo.mobile;
        }

        return goMiniAppPath;
    }

    /**
     * 处理二维码跳转逻辑
     *
     * @Param context
     * @Param qrcodeId
     */
    public static void handleNextQrcodeSceneVo(Context context, String qrcodeId, String uid, String sid, boolean isTeaWanted) {
        // Loads the scene object saved under the qrcodeId key, and does nothing when none is
        // stored. The previously stored "qrcodeid" is read and passed on as oldQrcodeId.
        QrcodeSceneBean qrcodeSceneVo = (QrcodeSceneBean) SaveObjUtils.getObjectFromSP(context, qrcodeId);
        if (qrcodeSceneVo == null) {
            return;
        }
        String oldQrcodeId = SPUtils.getString(context, "qrcodeid", "");
        handleNextQrcodeSceneVo(context, oldQrcodeId, qrcodeSceneVo, uid, sid, isTeaWanted);
    }

    public static void handleNextQrcodeSceneVo(Context context, String oldQrcodeId,
                                               QrcodeSceneBean qrcodeSceneVo, String uid, String sid, boolean isTeaWanted) {
        //2直接跳转h5
        if (qrcodeSceneVo.jumpType == 2) {
            if (TextUtils.isEmpty(qrcodeSceneVo.jumpPageUrl)) {
                return;
            }
            String codeInfo = "";
            if (!TextUtils.isEmpty(qrcodeSceneVo.codeInfo)) {
                codeInfo = qrcodeSceneVo.codeInfo;
            }
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", qrcodeSceneVo.jumpPageUrl + codeInfo)
                    .navigation();
        } else if (qrcodeSceneVo.jumpType == 1) {
            int type = qrcodeSceneVo.type;
            String bizId = qrcodeSceneVo.bizId;
            // Only case 2 checks the stored login flag. It sends logged-out users straight to the
            // regular login page, not through startLoginActivity_getPostcard.
            boolean islogin = SPUtils.getBoolean(context, "isLogin", false);
            switch (type) {
                case 2:
                    if (islogin) {
                        // When logged in, isTeaWanted chooses between the member-service web page
                        // and the recharge payment page.
                        if (isTeaWanted) {
                            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                                    .withString("weburl", CommonUrl.MEMBER_SERVICE_H5)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/dy_module_yigou/Pay4RechargePage").navigation();
                        }
                    } else {
                        ARouter.getInstance().build("/dy_module_mine_common/LoginNewPage").navigation();
                    }
                    break;
                case 5://检测报告
                    ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                            .withString("proId", bizId)
                            .navigation();
                    break;
                case 6://资讯 6：品牌故事 7：文章
                    ARouter.getInstance().build("/dy_module_find/ArticleDetailPage")
                            .withString("articleId", bizId)
                            .navigation();
                    break;
                case 7://资讯 6：品牌故事 7：文章
                    ARouter.getInstance().build("/dy_module_find/ArticleDetailPage")
                            .withString("articleId", bizId)
                            .navigation();
                    break;
                case 8://商品详情页
                    ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                            .withString("goodId", bizId)
                            .navigation();
                    break;
                case 9://市集
                    ARouter.getInstance().build("/dy_module_main/MainTabPage")
                            .withString("from_where", "HomeFragment")
                            .navigation();
                    break;
                case 10:
                    // The gold-card URL is the GOLD_CARD_SERVE_WEB prefix, then bizId, then uid
                    // and sid as query parameters.
                    String goldUrl = CommonUrl.GOLD_CARD_SERVE_WEB + bizId + "&uid=" + uid + "&sid=" + sid;
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                            .withString("weburl", goldUrl)
                            .navigation();
                    break;
                case 11:
                    ARouter.getInstance().build("/dy_module_main/MainTabPage")
                            .withString("from_where", "YiGouFragment")
                            .navigation();
                    break;
                // Unlisted types, such as 1, 3 and 4, do nothing.
                default:
                    break;
            }

        }
    }

    /**
     * Only the horizontal position is checked: with the view's x at 100 and width 50, a touch x of
     * 151 gives true and 150 gives false. Touches to the left, above or below give false. Event x
     * is relative to the touched view, while the view's x is relative to its parent.
     */
    public static boolean isTouchOutsideInitialPosition(MotionEvent motionEvent, View bindImageView) {
        return motionEvent.getX() > bindImageView.getX() + bindImageView.getWidth();
    }

    /**
     * Price depends on levelRuleList size. Size 1 picks gcPrice for rule 2, vasPrice for rule 3,
     * else 0. Size 2 gives vasPrice except for logged-in users with levelRule 1. Null, empty or
     * larger lists go to getPriceAll.
     */
    public static double getGoodsPrice(Context context, SimpleGoodsBean simpleGoodsBean, boolean isStudent) {
        double price;
        boolean isLogin = SPUtils.getBoolean(context, "isLogin", false);
        if (simpleGoodsBean.levelRuleList != null) {
            if (simpleGoodsBean.levelRuleList.size() == 1) {
                //代表分销
                if (simpleGoodsBean.levelRuleList.contains(2)) {
                    price = simpleGoodsBean.gcPrice;
                } else if (simpleGoodsBean.levelRuleList.contains(3)) {
                    price = simpleGoodsBean.vasPrice;
                } else {
                    price = 0;
                }
            } else if (simpleGoodsBean.levelRuleList.size() == 2) {
                if (isLogin) {
                    if (simpleGoodsBean.levelRule == 1) {
                        // With isOpenUPVas 1, students get the lower of vasPrice and gcPrice: vas
                        // 80 and gc 90 give 80. Other users get vasPrice.
                        if (simpleGoodsBean.isOpenUPVas == 1) {
                            price = isStudent ? Math.min(simpleGoodsBean.vasPrice, simpleGoodsBean.gcPrice) : simpleGoodsBean.vasPrice;
                        } else {
                            price = isStudent ? simpleGoodsBean.gcPrice : simpleGoodsBean.vasPrice;
                        }
                    } else {
                        price = simpleGoodsBean.vasPrice;
                    }
                } else {
                    price = simpleGoodsBean.vasPrice;
                }
            } else {
                price = getPriceAll(simpleGoodsBean, isLogin, isStudent);
            }
        } else {
            price = getPriceAll(simpleGoodsBean, isLogin, isStudent);
        }
        return price;
    }

    /**
     * Logged-in users get vasPrice, gcPrice or ncPrice by isOpenUPVas and student status.
     * Logged-out users see the lowest available price: gc 100, nc 120, vas 95 gives 95, and a null
     * vasPrice gives 100.
     */
    private static double getPriceAll(SimpleGoodsBean simpleGoodsBean, boolean isLogin, boolean isStudent) {
        double price;
        if (isLogin) {
            if (simpleGoodsBean.isOpenUPVas == 1) {
                price = isStudent ? Math.min(simpleGoodsBean.vasPrice, simpleGoodsBean.gcPrice) : simpleGoodsBean.vasPrice;
            } else {
                price = isStudent ? simpleGoodsBean.gcPrice : simpleGoodsBean.ncPrice;
            }
        } else {
            if (simpleGoodsBean.vasPrice != null) {
                price = Math.min(Math.min(simpleGoodsBean.gcPrice, simpleGoodsBean.ncPrice), simpleGoodsBean.vasPrice);
            } else {
                price = Math.min(simpleGoodsBean.gcPrice, simpleGoodsBean.ncPrice);
            }
        }
        return price;
    }

    /**
     * Same decision tree as the bean overload, using loose values. One difference: for a two-rule
     * list with a logged-in user and levelRule other than 1, this overload returns the lower of
     * vasPrice and gcPrice rather than vasPrice.
     */
    public static double getGoodsPrice(Context context, List<Integer> levelRuleList, int levelRule, int isOpenUPVas, Double vasPrice, double gcPrice, double ncPrice, boolean isStudent) {
        double price;
        boolean isLogin = SPUtils.getBoolean(context, "isLogin", false);
        if (levelRuleList != null) {
            if (levelRuleList.size() == 1) {
                //代表分销
                if (levelRuleList.contains(2)) {
                    price = gcPrice;
                } else if (levelRuleList.contains(3)) {
                    price = vasPrice;
                } else {
                    price = 0;
                }
            } else if (levelRuleList.size() == 2) {
                if (isLogin) {
                    if (levelRule == 1) {
                        if (isOpenUPVas == 1) {
                            price = isStudent ? Math.min(vasPrice, gcPrice) : vasPrice;
                        } else {
                            price = isStudent ? gcPrice : vasPrice;
                        }
                    } else {
                        price = Math.min(vasPrice, gcPrice);
                    }
                } else {
                    price = vasPrice;
                }
            } else {
                price = getPriceAll(isOpenUPVas, vasPrice, gcPrice, ncPrice, isLogin, isStudent);
            }
        } else {
            price = getPriceAll(isOpenUPVas, vasPrice, gcPrice, ncPrice, isLogin, isStudent);
        }
        return price;
    }

    /**
     * Mirrors the bean version of getPriceAll. vasPrice is a Double, so the logged-out branch
     * leaves it out of the minimum when it is null.
     */
    private static double getPriceAll(int isOpenUPVas, Double vasPrice, double gcPrice, double ncPrice, boolean isLogin, boolean isStudent) {
        double price;
        if (isLogin) {
            if (isOpenUPVas == 1) {
                price = isStudent ? Math.min(vasPrice, gcPrice) : vasPrice;
            } else {
                price = isStudent ? gcPrice : ncPrice;
            }
        } else {
            if (vasPrice != null) {
                price = Math.min(Math.min(gcPrice, ncPrice), vasPrice);
            } else {
                price = Math.min(gcPrice, ncPrice);
            }
        }
        return price;
    }
}

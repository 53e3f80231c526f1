/*
 * Collects analytics events from any thread and records them on one background HandlerThread.
 * Public entry points build an EventRecord or AnalyticsEvent, wrap it in a Message with a numeric
 * code and post it to workerHandler. The handler runs initSdk for code 5 and logs and drops every
 * other code until the initialized flag is set. Once running, handled messages are written through
 * EventStore and may trigger an immediate upload through the UploadScheduler started at init.
 * Session and navigation state lives in PreferenceStore, so init must have set appContext before
 * any call that touches PreferenceStore.
 */
package app.analytics2;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import app.analytics.EventStore;

import app.upload.UploadScheduler;

import agent.telemetry.DebugLog;

import app.event.AnalyticsEvent;
import app.event.DeviceInfoTask;
import app.event.EventDetails;
import app.event.EventPayload;
import app.event.SdkInfoTask;
import app.event.SessionInfoTask;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 分析控制器
 * 管理分析 SDK 的初始化、事件追踪和数据上传
 */
public final class AnalyticsController {

    /** 是否已初始化 */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    /** 应用上下文 */
    private static Context appContext;

    /** 是否开启调试模式 */
    public static boolean debugMode = false;

    /** 上传触发阈值数量 */
    public static int preSendNum = 200;

    /** 上传间隔（毫秒） */
    public static long sendInterval = 180000L;

    /** 单例实例 */
    private static AnalyticsController instance = new AnalyticsController();

    /** 应用密钥 */
    private static String appKey;

    /** 合作商标识 */
    private static String partner = "";

    /** 当前事件 */
    static AnalyticsEvent currentEvent;

    /** 消息处理线程 */
    private static HandlerThread workerThread;

    /** 消息处理器 */
    private static Handler workerHandler;

    /** 上传调度器 */
    private UploadScheduler sessionTracker;

    /**
     * 事件记录内部类
     */
    private static class EventRecord {
        /**
         * Filled on the caller thread by queueEvent or queueEventWithParams and read once by
         * dispatchEventMessage on the worker thread; className stays null when no context is
         * passed.
         */
        Map extras;
        JSONObject params;
        String className;
        String name;
    }

    /**
     * 私有构造函数
     * 初始化工作线程和消息处理器
     */
    private AnalyticsController() {
        // Runs when the class loads, because the static instance field calls this constructor.
        // workerThread and workerHandler have no initializers of their own, so the later static
        // declarations do not overwrite these assignments.
        workerThread = new HandlerThread("Controller Message Processing Thread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Code 5 is let through before the initialized check because it is the message
                    // that performs initialization; initSdk reads appContext, which init assigns
                    // before posting it.
                    if (msg.what == 5) {
                        initSdk(appContext);
                    } else if (initialized.get()) {
                        handleAnalyticsMessage(msg);
                    } else {
                        DebugLog.log("sdk has not already initialized!");
                    }
                } catch (Throwable e) {
                    // Any Throwable from a message is logged and swallowed so the looper keeps
                    // running; that message's work is lost.
                    DebugLog.log("exception" + e.getMessage());
                }
            }
        };
    }

    /**
     * 记录会话开始
     */
    private void recordSessionStart() {
        PreferenceStore.setSessionStart(new SessionInfoTask().getInfo());
    }

    /**
     * 分发事件消息
     * 将事件保存
     */
    private static void dispatchEventMessage(Message msg) {
        final EventRecord record = (EventRecord) msg.obj;
        // currentEvent is read here on the worker thread, while sendEnterEvent replaces it on the
        // caller thread, so the extra comes from the enter event current at dispatch time, or is
        // "" when none exists yet.
        EventPayload event = new EventPayload(record.name, record.params, record.extras, record.className, currentEvent != null ? currentEvent.extra : "");
        EventStore.saveEvent(event);
    }

    /**
     * 初始化 SDK
     * @param applicationKey 应用密钥
     * @param channel 合作商标识
     */
    public static void init(final Context context, final String applicationKey, String channel) {
        // Returns silently on a null context, an empty key or a call after the worker has finished
        // initSdk; the flag is set only on the worker thread, so it stays false until message 5
        // has been handled.
        if (context == null || TextUtils.isEmpty(applicationKey) || isInitialized()) {
            return;
        }
        try {
            appKey = applicationKey;
            partner = channel;
            if (TextUtils.isEmpty(channel)) {
                // An empty or null channel falls back to a fixed default partner.
                partner = "examplepartner";
            }
            // The application context is kept rather than the one passed in, and it must be set
            // before message 5 is posted because initSdk and PreferenceStore's constructor both
            // read it.
            appContext = context.getApplicationContext();
            workerHandler.sendEmptyMessage(5);
        } catch (Throwable e) {
        }
    }

    /**
     * 获取应用密钥
     */
    public static String getAppKey() {
        return appKey;
    }

    /**
     * 获取上下文
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * 获取合作商标识
     */
    public static String getPartner() {
        return partner;
    }

    /**
     * 初始化 SDK
     * @param context 应用上下文
     * @return 是否初始化成功
     */
    private boolean initSdk(Context context) {
        // Order matters: sendActiveSession checks the session start value left by the previous run
        // before recordSessionStart overwrites it.
        instance.sendActiveSession();
        instance.recordSessionStart();
        // The device profile is saved once per install: the flag lives in PreferenceStore's
        // profile file and is set only after the save call returns.
        if (!PreferenceStore.isProfileSaved()) {
            EventDetails prof = new DeviceInfoTask(context);
            DebugLog.log(prof.getContent());
            EventStore.saveEvent(prof);
            PreferenceStore.markProfileSaved();
        }
        // Clearing the last recorded screen means the first enter event after init gets an empty
        // fromClassName.
        PreferenceStore.removeKey("ref_activity");

        EventDetails appInfo = new SdkInfoTask();
        DebugLog.log(appInfo.getContent());

        EventStore.saveEvent(appInfo);
        PreferenceStore.saveInitTime(context, System.currentTimeMillis());
        sessionTracker = new UploadScheduler();
        sessionTracker.start();
        // This is set last, so sessionTracker is already assigned when handleAnalyticsMessage first uses
        // it.
        initialized.set(true);
        return true;
    }

    /**
     * 保存当前事件
     * 会话已标记或没有激活会话 ID 时跳过
     */
    private void sendActiveSession() {
        // Skipped when the stored session start parses to the marked value checked by
        // isSessionMarked, or when no active session id is stored; null and "" both count as none.
        if (PreferenceStore.isSessionMarked()) {
            return;
        }

        if (TextUtils.isEmpty(PreferenceStore.getActiveSessionId())) {
            return;
        }

        // Saves the last enter event object, whose time and type a leave message may already have
        // rewritten.
        if (currentEvent != null) {
            EventStore.saveEvent(currentEvent);
        }
    }

    /**
     * 检查是否已初始化
     * @return 是否已初始化
     */
    private static boolean isInitialized() {
        return initialized.get();
    }

    /**
     * 清除用户 ID
     */
    public static void clearUserId() {
        PreferenceStore.removeKey("ref_user_id");
    }

    /**
     * 触发自定义事件
     * @param context 上下文
     * @param eventName 事件名称
     */
    public static void onEvent(Context context, String eventName) {
        // Goes through the JSON-string path with an empty string, which becomes an empty
        // JSONObject, plus a fresh empty extras map.
        queueEvent(context, eventName, "", new HashMap());
    }

    /**
     * 将事件加入处理队列
     * @param context 上下文
     * @param eventName 事件名称
     * @param eventParamJsonStr JSON 格式参数字符串
     * @param extras 额外参数映射
     */
    private static void queueEvent(Context context, String eventName, String eventParamJsonStr, Map extras) {
        try {
            EventRecord record = new EventRecord();
            record.name = eventName;
            // className records the calling context's runtime class name, such as an Activity
            // subclass.
            if (context != null) {
                record.className = context.getClass().getName();
            }
            if (TextUtils.isEmpty(eventParamJsonStr)) {
                record.params = new JSONObject("{}");
            } else {
                // A malformed string throws JSONException, which is caught below, so the stack
                // trace is printed and the event is never queued.
                record.params = new JSONObject(eventParamJsonStr);
            }
            record.extras = extras;

            // Code 3 is handled by dispatchEventMessage; if posted before initSdk completes it is
            // dropped with a log line.
            Message msg = Message.obtain(workerHandler, 3, record);
            workerHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 触发带参数的事件
     * @param context 上下文
     * @param eventName 事件名称
     * @param params 参数映射
     */
    public static void onEventWithParams(Context context, String eventName, HashMap params) {
        queueEventWithParams(context, eventName, params, new HashMap());
    }

    /**
     * 将带参数的事件加入处理队列
     */
    private static void queueEventWithParams(Context context, String eventName, HashMap params, Map extras) {
        try {
            EventRecord record = new EventRecord();
            record.name = eventName;
            if (context != null) {
                record.className = context.getClass().getName();
            }
            // The map is converted with the JSONObject(Map) constructor rather than parsed from
            // text.
            record.params = new JSONObject(params);
            record.extras = extras;

            Message msg = Message.obtain(workerHandler, 3, record);
            workerHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送离开事件
     * @param className 类名
     */
    public static void sendLeaveEvent(String className) {
        try {
            // This requires a prior sendEnterEvent. With currentEvent null, no leave event is
            // queued. The leave data is applied on the worker thread, after the enter event is saved.
            AnalyticsEvent leaving = currentEvent;
            if (leaving == null) {
                return;
            }
            // The leave message carries the same object sendEnterEvent posted, captured here so a
            // later sendEnterEvent replacing currentEvent does not change which event is closed.
            Message msg = Message.obtain(workerHandler, 7, leaving);
            // The leave time is taken now, on the caller thread, so any delay before the worker
            // handles the message does not shift it.
            msg.getData().putLong("leave_time", System.currentTimeMillis());
            workerHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送进入事件
     * @param className 类名
     */
    public static void sendEnterEvent(String className) {
        // Example: entering A then B stores A under ref_activity, so B's event gets fromClassName
        // A and ref_activity becomes B.
        String fromClassName = PreferenceStore.getString("ref_activity", "");
        currentEvent = new AnalyticsEvent("enter_event", "2", className, fromClassName);
        PreferenceStore.saveString("ref_activity", className);

        Message msg = Message.obtain(workerHandler, 6, currentEvent);
        workerHandler.sendMessage(msg);
    }

    /**
     * 设置用户 ID
     */
    public static void setUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            PreferenceStore.saveString("ref_user_id", userId);
        }
    }

    /**
     * 设置调试模式
     */
    public static void setDebugMode(boolean isDebug) {
        debugMode = isDebug;
    }

    /**
     * 设置触发上传的事件数量阈值
     */
    public static void setPreSenNum(int num) {
        preSendNum = num;
    }

    /**
     * 设置上传间隔
     */
    public static void setSendInterval(long interval) {
        sendInterval = interval;
    }

    /**
     * 处理分析消息
     * @param msg 消息对象
     */
    void handleAnalyticsMessage(Message msg) {
        // Codes: 2 closes the active session, 3 stores a custom event, 6 an enter event, 7 a leave
        // event; 4, 5 and any other code only fall through to break.
        switch(msg.what) {
            case 2:
                // Records the close time in the timestamp file, saves the current event if a
                // session is active, then clears the session id so a repeated code 2 saves
                // nothing.
                PreferenceStore.saveTimestamp(System.currentTimeMillis());
                sendActiveSession();
                PreferenceStore.clearActiveSessionId();
                break;
            case 3:
                dispatchEventMessage(msg);
            case 4:
            case 5:
            default:
                break;
            case 6:
            case 7:
                AnalyticsEvent event = (AnalyticsEvent) msg.obj;
                if (msg.what == 7) {
                    // The enter record and the leave record are saved from one object; only the
                    // time and type change between the two saves.
                    event.setTimestamp(msg.getData().getLong("leave_time"));
                    event.setEventInfo("3", "leave_event");
                }
                EventStore.saveEvent(event);
        }

        // A send delay of zero means an upload is requested after every handled message, including
        // codes that stored nothing.
        if (UploadScheduler.sendDelayMillis == 0L) {
            sessionTracker.sendNow();
        }
    }
}

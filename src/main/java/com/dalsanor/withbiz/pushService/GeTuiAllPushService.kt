/*
 * Receives callbacks from the GeTui push SDK, mostly only logging them, and turns pass-through
 * messages into local notifications. A pass-through payload is acknowledged, decoded from UTF-8
 * JSON into a GeTuiPushBean and handed to showCustomNotificationMessage. That method builds a
 * high-priority notification whose tap broadcasts the bean to NotificationClickReceiver. Command
 * results are dispatched by action code to handlers that turn the result code into a log message.
 * Each service instance draws one random notification ID at creation and reuses it, and the
 * matching request code, for every notification it posts.
 */
package com.dalsanor.withbiz.pushService

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.dalsanor.withbiz.R
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.FeedbackCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage
import com.torvomex.utils.GsonUtils

import java.util.Random

/**
 * 继承 GTIntentService 接收来自个推的消息
 * onReceiveMessageData 处理透传消息
 * onReceiveClientId 接收 cid
 * onReceiveOnlineState cid 离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 */
class GeTuiAllPushService : GTIntentService() {
    private val GTAG = "个推"
    /**
     * Drawn once per instance from 0 to 99999998. Every notification this instance posts uses it,
     * so a newer one replaces the earlier one on screen instead of stacking beside it.
     */
    private val notify_id = Random().nextInt(99999999)
    /**
     * Used both when building the notification and when registering the channel, so a notification
     * always targets the channel created just before it is posted.
     */
    var CHANNEL_ID = "zaldenor_all"
    var CHANNEL_NAME = "益友会默认通道"
    /**
     * Holds the bean from the most recent pass-through message. Each message overwrites it, and a
     * null parse result leaves it null.
     */
    var geTuiPushBean: GeTuiPushBean? = null

    /**
     * Both this field and notification are replaced on every notification shown and keep only the
     * latest values.
     */
    var manager: NotificationManager? = null
    var notification: Notification? = null
    /**
     * Matches notify_id, so each service instance has its own PendingIntent. With
     * FLAG_UPDATE_CURRENT, a new call from the same instance overwrites its extras with the newest bean.
     */
    private var requestCode = notify_id

    override fun onReceiveServicePid(context: Context, pid: Int) {
        Log.d(GTAG, "onReceiveServicePid -> $pid")
    }

    override fun onReceiveClientId(context: Context, clientid: String) {
        Log.e(GTAG, "onReceiveClientId -> clientid = $clientid")
    }

    /**
     * The feedback is sent before the payload is checked, so a message is acknowledged even if it
     * is later dropped.
     */
    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        val appid = msg.appid
        val taskid = msg.taskId
        val messageid = msg.messageId
        val pkg = msg.pkgName
        val cid = msg.clientId
        // 第三方回执调用接口
        val result: Boolean = PushManager.getInstance()
            .sendFeedbackMessage(context, taskid, messageid, 90001)
        Log.d(GTAG, "call sendFeedbackMessage = " + if (result) "success" else "failed")
        Log.d(
            GTAG, "onReceiveMessageData -> appid = " + appid
                    + "\ntaskid = " + taskid
                    + "\nmessageid = " + messageid
                    + "\npkg = " + pkg
                    + "\ncid = " + cid
        )
        val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(context)
        val payload = msg.payload
        var data: String? = null
        // A missing payload is only logged and no notification is shown.
        if (payload == null) {
            Log.e(GTAG, "receiver payload = null")
        } else {
            data = String(payload, Charsets.UTF_8)
            Log.d(GTAG, "receiver payload = $data")
            // Example: the bytes of {"pushTitle":"A","pushContent":"B"} give a bean with title A,
            // content B and every other field null.
            geTuiPushBean = GsonUtils.fromJson<GeTuiPushBean>(data, GeTuiPushBean::class.java)
            // A null parse result ends the call here, so the separator line is not logged.
            if (geTuiPushBean == null) {
                return
            }
            this.showCustomNotificationMessage(geTuiPushBean!!)
        }
        Log.d(
            GTAG,
            "----------------------------------------------------------------------------------------------"
        )
    }


    /**
     * 自定义通知的弹出
     */
    private fun showCustomNotificationMessage(geTuiPushBean: GeTuiPushBean) {
        manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // An explicit intent to NotificationClickReceiver, whose onReceive acts only when the
        // action equals this string. The bean travels as a Serializable extra under DATA_BEAN.
        val intent = Intent(this, NotificationClickReceiver::class.java)
        intent.action = "notification_clicked"
        intent.putExtra(NotificationClickReceiver.DATA_BEAN, geTuiPushBean)

        val pendingIntent = PendingIntent.getBroadcast(
            this, requestCode,
            intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        // PRIORITY_MAX and DEFAULT_ALL set alerting below API 26, while on API 26 and above the
        // channel's IMPORTANCE_HIGH governs instead. setAutoCancel removes the notification once
        // it is tapped.
        notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_MAX)
            .setContentTitle(geTuiPushBean.pushTitle)
            .setContentText(
                geTuiPushBean.pushContent
            )
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.push_small)
            .setContentIntent(pendingIntent)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources,
                R.mipmap.push))
            .setAutoCancel(true)
            .build()
        // Channels exist only from API 26, and there a notification on an unregistered channel is
        // not shown, so the channel is created before notify. Creating it again with the same ID
        // on each message leaves an existing channel's importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            manager!!.createNotificationChannel(channel)
        }
        manager!!.notify(notify_id, notification)
    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        Log.d(GTAG, "onReceiveOnlineState -> " + (if (online) "online" else "offline"))
    }

    /**
     * Actions not listed fall through and are only logged above. Each cast assumes the SDK
     * delivers the subclass that matches its action code.
     */
    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {
        Log.d(GTAG, "onReceiveCommandResult -> $cmdMessage")
        val action: Int = cmdMessage.action
        when (action) {
            10010 -> bindAliasResult(cmdMessage as BindAliasCmdMessage)
            10011 -> unbindAliasResult(cmdMessage as UnBindAliasCmdMessage)
            10009 -> setTagResult(cmdMessage as SetTagCmdMessage)
            10006 -> feedbackResult(cmdMessage as FeedbackCmdMessage)
        }
    }

    private fun bindAliasResult(bindAliasCmdMessage: BindAliasCmdMessage) {
        val sn = bindAliasCmdMessage.sn
        val code: String = bindAliasCmdMessage.code
        // The code string is parsed as a decimal integer, and any value not listed keeps this
        // default text. Example: code "30002" yields the parameter-error text.
        var text: String = "绑定别名失败，未知异常"
        when (Integer.parseInt(code)) {
            0 -> text = "绑定别名成功"
            30001 -> text = "绑定别名失败，请求频次超限"
            30002 -> text = "绑定别名失败，参数错误"
            30003 -> text = "绑定别名失败，请求被过滤"
            30005 -> text = "绑定别名失败，未获取到cid"
            30006 -> text = "绑定别名失败，网络错误"
            30007 -> text = "绑定别名失败，别名无效"
            30008 -> text = "绑定别名失败，sn无效"
        }
        Log.d(GTAG, "bindAlias result sn = $sn, code = $code, text = $text")
    }

    private fun unbindAliasResult(unBindAliasCmdMessage: UnBindAliasCmdMessage) {
        val sn = unBindAliasCmdMessage.sn
        val code: String = unBindAliasCmdMessage.code
        // Uses the same code table as bindAliasResult, with unbind wording.
        var text: String = "取消绑定别名失败，未知异常"
        when (Integer.parseInt(code)) {
            0 -> text = "取消绑定别名成功"
            30001 -> text = "取消绑定别名失败，请求频次超限"
            30002 -> text = "取消绑定别名失败，参数错误"
            30003 -> text = "取消绑定别名失败，请求被过滤"
            30005 -> text = "取消绑定别名失败，未获取到cid"
            30006 -> text = "取消绑定别名失败，网络错误"
            30007 -> text = "取消绑定别名失败，别名无效"
            30008 -> text = "取消绑定别名失败，sn无效"
        }
        Log.d(GTAG, "unbindAlias result sn = $sn, code = $code, text = $text")
    }

    private fun setTagResult(setTagCmdMsg: SetTagCmdMessage) {
        val sn = setTagCmdMsg.sn
        val code: String = setTagCmdMsg.code
        // Tag results use their own 2xxxx code table, and unlisted codes keep this default text.
        var text: String = "设置标签失败，未知异常"
        when (Integer.parseInt(code)) {
            0 -> text = "接口回调成功"
            20001 -> text =
                "接口调用失败, tag数量过大, 最大不能超过200个"
            20002 -> text = "设置标签失败，超出频次限制"
            20003 -> text = "设置标签失败, 标签重复"
            20004 -> text = "设置标签失败, 服务未初始化成功"
            20005 -> text = "设置标签失败，未知异常"
            20006 -> text = "接口调用失败, GTAG 为空"
            20008 -> text = "还未登陆成功"
            20009 -> text = "该应用已经在黑名单中,请联系售后支持!"
            20010 -> text = "已存 GTAG 超过限制"
            20011 -> text = "接口调用失败，TAG不合法!"
        }
        Log.d(GTAG, "settag result sn = $sn, code = $code, text = $text")
    }

    /**
     * Only logs the feedback receipt. None of these fields are stored or used elsewhere.
     */
    private fun feedbackResult(feedbackCmdMsg: FeedbackCmdMessage) {
        val appid = feedbackCmdMsg.appid
        val taskid = feedbackCmdMsg.taskId
        val actionid = feedbackCmdMsg.actionId
        val result = feedbackCmdMsg.result
        val timestamp: Long = feedbackCmdMsg.timeStamp
        val cid = feedbackCmdMsg.clientId
        Log.d(
            GTAG, "onReceiveCommandResult -> " + "appid = " + appid + "\n" + "taskid = " + taskid
                    + "\n" + "actionid = " + actionid + "\n" + "result = " + result + "\n" + "cid = " + cid
                    + "\n" + "timestamp = " + timestamp
        )
    }

    /**
     * Only logs the notification's fields. No notification is built here.
     */
    override fun onNotificationMessageArrived(
        context: Context,
        message: GTNotificationMessage
    ) {
        val appid = message.appid
        val taskid = message.taskId
        val messageid = message.messageId
        val pkg = message.pkgName
        val cid = message.clientId
        val title = message.title
        val content = message.content
        Log.d(
            GTAG, "onNotificationMessageArrived -> " + "appid = " + appid + "\n" + "taskid = " + taskid
                    + "\n" + "messageid = " + messageid + "\n" + "pkg = " + pkg + "\n" + "cid = " + cid
                    + "\n" + "title = " + title + "\n" + "content = " + content
        )
    }

    /**
     * Only logs. Taps on notifications built by showCustomNotificationMessage reach
     * NotificationClickReceiver instead.
     */
    override fun onNotificationMessageClicked(
        context: Context,
        message: GTNotificationMessage
    ) {
        val appid = message.appid
        val taskid = message.taskId
        val messageid = message.messageId
        val pkg = message.pkgName
        val cid = message.clientId
        val title = message.title
        val content = message.content
        Log.d(
            GTAG, "onNotificationMessageClicked -> " + "appid = " + appid + "\n" + "taskid = "
                    + taskid + "\n" + "messageid = " + messageid + "\n" + "pkg = " + pkg + "\n"
                    + "cid = " + cid + "\n" + "title = " + title + "\n" + "content = " + content
        )
    }
}

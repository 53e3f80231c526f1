/*
 * Handles the broadcast fired when a custom push notification is tapped. It pulls the bean from
 * DATA_BEAN, records a click event with its message and task IDs, then passes the point type and
 * value to PushStartActivityUtils.
 */
package com.dalsanor.withbiz.pushService

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.dalsanor.withbiz.utils.DYAgentUtils

class NotificationClickReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "个推"
        const val DATA_BEAN = "DATA_BEAN"

    }
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        Log.i(TAG, "收到广播action=$action")
        val messageBean =  intent.getSerializableExtra(DATA_BEAN)
        val geTuiPushBean : GeTuiPushBean
        // An intent whose extra is missing or not a GeTuiPushBean ends here, with no click
        // recorded.
        if (messageBean is GeTuiPushBean) {
            geTuiPushBean =  messageBean
        } else {
            return
        }
        if ("notification_clicked" == action) {
            //点击埋点
            DYAgentUtils.sendData(
                context,
                "noti_push_click"
            ) { properties ->
                properties.put("messageId", geTuiPushBean.messageId ?: "")
                // A null messageId or taskId is sent as an empty string.
                properties.put("taskId", geTuiPushBean.taskId ?: "")
            }
            PushStartActivityUtils.toStartActivity(context,geTuiPushBean.pointType,geTuiPushBean.pointValue)
        }

    }
}

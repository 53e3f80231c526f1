/*
 * Posts the sale reminder notification when the alarm's broadcast arrives, with a tap that opens
 * the limited goods page for the goods, product and rule passed in the intent. The intent's "id"
 * extra is used as both the PendingIntent request code and the notification id.
 */
package com.zaldenor.yigou.broadcastReceiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.activity.GoodsDetailsActivity4Limited;

/**
 * Fires the sale reminder a user set on a limited goods page (the alarm set in
 * GoodDetail4LimitedBuyBottomView): a notification with the reminder text that opens that goods.
 */
public class NotifyReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "yigou_sale_notify";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id falls back to 0, and every reminder that lacks one then shares the same tap
        // target and the same notification slot.
        int id = intent.getIntExtra("id", 0);
        Intent open = new Intent(context, GoodsDetailsActivity4Limited.class);
        // Reads the extra "goodsId" and forwards it under the key "goodId".
        open.putExtra("goodId", intent.getStringExtra("goodsId"));
        open.putExtra("productId", intent.getStringExtra("productId"));
        open.putExtra("ruleId", intent.getStringExtra("ruleId"));
        // Required because the activity is started from a receiver's context, not from an
        // activity.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT puts this reminder's extras into any pending intent already held
        // under the same request code.
        PendingIntent pi = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating the same channel id again on
        // each reminder does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "开售提醒",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.push_small)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra("content"))
                .setContentIntent(pi)
                .setAutoCancel(true);
        // A later reminder with the same id replaces this notification instead of adding another.
        manager.notify(id, builder.build());
    }
}

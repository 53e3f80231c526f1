/*
 * Runs event uploads on a dedicated HandlerThread, driven by message codes. Codes 2 and 3 trigger
 * one send, while 1 and 5 send and then queue the next periodic send after the interval. start
 * queues a send after one second and, when the interval is positive, the first periodic tick,
 * while sendNow queues an immediate one-off send. sendData builds a payload from stored events,
 * posts it through ReportClient, and on success marks it uploaded and keeps sending while events
 * remain.
 */
package app.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.analytics.EventStore;
import app.analytics.EventUploader;

import app.analytics2.AnalyticsController;

import agent.telemetry.DebugLog;
import agent.telemetry.DeviceInfo;

public class UploadScheduler {
    private Handler handler = null;
    /**
     * Copied once at class load, so later changes to sendInterval do not change the period.
     */
    public static final long sendDelayMillis = AnalyticsController.sendInterval;
    private HandlerThread sendThread;

    public UploadScheduler() {
        sendThread = new HandlerThread("Send data thread");
        sendThread.start();

        // Messages run one at a time on sendThread's looper, so sends queued by different codes
        // never overlap.
        this.handler = new Handler(sendThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 2:
                        case 3:
                            sendData(true);
                            return;
                        case 1:
                        case 5:
                            try {
                                sendData(true);
                            } finally {
                                // finally reschedules even if sendData throws, which keeps the
                                // periodic chain alive, and the exception still reaches the outer
                                // catch.
                                scheduleSend();
                            }
                    }
                } catch (Exception e) {
                    DebugLog.log("send data error: " + e);
                }
            }
        };
    }

    public void start() {
        scheduleStart();
    }

    public void sendNow() {
        this.handler.sendEmptyMessage(3);
    }

    private void sendData(boolean isCompress) {
        if (!DeviceInfo.isNetworkAvailable()) {
            DebugLog.log("network is not connected!");
            return;
        }
        if (AnalyticsController.getContext() == null) {
            DebugLog.log("DYAgent.getContext is null...");
            return;
        }

        EventUploader eventUploader = new EventUploader();
        String data = eventUploader.buildPayload();
        if (data == null) return;
        DebugLog.log("send data....");
        if (ReportClient.postCollect(data)) {
            eventUploader.upload();
            DebugLog.log("clear data...");
            // Entry calls pass true, and the recursion below passes whether the remaining count
            // exceeds preSendNum. With preSendNum 100, 250 remaining events trigger another send
            // with true, while 40 trigger one last send with false that stops here.
            if (!isCompress) {
                return;
            }

            long count = EventStore.countEvents();
            DebugLog.log("send_mode", "DataCount is +++++++++++" + count);
            if (count > 0L) sendData(count > AnalyticsController.preSendNum);
        }
    }

    void scheduleSend() {
        this.handler.sendEmptyMessageDelayed(1, sendDelayMillis);
    }

    void scheduleStart() {
        this.handler.sendEmptyMessageDelayed(2, 1000L);
        // With a non-positive interval only the one-second send runs, because code 5 is what
        // starts the rescheduling chain.
        if (sendDelayMillis > 0L) this.handler.sendEmptyMessageDelayed(5, sendDelayMillis);
    }
}

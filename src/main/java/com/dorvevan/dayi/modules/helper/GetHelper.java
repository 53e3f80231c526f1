/*
 * Sends photoAlbumId through WoDeImpl.woDeZhaoPian$Shanchuxiangche and handles the JSON reply.
 * When errorcode is "0" and the context is an Activity, it sets RESULT_OK, finishes the Activity
 * and plays the transition animation. The server message is shown for every parsed reply, and a
 * network error string is shown on failure.
 */
package com.dorvevan.dayi.modules.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.wode.WoDeImpl;

import org.apache.http.Header;

public class GetHelper {
    public static void getShanchuxiangche(final Context context,String photoAlbumId) {
        GsonHttpResponseHandler<Message> handler = new GsonHttpResponseHandler<Message>(context, Message.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, final String rawJsonResponse, Message response, boolean fromCache) {

                // errorcode is compared as text, so only the exact string "0" counts as success.
                if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                    if (context instanceof Activity) {
                        ((Activity) context).setResult(Activity.RESULT_OK);
                        ((Activity) context).finish();
                        TextHelper.showAnim(context);
                    }
                }
                // Runs outside the success check, so a non-zero errorcode still shows the server's
                // message but leaves the Activity open.
                showMessage(context, response.message);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {

                showMessage(context, R.string.network_error);
            }
        };
        WoDeImpl woDeImpl = new WoDeImpl(context);
        woDeImpl.woDeZhaoPian$Shanchuxiangche(photoAlbumId, handler);
    }
}

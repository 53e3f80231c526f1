/*
 * Handles the Unicorn SDK's permission-request event by showing a confirmation dialog before the
 * request goes ahead. The requested Android permissions are mapped to Chinese labels and joined
 * into a title, and the scene type selects the explanation text. Confirming dismisses the dialog
 * and reports success to the SDK callback, while cancelling calls onInterceptEvent instead.
 */
package com.dalsanor.withbiz.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.customview.CommonNewDialog;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.torvomex.utils.LogUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RequestPermissionEvent  implements UnicornEventBase<RequestPermissionEventEntry> {

    /**
     * Maps permission strings to display labels. Several permissions share a label, such as the
     * two storage permissions or the three READ_MEDIA permissions, so the labels are collected in
     * a set to remove duplicates.
     */
    private Map<String, String> h5MessageHandlerMap = new HashMap<>();
    private Context mApplicationContext;

    public RequestPermissionEvent(Context context) {
        // The stored context is never read in this class; onEvent uses the context it is given.
        mApplicationContext = context;
        h5MessageHandlerMap.put("android.permission.RECORD_AUDIO","麦克风");
        h5MessageHandlerMap.put("android.permission.CAMERA","相机");
        h5MessageHandlerMap.put("android.permission.READ_EXTERNAL_STORAGE","存储");
        h5MessageHandlerMap.put("android.permission.WRITE_EXTERNAL_STORAGE","存储");
        h5MessageHandlerMap.put("android.permission.READ_MEDIA_AUDIO","多媒体文件");
        h5MessageHandlerMap.put("android.permission.READ_MEDIA_IMAGES","多媒体文件");
        h5MessageHandlerMap.put("android.permission.READ_MEDIA_VIDEO","多媒体文件");
        h5MessageHandlerMap.put("android.permission.POST_NOTIFICATIONS","通知栏权限");

    }

    /**
     * Returns "" for a null or empty list, or when none of the permissions are mapped. For
     * example, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and CAMERA give the set {存储, 相机},
     * which is joined as "存储、相机" in HashSet order, not in input order.
     */
    private String transToPermissionStr(List<String> permissions) {
        if ( permissions == null || permissions.size() == 0 ) {
            return "";
        }
        HashSet<String> nameSet = new HashSet<>();
        for (int i = 0; i < permissions.size(); i++) {
            if (!TextUtils.isEmpty(h5MessageHandlerMap.get(permissions.get(i)))) {
                nameSet.add(h5MessageHandlerMap.get(permissions.get(i)));
            }
        }
        if (nameSet.isEmpty()) {
            return "";
        }
        StringBuilder desBuilder = new StringBuilder();
        for (String str:
             nameSet) {
            desBuilder.append(str).append("、");
        }
        if (desBuilder.length() > 0) {
            // Removes the final "、" separator, which is a single char.
            desBuilder.deleteCharAt(desBuilder.length() - 1);
        }
        return desBuilder.toString();
    }

    @Override
    public void onEvent(RequestPermissionEventEntry requestPermissionEventEntry, Context context, EventCallback<RequestPermissionEventEntry> eventCallback) {
        int request = requestPermissionEventEntry.getScenesType();
        String permissionNameStr = transToPermissionStr(requestPermissionEventEntry.getPermissionList());


        // With no mapped permission, permissionNameStr is "" and the title is only "权限申请".
        String permissionName = permissionNameStr + "权限申请" ;
        String permissionDes;
        // 按场景类型选择权限说明
        switch (request) {
            case 3:
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
                permissionDes =  context.getString(R.string.permission_storage_des);
                break;
            case 9:
            case 7:
            case 1:
                permissionDes =  context.getString(R.string.permission_camera_des);
                break;

            case 8:
                permissionDes =  "示例应用需要访问您的麦克风权限，用于给客服发送语音功能";
                break;
            default:
                permissionDes = "为保证功能的正常使用,示例应用需要访问您的"
                        + permissionNameStr;
                break;
        }
        try {
            // The dialog is built on the context passed to onEvent. If building or showing it
            // throws, the error is only logged and neither callback method is called.
            new CommonNewDialog(context)
                    .setTitle(permissionName)
                    .setContent(permissionDes)
                    .setCancelName("取消")
                    .setConfirmName("确认")
                    .setConfirmClickListener(dialog -> {
                        dialog.dismiss();
                        eventCallback.onProcessEventSuccess(requestPermissionEventEntry);
                    })
                    .setCancelClickListener(dialog -> {
                        // On cancel the SDK is told to intercept the event before the dialog is
                        // dismissed.
                        eventCallback.onInterceptEvent();
                        dialog.dismiss();
                    })
                    .show();
        } catch (Exception e) {
            LogUtil.d("RequestPermissionEvent",e.toString());
        }
    }


    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry requestPermissionEventEntry) {
        // Defers to the interface's default behaviour.
        return UnicornEventBase.super.onDenyEvent(context, requestPermissionEventEntry);
    }


}

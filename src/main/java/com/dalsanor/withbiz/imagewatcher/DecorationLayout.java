/*
 * Overlays the image viewer with a download button that fades during pager swipes and saves the
 * current image once storage permission is held. The pager feeds the shared state: onPageSelected
 * records the Uri and position of the page in view, and onPageScrolled records the pixel offset
 * and drives the fade. A button click counts only when that offset is zero. It then goes through
 * the permission check, which either downloads at once or requests permission and downloads in the
 * grant callback. The hosting context must be a BaseActivity, as the constructor casts it.
 */
package com.dalsanor.withbiz.imagewatcher;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.customview.PermissionDesPopWindow;
import com.dalsanor.withbiz.utils.PermissionHelper;
import com.dalsanor.withbiz.utils.PermissionRequestManager;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.DownLoadImageTask;
import com.torvomex.utils.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DecorationLayout extends FrameLayout implements ImageWatcher.OnPicturePageChangeListener, View.OnClickListener {

    private static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * Pixel offset from the latest scroll event; zero means the pager is at rest on a page.
     */
    private int mPagerPositionOffsetPixels;
    private Uri uri;
    private int currentPosition;
    private BaseActivity activity;
    private View vDownload;
    /**
     * Explanation popup shown alongside the system request; kept in a field so the permission
     * callback can dismiss it.
     */
    private PermissionDesPopWindow permissionDes = null;

    public DecorationLayout(Context context) {
        this(context, null);
    }

    public DecorationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (BaseActivity) context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout to it and returns this view, so the
        // lookup below searches the inflated children.
        FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.layout_watcher_decoration, this);
        vDownload = frameLayout.findViewById(R.id.image_download);      //下载按钮
        vDownload.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPagerPositionOffsetPixels = positionOffsetPixels;

        notifyAlphaChanged(positionOffset);
    }

    @Override
    public void onPageSelected(Uri uri, int position) {
        currentPosition = position;
        this.uri = uri;
    }


    @Override
    public void onClick(View v) {
        if (mPagerPositionOffsetPixels != 0) {
            return;
        }
        if(v.getId() == R.id.image_download){
            getStoragePermissions(uri);
        }
    }

    private void getStoragePermissions(Uri uri){
        if (CommonAppUtils.hasWriteStoragePermission(activity)) {
            //有权限
            startDownload(uri);
        } else {
            // 没有权限
            if (!CommonAppUtils.checkStoragePermission(activity)) {
                // 显示权限说明弹窗
                permissionDes = new PermissionDesPopWindow(activity,
                        activity.getString(R.string.permission_storage_title),
                        activity.getString(R.string.permission_storage_des));
                permissionDes.showPopupWindowOnTop(activity.getWindow().getDecorView().getRootView());
            }
            //申请权限
            PermissionRequestManager.request(activity, CommonAppUtils.getWriteStoragePermissions(),
                    new PermissionHelper.PermissionConfig(activity.getString(R.string.permission_storage_title),
                            activity.getString(R.string.permission_storage_des),
                            "存储权限未开启", "请在系统设置中打开", "前往设置", "取消设置", true),
                    new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean granted) {
                            if (permissionDes !=null ){
                                permissionDes.dismiss();
                            }
                            if (granted){
                                startDownload(uri);
                            }
                            return null;
                        }
                    });
        }
    }

    /**
     * Cuts the string at the first "?x-oss-process", so the download URL no longer carries that
     * processing query; e.g. "a.jpg?x-oss-process=image/resize" becomes "a.jpg". Null or empty
     * input is returned unchanged.
     */
    private String handleUrl(String urlStr){
        if (TextUtils.isEmpty(urlStr)) {
            return urlStr;
        }

        if (urlStr.contains("?x-oss-process")) {
            return  urlStr.substring(0, urlStr.indexOf("?x-oss-process"));
        }

        return urlStr;
    }

    /**
     * Fades out over the first fifth of a swipe and back in over the last fifth: offset 0.1 gives
     * alpha 0.5, 0.9 gives 0.5, 0 gives 1, and anything from just above 0.2 to just below 0.8
     * gives 0.
     */
    private void notifyAlphaChanged(float positionOffset) {
        if (0 < positionOffset && positionOffset <= 0.2f) {
            setAlpha((0.2F - positionOffset) * 5);
        } else if (0.8f <= positionOffset && positionOffset < 1f) {
            setAlpha((positionOffset - 0.8F) * 5);
        } else if (positionOffset == 0) {
            setAlpha(1f);
        } else {
            setAlpha(0);
        }
    }

    private void startDownload(Uri item){
        // The task gets the URL with its processing query removed; its listener treats a null file
        // as failure and any other result as success.
        DownLoadImageTask<String> task = new DownLoadImageTask<>(handleUrl(item.toString()));

        task.setOnPostExecuteFileListener(file -> {
            if (file == null){
                ToastUtil.toastShow(activity, "下载失败");
            } else {
                ToastUtil.toastShow(activity, "下载成功");
            }
            return null;
        });
    }
}

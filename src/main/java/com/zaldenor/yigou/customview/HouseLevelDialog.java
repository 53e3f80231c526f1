/*
 * A centered dialog that shows a level image loaded from a URL, with a close button. The
 * constructor inflates the layout, loads the image, sizes the window and shows the dialog, so
 * creating an instance is enough to display it.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zaldenor.yigou.R;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;

/**
 * 房间等级弹框
 */

public class HouseLevelDialog extends Dialog {

    private Context mContext;
    private ImageView ivClose;
    private ImageView iv_level;
    private String imgUrl;

    View contentView;

    /**
     * show() is called at the end of construction, so the context must be one that can host a
     * dialog at that moment.
     */
    public HouseLevelDialog(Context context, String url) {
        super(context, R.style.dialog);
        mContext = context;
        imgUrl = url;
        initDialog();
        show();
    }

    /**
     * 初始化Dialog参数
     */
    private void initDialogParams() {
        //Dialog所在的window
        Window dialogWindow = getWindow();
        //拿到参数
        WindowManager.LayoutParams dl = dialogWindow.getAttributes();
        //参数的Gravity
        dialogWindow.setGravity(Gravity.CENTER);
        //参数的宽为屏幕宽度的85%
        dl.width = (int) (CommonAppUtils.getDeviceWith(mContext) * 0.85);
        //参数的高自动
        dl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置参数
        dialogWindow.setAttributes(dl);
    }

    private void initView(View contentView) {
        ivClose = contentView.findViewById(R.id.iv_close);
        iv_level = contentView.findViewById(R.id.iv_level);
        // default_image is shown both while the image loads and when loading fails.
        GlideApp.with(mContext).load(imgUrl).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(iv_level);
        // Dismisses only while the dialog is showing.
        ivClose.setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });

    }

    public void initDialog() {
        // The layout is inflated with a null parent, so its root layout sizes are not applied. The
        // window size is set in initDialogParams instead.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_house_level, null);
        setContentView(contentView);

        initView(contentView);
        // The window attributes are set after the content view. Example: a 1080 px wide screen
        // gives a dialog 918 px wide, with height wrapping the content.
        initDialogParams();
    }
}

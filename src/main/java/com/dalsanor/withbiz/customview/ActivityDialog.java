/*
 * Shows a centred promotional dialog sized from the device width, with an image loaded from a URL
 * and a detail button that opens an activity detail route carrying an activity id. One instance is
 * cached in a static field: getInstance hands it out, and dismiss or detaching from the window
 * clears it so the next call builds a fresh one. setData sets the id and loads the image into a
 * view that only onCreate looks up, so it works only after the dialog has been created or shown.
 */
package com.dalsanor.withbiz.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.utils.AppUtils;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;

public class ActivityDialog extends Dialog {
    /**
     * Used for sizing and image loading; when it is an Activity, getInstance also checks it and
     * drops a cached instance whose owner is finishing or destroyed.
     */
    Context context;
    private static ActivityDialog singleDialog;
    ImageView img_activity_bg;
    TextView bt_detail;
    ImageView img_dialog_diss;
    /**
     * Sent under the key activity_id when the detail button is pressed; null until setData runs.
     */
    String activity_id;
    String image_url;

    public ActivityDialog(Context context) {
        super(context, R.style.activityDialog);
        this.context = context;
    }

    /**
     * Lazy double-checked singleton. The Context passed first is kept, and later calls ignore
     * their argument until dismiss() clears the instance or the kept Activity is finishing or destroyed.
     */
    public static ActivityDialog getInstance(Context context) {
        if (singleDialog != null && singleDialog.context instanceof Activity) {
            Activity owner = (Activity) singleDialog.context;
            if (owner.isFinishing() || owner.isDestroyed()) {
                singleDialog = null;
            }
        }
        if (singleDialog == null) {
            synchronized (ActivityDialog.class) {
                if (singleDialog == null) {
                    singleDialog = new ActivityDialog(context);
                }
            }
        }
        return singleDialog;
    }

    private void initLayout() {
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        int deviceWith = CommonAppUtils.getDeviceWith(context);

        // The dialog is 69.4% of the screen width and 1.513 times as tall: on a 1080px-wide
        // screen, width is (int)(1080*0.694)=749 and height is (int)(749*1.513)=1133.
        int width = (int) (deviceWith * 0.694);
        windowParams.width = width;
        windowParams.height = (int) (width * 1.513);
        getWindow().setAttributes(windowParams);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_activity_bg.getLayoutParams();
        layoutParams.width = width;
        // The image keeps the dialog width and is 1.027 times as tall, so 769 for a width of 749.
        layoutParams.height = (int) (width * 1.027);
        img_activity_bg.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams detailButtonParams = (RelativeLayout.LayoutParams) bt_detail.getLayoutParams();
        // The button is 65.4% of the dialog width, and its height is 0.206 of its own width: 489
        // and 100 for a width of 749.
        detailButtonParams.width = (int) (0.654 * width);
        detailButtonParams.height = (int) (detailButtonParams.width * 0.206);
        bt_detail.setLayoutParams(detailButtonParams);
    }

    private void initView() {
        img_activity_bg = findViewById(R.id.img_activity_bg);
        img_dialog_diss = findViewById(R.id.img_dialog_diss);
        bt_detail = findViewById(R.id.bt_detail);

        // Navigates with the current activity_id and then dismisses, which also clears the cached
        // instance.
        bt_detail.setOnClickListener(view -> {
            ARouter.getInstance().build("/dy_module_tea_activity/teaActivityDetailPage").withString("activity_id", activity_id).navigation();
            dismiss();
        });

        img_dialog_diss.setOnClickListener(view -> {
            dismiss();
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static reference lets getInstance create a new dialog next time. The
        // AppUtils clipboard call runs on every dismiss, whether it comes from either button or
        // from a caller.
        AppUtils.clearClipboard();
        singleDialog = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the cache only if it still points here, so a newer instance created after this
        // one is not dropped.
        if (singleDialog == this) {
            singleDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.activity_dialog_layout);

        // initView must run before initLayout, because initLayout reads the layout params of the
        // views that initView looks up.
        initView();

        initLayout();

    }

    /**
     * Returns this so calls can chain; if the image fails to load, the default image is shown.
     */
    public ActivityDialog setData(String activity_id, String image_url) {
        this.activity_id = activity_id;
        this.image_url = image_url;
        //背景图片
        GlideApp.with(context)
                .load(image_url)
                .centerCrop()
                .error(R.mipmap.default_image)
                .dontAnimate()
                .into(img_activity_bg);
        return this;
    }
}

/*
 * Builds a bottom-anchored dialog for one collected tea item and its actions. The constructor runs
 * initDialog immediately: it inflates the layout, sets the window to full width at the bottom,
 * looks up the views and wires the close icon. The caller can therefore fill the public text views
 * and give the ShadowLayout buttons click handlers right after construction.
 */
package com.zaldenor.dyfindmodule.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

public class TeaCollectionDialog extends Dialog {

    private Context mContext;

    View contentView;
    /**
     * Public so the caller can set the name, time and action handlers; the dialog itself wires
     * only the close icon.
     */
    public TextView tvTeaName;
    public TextView tvCollectTime;
    private ImageView ivClose;
    public ShadowLayout slRemoveCollect;
    public ShadowLayout slDetail;
    private LinearLayout llButton;
    private View viewLine;
    public ShadowLayout slPublish;


    public TeaCollectionDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        initDialog();
    }

    /**
     * Sets a full-width, content-height window at the screen bottom with the bottom-sheet
     * animation; setAttributes applies the changed size.
     */
    private void initDialogParams() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        mWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        mWindow.setAttributes(lp);
    }

    private void initView(View contentView) {
        tvTeaName = contentView.findViewById(R.id.tv_tea_name);
        tvCollectTime = contentView.findViewById(R.id.tv_collect_time);
        ivClose = contentView.findViewById(R.id.iv_close);
        llButton = contentView.findViewById(R.id.ll_button);
        slRemoveCollect = contentView.findViewById(R.id.sl_remove_collect);
        slDetail = contentView.findViewById(R.id.sl_chadian_detail);
        viewLine = contentView.findViewById(R.id.view_line);
        slPublish = contentView.findViewById(R.id.sl_publish);
    }

    private void setListener() {
        // Guarded by isShowing, so a tap dismisses only a visible dialog.
        ivClose.setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }


    /**
     * Public and already called by the constructor. The views must be looked up before
     * setListener, which uses ivClose.
     */
    public void initDialog() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.dialog_tea_collection, null);
        setContentView(contentView);
        initDialogParams();
        initView(contentView);
        setListener();
    }
}

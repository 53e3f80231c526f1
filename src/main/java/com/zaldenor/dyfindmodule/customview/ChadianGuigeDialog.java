/*
 * Builds a bottom-anchored dialog that lists a tea item's specification names, with one row per
 * spec type. The constructor stores the context and the spec list and then runs initDialog.
 * initDialog inflates the layout, fills the rows from the list in initView and sizes the window in
 * initDialogParams, so every view is ready once construction returns. Tapping the close icon
 * dismisses the dialog only while it is showing.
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

import com.dalsanor.withbiz.bean.ChadianInfo;
import com.zaldenor.dyfindmodule.R;

import java.util.List;

public class ChadianGuigeDialog extends Dialog {

    private Context mContext;
    /**
     * Read when initView runs from initDialog; later changes to the list appear only if initDialog
     * runs again.
     */
    List<ChadianInfo.Spec> specList;
    View contentView;
    private ImageView ivClose;
    private LinearLayout llDanpian;
    private TextView tvGuigeDanpian;
    private TextView tvGuigeDanti;
    private LinearLayout llDanti;
    private LinearLayout llZhengjian;
    private TextView tvGuigeZhengjian;
    private LinearLayout ll_ohter;
    private TextView tv_guige_other;

    TextView show_pop_yc;


    public ChadianGuigeDialog(@NonNull Context context, List<ChadianInfo.Spec> specList) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.specList = specList;
        initDialog();
    }

    /**
     * Anchors the window to the bottom edge at full screen width and content height, using the
     * bottom-sheet animation style; setAttributes writes the changed width and height back so they
     * take effect.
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
        ivClose = contentView.findViewById(R.id.iv_close);
        llDanpian = contentView.findViewById(R.id.ll_danpian);
        tvGuigeDanpian = contentView.findViewById(R.id.tv_guige_danpian);
        llDanti = contentView.findViewById(R.id.ll_danti);
        tvGuigeDanti = contentView.findViewById(R.id.tv_guige_danti);
        llZhengjian = contentView.findViewById(R.id.ll_zhengjian);
        tvGuigeZhengjian = contentView.findViewById(R.id.tv_guige_zhengjian);
        ll_ohter = contentView.findViewById(R.id.ll_ohter);
        tv_guige_other = contentView.findViewById(R.id.tv_guige_other);
        ivClose.setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
        // A null or empty list leaves all four rows as the layout defines them. Types 1 to 4 each
        // map to one row, and a spec of any other type is skipped. If two specs share a type, the
        // later name overwrites the earlier: types [1, 3, 1] make two rows visible, and the first
        // row shows the third spec's name.
        if (specList != null && !specList.isEmpty()) {
            for (int i = 0; i < specList.size(); i++) {
                ChadianInfo.Spec spec = specList.get(i);
                if (spec.getType() == 1) {
                    llDanpian.setVisibility(View.VISIBLE);
                    tvGuigeDanpian.setText(spec.getName());
                }
                if (spec.getType() == 2) {
                    llDanti.setVisibility(View.VISIBLE);
                    tvGuigeDanti.setText(spec.getName());
                }
                if (spec.getType() == 3) {
                    llZhengjian.setVisibility(View.VISIBLE);
                    tvGuigeZhengjian.setText(spec.getName());
                }
                if (spec.getType() == 4) {
                    ll_ohter.setVisibility(View.VISIBLE);
                    tv_guige_other.setText(spec.getName());
                }
            }
        }
    }


    /**
     * Runs setup in a fixed order: inflate without a parent, install the view as content, bind the
     * rows, then size the window.
     */
    public void initDialog() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.dialog_chadian_guige, null);
        setContentView(contentView);
        initView(contentView);
        initDialogParams();
        // Replaces the listener that initView set on the same close icon with one that has the
        // same effect.
        contentView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            if (ChadianGuigeDialog.this.isShowing()) {
                ChadianGuigeDialog.this.dismiss();
            }
        });
    }
}

/*
 * Shows a centered dialog with the title and rules of a ZaldenorCurrencyRule, one RuleTextItemView
 * per rule. The constructor sizes the window from the screen size, then initView sizes the confirm
 * button and fills the list through initData. The content is therefore fixed before show is
 * called. Outside touches do not cancel it, so the confirm button is the on-screen way to close
 * it.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavan.settingsmodule.api.bean.ZaldenorCurrencyPerRule;
import com.sysavan.settingsmodule.api.bean.ZaldenorCurrencyRule;
import com.dalsanor.withbiz.customview.RuleTextItemView;
import com.zaldenor.yigou.R;
import com.torvomex.utils.CommonAppUtils;

import java.util.ArrayList;

public class ZaldenorCurrencyRuleDialog {
    //上下文
    Context context;
    //布局
    View view;
    //实际的Dialog
    public Dialog mDialog;

    //屏幕宽高及dialog宽度
    int mScreenWidth;
    /**
     * Screen size is read once in the constructor and must be set before initView runs, because
     * initView sizes the button from mScreenWidth.
     */
    int mScreenHeight;
    int width;

    TextView main_title;
    TextView confirm_btn;

    LinearLayout rule_list_layout;

    ZaldenorCurrencyRule zaldenorCurrencyRule;

    public ZaldenorCurrencyRuleDialog(Context context, ZaldenorCurrencyRule zaldenorCurrencyRule) {
        this.context = context;
        this.zaldenorCurrencyRule = zaldenorCurrencyRule;
        view = LayoutInflater.from(context).inflate(R.layout.zaldenor_currency_rule_dialog_layout, null);
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);

        mScreenWidth = CommonAppUtils.getDeviceWith(context);
        mScreenHeight = CommonAppUtils.getDeviceHeight(context);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The dialog is 92.1% of screen width and 66.7% of height; on a 1080 by 1920 screen that
        // is (int) 994.68 = 994 by (int) 1280.64 = 1280 px.
        width = (int) (mScreenWidth * 0.921);

        lp.width = width;
        lp.height = (int) (mScreenHeight * 0.667);

        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow().setAttributes(lp);
        initView(view);
    }

    private void initData(ZaldenorCurrencyRule zaldenorCurrencyRule) {
        // Clears earlier rows so a repeat call does not duplicate them; a null or empty rules list
        // leaves only the title.
        rule_list_layout.removeAllViews();
        main_title.setText(zaldenorCurrencyRule.title);
        ArrayList<ZaldenorCurrencyPerRule> rules = zaldenorCurrencyRule.rules;
        if (rules != null && rules.size() > 0) {
            for (ZaldenorCurrencyPerRule per : rules) {
                RuleTextItemView ruleTextItemView = new RuleTextItemView(context);
                ruleTextItemView.setData(per.title, per.content);
                rule_list_layout.addView(ruleTextItemView);
            }
        }
    }

    /**
     * 初始化布局
     *
     * @param view
     */
    private void initView(View view) {
        main_title = view.findViewById(R.id.main_title);
        confirm_btn = view.findViewById(R.id.confirm_btn);

        rule_list_layout = view.findViewById(R.id.rule_list_layout);

        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) confirm_btn.getLayoutParams();
        // The button is 53.4% of screen width, so 576 px on a 1080 px screen; the cast requires
        // the button's layout parameters to be LinearLayout ones.
        ll.width = (int) (mScreenWidth * 0.534);

        confirm_btn.setLayoutParams(ll);

        confirm_btn.setOnClickListener(view1 -> {
            dismiss();
        });

        initData(zaldenorCurrencyRule);
    }


    public void dismiss() {
        mDialog.dismiss();
    }

    public void show() {

        // The isShowing check makes repeated calls do nothing while the dialog is visible.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}

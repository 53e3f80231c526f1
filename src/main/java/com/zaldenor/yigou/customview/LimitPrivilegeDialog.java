/*
 * Builds a dialog that lists which member levels may buy a restricted product and offers two
 * links. The constructor inflates the layout and sets the window to 90% of screen width. It then
 * calls setViewState, which picks which of the two links to show, and setDescContent, which writes
 * the message naming the allowed levels. Both links open an in-app web page through ARouter, or
 * the login screen when the stored isLogin flag is false. The public setters restyle the title,
 * message and buttons and return this, so calls can be chained before show().
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.countdownview.Utils;
import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LimitPrivilegeDialog {
    public Dialog mDialog;
    public TextView dialog_title, dialog_message;
    public TextView left_tv, right_tv;
    public TextView tv_check_level_info, tv_check_vas_info;
    private Context context;
    private LinearLayout ll_two_button;
    private final int memberLevel;
    private final int levelRule;
    /**
     * Sorted copy of the caller's allowed levels. After construction it no longer holds 3, because
     * setDescContent removes it.
     */
    private final List<Integer> leveList = new ArrayList<>();
    private final int isVas;
    private final boolean isLogin;
    private final String vasId;

    public LimitPrivilegeDialog(Context context, int isVas, int memberLevel, int levelRule, List<Integer> leveList, String vasId) {
        this.context = context;
        this.memberLevel = memberLevel;
        this.levelRule = levelRule;
        // sortLevelList sorts the caller's own list in place before the copy, so the caller sees
        // the new order too.
        this.leveList.addAll(sortLevelList(leveList));
        this.isVas = isVas;
        this.vasId = vasId;
        View view = LayoutInflater.from(context).inflate(R.layout.limit_cant_buy_desc_dialog, null);
        // Login state is read here at construction. The click handlers below read the state again
        // at click time.
        isLogin = SPUtils.getBoolean(context, "isLogin", false);
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        setWidth(mDialog);
        dialog_title = view.findViewById(R.id.dialog_title);
        dialog_message = view.findViewById(R.id.dialog_message);
        tv_check_level_info = view.findViewById(R.id.tv_check_level_info);
        tv_check_vas_info = view.findViewById(R.id.tv_check_vas_info);
        ll_two_button = view.findViewById(R.id.ll_two_button);
        left_tv = view.findViewById(R.id.tv_left);
        right_tv = view.findViewById(R.id.tv_right);
        // Must run after the findViewById calls, since it sets link visibility and the message
        // text.
        setViewState();

        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // When logged out, this opens login and returns, so navigation happens only while the
        // stored flag is true.
        tv_check_level_info.setOnClickListener(view1 -> {
            if (!SPUtils.getBoolean(context, "isLogin", false)) {
                AppUtils.startLoginActivity();
                return;
            }
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", CommonUrl.INSTANCE.getMEMBERCENTER_INDEX())
                    .navigation();
        });
        tv_check_vas_info.setOnClickListener(view1 -> {
            if (!SPUtils.getBoolean(context, "isLogin", false)) {
                AppUtils.startLoginActivity();
                return;
            }
            // Plain concatenation: vasId is appended directly after CommonUrl.GOLD_CARD_SERVE_WEB,
            // then uid and sid are added as query parameters without encoding.
            String weburl = CommonUrl.GOLD_CARD_SERVE_WEB + vasId + "&uid=" + YiGouUtils.getUCid(context) + "&sid=" + YiGouUtils.getSid(context);
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", weburl)
                    .navigation();
        });
    }

    /**
     * The message is a fixed prefix, an optional phrase when level 3 is allowed, the level names
     * joined by '、', and a fixed suffix. Example: sorted [3, 101, 102] adds the level-3 phrase,
     * drops 3 to leave [101, 102], and writes V1、V2.
     */
    private void setDescContent(int level_show, int vas_show) {
        tv_check_level_info.setVisibility(level_show);
        tv_check_vas_info.setVisibility(vas_show);
        StringBuilder content = new StringBuilder("专供产品仅向");
        // Removing 3 changes the shared field, so the level-3 phrase is written once and a later
        // call would not write it again.
        if (leveList.contains(3)) {
            content.append("开通尊享服务的");
            leveList.remove(Integer.valueOf(3));
        }
        for (int i = 0; i < leveList.size(); i++) {
            Integer level = leveList.get(i);
            if (level == 3) {
                continue;
            }
            String levelName = level2LevelName(level);
            content.append(levelName);

            // The separator follows every entry except the last. An unmapped level gives an empty
            // name but keeps its separator: [101, 200] yields V1、 and then nothing.
            if (i != leveList.size() - 1) {
                content.append("、");
            }
        }
        content.append("会员开放购买");
        dialog_message.setText(content.toString());
    }

    /**
     * Must test for 3 before setDescContent removes it. With only 3 allowed, or memberLevel
     * already allowed, just the service link shows. With 3 plus levels the user lacks, both links
     * show unless isVas == 1, in which case only the level link shows. Without 3, only the level
     * link shows.
     */
    private void setViewState() {
        if (leveList.contains(3)) {
            if (leveList.size() == 1) {
                setDescContent(View.GONE, View.VISIBLE);
            } else {
                if (leveList.contains(memberLevel)) {
                    //等级在规则范围
                    setDescContent(View.GONE, View.VISIBLE);
                } else {
                    if (isVas != 1) {
                        setDescContent(View.VISIBLE, View.VISIBLE);
                    } else {
                        setDescContent(View.VISIBLE, View.GONE);

                    }

                }
            }
        } else {
            setDescContent(View.VISIBLE, View.GONE);
        }
    }


    /**
     * The width is 90% of the display width, truncated: a 1080 px screen gives 972 px. Height
     * keeps the window's current value.
     */
    private void setWidth(Dialog dialog) {
        Window window = dialog.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();   //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        android.graphics.Point size = new android.graphics.Point();
        d.getSize(size);
        p.width = (int) (size.x * 0.9);
        window.setAttributes(p);     //设置生效
    }

    /**
     * Sorts in ascending order, e.g. [103, 3, 101] becomes [3, 101, 103], and returns the same
     * list object.
     */
    private List<Integer> sortLevelList(List<Integer> leveList) {
        Collections.sort(leveList, (o1, o2) -> o1 - o2);
        return leveList;
    }

    public void dismiss() {
        mDialog.dismiss();
    }


    /**
     * Sets outside-touch and back-key cancelling together, replacing the constructor's pair of
     * outside false and back true.
     */
    public LimitPrivilegeDialog setCanceledOnTouchOutside(boolean isCancel) {
        mDialog.setCanceledOnTouchOutside(isCancel);
        mDialog.setCancelable(isCancel);
        return this;
    }

    public LimitPrivilegeDialog setDoubleText(String leftText, String rigthText) {
        setLeftText(leftText);
        setRigthText(rigthText);
        return this;
    }

    /**
     * Hides the left button and gives the right one a fixed 130 dp width with zero weight and no
     * left margin, so it no longer shares the row by weight.
     */
    public LimitPrivilegeDialog setLeftGone() {
        left_tv.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp_left = (LinearLayout.LayoutParams) right_tv.getLayoutParams();
        lp_left.weight = 0;
        lp_left.width = Utils.dp2px(context, 130);
        lp_left.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp_left.leftMargin = 0;
        right_tv.setLayoutParams(lp_left);
        return this;
    }

    /**
     * The two-button row must be made visible as well, or neither button shows.
     */
    public LimitPrivilegeDialog setLeftText(String string) {
        ll_two_button.setVisibility(View.VISIBLE);
        left_tv.setVisibility(View.VISIBLE);
        left_tv.setText(string);
        return this;
    }

    public LimitPrivilegeDialog setLeftTextColor(int color) {
        left_tv.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Styles the message like a title: bold, 16 sp, dark gray from an ARGB hex value.
     */
    public LimitPrivilegeDialog setMessageFontAsTitle() {
        dialog_message.setVisibility(View.VISIBLE);
        dialog_message.setTextColor(Color.parseColor("#FF4B4B4B"));
        dialog_message.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dialog_message.setTextSize(16);
        return this;
    }

    public LimitPrivilegeDialog setMessageText(String string) {
        dialog_message.setVisibility(View.VISIBLE);
        dialog_message.setText(string);
        return this;
    }

    public LimitPrivilegeDialog setMessageTextGravity(int gravity) {
        dialog_message.setVisibility(View.VISIBLE);
        dialog_message.setGravity(gravity);
        return this;
    }

    public LimitPrivilegeDialog setRifhtTextColor(int color) {
        right_tv.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * Same as setLeftGone, with the roles swapped; the left button's margin is left unchanged.
     */
    public LimitPrivilegeDialog setRightGone() {
        right_tv.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp_left = (LinearLayout.LayoutParams) left_tv.getLayoutParams();
        lp_left.weight = 0;
        lp_left.width = Utils.dp2px(context, 130);
        lp_left.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        left_tv.setLayoutParams(lp_left);
        return this;
    }

    public LimitPrivilegeDialog setRigthText(String string) {
        ll_two_button.setVisibility(View.VISIBLE);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(string);
        return this;
    }

    public LimitPrivilegeDialog setTextColor(TextView view, int color) {
        view.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * TextView.setTextSize(float) takes sp units.
     */
    public LimitPrivilegeDialog setTextSize(TextView view, float sp) {
        view.setTextSize(sp);
        return this;
    }

    public LimitPrivilegeDialog setTitleText(String string) {
        dialog_title.setVisibility(View.VISIBLE);
        dialog_title.setText(string);
        return this;
    }

    public LimitPrivilegeDialog setTitleTextGravity(int gravity) {
        dialog_title.setVisibility(View.VISIBLE);
        dialog_title.setGravity(gravity);
        return this;
    }

    /**
     * The isShowing check makes repeated calls harmless.
     */
    public LimitPrivilegeDialog show() {
        if (!mDialog.isShowing())
            mDialog.show();
        return this;
    }

    /**
     * Maps 101 through 106 to V1 through V6. Any other value, including 3, returns an empty
     * string.
     */
    private String level2LevelName(int level) {
        if (level == 101) {
            return "V1";
        } else if (level == 102) {
            return "V2";
        } else if (level == 103) {
            return "V3";
        } else if (level == 104) {
            return "V4";
        } else if (level == 105) {
            return "V5";
        } else if (level == 106) {
            return "V6";
        }
        return "";
    }

}

/*
 * A bottom sheet dialog whose body is a title plus HTML content. The constructor builds the views,
 * rounds the top corners, pins the window to the bottom at full width and three fifths of the
 * screen height, and uses a slide animation style. Under the content it shows saveTeaFeeInfo2 from
 * the BasisDataBean cached under "baseData". That cached object and its basicData must exist, or
 * construction throws NullPointerException.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.bean.BasisDataBean;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.SaveObjUtils;
import com.zaldenor.yigou.R;
import com.torvomex.utils.CommonAppUtils;

public class SeeDetailDialog extends Dialog implements DialogInterface.OnCancelListener {
    private Context mContext;
    private View view;
    public TextView save_tea_intro;
    public TextView save_tea_;
    private BasisDataBean basisDataBean;

    public SeeDetailDialog( Context context, String content, String title ) {
        super(context, R.style.dialog);
        this.mContext = context;
        initDialog(content,title);
    }

    private void initDialog(String content, String title) {

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.my_save_tea_seedetail_dialog, null);
        TextView save_tea_title = rootView.findViewById(R.id.save_tea_title);
        save_tea_intro = rootView.findViewById(R.id.save_tea_intro);
        save_tea_ = rootView.findViewById(R.id.save_tea_);
        save_tea_title.setText(title);
        // The content string is parsed as HTML, so tags in it are rendered rather than shown
        // literally.
        save_tea_intro.setText(Html.fromHtml(content));
        basisDataBean = (BasisDataBean) SaveObjUtils.getObjectFromSP(mContext, "baseData");
        save_tea_.setText(basisDataBean.basicData.saveTeaFeeInfo2);

        view = rootView;
        //  顶部圆角
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. Only the first two corners get 15 dp.
        gradientDrawable.setCornerRadii(new float[]{AppUtils.dip2px(mContext, 15), AppUtils.dip2px(mContext, 15), AppUtils.dip2px(mContext, 15), AppUtils.dip2px(mContext, 15),
                0, 0, 0, 0});
        gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.white));
        view.setBackground(gradientDrawable);

        setContentView(rootView);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);

        lp.width = CommonAppUtils.getDeviceWith(mContext);
        int height =CommonAppUtils.getDeviceHeight(mContext);
        // The division happens before the multiplication in integer arithmetic. For example, 2340
        // px gives 2340/5 = 468, times 3 = 1404 px.
        lp.height = height/5*3;
        lp.y = 0;


        dialogWindow.setWindowAnimations(R.style.take_service_anim);
        dialogWindow.setAttributes(lp);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dismiss();
    }
}

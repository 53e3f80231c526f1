/*
 * Binds the payment screen's views and its bottom-button click to fields of the activity by
 * resource id, and implements Unbinder so those references can be dropped later. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any source
 * view it is given. Each view it finds is stored in the matching target field, and clicks on the
 * bottom button are passed to target.input_bottom_btn(). unbind() clears the fields and the
 * listener, and a second call throws.
 */
package com.zaldenor.yigou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalsanor.withbiz.customview.UnderLineGrayView;
import com.zaldenor.yigou.R;
import com.torvomex.hook.CustomDebouncingOnClickListener;

import butterknife.internal.Utils;

public class YiKaTongPayActivity_ViewBinding implements Unbinder {
  private YiKaTongPayActivity target;

  /**
   * Keeps its own reference to the button so unbind() can detach the listener after the target's
   * input_bottom_btn field has been nulled.
   */
  private View inputBottomBtnView;

  @UiThread
  public YiKaTongPayActivity_ViewBinding(YiKaTongPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiKaTongPayActivity_ViewBinding(final YiKaTongPayActivity target, View source) {
    this.target = target;

    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", UnderLineGrayView.class);
    View view;
    // The button is looked up once as a plain View, so the same object fills the typed field and
    // gets the listener. The description string names both the field and the method, and it
    // appears in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.input_bottom_btn, "field 'input_bottom_btn' and method 'input_bottom_btn'");
    target.input_bottom_btn = Utils.castView(view, R.id.input_bottom_btn, "field 'input_bottom_btn'", Button.class);
    inputBottomBtnView = view;
    ((View) view).setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target, so it holds the activity until the
        // listener is removed in unbind().
        target.input_bottom_btn();
      }
    });
    target.input_send_verification = Utils.findRequiredViewAsType(source, R.id.input_send_verification, "field 'input_send_verification'", TextView.class);
    target.tv_receive_sms_title = Utils.findRequiredViewAsType(source, R.id.tv_receive_sms_title, "field 'tv_receive_sms_title'", TextView.class);
    target.login_btn_yanzhengma = Utils.findRequiredViewAsType(source, R.id.login_btn_yanzhengma, "field 'login_btn_yanzhengma'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiKaTongPayActivity target = this.target;
    // Reading and then nulling this.target first is what makes a repeated unbind() fail here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_phone = null;
    target.input_bottom_btn = null;
    target.input_send_verification = null;
    target.tv_receive_sms_title = null;
    target.login_btn_yanzhengma = null;

    // If this listener stayed set, the button would still reach the activity through the captured
    // target after unbinding.
    inputBottomBtnView.setOnClickListener(null);
    inputBottomBtnView = null;
  }
}

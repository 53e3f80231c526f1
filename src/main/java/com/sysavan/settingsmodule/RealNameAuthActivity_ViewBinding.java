/*
 * Connects a RealNameAuthActivity to its layout. The constructor finds every required view by id
 * in a source tree, casts it to the field's type and assigns it to the activity. For three of
 * those views it also installs a CustomDebouncingOnClickListener that calls the activity method of
 * the same name. R resolves to this package's resources because it is not imported. Lookups run in
 * declaration order, so a missing or wrongly typed view throws after the fields and listeners
 * before it are already set on the activity, and no binding is returned to undo them.
 */
package com.sysavan.settingsmodule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalsanor.withbiz.customview.ClearEditText;
import com.dalsanor.withbiz.customview.CustomScrollView;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.torvomex.hook.CustomDebouncingOnClickListener;

import butterknife.internal.Utils;

/**
 * The target reference is the one piece of state shared with unbind, which uses its null value to
 * detect a repeated call.
 */
public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  /**
   * The three ...Click fields keep the views that carry listeners, matching the three detach calls
   * in unbind.
   */
  private View rlZodiacNotClick;

  private View btnSubmitClick;

  private View tvZodiacYesClick;

  @UiThread
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity target) {
    // Searches the whole window from its decor view, so the content view must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step, and it throws IllegalStateException with
    // this description if the id is absent or the type does not match.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.netErrorReloadView = Utils.findRequiredViewAsType(source, R.id.netErrorReloadView, "field 'netErrorReloadView'", NetErrorReloadView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.sv_customScrollView = Utils.findRequiredViewAsType(source, R.id.sv_customScrollView, "field 'sv_customScrollView'", CustomScrollView.class);
    target.ll_realNameAuth_not = Utils.findRequiredViewAsType(source, R.id.ll_realNameAuth_not, "field 'll_realNameAuth_not'", LinearLayout.class);
    target.tv_hint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint1, "field 'tv_hint1'", TextView.class);
    target.tv_hint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tv_hint2'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", ClearEditText.class);
    target.et_bankAccount = Utils.findRequiredViewAsType(source, R.id.et_bankAccount, "field 'et_bankAccount'", ClearEditText.class);
    int rlZodiacNotId = R.id.rl_zodiacNot;
    // A view that is both a field and a click target uses a separate find and cast, so the same
    // View object can be kept for unbinding.
    View view = Utils.findRequiredView(source, rlZodiacNotId, "field 'rl_zodiacNot' and method 'rl_zodiacNot'");
    target.rl_zodiacNot = Utils.castView(view, rlZodiacNotId, "field 'rl_zodiacNot'", RelativeLayout.class);
    rlZodiacNotClick = view;
    // doClick ignores the clicked view and calls the activity method directly, so the activity
    // methods take no arguments.
    view.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_zodiacNot();
      }
    });
    target.tv_zodiacNot = Utils.findRequiredViewAsType(source, R.id.tv_zodiacNot, "field 'tv_zodiacNot'", TextView.class);
    target.img_zodiacArrow = Utils.findRequiredViewAsType(source, R.id.img_zodiacArrow, "field 'img_zodiacArrow'", ImageView.class);
    int btnSubmitId = R.id.btn_submit;
    View view1 = Utils.findRequiredView(source, btnSubmitId, "field 'btn_submit' and method 'btn_submit'");
    target.btn_submit = Utils.castView(view1, btnSubmitId, "field 'btn_submit'", Button.class);
    btnSubmitClick = view1;
    view1.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_submit();
      }
    });
    target.ll_realNameAuth_yes = Utils.findRequiredViewAsType(source, R.id.ll_realNameAuth_yes, "field 'll_realNameAuth_yes'", LinearLayout.class);
    target.tv_nameAuth = Utils.findRequiredViewAsType(source, R.id.tv_nameAuth, "field 'tv_nameAuth'", TextView.class);
    target.tv_nameAutTxt = Utils.findRequiredViewAsType(source, R.id.tv_nameAutTxt, "field 'tv_nameAutTxt'", TextView.class);
    target.tv_IDCardAuth = Utils.findRequiredViewAsType(source, R.id.tv_IDCardAuth, "field 'tv_IDCardAuth'", TextView.class);
    target.tv_IDCardAuthTxt = Utils.findRequiredViewAsType(source, R.id.tv_IDCardAuthTxt, "field 'tv_IDCardAuthTxt'", TextView.class);
    target.tv_bankAccountAuth = Utils.findRequiredViewAsType(source, R.id.tv_bankAccountAuth, "field 'tv_bankAccountAuth'", TextView.class);
    target.tv_bankAccountAuthTxt = Utils.findRequiredViewAsType(source, R.id.tv_bankAccountAuthTxt, "field 'tv_bankAccountAuthTxt'", TextView.class);
    int tvZodiacYesId = R.id.tv_zodiacYes;
    View view2 = Utils.findRequiredView(source, tvZodiacYesId, "field 'tv_zodiacYes' and method 'tv_zodiacYes'");
    target.tv_zodiacYes = Utils.castView(view2, tvZodiacYesId, "field 'tv_zodiacYes'", TextView.class);
    tvZodiacYesClick = view2;
    view2.setOnClickListener(new CustomDebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_zodiacYes();
      }
    });
    // This is the last lookup; only when it succeeds has every field been assigned.
    target.tv_fqa = Utils.findRequiredViewAsType(source, R.id.tv_fqa, "field 'tv_fqa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here in the same order, so the activity
    // holds no views after unbinding.
    target.tv_title = null;
    target.netErrorReloadView = null;
    target.ll_content = null;
    target.sv_customScrollView = null;
    target.ll_realNameAuth_not = null;
    target.tv_hint1 = null;
    target.tv_hint2 = null;
    target.et_name = null;
    target.et_idCard = null;
    target.et_bankAccount = null;
    target.rl_zodiacNot = null;
    target.tv_zodiacNot = null;
    target.img_zodiacArrow = null;
    target.btn_submit = null;
    target.ll_realNameAuth_yes = null;
    target.tv_nameAuth = null;
    target.tv_nameAutTxt = null;
    target.tv_IDCardAuth = null;
    target.tv_IDCardAuthTxt = null;
    target.tv_bankAccountAuth = null;
    target.tv_bankAccountAuthTxt = null;
    target.tv_zodiacYes = null;
    target.tv_fqa = null;

    // Listener removal must go through the saved views, since the activity fields above are
    // already null.
    rlZodiacNotClick.setOnClickListener(null);
    rlZodiacNotClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
    tvZodiacYesClick.setOnClickListener(null);
    tvZodiacYesClick = null;
  }
}

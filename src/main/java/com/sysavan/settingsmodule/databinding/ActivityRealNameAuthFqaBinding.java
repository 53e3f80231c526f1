/*
 * Binds the activity_real_name_auth_fqa layout to typed fields: a LinearLayout root with an appeal
 * Button, a content container, two TextViews and an included head bar. Both inflate methods end in
 * bind, which finds each view beneath the root. bind either builds the binding or throws, naming
 * the first missing id.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;

public final class ActivityRealNameAuthFqaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppeal;

  @NonNull
  public final LinearLayout llFQAContent;

  /**
   * A nested binding made from the view with id tollbar, so the head bar's own child views are
   * reached through it rather than searched for again.
   */
  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvFQAContent;

  @NonNull
  public final TextView tvHead;

  private ActivityRealNameAuthFqaBinding(@NonNull LinearLayout rootView, @NonNull Button btnAppeal,
      @NonNull LinearLayout llFQAContent, @NonNull IncludeHeadbarBinding tollbar,
      @NonNull TextView tvFQAContent, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.llFQAContent = llFQAContent;
    this.tollbar = tollbar;
    this.tvFQAContent = tvFQAContent;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthFqaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthFqaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent. Attaching
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_name_auth_fqa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthFqaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order btn_appeal, ll_FQAContent, tollbar, tv_FQAContent, tv_head. When
    // several views are absent, the exception names whichever of them comes first in that order.
    missingId: {
      id = R.id.btn_appeal;
      Button btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      id = R.id.ll_FQAContent;
      LinearLayout llFQAContent = ViewBindings.findChildViewById(rootView, id);
      if (llFQAContent == null) {
        break missingId;
      }

      id = R.id.tollbar;
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_FQAContent;
      TextView tvFQAContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFQAContent == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      return new ActivityRealNameAuthFqaBinding((LinearLayout) rootView, btnAppeal, llFQAContent,
          binding_tollbar, tvFQAContent, tvHead);
    }
    // Reached only after a break, since the block otherwise returns. The int id is turned into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

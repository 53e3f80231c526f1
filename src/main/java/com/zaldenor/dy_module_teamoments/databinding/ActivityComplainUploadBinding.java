/*
 * Binds the views of the activity_complain_upload layout to typed fields so callers reach them
 * without repeated lookups. Both inflate methods create the view tree and then pass it to bind,
 * which is also the entry point for a tree that is already inflated. bind looks up each required
 * child by id and passes them to the private constructor. If a child is absent, bind stops at the
 * first missing one and throws a NullPointerException naming that id, so an instance never holds a
 * null view.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.PasteEditText;
import com.zaldenor.dy_module_teamoments.R;

/**
 * Every public field is final and set once by the constructor, which only bind calls.
 */
public final class ActivityComplainUploadBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. The same object is also stored as rlTotal, because bind
   * casts the root into that field instead of looking it up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PasteEditText etReasons;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llConstant;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ActivityComplainUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull PasteEditText etReasons, @NonNull ImageView ivBack, @NonNull LinearLayout llConstant,
      @NonNull LinearLayout llReason, @NonNull RelativeLayout rlTotal,
      @NonNull RelativeLayout titleBarLayout, @NonNull TextView tvCenter, @NonNull TextView tvOk,
      @NonNull TextView tvReason, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etReasons = etReasons;
    this.ivBack = ivBack;
    this.llConstant = llConstant;
    this.llReason = llReason;
    this.rlTotal = rlTotal;
    this.titleBarLayout = titleBarLayout;
    this.tvCenter = tvCenter;
    this.tvOk = tvOk;
    this.tvReason = tvReason;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_complain_upload, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it still names the lookup that failed. For
    // example, if tv_ok is absent, id equals R.id.tv_ok and the lookups for tv_reason and the two
    // lines never run.
    missingId: {
      id = R.id.et_reasons;
      PasteEditText etReasons = ViewBindings.findChildViewById(rootView, id);
      if (etReasons == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_constant;
      LinearLayout llConstant = ViewBindings.findChildViewById(rootView, id);
      if (llConstant == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      // The root itself serves as rlTotal, so no lookup or null check is needed. The cast throws
      // ClassCastException if bind receives a view that is not a RelativeLayout.
      RelativeLayout rlTotal = (RelativeLayout) rootView;

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // This is reached only when every lookup has succeeded. The root is cast again for the
      // rootView field, so rootView and rlTotal are the same object.
      return new ActivityComplainUploadBinding((RelativeLayout) rootView, etReasons, ivBack,
          llConstant, llReason, rlTotal, titleBarLayout, tvCenter, tvOk, tvReason, viewLine1,
          viewLine2);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time, so no caller ever sees a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

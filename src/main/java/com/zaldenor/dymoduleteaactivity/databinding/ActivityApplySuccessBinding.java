/*
 * Gives typed access to the views of the activity_apply_success layout. inflate builds the layout,
 * then bind looks up eight required child views by id and returns a binding holding them plus the
 * root. The first lookup that finds nothing ends the search with a NullPointerException naming
 * that id. The root is cast to ConstraintLayout, so bind needs that layout's root view. All fields
 * are final and set once in the private constructor.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dymoduleteaactivity.R;

public final class ActivityApplySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newactivityClRegSuc;

  @NonNull
  public final ImageView newactivityIvSucIcon;

  @NonNull
  public final TextView newactivityTvSuccess;

  @NonNull
  public final TextView newactivityTvTitle;

  @NonNull
  public final RelativeLayout rlSuccessTitle;

  @NonNull
  public final ImageView succTitlebarIvLeft;

  @NonNull
  public final TextView tvNewactivityCheckMyActivity;

  @NonNull
  public final TextView tvNewactivityShare;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ActivityApplySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newactivityClRegSuc, @NonNull ImageView newactivityIvSucIcon,
      @NonNull TextView newactivityTvSuccess, @NonNull TextView newactivityTvTitle,
      @NonNull RelativeLayout rlSuccessTitle, @NonNull ImageView succTitlebarIvLeft,
      @NonNull TextView tvNewactivityCheckMyActivity, @NonNull TextView tvNewactivityShare) {
    this.rootView = rootView;
    this.newactivityClRegSuc = newactivityClRegSuc;
    this.newactivityIvSucIcon = newactivityIvSucIcon;
    this.newactivityTvSuccess = newactivityTvSuccess;
    this.newactivityTvTitle = newactivityTvTitle;
    this.rlSuccessTitle = rlSuccessTitle;
    this.succTitlebarIvLeft = succTitlebarIvLeft;
    this.tvNewactivityCheckMyActivity = tvNewactivityCheckMyActivity;
    this.tvNewactivityShare = tvNewactivityShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_apply_success, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the missing view's id, so the
    // code after the block can report it.
    missingId: {
      id = R.id.newactivity_cl_reg_suc;
      // The cast assumes the layout declares this id on a ConstraintLayout; any other type throws
      // ClassCastException.
      ConstraintLayout newactivityClRegSuc = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (newactivityClRegSuc == null) {
        break missingId;
      }

      id = R.id.newactivity_iv_suc_icon;
      ImageView newactivityIvSucIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newactivityIvSucIcon == null) {
        break missingId;
      }

      id = R.id.newactivity_tv_success;
      TextView newactivityTvSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newactivityTvSuccess == null) {
        break missingId;
      }

      id = R.id.newactivity_tv_title;
      TextView newactivityTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      // Example: if newactivity_tv_title is absent, the first three lookups pass, id becomes
      // R.id.newactivity_tv_title, this break fires, and the message names that resource.
      if (newactivityTvTitle == null) {
        break missingId;
      }

      id = R.id.rl_success_title;
      RelativeLayout rlSuccessTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSuccessTitle == null) {
        break missingId;
      }

      id = R.id.succ_titlebar_iv_left;
      ImageView succTitlebarIvLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (succTitlebarIvLeft == null) {
        break missingId;
      }

      id = R.id.tv_newactivity_check_my_activity;
      TextView tvNewactivityCheckMyActivity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewactivityCheckMyActivity == null) {
        break missingId;
      }

      id = R.id.tv_newactivity_share;
      TextView tvNewactivityShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewactivityShare == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast needs the layout's top view
      // to be a ConstraintLayout.
      return new ActivityApplySuccessBinding((ConstraintLayout) rootView, newactivityClRegSuc,
          newactivityIvSucIcon, newactivityTvSuccess, newactivityTvTitle, rlSuccessTitle,
          succTitlebarIvLeft, tvNewactivityCheckMyActivity, tvNewactivityShare);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and itself
    // throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ten child views of the dialog_after_change_address layout, whose root
 * is a RelativeLayout. Each inflate overload inflates that layout and passes the root to bind.
 * bind looks up the children one id at a time in a fixed order. It either builds the object
 * through the private constructor or throws, naming the first id it could not find. Callers then
 * use the public final fields and getRoot instead of doing their own lookups.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.lihang.ShadowLayout;

public final class DialogAfterChangeAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlNewContainer;

  /**
   * Typed as ShadowLayout, so bind accepts only a view of that class under sl_commit.
   */
  @NonNull
  public final ShadowLayout slCommit;

  @NonNull
  public final TextView tvNewAddress;

  @NonNull
  public final TextView tvNewNameMobile;

  @NonNull
  public final TextView tvOldAddress;

  @NonNull
  public final TextView tvOldNameMobile;

  @NonNull
  public final TextView tvSelectConstant;

  @NonNull
  public final TextView tvTitle;

  private DialogAfterChangeAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivMore,
      @NonNull RelativeLayout rlNewContainer, @NonNull ShadowLayout slCommit,
      @NonNull TextView tvNewAddress, @NonNull TextView tvNewNameMobile,
      @NonNull TextView tvOldAddress, @NonNull TextView tvOldNameMobile,
      @NonNull TextView tvSelectConstant, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.rlNewContainer = rlNewContainer;
    this.slCommit = slCommit;
    this.tvNewAddress = tvNewAddress;
    this.tvNewNameMobile = tvNewNameMobile;
    this.tvOldAddress = tvOldAddress;
    this.tvOldNameMobile = tvOldNameMobile;
    this.tvSelectConstant = tvSelectConstant;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static DialogAfterChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the parent only supplies layout params, and the add
    // happens below.
    View root = inflater.inflate(R.layout.dialog_after_change_address, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported: if both sl_commit and tv_title are
   * absent, sl_commit is checked first and the exception names it.
   */
  @NonNull
  public static DialogAfterChangeAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Each typed assignment casts the found view, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = R.id.rl_new_container;
      RelativeLayout rlNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNewContainer == null) {
        break missingId;
      }
      id = R.id.sl_commit;
      ShadowLayout slCommit = ViewBindings.findChildViewById(rootView, id);
      if (slCommit == null) {
        break missingId;
      }
      id = R.id.tv_new_address;
      TextView tvNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddress == null) {
        break missingId;
      }
      id = R.id.tv_new_name_mobile;
      TextView tvNewNameMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNameMobile == null) {
        break missingId;
      }
      id = R.id.tv_old_address;
      TextView tvOldAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOldAddress == null) {
        break missingId;
      }
      id = R.id.tv_old_name_mobile;
      TextView tvOldNameMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOldNameMobile == null) {
        break missingId;
      }
      id = R.id.tv_select_constant;
      TextView tvSelectConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectConstant == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new DialogAfterChangeAddressBinding((RelativeLayout) rootView, ivClose, ivMore,
          rlNewContainer, slCommit, tvNewAddress, tvNewNameMobile, tvOldAddress, tvOldNameMobile,
          tvSelectConstant, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

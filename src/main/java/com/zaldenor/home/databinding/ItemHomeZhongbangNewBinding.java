/*
 * Binds the item_home_zhongbang_new layout, whose root is a ConstraintLayout, to one
 * RoundedImageView, three ShadowLayout and three TextView fields. inflate builds the view tree and
 * passes it to bind; bind is the sole caller of the private constructor. bind throws naming the
 * first missing id, so every field of a returned instance is non-null.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldenor.home.R;

public final class ItemHomeZhongbangNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivMainBg;

  /**
   * Bound as a ShadowLayout, not an image view, so the field type follows the view declared in the
   * layout rather than its name.
   */
  @NonNull
  public final ShadowLayout ivMainBg1;

  @NonNull
  public final ShadowLayout slBt;

  @NonNull
  public final ShadowLayout slContainer;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references that bind has already checked, without further validation.
   */
  private ItemHomeZhongbangNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivMainBg, @NonNull ShadowLayout ivMainBg1,
      @NonNull ShadowLayout slBt, @NonNull ShadowLayout slContainer, @NonNull TextView tvBt,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMainBg = ivMainBg;
    this.ivMainBg1 = ivMainBg1;
    this.slBt = slBt;
    this.slContainer = slContainer;
    this.tvBt = tvBt;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeZhongbangNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeZhongbangNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the ConstraintLayout root itself is returned for bind. The parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_home_zhongbang_new, parent, false);
    // Needs a non-null parent when true. Attaching happens before bind, so a failing bind still
    // leaves the view added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeZhongbangNewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, on a miss, it names the absent view. For example, if
      // sl_bt is missing, the block exits with R.id.sl_bt, and sl_container and the three
      // TextViews are not checked.
      id = R.id.iv_main_bg;
      RoundedImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.iv_main_bg1;
      // findChildViewById is generic, so a view with this id of another type fails with
      // ClassCastException at this assignment instead of returning null.
      ShadowLayout ivMainBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg1 == null) {
        break missingId;
      }

      id = R.id.sl_bt;
      ShadowLayout slBt = ViewBindings.findChildViewById(rootView, id);
      if (slBt == null) {
        break missingId;
      }

      id = R.id.sl_container;
      ShadowLayout slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      TextView tvBt = ViewBindings.findChildViewById(rootView, id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven children were found.
      return new ItemHomeZhongbangNewBinding((ConstraintLayout) rootView, ivMainBg, ivMainBg1,
          slBt, slContainer, tvBt, tvSubTitle, tvTitle);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

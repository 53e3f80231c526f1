/*
 * Binds dialog_discounts_details_layout: a ConstraintLayout root with a background View, an
 * included bottom section, a NestedScrollView, an ImageView, a RecyclerView and a TextView.
 * inflate delegates to bind, which resolves the children in order. For the bottom section, bind
 * wraps the found view in its own DiscountsDetailsBottomLayoutBinding through that class's bind.
 * The outer binding therefore stores a nested binding rather than the raw view, and callers reach
 * the included views through bottomLayout. A missing child id stops binding with a
 * NullPointerException naming it.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

@SuppressWarnings("all")
public final class DialogDiscountsDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so its lookup imposes no class check.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Holds the nested binding built from the view with id bottom_layout, not that view itself.
   */
  @NonNull
  public final DiscountsDetailsBottomLayoutBinding bottomLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView quitBtn;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView titleText;

  private DialogDiscountsDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull DiscountsDetailsBottomLayoutBinding bottomLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView quitBtn,
      @NonNull RecyclerView recycleView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomLayout = bottomLayout;
    this.nestedScrollView = nestedScrollView;
    this.quitBtn = quitBtn;
    this.recycleView = recycleView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only. addView attaches the view afterwards when
    // requested, and it throws if parent is null in that case.
    View root = inflater.inflate(R.layout.dialog_discounts_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountsDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // The included section is first found as a plain View so that its absence is reported
      // against bottom_layout. Only after that check is it passed to the nested bind.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, the exception propagates
      // from here and nestedScrollView, quit_btn, recycle_view and title_text are never searched.
      DiscountsDetailsBottomLayoutBinding bindingBottomLayout = DiscountsDetailsBottomLayoutBinding.bind(bottomLayout);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.quit_btn;
      ImageView quitBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitBtn == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. bindingBottomLayout is passed in place of the
      // raw bottom view.
      return new DialogDiscountsDetailsLayoutBinding((ConstraintLayout) rootView, backgroundView,
          bindingBottomLayout, nestedScrollView, quitBtn, recycleView, titleText);
    }
    // Reached only through a break, with id still set to the child that was not found. It becomes
    // a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the footer_rating_logistics tree to typed fields on its LinearLayout root: two
 * RatingViews, two TextViews, a PasteEditText, a LinearLayout and a plain View. inflate creates
 * the tree and calls bind. bind resolves the seven ids in field order and returns the binding only
 * if each is found; otherwise it throws a NullPointerException with the first missing id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.PasteEditText;
import com.dalsanor.withbiz.customview.RatingView;
import com.zaldenor.yigou.R;

public final class FooterRatingLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Typed as PasteEditText, so the view at et_comment must be that class or a subclass; otherwise
   * bind throws ClassCastException.
   */
  @NonNull
  public final PasteEditText etComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RatingView rtDelivery;

  @NonNull
  public final RatingView rtLogistics;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvLogistics;

  private FooterRatingLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull PasteEditText etComment,
      @NonNull LinearLayout llComment, @NonNull RatingView rtDelivery,
      @NonNull RatingView rtLogistics, @NonNull TextView tvDelivery,
      @NonNull TextView tvLogistics) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.etComment = etComment;
    this.llComment = llComment;
    this.rtDelivery = rtDelivery;
    this.rtLogistics = rtLogistics;
    this.tvDelivery = tvDelivery;
    this.tvLogistics = tvLogistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRatingLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no container to take layout params from and never attaches,
    // leaving placement to the caller through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRatingLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_rating_logistics, parent, false);
    if (attachToParent) {
      // addView runs after inflation but before bind, so the root is already in parent even if a
      // missing id later makes bind throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRatingLogisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.et_comment;
      PasteEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rt_delivery;
      // Both ratings are resolved before the two TextViews. For example, a layout lacking
      // rt_logistics and tv_delivery reports only rt_logistics.
      RatingView rtDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rtDelivery == null) {
        break missingId;
      }

      id = R.id.rt_logistics;
      RatingView rtLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rtLogistics == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      return new FooterRatingLogisticsBinding((LinearLayout) rootView, bottomLine, etComment,
          llComment, rtDelivery, rtLogistics, tvDelivery, tvLogistics);
    }
    // The name is rebuilt from the int id because the view variables are out of scope after the
    // block. The message is the fixed prefix followed by a resource name such as one ending in
    // id/tv_logistics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

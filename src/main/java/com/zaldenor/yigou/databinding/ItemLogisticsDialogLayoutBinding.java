/*
 * Binds item_logistics_dialog_layout, whose root is an RCRelativeLayout holding a goods image, a
 * goods message row, two text views for logistics state and description, and a RecyclerView.
 * inflate creates the tree and passes the root to bind, which resolves five children in a fixed
 * order and returns the binding only when all of them exist. A caller keeps the binding, shows
 * getRoot and fills the fields; the RecyclerView gets no adapter or layout manager here.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.torvomex.customview.Rclayout.RCRelativeLayout;

public final class ItemLogisticsDialogLayoutBinding implements ViewBinding {
  /**
   * The root is typed as RCRelativeLayout, so getRoot returns the custom type and callers need no
   * cast.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final LinearLayout goodsMessageLayout;

  @NonNull
  public final TextView logisticsDes;

  @NonNull
  public final RecyclerView logisticsRecycler;

  @NonNull
  public final TextView logisticsState;

  private ItemLogisticsDialogLayoutBinding(@NonNull RCRelativeLayout rootView,
      @NonNull ImageView goodsImage, @NonNull LinearLayout goodsMessageLayout,
      @NonNull TextView logisticsDes, @NonNull RecyclerView logisticsRecycler,
      @NonNull TextView logisticsState) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsMessageLayout = goodsMessageLayout;
    this.logisticsDes = logisticsDes;
    this.logisticsRecycler = logisticsRecycler;
    this.logisticsState = logisticsState;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind casts to
    // RCRelativeLayout.
    View root = inflater.inflate(R.layout.item_logistics_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw, with id naming the first missing view.
    missingId: {
      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      // Example: if goods_image is found but goods_message_layout is not, id is
      // goods_message_layout when the break happens, and the message reads "Missing required view
      // with ID: <package>:id/goods_message_layout".
      id = R.id.goods_message_layout;
      LinearLayout goodsMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsMessageLayout == null) {
        break missingId;
      }

      id = R.id.logistics_des;
      TextView logisticsDes = ViewBindings.findChildViewById(rootView, id);
      if (logisticsDes == null) {
        break missingId;
      }

      id = R.id.logistics_recycler;
      RecyclerView logisticsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (logisticsRecycler == null) {
        break missingId;
      }

      id = R.id.logistics_state;
      TextView logisticsState = ViewBindings.findChildViewById(rootView, id);
      if (logisticsState == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point, so every field is non-null.
      return new ItemLogisticsDialogLayoutBinding((RCRelativeLayout) rootView, goodsImage,
          goodsMessageLayout, logisticsDes, logisticsRecycler, logisticsState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

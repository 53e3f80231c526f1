/*
 * Binds the item_goos_info_des layout, a LinearLayout root holding a content TextView and a title
 * AlignTextView from the app's customview package. inflate builds the tree and passes the root to
 * bind, which finds content first and title second. Both are wrapped only when each is present. If
 * either is not found, id still holds its ID and the method throws a NullPointerException naming
 * that resource.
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

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.AlignTextView;

public final class ItemGoosInfoDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsDetailsInformationContent;

  /**
   * Typed as AlignTextView, so the lookup result is assigned to that type. A view with this ID of
   * another class fails that assignment with ClassCastException.
   */
  @NonNull
  public final AlignTextView goodsDetailsInformationTitle;

  private ItemGoosInfoDesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsDetailsInformationContent,
      @NonNull AlignTextView goodsDetailsInformationTitle) {
    this.rootView = rootView;
    this.goodsDetailsInformationContent = goodsDetailsInformationContent;
    this.goodsDetailsInformationTitle = goodsDetailsInformationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoosInfoDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoosInfoDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goos_info_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoosInfoDesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goodsDetails_information_content;
      TextView goodsDetailsInformationContent = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsInformationContent == null) {
        break missingId;
      }

      id = R.id.goodsDetails_information_title;
      AlignTextView goodsDetailsInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsInformationTitle == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded. Only the root cast can still fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new ItemGoosInfoDesBinding((LinearLayout) rootView, goodsDetailsInformationContent,
          goodsDetailsInformationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

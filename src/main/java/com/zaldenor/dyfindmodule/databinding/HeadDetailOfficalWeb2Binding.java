/*
 * Holds typed references to the six named child views of the head_detail_offical_web2 layout,
 * whose root is a LinearLayout. Both inflate methods end in bind. bind looks each child up by ID
 * and builds the holder only once all six are found, so every public field is non-null on any
 * instance that exists.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class HeadDetailOfficalWeb2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPinjianImg;

  @NonNull
  public final TextView tvTeaAmount;

  @NonNull
  public final TextView tvTeaContainer;

  @NonNull
  public final TextView tvTeaTimeAddress;

  @NonNull
  public final View viewLine;

  @NonNull
  public final WebView webOffical;

  private HeadDetailOfficalWeb2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPinjianImg, @NonNull TextView tvTeaAmount,
      @NonNull TextView tvTeaContainer, @NonNull TextView tvTeaTimeAddress, @NonNull View viewLine,
      @NonNull WebView webOffical) {
    this.rootView = rootView;
    this.llPinjianImg = llPinjianImg;
    this.tvTeaAmount = tvTeaAmount;
    this.tvTeaContainer = tvTeaContainer;
    this.tvTeaTimeAddress = tvTeaTimeAddress;
    this.viewLine = viewLine;
    this.webOffical = webOffical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDetailOfficalWeb2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so parent only supplies layout
   * parameters and the view is added by hand afterwards. parent must therefore be non-null
   * whenever attachToParent is true, or the addView call throws.
   */
  @NonNull
  public static HeadDetailOfficalWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_detail_offical_web2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDetailOfficalWeb2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. If ll_pinjian_img is present but tv_tea_amount is absent, the block exits
    // with id equal to R.id.tv_tea_amount, and the later views are never searched.
    missingId: {
      id = R.id.ll_pinjian_img;
      LinearLayout llPinjianImg = ViewBindings.findChildViewById(rootView, id);
      if (llPinjianImg == null) {
        break missingId;
      }

      id = R.id.tv_tea_amount;
      TextView tvTeaAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaAmount == null) {
        break missingId;
      }

      id = R.id.tv_tea_container;
      TextView tvTeaContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaContainer == null) {
        break missingId;
      }

      id = R.id.tv_tea_time_address;
      TextView tvTeaTimeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaTimeAddress == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.web_offical;
      WebView webOffical = ViewBindings.findChildViewById(rootView, id);
      if (webOffical == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other class throws ClassCastException
      // here even when all six children were found.
      return new HeadDetailOfficalWeb2Binding((LinearLayout) rootView, llPinjianImg, tvTeaAmount,
          tvTeaContainer, tvTeaTimeAddress, viewLine, webOffical);
    }
    // Only reached through a break; the resource name makes the message say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the inflated subscribe_detail_button_layout resource in typed public fields:
 * seven child views found by id, plus the CardView root. Callers either use an inflate overload,
 * which inflates the resource and passes the new view to bind, or call bind on a view they already
 * have. bind resolves every id before it builds the instance, and throws if any is absent. So a
 * binding that is returned never holds a null field. Instances keep only these final references
 * and have no other state.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.MaskViewGroup;
import com.zaldenor.yigou.R;

public final class SubscribeDetailButtonLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as subscribeButtonLayout, because bind passes
   * rootView for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView drawLotsNumText;

  @NonNull
  public final MaskViewGroup mkgStatusBtn;

  @NonNull
  public final LinearLayout myLotteryCodeLayout;

  @NonNull
  public final TextView myLotteryCodeText;

  /**
   * Never looked up by id. bind fills it with the root view itself.
   */
  @NonNull
  public final CardView subscribeButtonLayout;

  @NonNull
  public final TextView subscribeDes;

  @NonNull
  public final TextView subscribeStatusBtn;

  @NonNull
  public final TextView subscribeStatusText;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private SubscribeDetailButtonLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView drawLotsNumText, @NonNull MaskViewGroup mkgStatusBtn,
      @NonNull LinearLayout myLotteryCodeLayout, @NonNull TextView myLotteryCodeText,
      @NonNull CardView subscribeButtonLayout, @NonNull TextView subscribeDes,
      @NonNull TextView subscribeStatusBtn, @NonNull TextView subscribeStatusText) {
    this.rootView = rootView;
    this.drawLotsNumText = drawLotsNumText;
    this.mkgStatusBtn = mkgStatusBtn;
    this.myLotteryCodeLayout = myLotteryCodeLayout;
    this.myLotteryCodeText = myLotteryCodeText;
    this.subscribeButtonLayout = subscribeButtonLayout;
    this.subscribeDes = subscribeDes;
    this.subscribeStatusBtn = subscribeStatusBtn;
    this.subscribeStatusText = subscribeStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeDetailButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeDetailButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. A non-null parent only supplies layout params for the
    // root; attaching, if asked for, is done by the next step.
    View root = inflater.inflate(R.layout.subscribe_detail_button_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeDetailButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and lands after the block, where id still holds the view that
    // failed. Lookups run in declared order, so only the first missing view is reported. For
    // example, if mkg_status_btn is absent, the later ids are never checked.
    missingId: {
      id = R.id.draw_lots_num_text;
      TextView drawLotsNumText = ViewBindings.findChildViewById(rootView, id);
      if (drawLotsNumText == null) {
        break missingId;
      }

      id = R.id.mkg_status_btn;
      MaskViewGroup mkgStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (mkgStatusBtn == null) {
        break missingId;
      }

      id = R.id.my_lotteryCode_layout;
      LinearLayout myLotteryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLotteryCodeLayout == null) {
        break missingId;
      }

      id = R.id.my_lotteryCode_text;
      TextView myLotteryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (myLotteryCodeText == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root that is not a CardView throws
      // ClassCastException at this point, before subscribe_des and the later ids are checked.
      CardView subscribeButtonLayout = (CardView) rootView;

      id = R.id.subscribe_des;
      TextView subscribeDes = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDes == null) {
        break missingId;
      }

      id = R.id.subscribe_status_btn;
      TextView subscribeStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeStatusBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_status_text;
      TextView subscribeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeStatusText == null) {
        break missingId;
      }

      return new SubscribeDetailButtonLayoutBinding((CardView) rootView, drawLotsNumText,
          mkgStatusBtn, myLotteryCodeLayout, myLotteryCodeText, subscribeButtonLayout,
          subscribeDes, subscribeStatusBtn, subscribeStatusText);
    }
    // getResourceName turns the int id into package:type/entry form. A missing mkg_status_btn
    // therefore yields a message ending in ":id/mkg_status_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

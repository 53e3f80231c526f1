/*
 * Binds pay_sliding_layout, a ConstraintLayout with two ImageViews and a SwipeButton. It also
 * serves as a nested binding: PaySlidingDialogLayoutBinding calls bind on an included copy of this
 * layout. Lookups run in the order img, sliding_quit_im, swipe_btn and stop at the first one that
 * is absent.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.SwipeButton;
import com.zaldenor.dymoduleteaactivity.R;

public final class PaySlidingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView slidingQuitIm;

  /**
   * Typed as the imported SwipeButton class. If the view under swipe_btn has another type, the
   * assignment in bind throws ClassCastException instead of a missing-ID error.
   */
  @NonNull
  public final SwipeButton swipeBtn;

  private PaySlidingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView slidingQuitIm, @NonNull SwipeButton swipeBtn) {
    this.rootView = rootView;
    this.img = img;
    this.slidingQuitIm = slidingQuitIm;
    this.swipeBtn = swipeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySlidingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySlidingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets addView attach afterwards, so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.pay_sliding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySlidingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.sliding_quit_im;
      ImageView slidingQuitIm = ViewBindings.findChildViewById(rootView, id);
      if (slidingQuitIm == null) {
        break missingId;
      }

      // Set before the lookup, so a missing swipe_btn is reported by its own name once img and
      // sliding_quit_im were found.
      id = R.id.swipe_btn;
      SwipeButton swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      // The root is cast only after all three children were found.
      return new PaySlidingLayoutBinding((ConstraintLayout) rootView, img, slidingQuitIm, swipeBtn);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

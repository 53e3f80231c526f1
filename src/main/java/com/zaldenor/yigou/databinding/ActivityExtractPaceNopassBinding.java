/*
 * Binds the activity_extract_pace_nopass resource to its LinearLayout root and five children,
 * layout2 and four TextViews. inflate creates the view tree and passes its root to bind, which
 * finds each child by id in turn and returns a binding only when all five exist; otherwise it
 * throws with the name of the first missing id.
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

public final class ActivityExtractPaceNopassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView reapply;

  @NonNull
  public final TextView unapplyTime;

  @NonNull
  public final TextView unapplyTitle;

  @NonNull
  public final TextView unapplyYuanyin;

  /**
   * Only bind calls this, after every view has been found non-null.
   */
  private ActivityExtractPaceNopassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout2, @NonNull TextView reapply, @NonNull TextView unapplyTime,
      @NonNull TextView unapplyTitle, @NonNull TextView unapplyYuanyin) {
    this.rootView = rootView;
    this.layout2 = layout2;
    this.reapply = reapply;
    this.unapplyTime = unapplyTime;
    this.unapplyTitle = unapplyTitle;
    this.unapplyYuanyin = unapplyYuanyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractPaceNopassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractPaceNopassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new root, not parent; attaching is done below only
    // when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_extract_pace_nopass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractPaceNopassBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept in "id" for the error message.
    int id;
    // The order sets which name the error shows: if both unapply_time and unapply_title are
    // missing, the break happens at unapply_time and that is the id reported.
    missingId: {
      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.reapply;
      TextView reapply = ViewBindings.findChildViewById(rootView, id);
      if (reapply == null) {
        break missingId;
      }

      id = R.id.unapply_time;
      TextView unapplyTime = ViewBindings.findChildViewById(rootView, id);
      if (unapplyTime == null) {
        break missingId;
      }

      id = R.id.unapply_title;
      TextView unapplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (unapplyTitle == null) {
        break missingId;
      }

      id = R.id.unapply_yuanyin;
      TextView unapplyYuanyin = ViewBindings.findChildViewById(rootView, id);
      if (unapplyYuanyin == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityExtractPaceNopassBinding((LinearLayout) rootView, layout2, reapply,
          unapplyTime, unapplyTitle, unapplyYuanyin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

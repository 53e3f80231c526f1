/*
 * Holds typed references to the three required children of the layout_topic layout, whose root is
 * a LinearLayout. Inflation and binding share one path. Each inflate call builds the tree and
 * passes its root to bind. bind checks the IDs et_topic_content, iv_delete and rl_delete in that
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class LayoutTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is typed as TextView, so an EditText in the layout also fits, since EditText extends
   * TextView. Only TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView etTopicContent;

  @NonNull
  public final ImageView ivDelete;

  /**
   * This is looked up on its own, separately from ivDelete, so the layout must contain both IDs
   * for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlDelete;

  private LayoutTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView etTopicContent,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlDelete) {
    this.rootView = rootView;
    this.etTopicContent = etTopicContent;
    this.ivDelete = ivDelete;
    this.rlDelete = rlDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent with addView only when attachToParent is true. A null parent in
   * that case throws a NullPointerException.
   */
  @NonNull
  public static LayoutTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reuses an existing layout_topic view. If et_topic_content is missing, the error names it at
   * once and the two delete views are not checked.
   */
  @NonNull
  public static LayoutTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.et_topic_content;
      TextView etTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (etTopicContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails with a ClassCastException at this cast,
      // after all three lookups have passed.
      return new LayoutTopicBinding((LinearLayout) rootView, etTopicContent, ivDelete, rlDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

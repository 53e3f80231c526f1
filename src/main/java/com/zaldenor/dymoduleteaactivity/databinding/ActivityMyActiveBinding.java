/*
 * Gives typed access to the activity_my_active layout: a LinearLayout, an ImageView, a TextView,
 * an included header and an XRecyclerView. bind finds each by id in field order and stops at the
 * first missing one with a NullPointerException naming it. The header is an included layout, so
 * its root view is found first and then passed to IncludeHeadbarBinding.bind. That yields a nested
 * binding stored in place of a raw view. inflate builds the layout and hands its root to bind.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dymoduleteaactivity.R;

public final class ActivityMyActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout includeNetworkErr;

  @NonNull
  public final ImageView ivNoJoin;

  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvNoJoin;

  @NonNull
  public final XRecyclerView xrvMyActive;

  private ActivityMyActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout includeNetworkErr, @NonNull ImageView ivNoJoin,
      @NonNull IncludeHeadbarBinding tollbar, @NonNull TextView tvNoJoin,
      @NonNull XRecyclerView xrvMyActive) {
    this.rootView = rootView;
    this.includeNetworkErr = includeNetworkErr;
    this.ivNoJoin = ivNoJoin;
    this.tollbar = tollbar;
    this.tvNoJoin = tvNoJoin;
    this.xrvMyActive = xrvMyActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_active, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view's id for the
    // report after the block.
    missingId: {
      id = R.id.include_networkErr;
      LinearLayout includeNetworkErr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (includeNetworkErr == null) {
        break missingId;
      }

      id = R.id.iv_noJoin;
      ImageView ivNoJoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoJoin == null) {
        break missingId;
      }

      id = R.id.tollbar;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // Any exception raised inside IncludeHeadbarBinding.bind passes straight out of this method,
      // not through the missing-id report below.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_noJoin;
      TextView tvNoJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoJoin == null) {
        break missingId;
      }

      id = R.id.xrv_myActive;
      XRecyclerView xrvMyActive = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xrvMyActive == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ActivityMyActiveBinding((ConstraintLayout) rootView, includeNetworkErr, ivNoJoin,
          binding_tollbar, tvNoJoin, xrvMyActive);
    }
    // Example: if xrv_myActive is absent, the four earlier lookups pass and the message names the
    // xrv_myActive resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

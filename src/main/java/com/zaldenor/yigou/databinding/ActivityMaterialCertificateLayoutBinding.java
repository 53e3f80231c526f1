/*
 * Gives typed access to the six views that bind requires in the
 * activity_material_certificate_layout tree, which is rooted in a LinearLayout. inflate creates
 * the tree and passes its root to bind. bind checks the ids in a fixed order, builds the binding
 * only if every view is present, and otherwise throws naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

/**
 * The constructor is private and called only from bind after all checks pass, so no field is ever
 * null.
 */
public final class ActivityMaterialCertificateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns each found view to its field unchanged.
   */
  private ActivityMaterialCertificateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout imagesLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView titleBack,
      @NonNull TextView titleDesc, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.imagesLayout = imagesLayout;
    this.nestedScrollView = nestedScrollView;
    this.titleBack = titleBack;
    this.titleDesc = titleDesc;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialCertificateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with no parent, so nothing is attached and the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialCertificateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs; any attaching
    // the caller asked for happens next through addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_certificate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it; bind can also be used
   * on a tree inflated elsewhere.
   */
  @NonNull
  public static ActivityMaterialCertificateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.images_layout;
      LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // With content_text and images_layout found but nestedScrollView absent, the break leaves id
      // at R.id.nestedScrollView, and title_back, title_desc and title_text are never looked up.
      return new ActivityMaterialCertificateLayoutBinding((LinearLayout) rootView, contentText,
          imagesLayout, nestedScrollView, titleBack, titleDesc, titleText);
    }
    // getResourceName turns the number kept in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

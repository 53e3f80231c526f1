/*
 * Holds typed references to the item_lucky_clover_record_layout layout, rooted in a LinearLayout
 * with three TextViews, a plain View and a nested LinearLayout. Both inflate overloads end in
 * bind. bind looks up the five children in a fixed order and either builds the binding or throws
 * naming the first missing id.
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

public final class ItemLuckyCloverRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * A LinearLayout found by id under the root, separate from the root LinearLayout held in
   * rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View nameLine;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  private ItemLuckyCloverRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText, @NonNull LinearLayout linearLayout, @NonNull View nameLine,
      @NonNull TextView nameText, @NonNull TextView numText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.linearLayout = linearLayout;
    this.nameLine = nameLine;
    this.nameText = nameText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyCloverRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container layout params are applied to the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyCloverRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lucky_clover_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyCloverRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the code after this block can report which one failed.
    // For example, if name_line is missing, date_text and linear_layout were found, the break
    // leaves id equal to R.id.name_line, and name_text and num_text are never looked up.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name_line;
      View nameLine = ViewBindings.findChildViewById(rootView, id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.num_text;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ItemLuckyCloverRecordLayoutBinding((LinearLayout) rootView, dateText, linearLayout,
          nameLine, nameText, numText);
    }
    // Resolves the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

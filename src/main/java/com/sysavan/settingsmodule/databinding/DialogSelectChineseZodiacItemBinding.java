/*
 * Binds the single TextView of the dialog_select_chinese_zodiac_item layout, inflating the tree
 * when asked and returning a holder that pairs the LinearLayout root with that text view.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

public final class DialogSelectChineseZodiacItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChineseZodiacItem;

  private DialogSelectChineseZodiacItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChineseZodiacItem) {
    this.rootView = rootView;
    this.tvChineseZodiacItem = tvChineseZodiacItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectChineseZodiacItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectChineseZodiacItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_select_chinese_zodiac_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectChineseZodiacItemBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, so the null check throws right away;
    // a missing view produces a message ending in the full resource name of tv_chineseZodiacItem.
    int id = R.id.tv_chineseZodiacItem;
    TextView tvChineseZodiacItem = ViewBindings.findChildViewById(rootView, id);
    if (tvChineseZodiacItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast throws ClassCastException if the item layout's root is not a LinearLayout.
    return new DialogSelectChineseZodiacItemBinding((LinearLayout) rootView, tvChineseZodiacItem);
  }
}

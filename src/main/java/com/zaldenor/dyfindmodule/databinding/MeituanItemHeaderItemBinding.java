/*
 * Binds meituan_item_header_item, a layout whose root is itself a TextView with no children, so
 * bind needs no ID lookups. bind rejects null and casts the root.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldenor.dyfindmodule.R;

public final class MeituanItemHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView, because the name view is the layout root; changing one
   * changes the other.
   */
  @NonNull
  public final TextView tvName;

  private MeituanItemHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeituanItemHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeituanItemHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when asked, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.meituan_item_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeituanItemHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done: the root view is used as the name view, and a root of any other
    // type fails this cast.
    TextView tvName = (TextView) rootView;

    // Both arguments are the same TextView, so getRoot and tvName return one object.
    return new MeituanItemHeaderItemBinding((TextView) rootView, tvName);
  }
}

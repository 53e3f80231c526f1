/*
 * Binds a layout whose root is a single TextView and exposes it both as the root and as
 * groupTitle. bind only checks for null and casts; it does no child lookups.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavan.settingsmodule.R;

public final class BizPluginWeatherListGroupItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView groupTitle;

  private BizPluginWeatherListGroupItemBinding(@NonNull TextView rootView,
      @NonNull TextView groupTitle) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BizPluginWeatherListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizPluginWeatherListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_plugin_weather_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizPluginWeatherListGroupItemBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so a null root is rejected here with a message
    // naming the parameter instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title view, so groupTitle and getRoot return the same object. A root
    // that is not a TextView fails here with ClassCastException.
    TextView groupTitle = (TextView) rootView;

    return new BizPluginWeatherListGroupItemBinding((TextView) rootView, groupTitle);
  }
}

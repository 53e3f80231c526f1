/*
 * Binds meituan_item_header_location: a LinearLayout root holding a single TextView under
 * location_city_tv. Every inflate call ends in bind, which either finds that child and returns a
 * binding or throws with the ID's resource name.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class MeituanItemHeaderLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationCityTv;

  private MeituanItemHeaderLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationCityTv) {
    this.rootView = rootView;
    this.locationCityTv = locationCityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeituanItemHeaderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeituanItemHeaderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root; with attachToParent true the root is then added
    // to parent, which must not be null.
    View root = inflater.inflate(R.layout.meituan_item_header_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeituanItemHeaderLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup, a break here always leaves id equal to R.id.location_city_tv.
    missingId: {
      id = R.id.location_city_tv;
      TextView locationCityTv = ViewBindings.findChildViewById(rootView, id);
      if (locationCityTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new MeituanItemHeaderLocationBinding((LinearLayout) rootView, locationCityTv);
    }
    // Gives a readable ID name in the message, such as package:id/location_city_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the item_tea_ceremony layout to a holder with public fields for its level, message and
 * name TextViews and its ImageView, under a LinearLayout root. Both inflate overloads inflate
 * without attaching, add the root to the parent themselves if requested, and delegate to bind.
 * bind checks the four children one after another and throws on the first absent one, naming its
 * resource.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ItemTeaCeremonyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teaCeremonyLevel;

  @NonNull
  public final TextView teaCeremonyMess;

  @NonNull
  public final TextView teaCeremonyName;

  @NonNull
  public final ImageView teaCeremonyUrl;

  private ItemTeaCeremonyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView teaCeremonyLevel, @NonNull TextView teaCeremonyMess,
      @NonNull TextView teaCeremonyName, @NonNull ImageView teaCeremonyUrl) {
    this.rootView = rootView;
    this.teaCeremonyLevel = teaCeremonyLevel;
    this.teaCeremonyMess = teaCeremonyMess;
    this.teaCeremonyName = teaCeremonyName;
    this.teaCeremonyUrl = teaCeremonyUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaCeremonyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeaCeremonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the item's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_tea_ceremony, parent, false);
    // A null parent combined with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaCeremonyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name.
    int id;
    // Order matters for the error only: if both message and image are missing, the break happens
    // at the message lookup, so the exception names tea_ceremony_mess and not tea_ceremony_url.
    missingId: {
      id = R.id.tea_ceremony_level;
      TextView teaCeremonyLevel = ViewBindings.findChildViewById(rootView, id);
      if (teaCeremonyLevel == null) {
        break missingId;
      }

      id = R.id.tea_ceremony_mess;
      TextView teaCeremonyMess = ViewBindings.findChildViewById(rootView, id);
      if (teaCeremonyMess == null) {
        break missingId;
      }

      id = R.id.tea_ceremony_name;
      TextView teaCeremonyName = ViewBindings.findChildViewById(rootView, id);
      if (teaCeremonyName == null) {
        break missingId;
      }

      id = R.id.tea_ceremony_url;
      ImageView teaCeremonyUrl = ViewBindings.findChildViewById(rootView, id);
      if (teaCeremonyUrl == null) {
        break missingId;
      }

      // All four children were found; the root is cast to LinearLayout, so a layout with another
      // root type fails with ClassCastException.
      return new ItemTeaCeremonyBinding((LinearLayout) rootView, teaCeremonyLevel, teaCeremonyMess,
          teaCeremonyName, teaCeremonyUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_tea_ceremony_4_find layout, a LinearLayout root holding three TextViews for
 * level, message and name and one ImageView, to a holder with a public field per view. inflate
 * always inflates detached, adds the root to the parent only when asked, then calls bind. bind
 * looks up the four children in a fixed order and builds the holder only if all exist; the first
 * one missing ends the search and its resource name goes into the thrown NullPointerException.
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

public final class ItemTeaCeremony4FindBinding implements ViewBinding {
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

  private ItemTeaCeremony4FindBinding(@NonNull LinearLayout rootView,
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
  public static ItemTeaCeremony4FindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeaCeremony4FindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the item root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_tea_ceremony_4_find, parent, false);
    // Attaching requires a non-null parent; with a null parent addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaCeremony4FindBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view reports its own resource name.
    int id;
    // Lookups run in order level, message, name, image. For example, if level and message exist
    // but name does not, id is still R.id.tea_ceremony_name at the break, so the exception names
    // that view and the image lookup is never tried.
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

      // Only reached when all four lookups returned views; the cast requires the layout root to be
      // a LinearLayout.
      return new ItemTeaCeremony4FindBinding((LinearLayout) rootView, teaCeremonyLevel,
          teaCeremonyMess, teaCeremonyName, teaCeremonyUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

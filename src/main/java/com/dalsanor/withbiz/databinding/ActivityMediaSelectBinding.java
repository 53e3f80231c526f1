/*
 * Binds the activity_media_select layout, a RelativeLayout root whose only required child is a
 * MutiMediaView. Both inflate overloads create the layout view unattached, attach it to the parent
 * on request, and pass it to bind. bind returns a binding holding the root and that view. If the
 * view is absent, it throws with the view's resource name.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.mediaGallery.MutiMediaView;

public final class ActivityMediaSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MutiMediaView mediaView;

  private ActivityMediaSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull MutiMediaView mediaView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout root; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSelectBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break skips the return and falls through to the exception. id still
    // holds R.id.mediaView at that point, so the message names it.
    missingId: {
      id = R.id.mediaView;
      MutiMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityMediaSelectBinding((RelativeLayout) rootView, mediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

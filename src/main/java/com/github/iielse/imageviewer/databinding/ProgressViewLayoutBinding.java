package com.github.iielse.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.imageviewer.R;

/**
 * Binds progress_view_layout: a RelativeLayout root with ten required children, two of them
 * SeekBars.
 */
public final class ProgressViewLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView b;

  public final TextView c;

  public final LinearLayout d;

  public final SeekBar e;

  public final FrameLayout f;

  public final SeekBar g;

  public final LinearLayout h;

  public final ImageView i;

  public final ImageView j;

  public final ImageView k;

  /**
   * Private; only bind calls it, after all ten lookups have returned non-null views.
   */
  private ProgressViewLayoutBinding(RelativeLayout rootView,
      TextView currentTimeText, TextView durationText,
      LinearLayout leftLayout, SeekBar progressBar,
      FrameLayout bufferLayout, SeekBar volumeBar,
      LinearLayout rightLayout, ImageView previousButton,
      ImageView playButton, ImageView nextButton) {
    this.rootView = rootView;
    this.b = currentTimeText;
    this.c = durationText;
    this.d = leftLayout;
    this.e = progressBar;
    this.f = bufferLayout;
    this.g = volumeBar;
    this.h = rightLayout;
    this.i = previousButton;
    this.j = playButton;
    this.k = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ProgressViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. Attaching is done separately so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.progress_view_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressViewLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ten lookups run in a fixed order. The exception names only the first absent id, so later
      // ones may also be missing.
      id = R.id.a;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.d;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.l;
      // Both SeekBars are found by id, not by position, so their order in the layout does not
      // matter.
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.n;
      FrameLayout bufferLayout = ViewBindings.findChildViewById(rootView, id);
      if (bufferLayout == null) {
        break missingId;
      }

      id = R.id.o;
      SeekBar volumeBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeBar == null) {
        break missingId;
      }

      id = R.id.p;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.u;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.v;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.w;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ProgressViewLayoutBinding((RelativeLayout) rootView, currentTimeText,
          durationText, leftLayout, progressBar, bufferLayout, volumeBar, rightLayout,
          previousButton, playButton, nextButton);
    }
    // id still holds the value assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_tea_ceremony_pop layout, whose root is a FrameLayout, to typed fields for its
 * text options, a dismiss view and an inner LinearLayout. inflate builds the tree and calls bind.
 * bind resolves each required child by id and stops at the first absent one with a
 * NullPointerException that names it. The popLayout field is never looked up: it is the root view
 * itself, so popLayout and getRoot() return the same object.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ActivityTeaCeremonyPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allCeremony;

  /**
   * Typed only as View, so a view of any class with the dismiss id satisfies the lookup.
   */
  @NonNull
  public final View dismiss;

  @NonNull
  public final TextView fourCeremony;

  @NonNull
  public final TextView oneCeremony;

  /**
   * Same instance as rootView; see bind.
   */
  @NonNull
  public final FrameLayout popLayout;

  @NonNull
  public final LinearLayout popLayout2;

  @NonNull
  public final TextView threeCeremony;

  @NonNull
  public final TextView twoCeremony;

  private ActivityTeaCeremonyPopBinding(@NonNull FrameLayout rootView,
      @NonNull TextView allCeremony, @NonNull View dismiss, @NonNull TextView fourCeremony,
      @NonNull TextView oneCeremony, @NonNull FrameLayout popLayout,
      @NonNull LinearLayout popLayout2, @NonNull TextView threeCeremony,
      @NonNull TextView twoCeremony) {
    this.rootView = rootView;
    this.allCeremony = allCeremony;
    this.dismiss = dismiss;
    this.fourCeremony = fourCeremony;
    this.oneCeremony = oneCeremony;
    this.popLayout = popLayout;
    this.popLayout2 = popLayout2;
    this.threeCeremony = threeCeremony;
    this.twoCeremony = twoCeremony;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeaCeremonyPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeaCeremonyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind runs on it before it joins a parent. With
    // attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_tea_ceremony_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeaCeremonyPopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.all_ceremony;
      TextView allCeremony = ViewBindings.findChildViewById(rootView, id);
      if (allCeremony == null) {
        break missingId;
      }

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.four_ceremony;
      TextView fourCeremony = ViewBindings.findChildViewById(rootView, id);
      if (fourCeremony == null) {
        break missingId;
      }

      id = R.id.one_ceremony;
      TextView oneCeremony = ViewBindings.findChildViewById(rootView, id);
      if (oneCeremony == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of the root, so an id on the root itself
      // cannot be found that way. The root is cast directly instead, and no missing-id check
      // applies to it.
      FrameLayout popLayout = (FrameLayout) rootView;

      id = R.id.pop_layout2;
      LinearLayout popLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (popLayout2 == null) {
        break missingId;
      }

      id = R.id.three_ceremony;
      TextView threeCeremony = ViewBindings.findChildViewById(rootView, id);
      if (threeCeremony == null) {
        break missingId;
      }

      id = R.id.two_ceremony;
      TextView twoCeremony = ViewBindings.findChildViewById(rootView, id);
      if (twoCeremony == null) {
        break missingId;
      }

      // The root is cast again here for rootView, and both casts yield the same FrameLayout.
      return new ActivityTeaCeremonyPopBinding((FrameLayout) rootView, allCeremony, dismiss,
          fourCeremony, oneCeremony, popLayout, popLayout2, threeCeremony, twoCeremony);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

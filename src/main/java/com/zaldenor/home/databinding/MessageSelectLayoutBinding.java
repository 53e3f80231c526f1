/*
 * Binds the message_select_layout resource, a LinearLayout root with two RedTipTextView children
 * and a LinearLayout child, to typed fields. inflate builds the tree and passes its root to bind.
 * bind finds all three children by ID and builds the binding only when each is present; otherwise
 * it throws an exception naming the first missing one.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;
import com.zaldenor.home.customview.RedTipTextView;

public final class MessageSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RedTipTextView messageDynamic;

  @NonNull
  public final LinearLayout messageLine;

  @NonNull
  public final RedTipTextView messageOfficial;

  private MessageSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RedTipTextView messageDynamic, @NonNull LinearLayout messageLine,
      @NonNull RedTipTextView messageOfficial) {
    this.rootView = rootView;
    this.messageDynamic = messageDynamic;
    this.messageLine = messageLine;
    this.messageOfficial = messageOfficial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated LinearLayout rather than the parent.
    // Attaching then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSelectLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id tracks the ID being looked up, so the exception after the block names the first view not
    // found, in the order message_dynamic, message_line, message_official.
    missingId: {
      id = R.id.message_dynamic;
      // findChildViewById is generic, so assigning its result to RedTipTextView casts it. A view
      // with this ID but of another class fails with ClassCastException rather than the
      // missing-view exception.
      RedTipTextView messageDynamic = ViewBindings.findChildViewById(rootView, id);
      if (messageDynamic == null) {
        break missingId;
      }

      id = R.id.message_line;
      LinearLayout messageLine = ViewBindings.findChildViewById(rootView, id);
      if (messageLine == null) {
        break missingId;
      }

      id = R.id.message_official;
      RedTipTextView messageOfficial = ViewBindings.findChildViewById(rootView, id);
      if (messageOfficial == null) {
        break missingId;
      }

      // This cast throws ClassCastException when bind is handed a root that is not a LinearLayout.
      return new MessageSelectLayoutBinding((LinearLayout) rootView, messageDynamic, messageLine,
          messageOfficial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the add tea ticket screen. inflate builds the layout and
 * hands it to bind, which looks up each required child by id and wraps the included title bar in
 * its own IncludeHeadbarBinding. Callers then read the public fields directly, and getRoot returns
 * the layout's top LinearLayout.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;
import com.dalsanor.withbiz.utils.InputMethodLayout;
import com.zaldenor.yigou.R;

/**
 * Views of activity_add_tea_ticket: the title bar (tollbar, read by TitleBuilder), the
 * keyboard-aware layout rl around the scrollview, the code field and the submit button.
 */
public final class ActivityAddTeaTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmitTeaTicket;

  @NonNull
  public final InputMethodLayout rl;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final EditText teaTicketCode;

  /**
   * This is the binding of the included title bar rather than a plain view, so the bar's children
   * are reached through it.
   */
  @NonNull
  public final IncludeHeadbarBinding tollbar;

  private ActivityAddTeaTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmitTeaTicket, @NonNull InputMethodLayout rl,
      @NonNull ScrollView scrollview, @NonNull EditText teaTicketCode,
      @NonNull IncludeHeadbarBinding tollbar) {
    this.rootView = rootView;
    this.btnSubmitTeaTicket = btnSubmitTeaTicket;
    this.rl = rl;
    this.scrollview = scrollview;
    this.teaTicketCode = teaTicketCode;
    this.tollbar = tollbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTeaTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTeaTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand below, so a given parent
    // still supplies layout params. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_tea_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTeaTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the first view not found, and the lines after the block put its resource name in the
    // exception message. Lookups run in a fixed order: submit button, rl, scrollview, code field,
    // title bar.
    missingId: {
      id = R.id.btn_submit_tea_ticket;
      TextView btnSubmitTeaTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitTeaTicket == null) {
        break missingId;
      }

      id = R.id.rl;
      InputMethodLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tea_ticket_code;
      EditText teaTicketCode = ViewBindings.findChildViewById(rootView, id);
      if (teaTicketCode == null) {
        break missingId;
      }

      id = R.id.tollbar;
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // The title bar view is bound only after it has been found.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityAddTeaTicketBinding((LinearLayout) rootView, btnSubmitTeaTicket, rl,
          scrollview, teaTicketCode, binding_tollbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

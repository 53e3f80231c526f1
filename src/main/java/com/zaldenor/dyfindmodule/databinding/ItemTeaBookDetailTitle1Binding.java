/*
 * Binds item_tea_book_detail_title1, whose root is a LinearLayout, to its single TextView,
 * tea_book_detail_title. Both inflate overloads end in bind, which throws a NullPointerException
 * naming that id when the child is absent.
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

public final class ItemTeaBookDetailTitle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teaBookDetailTitle;

  private ItemTeaBookDetailTitle1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView teaBookDetailTitle) {
    this.rootView = rootView;
    this.teaBookDetailTitle = teaBookDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeaBookDetailTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to resolve its layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeaBookDetailTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tea_book_detail_title1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaBookDetailTitle1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tea_book_detail_title;
      TextView teaBookDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (teaBookDetailTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after the lookup
      // has succeeded.
      return new ItemTeaBookDetailTitle1Binding((LinearLayout) rootView, teaBookDetailTitle);
    }
    // The throw is only reached through the break, where id is R.id.tea_book_detail_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

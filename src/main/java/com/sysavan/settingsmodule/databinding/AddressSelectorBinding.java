/*
 * Binds the views of the address_selector resource, whose root is a ConstraintLayout, to eleven
 * typed fields. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up each child by id in a fixed order and builds the instance only when all of them are present.
 * Because construction goes only through bind, every public field is non-null for the life of the
 * object, and getRoot returns the same ConstraintLayout that bind received. The first child that
 * cannot be found stops the lookups and raises an exception carrying its resource name.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.sysavan.settingsmodule.views.UninterceptableListView;

public final class AddressSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFinish;

  /**
   * Declared as a plain View, so bind accepts any view type at this id; lin2 and line1 work the
   * same way.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final View lin2;

  @NonNull
  public final View line1;

  /**
   * The view with id listView must be an UninterceptableListView or a subclass of it. Otherwise,
   * assigning the result of findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final UninterceptableListView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewCity;

  @NonNull
  public final TextView textViewCounty;

  @NonNull
  public final TextView textViewProvince;

  @NonNull
  public final TextView textViewStreet;

  @NonNull
  public final TextView titleText;

  private AddressSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFinish,
      @NonNull View indicator, @NonNull View lin2, @NonNull View line1,
      @NonNull UninterceptableListView listView, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewCity, @NonNull TextView textViewCounty,
      @NonNull TextView textViewProvince, @NonNull TextView textViewStreet,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageFinish = imageFinish;
    this.indicator = indicator;
    this.lin2 = lin2;
    this.line1 = line1;
    this.listView = listView;
    this.progressBar = progressBar;
    this.textViewCity = textViewCity;
    this.textViewCounty = textViewCounty;
    this.textViewProvince = textViewProvince;
    this.textViewStreet = textViewStreet;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater use the parent's layout parameters
    // without attaching the view. addView attaches it only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.address_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id left at the id that failed, and the
    // code after the block reports that id. On success the method returns from inside the block,
    // so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.image_finish;
      ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lin2;
      View lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.listView;
      UninterceptableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewCity;
      TextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.textViewCounty;
      TextView textViewCounty = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounty == null) {
        break missingId;
      }

      id = R.id.textViewProvince;
      TextView textViewProvince = ViewBindings.findChildViewById(rootView, id);
      if (textViewProvince == null) {
        break missingId;
      }

      id = R.id.textViewStreet;
      TextView textViewStreet = ViewBindings.findChildViewById(rootView, id);
      if (textViewStreet == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout, such as a view from a different layout.
      return new AddressSelectorBinding((ConstraintLayout) rootView, imageFinish, indicator, lin2,
          line1, listView, progressBar, textViewCity, textViewCounty, textViewProvince,
          textViewStreet, titleText);
    }
    // Looks up the readable name of the missing id, so the message names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

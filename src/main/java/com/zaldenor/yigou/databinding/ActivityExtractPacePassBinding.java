/*
 * Binds the activity_extract_pace_pass resource to its LinearLayout root and eight children: one
 * RelativeLayout, one LinearLayout and six TextViews. inflate creates the view tree and gives its
 * root to bind, which finds the children by id in a fixed order and builds the binding only when
 * all are present. The first absent id stops the search and is reported by name in a thrown
 * NullPointerException.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ActivityExtractPacePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptPro;

  /**
   * Typed as RelativeLayout, so bind's lookup of information_messge fails with ClassCastException
   * if that view is another class.
   */
  @NonNull
  public final RelativeLayout informationMessge;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final TextView paceProcess3;

  @NonNull
  public final TextView paceProcess3Company;

  @NonNull
  public final TextView paceProcess3Time;

  @NonNull
  public final TextView receivingInformation;

  @NonNull
  public final TextView trackingLogistics;

  /**
   * Private, so bind is the only way to build an instance; it stores the views without checks.
   */
  private ActivityExtractPacePassBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptPro, @NonNull RelativeLayout informationMessge,
      @NonNull LinearLayout layout3, @NonNull TextView paceProcess3,
      @NonNull TextView paceProcess3Company, @NonNull TextView paceProcess3Time,
      @NonNull TextView receivingInformation, @NonNull TextView trackingLogistics) {
    this.rootView = rootView;
    this.acceptPro = acceptPro;
    this.informationMessge = informationMessge;
    this.layout3 = layout3;
    this.paceProcess3 = paceProcess3;
    this.paceProcess3Company = paceProcess3Company;
    this.paceProcess3Time = paceProcess3Time;
    this.receivingInformation = receivingInformation;
    this.trackingLogistics = trackingLogistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractPacePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractPacePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned view the new root; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_extract_pace_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is run on the root either way; attaching does not change which views it finds, as it
    // searches only below the root.
    return bind(root);
  }

  @NonNull
  public static ActivityExtractPacePassBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept in "id" for the error message.
    int id;
    // Lookups stop at the first failure: if pace_process3 is missing, accept_pro,
    // information_messge and layout3 were found, id holds pace_process3, and the four later ids
    // are skipped.
    missingId: {
      id = R.id.accept_pro;
      TextView acceptPro = ViewBindings.findChildViewById(rootView, id);
      if (acceptPro == null) {
        break missingId;
      }

      id = R.id.information_messge;
      RelativeLayout informationMessge = ViewBindings.findChildViewById(rootView, id);
      if (informationMessge == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.pace_process3;
      TextView paceProcess3 = ViewBindings.findChildViewById(rootView, id);
      if (paceProcess3 == null) {
        break missingId;
      }

      id = R.id.pace_process3_company;
      TextView paceProcess3Company = ViewBindings.findChildViewById(rootView, id);
      if (paceProcess3Company == null) {
        break missingId;
      }

      id = R.id.pace_process3_time;
      TextView paceProcess3Time = ViewBindings.findChildViewById(rootView, id);
      if (paceProcess3Time == null) {
        break missingId;
      }

      id = R.id.receiving_information;
      TextView receivingInformation = ViewBindings.findChildViewById(rootView, id);
      if (receivingInformation == null) {
        break missingId;
      }

      id = R.id.tracking_logistics;
      TextView trackingLogistics = ViewBindings.findChildViewById(rootView, id);
      if (trackingLogistics == null) {
        break missingId;
      }

      // All eight lookups passed; the root is cast to LinearLayout and throws ClassCastException
      // if it is another type.
      return new ActivityExtractPacePassBinding((LinearLayout) rootView, acceptPro,
          informationMessge, layout3, paceProcess3, paceProcess3Company, paceProcess3Time,
          receivingInformation, trackingLogistics);
    }
    // getResourceName gives the full resource name for the id kept at the break, which forms the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three TextViews and the ViewPager2 of lucky_clover_record_layout, whose root is a
 * CardView. inflate creates the layout and hands its root to bind. bind looks the children up in a
 * fixed order and either returns a binding with all four set or throws, naming the first id it
 * could not find.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldenor.yigou.R;

public final class LuckyCloverRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView expired;

  @NonNull
  public final TextView received;

  @NonNull
  public final TextView used;

  @NonNull
  public final ViewPager2 viewPager;

  private LuckyCloverRecordLayoutBinding(@NonNull CardView rootView, @NonNull TextView expired,
      @NonNull TextView received, @NonNull TextView used, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.expired = expired;
    this.received = received;
    this.used = used;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyCloverRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyCloverRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is always the layout root. The
    // parent, if any, only supplies layout params until addView attaches the root below, and
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.lucky_clover_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyCloverRecordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Order is expired, received, used, viewPager. For example, with received and viewPager both
    // missing, the block exits at received and viewPager is never checked.
    missingId: {
      id = R.id.expired;
      TextView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.received;
      TextView received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.used;
      TextView used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // findChildViewById returns the view already cast to the declared type. A view with this id
      // that is not a ViewPager2 throws ClassCastException at this assignment instead of reaching
      // the null check.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // bind must be given this layout's CardView root; any other view type throws
      // ClassCastException in this cast.
      return new LuckyCloverRecordLayoutBinding((CardView) rootView, expired, received, used,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

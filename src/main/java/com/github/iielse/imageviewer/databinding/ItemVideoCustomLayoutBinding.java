/*
 * Implements ViewBinding by returning the ConstraintLayout held in rootView from getRoot; no
 * inflate or bind factory is declared.
 */
package com.github.iielse.imageviewer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoCustomLayoutBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

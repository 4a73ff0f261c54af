/*
 * Implements ViewBinding with getRoot returning the ConstraintLayout stored in rootView; it keeps
 * no references to child views.
 */
package com.welratec.report.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayLocationProgressDialogBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

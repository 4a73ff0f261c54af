/*
 * Binds the table_checkbox layout: inflate builds the tree unattached, optionally adds it to
 * parent, and bind finds the checkbox under the framework id checkbox, using the root LinearLayout
 * as container. A missing checkbox ends binding with a NullPointerException naming that id.
 */
package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;

public final class TableCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayout container;

  private TableCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_checkbox, parent, false);
    // Attaching happens after inflation so bind always receives the new root; a null parent here
    // makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCheckboxBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // Only one lookup can fail, so id always holds android.R.id.checkbox when the block is left by
    // break.
    missingId: {
      id = android.R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is both rootView and container; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new TableCheckboxBinding((LinearLayout) rootView, checkbox, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives direct access to the name text and the divider of one list row under a ConstraintLayout
 * root. bind checks for both children in order and throws on the first one missing. inflate
 * creates the row from its layout resource and then binds it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayHelperCollectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * A plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private LayHelperCollectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHelperCollectorItemBinding bind(@NonNull View rootView) {
    int id;
    // txtName is searched first. If both children are missing, only txtName is reported.
    missingId: {
      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root of another type throws a
      // ClassCastException here.
      return new LayHelperCollectorItemBinding((ConstraintLayout) rootView, txtName, viewDivider);
    }
    // Turns the stored id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayHelperCollectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is added to parent only when attachToParent
    // is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.lay_helper_collector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the trip tooltip layout: an action button, two labels and a nested est-and-actual section
 * that gets its own binding object. bind looks up action_button, est_and_actual, label_text and
 * trip_tooltip_label in that order, stops at the first missing one, and requires a
 * ConstraintLayout root.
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

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ItemTooltipTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton button;

  /**
   * Holds a nested binding rather than a view; its root is the view found under est_and_actual,
   * and its own fields reach that section's children.
   */
  @NonNull
  public final ItemTripEstAndActualBinding estAndActual;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * The lookup's generic type is inferred from this declared type, so a view of another class
   * under trip_tooltip_label raises ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TooltipLabelTextView tooltipLabel;

  private ItemTooltipTripBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton button,
      @NonNull ItemTripEstAndActualBinding estAndActual, @NonNull AppCompatTextView labelText,
      @NonNull TooltipLabelTextView tooltipLabel) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.estAndActual = estAndActual;
    this.labelText = labelText;
    this.tooltipLabel = tooltipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTooltipTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tooltip_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTooltipTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.est_and_actual;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by ItemTripEstAndActualBinding.bind.
      View estAndActual = ViewBindings.findChildViewById(rootView, id);
      if (estAndActual == null) {
        break missingId;
      }
      // Runs before label_text is checked, so any exception from the nested bind propagates before
      // the later ids here are examined.
      ItemTripEstAndActualBinding binding_estAndActual = ItemTripEstAndActualBinding.bind(estAndActual);

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.trip_tooltip_label;
      TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel == null) {
        break missingId;
      }

      return new ItemTooltipTripBinding((ConstraintLayout) rootView, button, binding_estAndActual,
          labelText, tooltipLabel);
    }
    // id never holds an id from inside est_and_actual, since those lookups happen within the
    // nested bind and not in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list-item layout with a ConstraintLayout root to typed references for a ConstraintLayout
 * Group, three image views, a divider view and five text views. It follows the same
 * inflate-then-bind path as the other bindings: inflate produces the root, and bind resolves ten
 * children by resource ID in a fixed order. The holder is built only if every lookup succeeds.
 * Several IDs it looks up (R.id.Ke, R.id.Sf, R.id.rl, R.id.gp and R.id.xa0) are also used by
 * LayReminderDriverListItemBinding, since R.id names are shared across the app's layouts.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayReminderVehicleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView plateText;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  private LayReminderVehicleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull AppCompatImageView vehicleIcon,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatImageView arrowIcon,
      @NonNull View divider, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView plateText, @NonNull AppCompatTextView typeText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.group = group;
    this.vehicleIcon = vehicleIcon;
    this.statusIcon = statusIcon;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.nameText = nameText;
    this.plateText = plateText;
    this.typeText = typeText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReminderVehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is attached afterwards when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReminderVehicleListItemBinding bind(@NonNull View rootView) {
    // id records each lookup's ID before the lookup runs, so after a break it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.na;
      // The Group is looked up first, so when several IDs are missing, the error names R.id.na
      // before any other.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.Sf;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.rl;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.gp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.y70;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.z70;
      AppCompatTextView plateText = ViewBindings.findChildViewById(rootView, id);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.A70;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.B70;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.xa0;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // All ten references are non-null here; the root cast throws ClassCastException if the
      // layout root isn't a ConstraintLayout.
      return new LayReminderVehicleListItemBinding((ConstraintLayout) rootView, group, vehicleIcon,
          statusIcon, arrowIcon, divider, nameText, plateText, typeText, dateText, statusText);
    }
    // Example: if only R.id.B70 were absent, the first eight lookups succeed, the ninth breaks
    // with id equal to R.id.B70, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

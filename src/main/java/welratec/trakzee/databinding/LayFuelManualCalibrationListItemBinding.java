/*
 * Binds a list row layout to its ConstraintLayout root and to an icon, a divider, and title,
 * subtitle, value and unit texts. inflate takes a parent and an attach flag and passes the new
 * view to bind. bind checks each child in turn and either returns a complete binding or throws,
 * naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayFuelManualCalibrationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as View, so any widget with this ID passes the lookup and only View methods are
   * available to callers.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Private, so only bind creates instances, and it does so only after every child lookup returned
   * non-null.
   */
  private LayFuelManualCalibrationListItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull View divider, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView unitText) {
    this.root = root;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayFuelManualCalibrationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to addView below; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layFuelManualCalibrationListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelManualCalibrationListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // If icon is present but divider is absent, the break leaves id as R.id.divider and the
      // message names that resource.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unitText;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; it runs only once all six
      // children were found.
      return new LayFuelManualCalibrationListItemBinding((ConstraintLayout) rootView, icon, divider,
          titleText, subtitleText, valueText, unitText);
    }
    // The resource name shows the ID's entry name, which for these views matches the field names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

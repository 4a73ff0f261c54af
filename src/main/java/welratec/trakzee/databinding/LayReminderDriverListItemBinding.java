/*
 * Binds a list-item layout with a ConstraintLayout root to typed references for three image views,
 * a divider view and five text views, so callers read them as fields instead of repeating lookups.
 * Callers either inflate the layout through inflate, which hands the new root to bind, or pass an
 * already inflated root to bind directly. bind resolves each child by resource ID in a fixed
 * order. It builds the immutable holder only when all nine are found, and otherwise throws with
 * the first missing ID.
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

public final class LayReminderDriverListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView typeIcon;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView licenseText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private LayReminderDriverListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatImageView typeIcon,
      @NonNull AppCompatImageView arrowIcon, @NonNull View divider,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView phoneText,
      @NonNull AppCompatTextView licenseText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.typeIcon = typeIcon;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.licenseText = licenseText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReminderDriverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params for the root; the root is added by hand below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.jb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required child.
    return bind(root);
  }

  @NonNull
  public static LayReminderDriverListItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and control breaks out of the
    // labelled block, id still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.Ke;
      // findChildViewById searches the root's descendants and returns null when none has the ID;
      // the assignment's implicit cast throws ClassCastException if the found view is of another
      // type.
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.Sf;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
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

      id = R.id.O10;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.P10;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.q60;
      AppCompatTextView licenseText = ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }

      id = R.id.r60;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.xa0;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout's root isn't a ConstraintLayout.
      return new LayReminderDriverListItemBinding((ConstraintLayout) rootView, statusIcon, typeIcon,
          arrowIcon, divider, nameText, phoneText, licenseText, dateText, statusText);
    }
    // Turns the integer ID into its resource name so the message says which view is missing; for
    // example, if R.id.Sf is absent, the message carries that ID's full resource name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

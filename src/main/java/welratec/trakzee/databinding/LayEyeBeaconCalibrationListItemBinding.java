/*
 * Holds references to a list row laid out in a ConstraintLayout with an icon, a divider and four
 * text views. inflate builds the row under an optional parent and passes it to bind. bind looks up
 * each child by ID, then either returns the populated holder or throws a NullPointerException that
 * names the first ID not found. The fields are final, so a holder refers to the same views for its
 * whole life.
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

public final class LayEyeBeaconCalibrationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Arguments follow this parameter order, not the lookup order in bind. The four text views share
   * one type, so swapping two of them would compile yet bind the wrong text.
   */
  private LayEyeBeaconCalibrationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconView = iconView;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEyeBeaconCalibrationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred. With attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.x7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEyeBeaconCalibrationListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.Sf;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.gp;
      // The divider is typed as a plain View, so a view of any class under this ID satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ZT;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.xa0;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.za0;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.Aa0;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      return new LayEyeBeaconCalibrationListItemBinding((ConstraintLayout) rootView, divider,
          iconView, textFour, textOne, textThree, textTwo);
    }
    // Reached only through a break. id then holds the ID of the first view that was not found; for
    // example, R.id.gp when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

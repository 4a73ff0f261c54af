/*
 * Gives typed, non-null access to the views of the alert detail card layout, so callers avoid
 * repeated findViewById calls. inflate builds the tree from R.layout.V6 and passes its root to
 * bind. bind looks up eleven child views by id in a fixed order and throws at the first one it
 * cannot find. Every reference is final and set once in the private constructor, so one binding
 * describes one inflated tree for its lifetime, and getRoot returns that tree's ConstraintLayout
 * for placing on screen.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayDriverAlertDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final View divider;

  private LayDriverAlertDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatImageView chevronIcon, @NonNull ConstraintLayout detailsLayout,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView speedText,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView addressText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.card = card;
    this.statusIcon = statusIcon;
    this.chevronIcon = chevronIcon;
    this.detailsLayout = detailsLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.timeText = timeText;
    this.speedText = speedText;
    this.locationText = locationText;
    this.addressText = addressText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDriverAlertDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent type without adding the view. The add, if any, happens in the next step, and bind
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.V6, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDriverAlertDetailCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups do not depend on each other, so their order only decides which id is reported
    // when several views are missing.
    missingId: {
      id = R.id.R5;
      // ViewBindings.findChildViewById searches the descendants of rootView rather than rootView
      // itself, and returns null when none carries the id.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.Ag;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.Yj;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.tX;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.f90;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.Og0;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.vj0;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.eo0;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a root of any other type fails
      // here with ClassCastException instead of the missing-view message.
      return new LayDriverAlertDetailCardBinding((ConstraintLayout) rootView, card, statusIcon,
          chevronIcon, detailsLayout, primaryText, secondaryText, timeText, speedText, locationText,
          addressText, divider);
    }
    // Control reaches this point only through a break, so id holds the first missing id. For
    // example, if R5 and Ag resolve but Yj does not, the message names Yj's resource entry and the
    // eight later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that lacks a required view fails as soon as bind is
    // called instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

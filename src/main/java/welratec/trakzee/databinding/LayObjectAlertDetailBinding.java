/*
 * Holds typed references to nineteen children of one inflated ConstraintLayout tree, so callers
 * can fill every text and icon slot without searching by id. inflate creates the tree from a
 * layout resource and passes it to bind; bind can also be called on a view that is already
 * inflated. bind checks every child in a fixed order and either builds a complete instance or
 * throws naming the first absent id, so a half-filled binding is never returned.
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

public final class LayObjectAlertDetailBinding implements ViewBinding {
  /**
   * Stays private and is read through getRoot; bind sets it from the root view it was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout detailLayout;

  /**
   * The two dividers are typed as plain View, so any view class under their ids is accepted,
   * unlike the icon and text fields.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatImageView alarmIcon;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView driverText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView ruleText;

  @NonNull
  public final AppCompatImageView speedIcon;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatImageView typeIcon;

  @NonNull
  public final AppCompatTextView vehicleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Parameters follow neither the lookup order in bind nor the field order. bind must match this
   * signature exactly, since twelve AppCompatTextView and six AppCompatImageView arguments could
   * be swapped without a compile error.
   */
  private LayObjectAlertDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout detailLayout,
      @NonNull View footerDivider, @NonNull View headerDivider,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatImageView alarmIcon,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView driverText,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatImageView locationIcon,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView ruleText,
      @NonNull AppCompatImageView speedIcon, @NonNull AppCompatTextView speedText,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatImageView typeIcon, @NonNull AppCompatTextView vehicleText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.detailLayout = detailLayout;
    this.footerDivider = footerDivider;
    this.headerDivider = headerDivider;
    this.addressText = addressText;
    this.alarmIcon = alarmIcon;
    this.dateText = dateText;
    this.driverText = driverText;
    this.durationText = durationText;
    this.locationIcon = locationIcon;
    this.noteText = noteText;
    this.ruleText = ruleText;
    this.speedIcon = speedIcon;
    this.speedText = speedText;
    this.statusIcon = statusIcon;
    this.timeText = timeText;
    this.typeIcon = typeIcon;
    this.vehicleText = vehicleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectAlertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; when attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.ia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectAlertDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break out of this block leaves id at
    // the failing lookup. For example, if R.id.I6 is missing, the R.id.R5 lookup passes, id
    // becomes R.id.I6, findChildViewById returns null and the message names R.id.I6. A view of the
    // wrong class under an id throws ClassCastException at the assignment rather than breaking.
    missingId: {
      id = R.id.R5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.I6;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.Ag;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.Ig;
      AppCompatImageView speedIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedIcon == null) {
        break missingId;
      }

      id = R.id.Yj;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.nk;
      AppCompatImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      // The same id fills the container field in the other summary bindings; here it is read as
      // detailLayout and must also be a ConstraintLayout.
      id = R.id.bo;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.UV;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.wZ;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.zZ;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.f00;
      AppCompatTextView driverText = ViewBindings.findChildViewById(rootView, id);
      if (driverText == null) {
        break missingId;
      }

      id = R.id.k10;
      AppCompatTextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      id = R.id.q10;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.f90;
      AppCompatTextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.sa0;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.Og0;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Only reached once all nineteen lookups have returned a view; the root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LayObjectAlertDetailBinding((ConstraintLayout) rootView, cardView, detailLayout,
          footerDivider, headerDivider, addressText, alarmIcon, dateText, driverText, durationText,
          locationIcon, noteText, ruleText, speedIcon, speedText, statusIcon, timeText, typeIcon,
          vehicleText, valueText);
    }
    // The local shares the label's name without conflict, because labels and variables are
    // separate namespaces; getResourceName makes the failing id readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

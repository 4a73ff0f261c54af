/*
 * Gives typed access to the views of the alert summary card item layout R.layout.W6. inflate
 * creates the tree and bind resolves eleven children in a fixed order, from the card through an
 * alert icon and a count text to the divider, stopping at the first id it cannot find. A
 * successful bind yields an object whose fields never change, so one instance stays tied to one
 * inflated tree, which getRoot returns.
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

public final class LayDriverAlertSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final AppCompatImageView alertIcon;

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
  public final AppCompatTextView countText;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this constructor, and it does so after each of the eleven lookups has returned
   * a non-null view.
   */
  private LayDriverAlertSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatImageView chevronIcon, @NonNull AppCompatImageView alertIcon,
      @NonNull ConstraintLayout detailsLayout, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView speedText, @NonNull AppCompatTextView countText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.card = card;
    this.statusIcon = statusIcon;
    this.chevronIcon = chevronIcon;
    this.alertIcon = alertIcon;
    this.detailsLayout = detailsLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.timeText = timeText;
    this.speedText = speedText;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDriverAlertSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true it is added in the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.W6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDriverAlertSummaryCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.X5;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.Ce;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Ke is the chevron icon here, while the job summary report binding reads the same id as its
      // status icon, so the two bindings give it different roles.
      id = R.id.Ke;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      // alertIcon is looked up after the card and both other icons, so with the card present and
      // all three icons missing, the reported id is Ce.
      id = R.id.ng;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.IR;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.JR;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.UR;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // countText takes the slot where the detail card binding reads location and address text;
      // both bindings still end with the divider lookup on Js0.
      id = R.id.zg0;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting rootView assumes a ConstraintLayout root, and because the cast comes last, another
      // root type throws ClassCastException only after every child has been found.
      return new LayDriverAlertSummaryCardItemBinding((ConstraintLayout) rootView, card, statusIcon,
          chevronIcon, alertIcon, detailsLayout, primaryText, secondaryText, timeText, speedText,
          countText, divider);
    }
    // A break sends control here with id still set to the failed lookup. If only zg0 were absent,
    // every earlier view would already be resolved and discarded, and the message would carry
    // zg0's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card item layout with a ConstraintLayout root to a CardView, an inner ConstraintLayout,
 * six text views and a divider. inflate creates the views and passes the root to bind, which
 * resolves the nine children by ID in a fixed order. The holder is built only when all nine are
 * present. Because the lookup searches every descendant, children nested inside the CardView or
 * the inner layout are found from the root without going through those containers.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayRfidSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout child separate from rootView, found by R.id.oo rather than reused from the
   * root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final View divider;

  private LayRfidSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView statusText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.countText = countText;
    this.labelText = labelText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRfidSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.qb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRfidSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from R.id.E6 to R.id.Js0 and id holds whichever one is being tried, so the first
    // missing one is the one reported.
    missingId: {
      id = R.id.E6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.oo;
      // The view under R.id.oo must be a ConstraintLayout or a subclass, or the implicit cast
      // throws ClassCastException.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ET;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tX;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.cZ;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Th0;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only with all nine children non-null; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new LayRfidSummaryCardItemBinding((ConstraintLayout) rootView, cardView, contentLayout,
          titleText, valueText, countText, labelText, amountText, statusText, divider);
    }
    // Example: with R.id.cZ absent, the card, content-layout and first two text lookups succeed,
    // the fifth breaks with id equal to R.id.cZ, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

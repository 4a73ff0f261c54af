/*
 * Binds a details card layout to four typed child views and its ConstraintLayout root. inflate
 * builds the layout from its resource and passes the result to bind. bind looks up each child by
 * ID and constructs the binding only when all four are present. Otherwise it throws, naming the
 * first ID it could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayFuelFillDrainCardDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatTextView valueText;

  private LayFuelFillDrainCardDetailsItemBinding(@NonNull ConstraintLayout root,
      @NonNull CardView cardView, @NonNull LinearLayout detailsLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView valueText) {
    this.root = root;
    this.cardView = cardView;
    this.detailsLayout = detailsLayout;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayFuelFillDrainCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; addView then
    // attaches the view, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layFuelFillDrainCardDetailsItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelFillDrainCardDetailsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Three of the looked-up IDs carry a fillDrain prefix that the fields lack, so an error
      // names the resource built from fillDrainCardView rather than the field name cardView.
      id = R.id.fillDrainCardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // If the card is found but this layout is not, the break leaves id as R.id.detailsLayout,
      // and that is the name in the message.
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.fillDrainContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fillDrainValueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails with a ClassCastException, and
      // only after all four children were found.
      return new LayFuelFillDrainCardDetailsItemBinding((ConstraintLayout) rootView, cardView,
          detailsLayout, contentLayout, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

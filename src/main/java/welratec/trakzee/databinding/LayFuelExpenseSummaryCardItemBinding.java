/*
 * Binds the views of a summary card layout to typed fields, so callers can reach a card, an image,
 * a content layout, thirteen numbered text views and a spacer without repeated lookups. inflate
 * creates the layout from its resource and passes the new view to bind. bind finds each required
 * child by ID and builds the binding only when all of them exist. Otherwise it throws, naming the
 * first ID it could not find. Once built, the binding's fields never change, and getRoot returns
 * the ConstraintLayout that bind received.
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

public final class LayFuelExpenseSummaryCardItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the root view to ConstraintLayout, so a
   * layout whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView summaryText1;

  /**
   * summaryText10 to summaryText13 are declared right after summaryText1 but are looked up and
   * passed to the constructor after summaryText9.
   */
  @NonNull
  public final AppCompatTextView summaryText10;

  @NonNull
  public final AppCompatTextView summaryText11;

  @NonNull
  public final AppCompatTextView summaryText12;

  @NonNull
  public final AppCompatTextView summaryText13;

  @NonNull
  public final AppCompatTextView summaryText2;

  @NonNull
  public final AppCompatTextView summaryText3;

  @NonNull
  public final AppCompatTextView summaryText4;

  @NonNull
  public final AppCompatTextView summaryText5;

  @NonNull
  public final AppCompatTextView summaryText6;

  @NonNull
  public final AppCompatTextView summaryText7;

  @NonNull
  public final AppCompatTextView summaryText8;

  @NonNull
  public final AppCompatTextView summaryText9;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup and no
   * widget-specific methods are exposed.
   */
  @NonNull
  public final View spacer;

  /**
   * Private, so instances come only from bind, which checks every argument for null first; the
   * parameter order (image before contentLayout, summaryText1 to summaryText13 in numeric order)
   * differs from the field order, so match arguments by name when editing.
   */
  private LayFuelExpenseSummaryCardItemBinding(@NonNull ConstraintLayout root,
      @NonNull CardView cardView, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView summaryText1,
      @NonNull AppCompatTextView summaryText2, @NonNull AppCompatTextView summaryText3,
      @NonNull AppCompatTextView summaryText4, @NonNull AppCompatTextView summaryText5,
      @NonNull AppCompatTextView summaryText6, @NonNull AppCompatTextView summaryText7,
      @NonNull AppCompatTextView summaryText8, @NonNull AppCompatTextView summaryText9,
      @NonNull AppCompatTextView summaryText10, @NonNull AppCompatTextView summaryText11,
      @NonNull AppCompatTextView summaryText12, @NonNull AppCompatTextView summaryText13,
      @NonNull View spacer) {
    this.root = root;
    this.cardView = cardView;
    this.image = image;
    this.contentLayout = contentLayout;
    this.summaryText1 = summaryText1;
    this.summaryText2 = summaryText2;
    this.summaryText3 = summaryText3;
    this.summaryText4 = summaryText4;
    this.summaryText5 = summaryText5;
    this.summaryText6 = summaryText6;
    this.summaryText7 = summaryText7;
    this.summaryText8 = summaryText8;
    this.summaryText9 = summaryText9;
    this.summaryText10 = summaryText10;
    this.summaryText11 = summaryText11;
    this.summaryText12 = summaryText12;
    this.summaryText13 = summaryText13;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayFuelExpenseSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater can still derive layout params from parent without
    // attaching; attachment is done by addView afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layFuelExpenseSummaryCardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is absent the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayFuelExpenseSummaryCardItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id keeps the last ID tried, so the error names the first absent view in this order: if
      // cardView is found but image is not, the message reports the resource name for R.id.image.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.summaryText1;
      AppCompatTextView summaryText1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText1 == null) {
        break missingId;
      }

      id = R.id.summaryText2;
      AppCompatTextView summaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText2 == null) {
        break missingId;
      }

      id = R.id.summaryText3;
      AppCompatTextView summaryText3 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText3 == null) {
        break missingId;
      }

      id = R.id.summaryText4;
      AppCompatTextView summaryText4 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText4 == null) {
        break missingId;
      }

      id = R.id.summaryText5;
      AppCompatTextView summaryText5 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText5 == null) {
        break missingId;
      }

      id = R.id.summaryText6;
      AppCompatTextView summaryText6 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText6 == null) {
        break missingId;
      }

      id = R.id.summaryText7;
      AppCompatTextView summaryText7 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText7 == null) {
        break missingId;
      }

      id = R.id.summaryText8;
      AppCompatTextView summaryText8 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText8 == null) {
        break missingId;
      }

      id = R.id.summaryText9;
      AppCompatTextView summaryText9 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText9 == null) {
        break missingId;
      }

      id = R.id.summaryText10;
      AppCompatTextView summaryText10 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText10 == null) {
        break missingId;
      }

      id = R.id.summaryText11;
      AppCompatTextView summaryText11 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText11 == null) {
        break missingId;
      }

      id = R.id.summaryText12;
      AppCompatTextView summaryText12 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText12 == null) {
        break missingId;
      }

      id = R.id.summaryText13;
      AppCompatTextView summaryText13 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText13 == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed, so an absent child is reported
      // before a wrong root type would be.
      return new LayFuelExpenseSummaryCardItemBinding((ConstraintLayout) rootView, cardView, image,
          contentLayout, summaryText1, summaryText2, summaryText3, summaryText4, summaryText5,
          summaryText6, summaryText7, summaryText8, summaryText9, summaryText10, summaryText11,
          summaryText12, summaryText13, spacer);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message; the
    // thrown type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card layout made of a CardView, an AppCompatImageView, a content ConstraintLayout, seven
 * text views and one trailing View. inflate builds the tree from its layout resource and hands it
 * to bind. bind resolves each of the eleven children in field order and passes them to the private
 * constructor. The first absent id ends lookup with a NullPointerException naming that resource,
 * so a returned binding has every field set.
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

public final class LayTollSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  /**
   * Plain View, so only the presence of a view at its id is checked.
   */
  @NonNull
  public final View trailingView;

  /**
   * Parameters are positional, and seven share the AppCompatTextView type. Their order has to
   * match the argument list in bind, because the compiler cannot catch two swapped text views.
   */
  private LayTollSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fifthText,
      @NonNull AppCompatTextView sixthText, @NonNull AppCompatTextView seventhText,
      @NonNull View trailingView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.trailingView = trailingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTollSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.Bc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its search, so a break leaves id holding the failed one. Example:
   * if R.id.E6 and R.id.Ke resolve but R.id.oo does not, the message names R.id.oo and no later
   * lookup runs.
   */
  @NonNull
  public static LayTollSummaryCardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.E6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // R.id.Ke and R.id.oo are resolved only inside this rootView, so their use in another card
      // layout has no effect here.
      id = R.id.Ke;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.kS;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.lS;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Here the view at R.id.uY must be an AppCompatTextView, a stricter type than a binding that
      // accepts any TextView at that id. A plain TextView in this layout would throw
      // ClassCastException.
      id = R.id.uY;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.xY;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.nk0;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View trailingView = ViewBindings.findChildViewById(rootView, id);
      if (trailingView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast is the final check and fails with
      // ClassCastException for a non-ConstraintLayout root.
      return new LayTollSummaryCardItemBinding((ConstraintLayout) rootView, cardView, iconImage,
          contentLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
          seventhText, trailingView);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one card item layout: inflate creates the view tree unattached, optionally adds it to a
 * parent, and passes it to bind. bind finds 18 child views by ID, in field order, under the given
 * root and stores them in final fields through the private constructor. It stops at the first
 * absent ID with a NullPointerException naming that resource. The root must be a ConstraintLayout,
 * and each view's class must match its field type, or a ClassCastException follows.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Callers reach the child views through these public final fields; getRoot gives the top view that
 * is placed in a container.
 */
public final class LayVehicleTierAllocationDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  /**
   * contentLayout is a nested ConstraintLayout, separate from the root; since the search covers
   * only views below the root, the root itself can never satisfy this ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * bind searches every descendant of the root, so this card view is found wherever it sits in the
   * tree, as long as its ID is present.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueOneText;

  @NonNull
  public final AppCompatTextView valueTwoText;

  @NonNull
  public final AppCompatTextView valueThreeText;

  @NonNull
  public final AppCompatTextView valueFourText;

  @NonNull
  public final AppCompatTextView valueFiveText;

  @NonNull
  public final AppCompatTextView valueSixText;

  @NonNull
  public final AppCompatTextView valueSevenText;

  @NonNull
  public final AppCompatTextView valueEightText;

  @NonNull
  public final AppCompatTextView valueNineText;

  @NonNull
  public final AppCompatTextView valueTenText;

  /**
   * Typed as plain View, so any view class with this ID is accepted; only its presence is checked.
   */
  @NonNull
  public final View divider;

  private LayVehicleTierAllocationDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull ConstraintLayout contentLayout,
      @NonNull CardView cardView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueOneText,
      @NonNull AppCompatTextView valueTwoText, @NonNull AppCompatTextView valueThreeText,
      @NonNull AppCompatTextView valueFourText, @NonNull AppCompatTextView valueFiveText,
      @NonNull AppCompatTextView valueSixText, @NonNull AppCompatTextView valueSevenText,
      @NonNull AppCompatTextView valueEightText, @NonNull AppCompatTextView valueNineText,
      @NonNull AppCompatTextView valueTenText, @NonNull View divider) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.valueThreeText = valueThreeText;
    this.valueFourText = valueFourText;
    this.valueFiveText = valueFiveText;
    this.valueSixText = valueSixText;
    this.valueSevenText = valueSevenText;
    this.valueEightText = valueEightText;
    this.valueNineText = valueNineText;
    this.valueTenText = valueTenText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned tree is the layout's own root, which bind
   * needs; the parent is still passed so the layout params suit it.
   */
  @NonNull
  public static LayVehicleTierAllocationDetailCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Ke, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is cached; each call repeats the 18 lookups and returns a new binding or throws.
   */
  @NonNull
  public static LayVehicleTierAllocationDetailCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // A failed check leaves the block past the return, so the code after it runs only when some
    // view is absent.
    missingId: {
      // id is set before each lookup to record the current view; if guideline is found and iconOne
      // is not, id holds R.id.Ke when the break runs.
      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.Rk;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      // Assigning to a ConstraintLayout local inserts a cast, so a view of another class under
      // this ID throws ClassCastException instead of breaking out.
      id = R.id.io;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pQ;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.wT;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.m10;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The ten value text views are checked one by one in this order, and the first absent one
      // ends the lookup.
      id = R.id.u10;
      AppCompatTextView valueOneText = ViewBindings.findChildViewById(rootView, id);
      if (valueOneText == null) {
        break missingId;
      }

      id = R.id.Gj0;
      AppCompatTextView valueTwoText = ViewBindings.findChildViewById(rootView, id);
      if (valueTwoText == null) {
        break missingId;
      }

      id = R.id.Hj0;
      AppCompatTextView valueThreeText = ViewBindings.findChildViewById(rootView, id);
      if (valueThreeText == null) {
        break missingId;
      }

      id = R.id.Ij0;
      AppCompatTextView valueFourText = ViewBindings.findChildViewById(rootView, id);
      if (valueFourText == null) {
        break missingId;
      }

      id = R.id.Jj0;
      AppCompatTextView valueFiveText = ViewBindings.findChildViewById(rootView, id);
      if (valueFiveText == null) {
        break missingId;
      }

      id = R.id.Kj0;
      AppCompatTextView valueSixText = ViewBindings.findChildViewById(rootView, id);
      if (valueSixText == null) {
        break missingId;
      }

      id = R.id.Lj0;
      AppCompatTextView valueSevenText = ViewBindings.findChildViewById(rootView, id);
      if (valueSevenText == null) {
        break missingId;
      }

      id = R.id.Mj0;
      AppCompatTextView valueEightText = ViewBindings.findChildViewById(rootView, id);
      if (valueEightText == null) {
        break missingId;
      }

      id = R.id.Nj0;
      AppCompatTextView valueNineText = ViewBindings.findChildViewById(rootView, id);
      if (valueNineText == null) {
        break missingId;
      }

      id = R.id.Oj0;
      AppCompatTextView valueTenText = ViewBindings.findChildViewById(rootView, id);
      if (valueTenText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a wrong root type fails here with
      // ClassCastException.
      return new LayVehicleTierAllocationDetailCardItemBinding((ConstraintLayout) rootView,
          guideline, iconOne, iconTwo, contentLayout, cardView, titleText, subtitleText,
          valueOneText, valueTwoText, valueThreeText, valueFourText, valueFiveText, valueSixText,
          valueSevenText, valueEightText, valueNineText, valueTenText, divider);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

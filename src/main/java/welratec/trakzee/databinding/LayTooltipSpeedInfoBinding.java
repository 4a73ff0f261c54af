/*
 * Holds the root ConstraintLayout of the speed-info tooltip layout and ten of its child views in
 * final fields, so callers reach each one without a lookup of their own. Both inflate overloads
 * inflate R.layout.Ad and pass the view to bind, which can also wrap a view inflated elsewhere.
 * bind finds every child by ID before it calls the private constructor, so an instance never holds
 * a null view, and the first child it cannot find ends binding with a NullPointerException naming
 * that ID.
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
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipSpeedInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the child fields it is private, so getRoot is the only way to read
   * it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final AppCompatTextView fourthValue;

  /**
   * Private, so the only way in is bind, which passes views it has already checked for null.
   */
  private LayTooltipSpeedInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull CardView firstCard, @NonNull CardView secondCard,
      @NonNull TooltipLabelTextView firstLabel, @NonNull AppCompatTextView firstValue,
      @NonNull AppCompatTextView secondValue, @NonNull TooltipLabelTextView secondLabel,
      @NonNull AppCompatTextView thirdValue, @NonNull AppCompatTextView fourthValue) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.secondLabel = secondLabel;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayTooltipSpeedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout parameters from, and with
    // attachToParent false nothing is added anywhere; the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipSpeedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent here only supplies layout
    // parameters and the addView below does the attaching; with attachToParent true, parent must
    // not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.Ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipSpeedInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is declared outside the labeled block and set before each lookup because the code after
      // the block reads it to build the message; if both Xe and Ci were absent, the break at Xe
      // means only Xe is named.
      id = R.id.Xe;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.Ci;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Gs;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.mv;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.lT;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.mT;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.nT;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.y90;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.z90;
      AppCompatTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.A90;
      AppCompatTextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout, since the
      // checks above only test the child lookups.
      return new LayTooltipSpeedInfoBinding((ConstraintLayout) rootView, firstImage, secondImage,
          firstCard, secondCard, firstLabel, firstValue, secondValue, secondLabel, thirdValue,
          fourthValue);
    }
    // Reached only after a break; getResourceName returns the name in package:type/entry form, so
    // the message carries a readable name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

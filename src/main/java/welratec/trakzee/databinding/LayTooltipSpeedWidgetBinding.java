/*
 * Binds the speed-widget tooltip layout: its root ConstraintLayout and twelve child views, among
 * them a separator, two images, label views and six text values, go into final fields. inflate
 * inflates R.layout.Bd and hands the view to bind, which resolves each child by ID in field order
 * before calling the private constructor. Binding either completes with every field set or stops
 * at the first absent child with a NullPointerException that names it.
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
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipSpeedWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so whatever view class carries N6 in the layout binds here.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final AppCompatTextView fourthValue;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final AppCompatTextView fifthValue;

  @NonNull
  public final AppCompatTextView sixthValue;

  @NonNull
  public final TooltipLabelTextView fourthLabel;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private LayTooltipSpeedWidgetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View separator, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull TooltipLabelTextView firstLabel,
      @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView secondValue,
      @NonNull AppCompatTextView thirdValue, @NonNull AppCompatTextView fourthValue,
      @NonNull TooltipLabelTextView thirdLabel, @NonNull AppCompatTextView fifthValue,
      @NonNull AppCompatTextView sixthValue, @NonNull TooltipLabelTextView fourthLabel) {
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.thirdLabel = thirdLabel;
    this.fifthValue = fifthValue;
    this.sixthValue = sixthValue;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayTooltipSpeedWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipSpeedWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // addView below does the attaching; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.Bd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipSpeedWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each ID is written to id before its lookup so that, after a break, the message names the
      // view that failed rather than an earlier one.
      id = R.id.N6;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.Ih;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // lT, mT, nT, y90, z90 and A90 are also looked up by LayTooltipSpeedInfoBinding; the search
      // is confined to rootView, so each binding only sees the views of its own inflated layout.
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

      id = R.id.SW;
      AppCompatTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.TW;
      AppCompatTextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.y90;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.z90;
      AppCompatTextView fifthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      id = R.id.A90;
      AppCompatTextView sixthValue = ViewBindings.findChildViewById(rootView, id);
      if (sixthValue == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // The root cast is not covered by the lookups above; a root of another class throws a
      // ClassCastException here instead of the missing-view error.
      return new LayTooltipSpeedWidgetBinding((ConstraintLayout) rootView, separator, firstImage,
          secondImage, firstLabel, firstValue, secondValue, thirdValue, fourthValue, thirdLabel,
          fifthValue, sixthValue, fourthLabel);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

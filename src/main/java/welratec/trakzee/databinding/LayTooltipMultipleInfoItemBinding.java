/*
 * Exposes the fifteen children of a layout with a ConstraintLayout root as typed fields. It has
 * only the three-argument inflate, so callers always supply a parent and choose whether to attach.
 * bind runs the fifteen lookups in declaration order and either builds the binding or throws a
 * NullPointerException naming the first missing ID. Labels and values are interleaved in their own
 * order here (labelThird precedes valueThird, and labelFourth and labelFifth come together), so
 * each field's ID should be read from bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipMultipleInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, so any view class under R.id.M6 satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  /**
   * groupFirst and groupSecond are ConstraintLayout Groups; visibility set on either is applied to
   * every view it references in the layout.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatTextView valueFirst;

  @NonNull
  public final TooltipLabelTextView labelFirst;

  @NonNull
  public final AppCompatTextView valueSecond;

  @NonNull
  public final TooltipLabelTextView labelSecond;

  @NonNull
  public final TooltipLabelTextView labelThird;

  @NonNull
  public final AppCompatTextView valueThird;

  @NonNull
  public final TooltipLabelTextView labelFourth;

  @NonNull
  public final TooltipLabelTextView labelFifth;

  @NonNull
  public final AppCompatTextView valueFourth;

  /**
   * Fifteen views, many sharing a type, are passed positionally; the order here must match the
   * call in bind or views are silently crossed.
   */
  private LayTooltipMultipleInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull View divider, @NonNull Group groupFirst,
      @NonNull Group groupSecond, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull AppCompatTextView valueFirst,
      @NonNull TooltipLabelTextView labelFirst, @NonNull AppCompatTextView valueSecond,
      @NonNull TooltipLabelTextView labelSecond, @NonNull TooltipLabelTextView labelThird,
      @NonNull AppCompatTextView valueThird, @NonNull TooltipLabelTextView labelFourth,
      @NonNull TooltipLabelTextView labelFifth, @NonNull AppCompatTextView valueFourth) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.valueFirst = valueFirst;
    this.labelFirst = labelFirst;
    this.valueSecond = valueSecond;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.valueThird = valueThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.valueFourth = valueFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipMultipleInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater derives LayoutParams from parent and returns the
    // layout's own root instead of parent.
    View root = inflater.inflate(R.layout.pd, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which ID is reported when several are missing: the earliest in this
   * sequence wins.
   */
  @NonNull
  public static LayTooltipMultipleInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // R.id.m3, R.id.Ke and R.id.Ih are also used by other bindings in this package; lookups are
      // confined to rootView's descendants, so the sharing does not cross layouts.
      id = R.id.m3;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.M6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Ua;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.fc;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.Ih;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.QX;
      AppCompatTextView valueFirst = ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }

      id = R.id.z60;
      TooltipLabelTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.A60;
      AppCompatTextView valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      id = R.id.C60;
      TooltipLabelTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      // R.id.I60 is the same constant LayTooltipOptionMenuItemBinding uses for its label.
      id = R.id.I60;
      TooltipLabelTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.ik0;
      AppCompatTextView valueThird = ViewBindings.findChildViewById(rootView, id);
      if (valueThird == null) {
        break missingId;
      }

      id = R.id.kk0;
      TooltipLabelTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.mk0;
      TooltipLabelTextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.Gn0;
      AppCompatTextView valueFourth = ViewBindings.findChildViewById(rootView, id);
      if (valueFourth == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast is the last check and
      // fails with ClassCastException for any other root type.
      return new LayTooltipMultipleInfoItemBinding((ConstraintLayout) rootView, cardView, divider,
          groupFirst, groupSecond, iconFirst, iconSecond, valueFirst, labelFirst, valueSecond,
          labelSecond, labelThird, valueThird, labelFourth, labelFifth, valueFourth);
    }
    // id still holds the value set just before the failing lookup, so this names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lay_tooltip_fuel_consumption_item layout to typed fields: three ConstraintLayout
 * Groups, two images and twelve TooltipLabelTextView labels. inflate calls inflateAndAttach with
 * no parent, and inflateAndAttach inflates the layout and may append it before calling bind. bind
 * resolves all seventeen children by ID, stops at the first one missing, and passes them with the
 * ConstraintLayout root to the private constructor. The label fields are numbered first to
 * twelfth, but the IDs they come from follow a mixed scheme, so bind is the place to check which
 * view each field holds.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipFuelConsumptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupPrimary and groupSecondary come from fuelGroupPrimary and fuelGroupSecondary, and
   * groupTertiary from groupTertiary. Each Group sets the visibility of every view it references,
   * so hiding one can hide several views at once.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  @NonNull
  public final Group groupTertiary;

  /**
   * iconImage and secondIconImage come from IDs of the same names.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView secondIconImage;

  /**
   * firstLabel to thirdLabel come from fuel-prefixed IDs; the other labels use IDs matching their
   * field names, except ninthLabel.
   */
  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final TooltipLabelTextView fourthLabel;

  @NonNull
  public final TooltipLabelTextView fifthLabel;

  @NonNull
  public final TooltipLabelTextView sixthLabel;

  @NonNull
  public final TooltipLabelTextView seventhLabel;

  @NonNull
  public final TooltipLabelTextView eighthLabel;

  /**
   * Filled from the ID firstLabel, not from one named ninthLabel.
   */
  @NonNull
  public final TooltipLabelTextView ninthLabel;

  @NonNull
  public final TooltipLabelTextView tenthLabel;

  @NonNull
  public final TooltipLabelTextView eleventhLabel;

  @NonNull
  public final TooltipLabelTextView twelfthLabel;

  /**
   * Private, so every instance comes from bind with all seventeen views already checked non-null.
   */
  private LayTooltipFuelConsumptionItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Group groupPrimary,
      @NonNull Group groupSecondary,
      @NonNull Group groupTertiary,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView secondIconImage,
      @NonNull TooltipLabelTextView firstLabel,
      @NonNull TooltipLabelTextView secondLabel,
      @NonNull TooltipLabelTextView thirdLabel,
      @NonNull TooltipLabelTextView fourthLabel,
      @NonNull TooltipLabelTextView fifthLabel,
      @NonNull TooltipLabelTextView sixthLabel,
      @NonNull TooltipLabelTextView seventhLabel,
      @NonNull TooltipLabelTextView eighthLabel,
      @NonNull TooltipLabelTextView ninthLabel,
      @NonNull TooltipLabelTextView tenthLabel,
      @NonNull TooltipLabelTextView eleventhLabel,
      @NonNull TooltipLabelTextView twelfthLabel
  ) {
    this.rootView = rootView;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.groupTertiary = groupTertiary;
    this.iconImage = iconImage;
    this.secondIconImage = secondIconImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
  }

  /**
   * Returns the root passed to bind, the top of the inflated item tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means layout_* attributes on the root are not applied as LayoutParams until
   * the view is added somewhere.
   */
  @NonNull
  public static LayTooltipFuelConsumptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root is returned, then appends it if asked;
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayTooltipFuelConsumptionItemBinding inflateAndAttach(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    View view = inflater.inflate(R.layout.lay_tooltip_fuel_consumption_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Looks up each child below view in a fixed order and throws NullPointerException naming the
   * first ID not found. For example, a layout missing eighthLabel passes twelve checks and throws
   * on the thirteenth.
   */
  @NonNull
  public static LayTooltipFuelConsumptionItemBinding bind(@NonNull View view) {
    int id = R.id.fuelGroupPrimary;
    Group groupPrimary = ViewBindings.findChildViewById(view, id);
    if (groupPrimary == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.fuelGroupSecondary;
    Group groupSecondary = ViewBindings.findChildViewById(view, id);
    if (groupSecondary == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.groupTertiary;
    Group groupTertiary = ViewBindings.findChildViewById(view, id);
    if (groupTertiary == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.iconImage;
    AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
    if (iconImage == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.secondIconImage;
    AppCompatImageView secondIconImage = ViewBindings.findChildViewById(view, id);
    if (secondIconImage == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.fuelFirstLabel;
    TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(view, id);
    if (firstLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.fuelSecondLabel;
    TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(view, id);
    if (secondLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.fuelThirdLabel;
    TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(view, id);
    if (thirdLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.fourthLabel;
    TooltipLabelTextView fourthLabel = ViewBindings.findChildViewById(view, id);
    if (fourthLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.fifthLabel;
    TooltipLabelTextView fifthLabel = ViewBindings.findChildViewById(view, id);
    if (fifthLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.sixthLabel;
    TooltipLabelTextView sixthLabel = ViewBindings.findChildViewById(view, id);
    if (sixthLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.seventhLabel;
    TooltipLabelTextView seventhLabel = ViewBindings.findChildViewById(view, id);
    if (seventhLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.eighthLabel;
    TooltipLabelTextView eighthLabel = ViewBindings.findChildViewById(view, id);
    if (eighthLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // The ninth label is whichever view in this layout carries the ID firstLabel.
    id = R.id.firstLabel;
    TooltipLabelTextView ninthLabel = ViewBindings.findChildViewById(view, id);
    if (ninthLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.tenthLabel;
    TooltipLabelTextView tenthLabel = ViewBindings.findChildViewById(view, id);
    if (tenthLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.eleventhLabel;
    TooltipLabelTextView eleventhLabel = ViewBindings.findChildViewById(view, id);
    if (eleventhLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.twelfthLabel;
    TooltipLabelTextView twelfthLabel = ViewBindings.findChildViewById(view, id);
    if (twelfthLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // Casts the root to ConstraintLayout; a different root type throws ClassCastException after
    // all lookups have passed.
    return new LayTooltipFuelConsumptionItemBinding(
        (ConstraintLayout) view,
        groupPrimary,
        groupSecondary,
        groupTertiary,
        iconImage,
        secondIconImage,
        firstLabel,
        secondLabel,
        thirdLabel,
        fourthLabel,
        fifthLabel,
        sixthLabel,
        seventhLabel,
        eighthLabel,
        ninthLabel,
        tenthLabel,
        eleventhLabel,
        twelfthLabel
    );
  }
}

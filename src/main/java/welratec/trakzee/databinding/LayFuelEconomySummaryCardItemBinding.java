/*
 * Binds the views of the lay_fuel_economy_summary_card_item layout to typed fields, so callers can
 * fill a fuel economy summary card without doing their own id lookups. Control runs from inflate
 * to bind to the private constructor. inflate builds the view tree, and bind looks up every
 * required child by id in a fixed order. Only when all are present does bind hand them to the
 * constructor, whose fields never change afterward. The first child not found makes bind throw
 * NullPointerException naming that id, so no partly filled binding is ever returned.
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

/**
 * Instances come only from bind, the one caller of the private constructor, so every field refers
 * to a view inside the same root.
 */
public final class LayFuelEconomySummaryCardItemBinding implements ViewBinding {
  /**
   * Root of the bound tree: the view given to bind, cast to ConstraintLayout, and the value
   * getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From here on, each field is filled by bind from the id that is its name in snake case, e.g.
   * cardView from card_view, headerLayout from header_layout; all are final and set once.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Label and value views come in pairs from here, each xText followed by its xValueText, down to
   * unitText and unitValueText.
   */
  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView distanceValueText;

  @NonNull
  public final AppCompatTextView fuelText;

  @NonNull
  public final AppCompatTextView fuelValueText;

  @NonNull
  public final AppCompatTextView economyText;

  @NonNull
  public final AppCompatTextView economyValueText;

  @NonNull
  public final AppCompatTextView averageText;

  @NonNull
  public final AppCompatTextView averageValueText;

  @NonNull
  public final AppCompatTextView costText;

  @NonNull
  public final AppCompatTextView costValueText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView timeValueText;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView speedValueText;

  @NonNull
  public final AppCompatTextView maxText;

  @NonNull
  public final AppCompatTextView maxValueText;

  @NonNull
  public final AppCompatTextView minText;

  @NonNull
  public final AppCompatTextView minValueText;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView totalValueText;

  /**
   * A second, separate pair bound to average_text_two and average_value_text_two, distinct from
   * averageText and averageValueText above.
   */
  @NonNull
  public final AppCompatTextView averageTextTwo;

  @NonNull
  public final AppCompatTextView averageValueTextTwo;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView unitValueText;

  /**
   * Dividers and spacers are typed as plain View, so bind accepts a view of any class under these
   * ids without a cast failure.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final View spacerTop;

  @NonNull
  public final View spacerBottom;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null; the arguments
   * arrive in the same order bind looks the views up.
   */
  private LayFuelEconomySummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView cardIcon,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout detailLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView distanceText,
      @NonNull AppCompatTextView distanceValueText, @NonNull AppCompatTextView fuelText,
      @NonNull AppCompatTextView fuelValueText, @NonNull AppCompatTextView economyText,
      @NonNull AppCompatTextView economyValueText, @NonNull AppCompatTextView averageText,
      @NonNull AppCompatTextView averageValueText, @NonNull AppCompatTextView costText,
      @NonNull AppCompatTextView costValueText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView timeValueText, @NonNull AppCompatTextView speedText,
      @NonNull AppCompatTextView speedValueText, @NonNull AppCompatTextView maxText,
      @NonNull AppCompatTextView maxValueText, @NonNull AppCompatTextView minText,
      @NonNull AppCompatTextView minValueText, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView totalValueText, @NonNull AppCompatTextView averageTextTwo,
      @NonNull AppCompatTextView averageValueTextTwo, @NonNull AppCompatTextView unitText,
      @NonNull AppCompatTextView unitValueText, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull View spacerTop,
      @NonNull View spacerBottom) {
    // Plain stores only: no view is configured here, so text and images stay as the layout file
    // set them until callers change them.
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardIcon = cardIcon;
    this.headerLayout = headerLayout;
    this.detailLayout = detailLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.distanceText = distanceText;
    this.distanceValueText = distanceValueText;
    this.fuelText = fuelText;
    this.fuelValueText = fuelValueText;
    this.economyText = economyText;
    this.economyValueText = economyValueText;
    this.averageText = averageText;
    this.averageValueText = averageValueText;
    this.costText = costText;
    this.costValueText = costValueText;
    this.timeText = timeText;
    this.timeValueText = timeValueText;
    this.speedText = speedText;
    this.speedValueText = speedValueText;
    this.maxText = maxText;
    this.maxValueText = maxValueText;
    this.minText = minText;
    this.minValueText = minValueText;
    this.totalText = totalText;
    this.totalValueText = totalValueText;
    this.averageTextTwo = averageTextTwo;
    this.averageValueTextTwo = averageValueTextTwo;
    this.unitText = unitText;
    this.unitValueText = unitValueText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.spacerTop = spacerTop;
    this.spacerBottom = spacerBottom;
  }

  /**
   * Returns the view given to bind, which callers attach themselves when they did not ask inflate
   * to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static LayFuelEconomySummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, so the root keeps its declared width and height; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.lay_fuel_economy_summary_card_item, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a later bind failure still leaves the root added to
      // parent.
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate and bind share the same failure rules.
    return bind(root);
  }

  @NonNull
  public static LayFuelEconomySummaryCardItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id holding the missing view's id.
    int id;
    // The labeled block lets each failed check jump past the constructor call to the shared error
    // code below, instead of a throw after every lookup.
    missingId: {
      // id is set before each lookup so that on a miss it names the view that was not found. The
      // order of these blocks decides which id is reported when several are missing: with both
      // card_icon and title_text gone, card_icon is reported.
      id = R.id.card_view;
      // findChildViewById searches the descendants of rootView, and its generic result is cast on
      // assignment. A view of another class under card_view therefore throws ClassCastException
      // here rather than taking the missing-view path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_icon;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.distance_value_text;
      AppCompatTextView distanceValueText = ViewBindings.findChildViewById(rootView, id);
      if (distanceValueText == null) {
        break missingId;
      }

      id = R.id.fuel_text;
      AppCompatTextView fuelText = ViewBindings.findChildViewById(rootView, id);
      if (fuelText == null) {
        break missingId;
      }

      id = R.id.fuel_value_text;
      AppCompatTextView fuelValueText = ViewBindings.findChildViewById(rootView, id);
      if (fuelValueText == null) {
        break missingId;
      }

      id = R.id.economy_text;
      AppCompatTextView economyText = ViewBindings.findChildViewById(rootView, id);
      if (economyText == null) {
        break missingId;
      }

      id = R.id.economy_value_text;
      AppCompatTextView economyValueText = ViewBindings.findChildViewById(rootView, id);
      if (economyValueText == null) {
        break missingId;
      }

      id = R.id.average_text;
      AppCompatTextView averageText = ViewBindings.findChildViewById(rootView, id);
      if (averageText == null) {
        break missingId;
      }

      id = R.id.average_value_text;
      AppCompatTextView averageValueText = ViewBindings.findChildViewById(rootView, id);
      if (averageValueText == null) {
        break missingId;
      }

      id = R.id.cost_text;
      AppCompatTextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.cost_value_text;
      AppCompatTextView costValueText = ViewBindings.findChildViewById(rootView, id);
      if (costValueText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.time_value_text;
      AppCompatTextView timeValueText = ViewBindings.findChildViewById(rootView, id);
      if (timeValueText == null) {
        break missingId;
      }

      id = R.id.speed_text;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.speed_value_text;
      AppCompatTextView speedValueText = ViewBindings.findChildViewById(rootView, id);
      if (speedValueText == null) {
        break missingId;
      }

      id = R.id.max_text;
      AppCompatTextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.max_value_text;
      AppCompatTextView maxValueText = ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.min_text;
      AppCompatTextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.min_value_text;
      AppCompatTextView minValueText = ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      id = R.id.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.total_value_text;
      AppCompatTextView totalValueText = ViewBindings.findChildViewById(rootView, id);
      if (totalValueText == null) {
        break missingId;
      }

      // Moving a lookup block up or down changes only which id is reported when several are
      // missing; the constructor call takes the locals by name, so the fields are unaffected.
      id = R.id.average_text_two;
      AppCompatTextView averageTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (averageTextTwo == null) {
        break missingId;
      }

      id = R.id.average_value_text_two;
      AppCompatTextView averageValueTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (averageValueTextTwo == null) {
        break missingId;
      }

      id = R.id.unit_text;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.unit_value_text;
      AppCompatTextView unitValueText = ViewBindings.findChildViewById(rootView, id);
      if (unitValueText == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.icon_left;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.spacer_top;
      View spacerTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerTop == null) {
        break missingId;
      }

      id = R.id.spacer_bottom;
      View spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayFuelEconomySummaryCardItemBinding((ConstraintLayout) rootView, cardView,
          cardIcon, headerLayout, detailLayout, footerLayout, titleText, subtitleText, distanceText,
          distanceValueText, fuelText, fuelValueText, economyText, economyValueText, averageText,
          averageValueText, costText, costValueText, timeText, timeValueText, speedText,
          speedValueText, maxText, maxValueText, minText, minValueText, totalText, totalValueText,
          averageTextTwo, averageValueTextTwo, unitText, unitValueText, dividerTop, dividerBottom,
          iconLeft, iconRight, spacerTop, spacerBottom);
    }
    // getResourceName gives the full name in package:type/entry form, e.g.
    // welratec.trakzee:id/card_icon when card_icon was the miss.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need not declare it; a caller
    // that wants to recover has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

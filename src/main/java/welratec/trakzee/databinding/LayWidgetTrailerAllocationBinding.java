/*
 * Binds the lay_widget_trailer_allocation layout, whose root is a CardView, to a holder with
 * twenty-one public final fields for its children. Those children include icons, labels, texts,
 * four dividers, a footer and a nested LayProgressWidgetBinding. The inflate overloads produce the
 * view tree and delegate to bind. bind resolves each child in a fixed order, stops at the first
 * missing one and reports its resource name in a NullPointerException. With every child present,
 * it calls the private constructor with the root cast to CardView. Field numbers follow lookup
 * order, not id suffixes, so several fields hold ids whose names suggest a different position.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetTrailerAllocationBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatTextView titleText;

  public final CardView card;

  public final Guideline guideline;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  /**
   * Nested binding for the lay_progress child, built by LayProgressWidgetBinding.bind from the raw
   * view found under the root.
   */
  public final LayProgressWidgetBinding progress;

  public final LinearLayout container;

  public final DashboardLabelTextView labelOne;

  public final DashboardLabelTextView labelTwo;

  public final AppCompatTextView valueText;

  public final DashboardLabelTextView labelThree;

  public final DashboardLabelTextView labelFour;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView textThree;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final AppCompatImageView arrowIcon;

  public final View footer;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * after all its lookups succeed.
   */
  private LayWidgetTrailerAllocationBinding(CardView rootView, AppCompatTextView titleText,
      CardView card, Guideline guideline, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      LayProgressWidgetBinding progress, LinearLayout container, DashboardLabelTextView labelOne,
      DashboardLabelTextView labelTwo, AppCompatTextView valueText,
      DashboardLabelTextView labelThree, DashboardLabelTextView labelFour,
      AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree,
      View dividerOne, View dividerTwo, View dividerThree, View dividerFour,
      AppCompatImageView arrowIcon, View footer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.card = card;
    this.guideline = guideline;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.progress = progress;
    this.container = container;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.valueText = valueText;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.arrowIcon = arrowIcon;
    this.footer = footer;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned unattached and the inflater has no parent from which to
   * build its layout params.
   */
  public static LayWidgetTrailerAllocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayWidgetTrailerAllocationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the call returns the inflated root, which bind needs as its search
    // origin. Attaching happens afterwards through addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_widget_trailer_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayWidgetTrailerAllocationBinding bind(View rootView) {
    int id;
    // Each step stores the id before searching, so after a break id is the first view not found.
    // For example, if card_view is missing, the exception names card_view even when later children
    // such as view_footer are also missing, because they are never searched.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.guideline_trailer;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_trailer_first;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iv_trailer_second;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.lay_progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The raw lay_progress view is wrapped at once, so the progress field exposes its children
      // through their own binding rather than as a plain View.
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label_trailer_first;
      DashboardLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_trailer_second;
      DashboardLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // label_primary is held in labelThree, because labels are numbered by lookup order:
      // label_trailer_first and label_trailer_second come first, then label_primary, and
      // label_trailer_third goes into labelFour.
      id = R.id.label_primary;
      DashboardLabelTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_trailer_third;
      DashboardLabelTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.tv_trailer_first;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_trailer_second;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_trailer_third;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // view_divider goes into dividerOne, while view_line_four, view_line_six and view_line_seven
      // go into dividerTwo, dividerThree and dividerFour, so a divider field's number does not
      // match its id's suffix.
      id = R.id.view_divider;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.view_line_four;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.view_line_six;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.view_line_seven;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // view_footer is the last lookup, so a message naming it means all twenty other children
      // were found.
      id = R.id.view_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CardView; the card field is a
      // separate CardView found under it by card_view.
      return new LayWidgetTrailerAllocationBinding((CardView) rootView, titleText, card, guideline,
          iconOne, iconTwo, binding_progress, container, labelOne, labelTwo, valueText, labelThree,
          labelFour, textOne, textTwo, textThree, dividerOne, dividerTwo, dividerThree,
          dividerFour, arrowIcon, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

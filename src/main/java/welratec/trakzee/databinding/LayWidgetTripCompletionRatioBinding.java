/*
 * Binds the lay_widget_trip_completion_ratio layout, whose root is a CardView, to a holder with
 * twenty-eight public final child fields. These cover a title, a ConstraintLayout, a CardView, a
 * guideline, two icons, a nested LayProgressWidgetBinding, a container, twelve labels, seven
 * dividers and an arrow. The inflate overloads produce the tree and pass it to bind. bind is the
 * only caller of the private constructor: it resolves the children in order, stops at the first
 * one missing and throws a NullPointerException naming it. Label and divider fields are numbered
 * one ahead of their id suffixes.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetTripCompletionRatioBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatTextView textTitle;

  public final ConstraintLayout layout;

  public final CardView card;

  public final Guideline guideline;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  /**
   * Nested binding built from the lay_progress view, so its inner views are reached through this
   * field rather than through a raw View.
   */
  public final LayProgressWidgetBinding progress;

  public final LinearLayout container;

  public final DashboardLabelTextView labelOne;

  public final DashboardLabelTextView labelTwo;

  public final DashboardLabelTextView labelThree;

  public final DashboardLabelTextView labelFour;

  public final DashboardLabelTextView labelFive;

  public final DashboardLabelTextView labelSix;

  public final DashboardLabelTextView labelSeven;

  public final DashboardLabelTextView labelEight;

  public final DashboardLabelTextView labelNine;

  public final DashboardLabelTextView labelTen;

  public final DashboardLabelTextView labelEleven;

  public final DashboardLabelTextView labelTwelve;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final View dividerFive;

  public final View dividerSix;

  public final View dividerSeven;

  public final AppCompatImageView arrowIcon;

  /**
   * The constructor is private, so instances come only from bind, which calls it after all
   * twenty-eight lookups succeed.
   */
  private LayWidgetTripCompletionRatioBinding(CardView rootView, AppCompatTextView textTitle,
      ConstraintLayout layout, CardView card, Guideline guideline, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, LayProgressWidgetBinding progress, LinearLayout container,
      DashboardLabelTextView labelOne, DashboardLabelTextView labelTwo,
      DashboardLabelTextView labelThree, DashboardLabelTextView labelFour,
      DashboardLabelTextView labelFive, DashboardLabelTextView labelSix,
      DashboardLabelTextView labelSeven, DashboardLabelTextView labelEight,
      DashboardLabelTextView labelNine, DashboardLabelTextView labelTen,
      DashboardLabelTextView labelEleven, DashboardLabelTextView labelTwelve, View dividerOne,
      View dividerTwo, View dividerThree, View dividerFour, View dividerFive, View dividerSix,
      View dividerSeven, AppCompatImageView arrowIcon) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.layout = layout;
    this.card = card;
    this.guideline = guideline;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.progress = progress;
    this.container = container;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.arrowIcon = arrowIcon;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back unattached and the inflater has no parent from
   * which to generate its layout params.
   */
  public static LayWidgetTripCompletionRatioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayWidgetTripCompletionRatioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the new root itself; with true it would return
    // the parent, and bind would look up children from the wrong view. addView attaches the root
    // afterwards, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_widget_trip_completion_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayWidgetTripCompletionRatioBinding bind(View rootView) {
    int id;
    // id is reassigned just before every lookup, so when a lookup breaks out, id still holds the
    // failed id for the message. For instance, if label_trip_four is missing, the eleven lookups
    // before it have succeeded, and nothing after it is searched, the exception names
    // label_trip_four.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root, the layout found by cl_trip and the card found by card_view are three separate
      // views; the root is cast to CardView only when the binding is built.
      id = R.id.cl_trip;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.guideline_trip;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_trip_first;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iv_trip_second;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.lay_progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The raw lay_progress view is converted to its own binding right away, and that binding is
      // what the constructor stores.
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // label_primary is the first label looked up and is held in labelOne, so each label_trip id
      // lands one field later: label_trip_one in labelTwo, label_trip_five in labelSix and
      // label_trip_eleven in labelTwelve.
      id = R.id.label_primary;
      DashboardLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_trip_one;
      DashboardLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_trip_two;
      DashboardLabelTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_trip_three;
      DashboardLabelTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_trip_four;
      DashboardLabelTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.label_trip_five;
      DashboardLabelTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.label_trip_six;
      DashboardLabelTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.label_trip_seven;
      DashboardLabelTextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.label_trip_eight;
      DashboardLabelTextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.label_trip_nine;
      DashboardLabelTextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.label_trip_ten;
      DashboardLabelTextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.label_trip_eleven;
      DashboardLabelTextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      // view_divider is held in dividerOne, and view_line_one through view_line_six go into
      // dividerTwo through dividerSeven, again shifted by one; for example, view_line_three is
      // read from dividerFour.
      id = R.id.view_divider;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.view_line_three;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.view_line_four;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.view_line_five;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.view_line_six;
      View dividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeven == null) {
        break missingId;
      }

      // iv_arrow is the twenty-eighth and last lookup, so a message naming it means every earlier
      // child was found.
      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the supplied root is a CardView.
      return new LayWidgetTripCompletionRatioBinding((CardView) rootView, textTitle, layout, card,
          guideline, iconOne, iconTwo, binding_progress, container, labelOne, labelTwo, labelThree,
          labelFour, labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven,
          labelTwelve, dividerOne, dividerTwo, dividerThree, dividerFour, dividerFive, dividerSix,
          dividerSeven, arrowIcon);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

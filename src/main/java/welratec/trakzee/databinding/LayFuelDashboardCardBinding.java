/*
 * Looks up the child views of the fuel dashboard card layout once and keeps each in a public final
 * field, so callers reach the gauge, icons, values, labels and dividers without calling
 * findViewById themselves. inflate builds the tree from R.layout.lay_fuel_dashboard_card, may add
 * it to a parent, then hands the new root to bind. bind runs 38 lookups in a fixed order. It calls
 * the private constructor only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing id. getRoot returns the ConstraintLayout that bind
 * received.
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
import welratec.trakzee.customviews.GaugeView;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * Instances hold only final fields, each set once in the private constructor, and only bind calls
 * that constructor. So a binding either has all 38 child references set or does not exist at all.
 * The references belong to the one view tree passed to bind; binding another tree needs another
 * bind call.
 */
public final class LayFuelDashboardCardBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout, so the layout's top-level element
   * must be a ConstraintLayout. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Looked up first in bind, so a layout lacking fuelIcon is reported by that id before any other
   * child is checked.
   */
  @NonNull
  public final AppCompatImageView fuelIcon;

  @NonNull
  public final CardView cardView;

  /**
   * The cast in bind requires the view with this id to be a GaugeView or a subclass. Otherwise
   * bind throws ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final GaugeView gaugeView;

  /**
   * Guideline is a ConstraintLayout helper used for positioning, but it is still a view with an
   * id, so bind resolves and requires it like any visible child.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The six icon fields are declared and looked up in the order Fifth, First, Fourth, Second,
   * Sixth, Third, not in numeric order. If two of them are missing, bind reports iconFifth before
   * iconFirst.
   */
  @NonNull
  public final AppCompatImageView iconFifth;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconFourth;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconSixth;

  @NonNull
  public final AppCompatImageView iconThird;

  /**
   * Value text views and labels alternate during bind, for example valueTwo, labelOne, valueThree.
   * A layout missing both labelOne and valueThree is therefore reported as missing labelOne.
   */
  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  /**
   * The view at each label id must be a DashboardLabelTextView or a subclass for the cast in bind
   * to succeed; value ids need only an AppCompatTextView.
   */
  @NonNull
  public final DashboardLabelTextView labelOne;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final DashboardLabelTextView labelTwo;

  @NonNull
  public final AppCompatTextView valueFour;

  @NonNull
  public final DashboardLabelTextView labelThree;

  @NonNull
  public final DashboardLabelTextView labelFour;

  @NonNull
  public final AppCompatTextView valueFive;

  @NonNull
  public final DashboardLabelTextView labelFive;

  @NonNull
  public final DashboardLabelTextView labelSix;

  @NonNull
  public final DashboardLabelTextView labelSeven;

  @NonNull
  public final DashboardLabelTextView labelEight;

  @NonNull
  public final DashboardLabelTextView labelNine;

  @NonNull
  public final AppCompatTextView valueSix;

  @NonNull
  public final AppCompatTextView valueSeven;

  @NonNull
  public final DashboardLabelTextView labelTen;

  @NonNull
  public final AppCompatTextView valueEight;

  @NonNull
  public final AppCompatTextView valueNine;

  @NonNull
  public final DashboardLabelTextView labelEleven;

  @NonNull
  public final AppCompatTextView valueTen;

  @NonNull
  public final AppCompatTextView valueEleven;

  @NonNull
  public final AppCompatTextView valueTwelve;

  /**
   * Dividers are stored as plain View, so bind applies no cast to them. Any view class carrying
   * these ids is accepted, and only a missing id fails.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * Takes the root plus one argument per field, in field declaration order, and bind passes them
   * by position. Adding a view means inserting a field, a parameter, an assignment and a lookup at
   * matching places. The twelve AppCompatTextView value parameters share a type, so two of them
   * passed in the wrong order still compile and silently exchange fields.
   */
  private LayFuelDashboardCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fuelIcon, @NonNull CardView cardView,
      @NonNull GaugeView gaugeView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconFifth, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconFourth, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconSixth, @NonNull AppCompatImageView iconThird,
      @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView valueTwo,
      @NonNull DashboardLabelTextView labelOne, @NonNull AppCompatTextView valueThree,
      @NonNull DashboardLabelTextView labelTwo, @NonNull AppCompatTextView valueFour,
      @NonNull DashboardLabelTextView labelThree, @NonNull DashboardLabelTextView labelFour,
      @NonNull AppCompatTextView valueFive, @NonNull DashboardLabelTextView labelFive,
      @NonNull DashboardLabelTextView labelSix, @NonNull DashboardLabelTextView labelSeven,
      @NonNull DashboardLabelTextView labelEight, @NonNull DashboardLabelTextView labelNine,
      @NonNull AppCompatTextView valueSix, @NonNull AppCompatTextView valueSeven,
      @NonNull DashboardLabelTextView labelTen, @NonNull AppCompatTextView valueEight,
      @NonNull AppCompatTextView valueNine, @NonNull DashboardLabelTextView labelEleven,
      @NonNull AppCompatTextView valueTen, @NonNull AppCompatTextView valueEleven,
      @NonNull AppCompatTextView valueTwelve, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5) {
    // No null checks happen here, because @NonNull is not enforced at run time. Non-null arguments
    // are guaranteed only because bind tests each lookup before calling.
    this.rootLayout = rootView;
    this.fuelIcon = fuelIcon;
    this.cardView = cardView;
    this.gaugeView = gaugeView;
    this.guideline = guideline;
    this.iconFifth = iconFifth;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconSixth = iconSixth;
    this.iconThird = iconThird;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.labelOne = labelOne;
    this.valueThree = valueThree;
    this.labelTwo = labelTwo;
    this.valueFour = valueFour;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.valueFive = valueFive;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.labelTen = labelTen;
    this.valueEight = valueEight;
    this.valueNine = valueNine;
    this.labelEleven = labelEleven;
    this.valueTen = valueTen;
    this.valueEleven = valueEleven;
    this.valueTwelve = valueTwelve;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Every call inflates a fresh tree and returns a new binding for it. parent may be null only
   * when attachToParent is false, because the attach branch calls parent.addView without a null
   * check.
   */
  @NonNull
  public static LayFuelDashboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of parent, which is
    // the view bind needs. parent is still supplied so the root gets layout parameters generated
    // for that parent type.
    View root = inflater.inflate(R.layout.lay_fuel_dashboard_card, parent, false);
    // Adding the root by hand after inflating attaches it to parent just as inflating with true
    // would, while keeping the layout root as the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the exception is thrown after the
    // tree has already been added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches beneath rootView, so every id must belong to a
   * descendant. The lookups form a chain of nested ifs: the first null skips all remaining lookups
   * and falls through to the throw at the end.
   */
  @NonNull
  public static LayFuelDashboardCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; "id" keeps the last one tried for the error message.
    int id = R.id.fuelIcon;
    // The cast is applied as each lookup returns. A view with this id but of another class throws
    // ClassCastException here, before the null check, and never produces the missing-view message.
    AppCompatImageView fuelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    // Each if guards one child and, on success, moves id to the next child. So whenever control
    // leaves the chain without returning, id holds the child whose lookup came back null.
    if (fuelIcon != null) {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView != null) {
        id = R.id.gaugeView;
        GaugeView gaugeView = (GaugeView) ViewBindings.findChildViewById(rootView, id);
        // Example: if fuelIcon and cardView resolve but gaugeView does not, this test fails with
        // id equal to R.id.gaugeView. guideline and all later ids are never searched, and the
        // message ends with gaugeView's resource name in package:type/entry form.
        if (gaugeView != null) {
          id = R.id.guideline;
          Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
          if (guideline != null) {
            id = R.id.iconFifth;
            AppCompatImageView iconFifth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconFifth != null) {
              id = R.id.iconFirst;
              AppCompatImageView iconFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
              if (iconFirst != null) {
                id = R.id.iconFourth;
                AppCompatImageView iconFourth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconFourth != null) {
                  id = R.id.iconSecond;
                  AppCompatImageView iconSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                  if (iconSecond != null) {
                    id = R.id.iconSixth;
                    AppCompatImageView iconSixth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconSixth != null) {
                      id = R.id.iconThird;
                      AppCompatImageView iconThird = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                      if (iconThird != null) {
                        id = R.id.valueOne;
                        AppCompatTextView valueOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (valueOne != null) {
                          id = R.id.valueTwo;
                          AppCompatTextView valueTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                          if (valueTwo != null) {
                            id = R.id.labelOne;
                            DashboardLabelTextView labelOne = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelOne != null) {
                              id = R.id.valueThree;
                              AppCompatTextView valueThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                              if (valueThree != null) {
                                id = R.id.labelTwo;
                                DashboardLabelTextView labelTwo = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                if (labelTwo != null) {
                                  id = R.id.valueFour;
                                  AppCompatTextView valueFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                  if (valueFour != null) {
                                    id = R.id.labelThree;
                                    DashboardLabelTextView labelThree = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelThree != null) {
                                      id = R.id.labelFour;
                                      DashboardLabelTextView labelFour = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                      if (labelFour != null) {
                                        id = R.id.valueFive;
                                        AppCompatTextView valueFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (valueFive != null) {
                                          id = R.id.labelFive;
                                          DashboardLabelTextView labelFive = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                          if (labelFive != null) {
                                            id = R.id.labelSix;
                                            DashboardLabelTextView labelSix = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (labelSix != null) {
                                              id = R.id.labelSeven;
                                              DashboardLabelTextView labelSeven = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                              if (labelSeven != null) {
                                                id = R.id.labelEight;
                                                DashboardLabelTextView labelEight = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelEight != null) {
                                                  id = R.id.labelNine;
                                                  DashboardLabelTextView labelNine = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                                  if (labelNine != null) {
                                                    id = R.id.valueSix;
                                                    AppCompatTextView valueSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (valueSix != null) {
                                                      id = R.id.valueSeven;
                                                      AppCompatTextView valueSeven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                      if (valueSeven != null) {
                                                        id = R.id.labelTen;
                                                        DashboardLabelTextView labelTen = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (labelTen != null) {
                                                          id = R.id.valueEight;
                                                          AppCompatTextView valueEight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                          if (valueEight != null) {
                                                            id = R.id.valueNine;
                                                            AppCompatTextView valueNine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (valueNine != null) {
                                                              id = R.id.labelEleven;
                                                              DashboardLabelTextView labelEleven = (DashboardLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                                              if (labelEleven != null) {
                                                                id = R.id.valueTen;
                                                                AppCompatTextView valueTen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (valueTen != null) {
                                                                  id = R.id.valueEleven;
                                                                  AppCompatTextView valueEleven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                  if (valueEleven != null) {
                                                                    id = R.id.valueTwelve;
                                                                    AppCompatTextView valueTwelve = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (valueTwelve != null) {
                                                                      id = R.id.divider1;
                                                                      View divider1 = ViewBindings.findChildViewById(rootView, id);
                                                                      if (divider1 != null) {
                                                                        id = R.id.divider2;
                                                                        View divider2 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (divider2 != null) {
                                                                          id = R.id.divider3;
                                                                          View divider3 = ViewBindings.findChildViewById(rootView, id);
                                                                          if (divider3 != null) {
                                                                            id = R.id.divider4;
                                                                            View divider4 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (divider4 != null) {
                                                                              id = R.id.divider5;
                                                                              View divider5 = ViewBindings.findChildViewById(rootView, id);
                                                                              // divider5 is the last of the 38 checks; reaching
                                                                              // this branch means every required child was found.
                                                                              if (divider5 != null) {
                                                                                // rootView is cast only here, after all lookups, so
                                                                                // a root that is not a ConstraintLayout passes every
                                                                                // child check and then throws ClassCastException.
                                                                                // The arguments must follow the constructor's
                                                                                // parameter order exactly.
                                                                                return new LayFuelDashboardCardBinding((ConstraintLayout) rootView,
                                                                                    fuelIcon, cardView, gaugeView, guideline, iconFifth,
                                                                                    iconFirst, iconFourth, iconSecond, iconSixth, iconThird,
                                                                                    valueOne, valueTwo, labelOne, valueThree, labelTwo,
                                                                                    valueFour, labelThree, labelFour, valueFive, labelFive,
                                                                                    labelSix, labelSeven, labelEight, labelNine, valueSix,
                                                                                    valueSeven, labelTen, valueEight, valueNine, labelEleven,
                                                                                    valueTen, valueEleven, valueTwelve, divider1, divider2,
                                                                                    divider3, divider4, divider5);
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the int id into its readable
    // package:type/entry name, so the message identifies the view rather than a raw number.
    String resourceName = rootView.getResources().getResourceName(id);
    // The exception has the same type as an ordinary null dereference, so a caller catching it can
    // tell a layout lacking a required id only by the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

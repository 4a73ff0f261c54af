/*
 * Holds direct references to the 26 children of the fuel economy detail card item layout, resolved
 * once so callers can set texts and images without repeated searches. inflate creates the tree
 * from R.layout.lay_fuel_economy_detail_card_item, may add it to a parent, and then, like external
 * callers, goes through bind. bind resolves children in a fixed order, stops at the first missing
 * one and throws a NullPointerException carrying its resource name. Only a full match reaches the
 * private constructor; getRoot then returns the root that bind was given.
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
 * Every field is final and set only inside bind's success path, so a constructed binding never has
 * a null child and stays tied to the single tree it was built from.
 */
public final class LayFuelEconomyDetailCardItemBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout of the item. It is a different object from contentLayout, which is
   * a nested ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Looked up first, so if the card is absent the error names detailCard even when other children
   * are also missing.
   */
  @NonNull
  public final CardView detailCard;

  /**
   * Stored as plain View, like separatorOne and separatorTwo, so bind applies no cast and accepts
   * any view class that has this id.
   */
  @NonNull
  public final View cardSeparator;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  /**
   * A ConstraintLayout nested inside the root. Because the root is a ConstraintLayout too, the two
   * share a type, and passing one in place of the other to the constructor would still compile.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView valueOne;
  @NonNull
  public final AppCompatTextView valueTwo;
  /**
   * Every label and text field here is an AppCompatTextView, unlike the DashboardLabelTextView
   * labels of the dashboard card binding. The view at each of these ids must be an
   * AppCompatTextView or a subclass for bind's cast to pass.
   */
  @NonNull
  public final AppCompatTextView labelOne;
  @NonNull
  public final AppCompatTextView textOne;
  @NonNull
  public final AppCompatTextView textTwo;
  @NonNull
  public final AppCompatTextView textThree;
  @NonNull
  public final AppCompatTextView textFour;
  @NonNull
  public final AppCompatTextView textFive;
  /**
   * The label fields are labelOne, labelSix, labelEight and labelNine. bind looks up labelOne
   * after valueTwo, and the other three between textFive and textSix.
   */
  @NonNull
  public final AppCompatTextView labelSix;
  @NonNull
  public final AppCompatTextView labelEight;
  @NonNull
  public final AppCompatTextView labelNine;
  @NonNull
  public final AppCompatTextView textSix;
  @NonNull
  public final AppCompatTextView textSeven;
  @NonNull
  public final AppCompatTextView textEight;
  @NonNull
  public final AppCompatTextView textNine;
  @NonNull
  public final AppCompatTextView textTen;
  @NonNull
  public final AppCompatTextView textEleven;
  @NonNull
  public final AppCompatTextView textTwelve;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  /**
   * Parameters mirror the field order, and bind passes its arguments by position. With eighteen
   * AppCompatTextView parameters in a row, two swapped arguments compile and silently exchange
   * fields, so new views must be added at matching positions in the fields, parameters,
   * assignments and lookups.
   */
  private LayFuelEconomyDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView detailCard, @NonNull View cardSeparator,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatImageView imageThird, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView valueTwo,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView labelSix, @NonNull AppCompatTextView labelEight,
      @NonNull AppCompatTextView labelNine, @NonNull AppCompatTextView textSix,
      @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight,
      @NonNull AppCompatTextView textNine, @NonNull AppCompatTextView textTen,
      @NonNull AppCompatTextView textEleven, @NonNull AppCompatTextView textTwelve,
      @NonNull View separatorOne, @NonNull View separatorTwo) {
    // Plain assignments with no checks; non-null values come from bind's lookups, not from the
    // @NonNull annotations.
    this.rootLayout = rootView;
    this.detailCard = detailCard;
    this.cardSeparator = cardSeparator;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.contentLayout = contentLayout;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.labelOne = labelOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.labelSix = labelSix;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
  }

  /**
   * Returns the root as ConstraintLayout, a narrower type than ViewBinding requires, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Every call inflates a new tree. If attachToParent is true, parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static LayFuelEconomyDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false so it returns the card's own root, not parent; parent
    // still determines the generated layout parameters.
    View root = inflater.inflate(R.layout.lay_fuel_economy_detail_card_item, parent, false);
    // Attaching happens here, before bind. If a child turns out to be missing, the new tree stays
    // in parent while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same lookup and error path as callers that bind a tree they inflated themselves.
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView. The 26 checks are nested, so the first
   * null abandons all later lookups and drops to the throw at the end, with id still naming that
   * child.
   */
  @NonNull
  public static LayFuelEconomyDetailCardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; "id" keeps the last one tried for the error message.
    int id = R.id.detailCard;
    // The cast runs as each lookup returns, so a wrong view class at this id throws
    // ClassCastException at once rather than the missing-view error.
    CardView detailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
    if (detailCard != null) {
      id = R.id.cardSeparator;
      View cardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardSeparator != null) {
        id = R.id.imageFirst;
        AppCompatImageView imageFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageFirst != null) {
          id = R.id.imageSecond;
          AppCompatImageView imageSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
          if (imageSecond != null) {
            id = R.id.imageThird;
            AppCompatImageView imageThird = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageThird != null) {
              id = R.id.contentLayout;
              // Example: if detailCard through imageThird are found but contentLayout is not, this
              // test fails with id equal to R.id.contentLayout. valueOne and later ids are never
              // searched, and the message ends with contentLayout's package:type/entry resource
              // name.
              ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
              if (contentLayout != null) {
                id = R.id.valueOne;
                AppCompatTextView valueOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (valueOne != null) {
                  id = R.id.valueTwo;
                  AppCompatTextView valueTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                  if (valueTwo != null) {
                    id = R.id.labelOne;
                    AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelOne != null) {
                      id = R.id.textOne;
                      AppCompatTextView textOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                      if (textOne != null) {
                        id = R.id.textTwo;
                        AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (textTwo != null) {
                          id = R.id.textThree;
                          AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                          if (textThree != null) {
                            id = R.id.textFour;
                            AppCompatTextView textFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (textFour != null) {
                              id = R.id.textFive;
                              AppCompatTextView textFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                              if (textFive != null) {
                                id = R.id.labelSix;
                                AppCompatTextView labelSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (labelSix != null) {
                                  id = R.id.labelEight;
                                  AppCompatTextView labelEight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                  if (labelEight != null) {
                                    id = R.id.labelNine;
                                    AppCompatTextView labelNine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelNine != null) {
                                      id = R.id.textSix;
                                      AppCompatTextView textSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                      if (textSix != null) {
                                        id = R.id.textSeven;
                                        AppCompatTextView textSeven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textSeven != null) {
                                          id = R.id.textEight;
                                          AppCompatTextView textEight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                          if (textEight != null) {
                                            id = R.id.textNine;
                                            AppCompatTextView textNine = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textNine != null) {
                                              id = R.id.textTen;
                                              AppCompatTextView textTen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                              if (textTen != null) {
                                                id = R.id.textEleven;
                                                AppCompatTextView textEleven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textEleven != null) {
                                                  id = R.id.textTwelve;
                                                  AppCompatTextView textTwelve = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                  if (textTwelve != null) {
                                                    id = R.id.separatorOne;
                                                    View separatorOne = ViewBindings.findChildViewById(rootView, id);
                                                    if (separatorOne != null) {
                                                      id = R.id.separatorTwo;
                                                      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
                                                      // Last check; passing it means all 26 required
                                                      // children were found.
                                                      if (separatorTwo != null) {
                                                        // rootView is cast only now, so a root that is not a
                                                        // ConstraintLayout passes every lookup and then
                                                        // throws ClassCastException here. The arguments must
                                                        // match the constructor's order exactly.
                                                        return new LayFuelEconomyDetailCardItemBinding((ConstraintLayout) rootView,
                                                            detailCard, cardSeparator, imageFirst, imageSecond, imageThird,
                                                            contentLayout, valueOne, valueTwo, labelOne, textOne,
                                                            textTwo, textThree, textFour, textFive, labelSix,
                                                            labelEight, labelNine, textSix, textSeven, textEight,
                                                            textNine, textTen, textEleven, textTwelve, separatorOne,
                                                            separatorTwo);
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
    // getResourceName turns the int id into its package:type/entry string, so the message names
    // the view instead of showing a number.
    String resourceName = rootView.getResources().getResourceName(id);
    // The NullPointerException type is shared with ordinary null dereferences; only the message
    // marks this as a layout missing a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

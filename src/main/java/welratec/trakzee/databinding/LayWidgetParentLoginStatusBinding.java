/*
 * Gives typed access to the twenty-one required child views of the R.layout.wf card, plus the card
 * root itself. inflate builds the tree and always ends in bind. bind checks each child ID in the
 * order listed and stops at the first missing one. It then throws a NullPointerException carrying
 * that ID's resource name instead of returning a partly filled binding. The view at R.id.nx is
 * wrapped in a LayProgressWidgetBinding, so callers reach its inner views through that object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetParentLoginStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is final and non-null once bind returns, so callers can use them without
   * null checks.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This CardView is separate from rootView: it is a child found by R.id.M5 beneath the root, not
   * the root card itself.
   */
  @NonNull
  public final CardView card;

  /**
   * A Guideline draws nothing but is still a required child here, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * A nested binding for the view at R.id.nx rather than the raw view, built in bind right after
   * that view is found.
   */
  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final DashboardLabelTextView labelFirst;

  @NonNull
  public final DashboardLabelTextView labelSecond;

  @NonNull
  public final AppCompatTextView textStatus;

  @NonNull
  public final DashboardLabelTextView labelThird;

  @NonNull
  public final DashboardLabelTextView labelFourth;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final AppCompatImageView iconStatus;

  @NonNull
  public final View separator;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes in
   * only views it has already checked for null.
   */
  private LayWidgetParentLoginStatusBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView titleText, @NonNull CardView card, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull LayProgressWidgetBinding progressWidget, @NonNull LinearLayout statusContainer,
      @NonNull DashboardLabelTextView labelFirst, @NonNull DashboardLabelTextView labelSecond,
      @NonNull AppCompatTextView textStatus, @NonNull DashboardLabelTextView labelThird,
      @NonNull DashboardLabelTextView labelFourth, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour, @NonNull AppCompatImageView iconStatus,
      @NonNull View separator) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.card = card;
    this.guideline = guideline;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.progressWidget = progressWidget;
    this.statusContainer = statusContainer;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.textStatus = textStatus;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.iconStatus = iconStatus;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetParentLoginStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetParentLoginStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation so that parent only supplies layout params. The root is
    // added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.wf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetParentLoginStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes the ID into id before searching, so a break leaves id naming the view
      // that was missing. For example, if the first five lookups succeed and R.id.nx is absent,
      // the message names R.id.nx.
      id = R.id.U1;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.M5;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.bd;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ui;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.ql;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.nx;
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      // The nested binding is made as soon as its view is found, and before the remaining lookups
      // run.
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.sy;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.P60;
      DashboardLabelTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.T60;
      DashboardLabelTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.Ha0;
      AppCompatTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // R.id.Pj0 also appears in other layouts' bindings. The search is limited to the views
      // beneath this rootView, so those layouts do not interfere.
      id = R.id.Pj0;
      DashboardLabelTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.gl0;
      DashboardLabelTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.Kl0;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.Kn0;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.Pn0;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.Lu0;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.Nu0;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.rv0;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.Gw0;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many share a type, so
      // swapping two would still compile but bind the wrong views. The cast also requires the
      // layout root to be a CardView.
      return new LayWidgetParentLoginStatusBinding((CardView) rootView, titleText, card, guideline,
          iconLeft, iconRight, binding_progressWidget, statusContainer, labelFirst, labelSecond,
          textStatus, labelThird, labelFourth, textOne, textTwo, textThree, dividerOne, dividerTwo,
          dividerThree, dividerFour, iconStatus, separator);
    }
    // Reached only through a break, when id holds the first missing ID; getResourceName makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

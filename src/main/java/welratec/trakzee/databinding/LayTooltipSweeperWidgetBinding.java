/*
 * Wraps one inflated lay_tooltip_sweeper_widget view tree and holds references to eighteen of its
 * child views plus a nested binding for the truck panel. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up every child by id in a fixed order and builds the object only when all are found. After
 * construction every public field is non-null and never reassigned, and getRoot exposes the top
 * view as a ConstraintLayout.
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

/**
 * The {@code lay_tooltip_sweeper_widget} layout.
 */
public final class LayTooltipSweeperWidgetBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View markerA;

  @NonNull
  public final View markerB;

  @NonNull
  public final View markerC;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A binding built over the truck panel view, not a View itself, so the panel's own children are
   * reached through its fields.
   */
  @NonNull
  public final LaySweeperTruckBinding truckPanel;

  /**
   * Bound from R.id.sweeperContainer, so the field name and the id differ.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TooltipLabelTextView labelOne;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final TooltipLabelTextView labelTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final TooltipLabelTextView labelThree;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final TooltipLabelTextView labelFour;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textEight;

  /**
   * Bound from R.id.widgetLabel, unlike the other four label fields, which use sweeper-prefixed
   * ids.
   */
  @NonNull
  public final TooltipLabelTextView labelFive;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor only stores references and checks nothing.
   */
  private LayTooltipSweeperWidgetBinding(@NonNull ConstraintLayout root, @NonNull View markerA,
      @NonNull View markerB, @NonNull View markerC, @NonNull AppCompatImageView icon,
      @NonNull LaySweeperTruckBinding truckPanel, @NonNull ConstraintLayout container,
      @NonNull TooltipLabelTextView labelOne, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull TooltipLabelTextView labelTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull TooltipLabelTextView labelThree, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textSix, @NonNull TooltipLabelTextView labelFour,
      @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight,
      @NonNull TooltipLabelTextView labelFive) {
    this.root = root;
    this.markerA = markerA;
    this.markerB = markerB;
    this.markerC = markerC;
    this.icon = icon;
    this.truckPanel = truckPanel;
    this.container = container;
    this.labelOne = labelOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.labelTwo = labelTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.labelThree = labelThree;
    this.textFive = textFive;
    this.textSix = textSix;
    this.labelFour = labelFour;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayTooltipSweeperWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipSweeperWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // inflate returns this layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.lay_tooltip_sweeper_widget, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the view is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayTooltipSweeperWidgetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if markerA is found but markerB is not, id holds R.id.markerB
    // when the break happens and the message names markerB, even if later views are also absent.
    missingId: {
      id = R.id.markerA;
      // findChildViewById searches below rootView, not the whole window, so an id such as icon
      // that other layouts also use matches only inside this tree.
      View markerA = ViewBindings.findChildViewById(rootView, id);
      if (markerA == null) {
        break missingId;
      }

      id = R.id.markerB;
      View markerB = ViewBindings.findChildViewById(rootView, id);
      if (markerB == null) {
        break missingId;
      }

      id = R.id.markerC;
      View markerC = ViewBindings.findChildViewById(rootView, id);
      if (markerC == null) {
        break missingId;
      }

      id = R.id.icon;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-id path.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.truckPanel;
      View truckPanel = ViewBindings.findChildViewById(rootView, id);
      if (truckPanel == null) {
        break missingId;
      }
      // The nested bind runs as soon as the panel is found and before the remaining lookups, so an
      // exception it throws surfaces ahead of any later missing view here.
      LaySweeperTruckBinding truckPanelBinding = LaySweeperTruckBinding.bind(truckPanel);

      id = R.id.sweeperContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sweeperLabelOne;
      TooltipLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.sweeperTextOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.sweeperTextTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.sweeperLabelTwo;
      TooltipLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.sweeperTextThree;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.sweeperTextFour;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.sweeperLabelThree;
      TooltipLabelTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.sweeperTextFive;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.sweeperTextSix;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.sweeperLabelFour;
      TooltipLabelTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.sweeperTextSeven;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.sweeperTextEight;
      AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.widgetLabel;
      TooltipLabelTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException even after every child was found.
      return new LayTooltipSweeperWidgetBinding((ConstraintLayout) rootView, markerA, markerB,
          markerC, icon, truckPanelBinding, container, labelOne, textOne, textTwo, labelTwo,
          textThree, textFour, labelThree, textFive, textSix, labelFour, textSeven, textEight,
          labelFive);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

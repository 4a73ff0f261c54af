/*
 * Gives typed access to the views of a card layout whose root is a CardView. Either inflate
 * overload builds the tree from the layout resource and passes the root to bind. bind resolves
 * eighteen children in a fixed order, wraps one included sub-layout in its own
 * LayProgressWidgetBinding, and hands everything to the private constructor. The result is a set
 * of final references, and getRoot returns the CardView that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayLoadInTransitWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * This holds the binding of the included sub-layout, not a view. Its own children are reached
   * through this object, and its root view through its getRoot.
   */
  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  @NonNull
  public final DashboardLabelTextView labelOne;

  @NonNull
  public final DashboardLabelTextView labelTwo;

  @NonNull
  public final DashboardLabelTextView labelThree;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final DashboardLabelTextView labelFour;

  @NonNull
  public final DashboardLabelTextView labelFive;

  @NonNull
  public final DashboardLabelTextView labelSix;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * The parameter order follows the lookup order in bind, and many parameters share a type (six
   * labels, six texts, three images, two views). Swapping two arguments would still compile but
   * bind the wrong views, so bind and this constructor must be changed together.
   */
  private LayLoadInTransitWidgetBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull LayProgressWidgetBinding progressWidget,
      @NonNull DashboardLabelTextView labelOne, @NonNull DashboardLabelTextView labelTwo,
      @NonNull DashboardLabelTextView labelThree, @NonNull AppCompatTextView textTwo,
      @NonNull DashboardLabelTextView labelFour, @NonNull DashboardLabelTextView labelFive,
      @NonNull DashboardLabelTextView labelSix, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textSix, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull AppCompatImageView imageThree) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.progressWidget = progressWidget;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.textTwo = textTwo;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.imageThree = imageThree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLoadInTransitWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout parameters from the layout
    // resource, and nothing is attached; the caller must supply parameters when it adds the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLoadInTransitWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the widget root rather than the
    // parent; bind must receive the CardView, and the cast at the end requires it.
    View root = inflater.inflate(R.layout.E9, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLoadInTransitWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID. For example, if all
    // views up to labelThree resolve but textTwo is missing, the message names the textTwo ID, and
    // no view later in the order is checked.
    missingId: {
      id = R.id.U1;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.si;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.nx;
      // The included sub-layout is first found as a plain View under its include ID. Only its
      // presence is checked here; its inner views are resolved by the nested bind on the next
      // step.
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      // This call is not guarded by a break. Anything LayProgressWidgetBinding.bind throws passes
      // straight out of this method rather than through the missing-ID report below.
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.P60;
      DashboardLabelTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.Q60;
      DashboardLabelTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.T60;
      DashboardLabelTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.Ha0;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.hl0;
      DashboardLabelTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.il0;
      DashboardLabelTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.jl0;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.Kn0;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.Ln0;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.Pn0;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.iv0;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; a root of another class fails with a
      // ClassCastException rather than the missing-view message.
      return new LayLoadInTransitWidgetBinding((CardView) rootView, textOne, imageOne, imageTwo,
          binding_progressWidget, labelOne, labelTwo, labelThree, textTwo, labelFour, labelFive,
          labelSix, textThree, textFour, textFive, textSix, viewOne, viewTwo, imageThree);
    }
    // getResourceName turns the numeric ID left in id back into its full resource name, so the
    // exception identifies the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a larger layout to typed fields: four cards, four images and four text views, two panels,
 * a container, a divider, a frame, an overlay, a coordinator and two included sub-layouts. inflate
 * builds the tree from R.layout.r1 and passes the root to bind. bind runs twenty-one id lookups in
 * a fixed order. An included part is wrapped with that layout's own bind as soon as its view is
 * found. The first absent id ends the lookups with a NullPointerException naming it. The content
 * field is the root itself, cast to ConstraintLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ActivitySingleVehicleV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain View, so whatever view class sits at R.id.h1 is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  /**
   * A nested binding over the included view at R.id.Jn; that layout's inner views are reached
   * through this object.
   */
  @NonNull
  public final LayPlaybackStoppageV2Binding playbackStoppage;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout overlay;

  /**
   * A nested binding over the view at R.id.ot, built after that view is found.
   */
  @NonNull
  public final LayCustomizeTooltipV2Binding customizeTooltip;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ConstraintLayout panelSecond;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  private ActivitySingleVehicleV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull CardView cardOne,
      @NonNull CardView cardTwo, @NonNull CardView cardThree, @NonNull CardView cardFour,
      @NonNull FrameLayout frame, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull LayPlaybackStoppageV2Binding playbackStoppage,
      @NonNull ConstraintLayout content, @NonNull FrameLayout overlay,
      @NonNull LayCustomizeTooltipV2Binding customizeTooltip,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout panel,
      @NonNull ConstraintLayout panelSecond, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.frame = frame;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.playbackStoppage = playbackStoppage;
    this.content = content;
    this.overlay = overlay;
    this.customizeTooltip = customizeTooltip;
    this.coordinator = coordinator;
    this.panel = panel;
    this.panelSecond = panelSecond;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVehicleV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleVehicleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.r1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVehicleV2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twenty-one lookups, so a break leaves it on the failing
    // one. For example, if every card is found but imageOne is not, the message names R.id.pe, and
    // nothing after it is checked.
    missingId: {
      id = R.id.e0;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.h1;
      // A plain View lookup, unlike the typed ones, so any view class at this id satisfies it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.C1;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.z2;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // findChildViewById is generic, so each assignment casts to the field's type; a view of
      // another class at this id fails with ClassCastException, not with the missing-id error.
      id = R.id.R2;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.I3;
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.w5;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.pe;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.Cf;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.wj;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.Jl;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.Jn;
      // Only presence is checked here; the typed inner views come from the nested bind below.
      View playbackStoppage = ViewBindings.findChildViewById(rootView, id);
      if (playbackStoppage == null) {
        break missingId;
      }
      // Reached only when the included root was found. An exception from the nested bind for its
      // own children passes out of this method uncaught.
      LayPlaybackStoppageV2Binding binding_playbackStoppage = LayPlaybackStoppageV2Binding.bind(playbackStoppage);

      // Needs no null check, being the root itself; the cast throws if the root is not a
      // ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.Zq;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.ot;
      View customizeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (customizeTooltip == null) {
        break missingId;
      }
      // The second included part, handled like the first: find its root, then wrap it with that
      // layout's bind.
      LayCustomizeTooltipV2Binding binding_customizeTooltip = LayCustomizeTooltipV2Binding.bind(customizeTooltip);

      id = R.id.Vw;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.tx;
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.vQ;
      // panel and panelSecond are separate lookups with their own ids, so both must be present for
      // binding to succeed.
      ConstraintLayout panelSecond = ViewBindings.findChildViewById(rootView, id);
      if (panelSecond == null) {
        break missingId;
      }

      id = R.id.JZ;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.ah0;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.ch0;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Twenty-three arguments: the root, twenty views from lookups, and two nested bindings.
      // rootView appears both as root and as content.
      return new ActivitySingleVehicleV2Binding((ConstraintLayout) rootView, container, divider,
          cardOne, cardTwo, cardThree, cardFour, frame, imageOne, imageTwo, imageThree, imageFour,
          binding_playbackStoppage, content, overlay, binding_customizeTooltip, coordinator, panel,
          panelSecond, textOne, textTwo, textThree, textFour);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

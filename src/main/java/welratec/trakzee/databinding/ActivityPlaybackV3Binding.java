/*
 * Binds layout R.layout.P0, whose root is a ConstraintLayout. It holds a plain View, six cards,
 * one FabToggle, a FrameLayout and an inner CoordinatorLayout, plus four included layouts, each
 * wrapped in a nested binding. bind checks fourteen IDs in field order and stops at the first one
 * missing. It runs each include's nested bind as soon as that include's root is found, then hands
 * everything to the private constructor. Several IDs match those in ActivityPlaybackBinding but
 * map to different fields or binding classes here.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.FabToggle;

public final class ActivityPlaybackV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final CardView fifthCard;

  /**
   * The only FabToggle in this binding; it comes from R.id.d9, which ActivityPlaybackBinding binds
   * as firstToggle.
   */
  @NonNull
  public final FabToggle toggle;

  /**
   * Found after the toggle, so the ordinal card names count cards only, not lookup position.
   * fourthCard and fifthCard come from R.id.o3 and R.id.U3, which ActivityPlaybackBinding binds as
   * secondCard and thirdCard.
   */
  @NonNull
  public final CardView sixthCard;

  @NonNull
  public final LayoutPlaybackControllerV2Binding playbackController;

  @NonNull
  public final LayPlaybackStoppageV2Binding stoppage;

  @NonNull
  public final LayPlaybackTripDetailDataBinding tripDetail;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayPlaybackBottomSheetV3Binding bottomSheet;

  /**
   * An inner CoordinatorLayout found by R.id.Vw; getRoot returns the outer ConstraintLayout, not
   * this view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Private, so a binding exists only after bind has found all fourteen fields; none of them is
   * null.
   */
  private ActivityPlaybackV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholder, @NonNull CardView firstCard, @NonNull CardView secondCard,
      @NonNull CardView thirdCard, @NonNull CardView fourthCard, @NonNull CardView fifthCard,
      @NonNull FabToggle toggle, @NonNull CardView sixthCard,
      @NonNull LayoutPlaybackControllerV2Binding playbackController,
      @NonNull LayPlaybackStoppageV2Binding stoppage,
      @NonNull LayPlaybackTripDetailDataBinding tripDetail, @NonNull FrameLayout container,
      @NonNull LayPlaybackBottomSheetV3Binding bottomSheet,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.toggle = toggle;
    this.sixthCard = sixthCard;
    this.playbackController = playbackController;
    this.stoppage = stoppage;
    this.tripDetail = tripDetail;
    this.container = container;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches through addView instead, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.P0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackV3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // Each step sets id before searching, so the exception names the first missing ID. Example:
      // with R.id.h1 and the first five cards present but R.id.d9 absent, the message names
      // R.id.d9, and R.id.Wj and every include are never searched.
      id = R.id.h1;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.A1;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.C1;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.z2;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.o3;
      CardView fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.U3;
      CardView fifthCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthCard == null) {
        break missingId;
      }

      id = R.id.d9;
      FabToggle toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.Wj;
      CardView sixthCard = ViewBindings.findChildViewById(rootView, id);
      if (sixthCard == null) {
        break missingId;
      }

      id = R.id.En;
      View playbackController = ViewBindings.findChildViewById(rootView, id);
      if (playbackController == null) {
        break missingId;
      }
      // R.id.En is bound here with LayoutPlaybackControllerV2Binding, so the included layout must
      // fit that class's bind. An exception from it is not caught and skips the missing-ID
      // message.
      LayoutPlaybackControllerV2Binding binding_playbackController = LayoutPlaybackControllerV2Binding.bind(playbackController);

      id = R.id.Jn;
      View stoppage = ViewBindings.findChildViewById(rootView, id);
      if (stoppage == null) {
        break missingId;
      }
      LayPlaybackStoppageV2Binding binding_stoppage = LayPlaybackStoppageV2Binding.bind(stoppage);

      id = R.id.Ln;
      View tripDetail = ViewBindings.findChildViewById(rootView, id);
      if (tripDetail == null) {
        break missingId;
      }
      LayPlaybackTripDetailDataBinding binding_tripDetail = LayPlaybackTripDetailDataBinding.bind(tripDetail);

      id = R.id.Wq;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.Jv;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      LayPlaybackBottomSheetV3Binding binding_bottomSheet = LayPlaybackBottomSheetV3Binding.bind(bottomSheet);

      id = R.id.Vw;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityPlaybackV3Binding((ConstraintLayout) rootView, placeholder, firstCard,
          secondCard, thirdCard, fourthCard, fifthCard, toggle, sixthCard, binding_playbackController,
          binding_stoppage, binding_tripDetail, container, binding_bottomSheet, coordinatorLayout);
    }
    // Reached only by a break; the message carries the resource name of the unfound ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout R.layout.O0, whose root is a CoordinatorLayout. The layout mixes plain views (three
 * cards, two FabToggle views, a FrameLayout and a ConstraintLayout) with six included layouts,
 * each wrapped in its own nested binding class. bind walks the IDs in field order. For an include,
 * it finds the include's root view and passes it to that layout's bind before moving on. The
 * private constructor stores the results.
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

public final class ActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final FabToggle firstToggle;

  @NonNull
  public final FabToggle secondToggle;

  /**
   * This and the other fields typed as a Binding class are nested bindings for included layouts,
   * not views; each is built by that class's bind over the include's root.
   */
  @NonNull
  public final LayMapButtonsBinding mapButtons;

  @NonNull
  public final LayoutPlaybackControllerBinding playbackController;

  @NonNull
  public final LayPlaybackStoppageBinding stoppage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayPlaybackBottomSheetBinding bottomSheet;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LayPlaybackVehicleInfoToolbarBinding vehicleInfoToolbar;

  /**
   * Comes from R.id.layLandscapePanel, the last ID bind checks, so it is reported only when all
   * twelve earlier lookups have succeeded.
   */
  @NonNull
  public final LayPlaybackLandscapePanelBinding layLandscapePanel;

  /**
   * Private, so an instance exists only after bind has resolved all thirteen fields; none of them
   * is null.
   */
  private ActivityPlaybackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull CardView thirdCard,
      @NonNull FabToggle firstToggle, @NonNull FabToggle secondToggle,
      @NonNull LayMapButtonsBinding mapButtons,
      @NonNull LayoutPlaybackControllerBinding playbackController,
      @NonNull LayPlaybackStoppageBinding stoppage, @NonNull FrameLayout container,
      @NonNull LayPlaybackBottomSheetBinding bottomSheet, @NonNull ConstraintLayout layout,
      @NonNull LayPlaybackVehicleInfoToolbarBinding vehicleInfoToolbar,
      @NonNull LayPlaybackLandscapePanelBinding layLandscapePanel) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.firstToggle = firstToggle;
    this.secondToggle = secondToggle;
    this.mapButtons = mapButtons;
    this.playbackController = playbackController;
    this.stoppage = stoppage;
    this.container = container;
    this.bottomSheet = bottomSheet;
    this.layout = layout;
    this.vehicleInfoToolbar = vehicleInfoToolbar;
    this.layLandscapePanel = layLandscapePanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.O0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // id is set before each search, so a break leaves the failing ID in it. Example: if the
      // three cards resolve but R.id.d9 does not, the exception names R.id.d9 and no include is
      // bound.
      id = R.id.A1;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.o3;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.U3;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.d9;
      FabToggle firstToggle = ViewBindings.findChildViewById(rootView, id);
      if (firstToggle == null) {
        break missingId;
      }

      id = R.id.h9;
      FabToggle secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      id = R.id.tn;
      View mapButtons = ViewBindings.findChildViewById(rootView, id);
      if (mapButtons == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found and before the next ID is searched.
      // An exception inside it is not caught here and bypasses the missing-ID message.
      LayMapButtonsBinding binding_mapButtons = LayMapButtonsBinding.bind(mapButtons);

      id = R.id.En;
      View playbackController = ViewBindings.findChildViewById(rootView, id);
      if (playbackController == null) {
        break missingId;
      }
      // Nested bindings already built for earlier includes are dropped if a later lookup fails,
      // because nothing is returned.
      LayoutPlaybackControllerBinding binding_playbackController = LayoutPlaybackControllerBinding.bind(playbackController);

      id = R.id.Jn;
      View stoppage = ViewBindings.findChildViewById(rootView, id);
      if (stoppage == null) {
        break missingId;
      }
      LayPlaybackStoppageBinding binding_stoppage = LayPlaybackStoppageBinding.bind(stoppage);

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
      LayPlaybackBottomSheetBinding binding_bottomSheet = LayPlaybackBottomSheetBinding.bind(bottomSheet);

      id = R.id.Mv;
      // Like container, this is a plain view, not an include, so no nested bind is applied to it.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.vx;
      View vehicleInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoToolbar == null) {
        break missingId;
      }
      LayPlaybackVehicleInfoToolbarBinding binding_vehicleInfoToolbar = LayPlaybackVehicleInfoToolbarBinding.bind(vehicleInfoToolbar);

      id = R.id.layLandscapePanel;
      View layLandscapePanel = ViewBindings.findChildViewById(rootView, id);
      if (layLandscapePanel == null) {
        break missingId;
      }
      LayPlaybackLandscapePanelBinding binding_layLandscapePanel = LayPlaybackLandscapePanelBinding.bind(layLandscapePanel);

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPlaybackBinding((CoordinatorLayout) rootView, firstCard, secondCard,
          thirdCard, firstToggle, secondToggle, binding_mapButtons, binding_playbackController,
          binding_stoppage, container, binding_bottomSheet, layout, binding_vehicleInfoToolbar,
          binding_layLandscapePanel);
    }
    // Reached only after a break; the resource name of the unfound ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

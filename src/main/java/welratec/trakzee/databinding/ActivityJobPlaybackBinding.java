/*
 * Binds layout R.layout.p0. It holds plain views alongside nested bindings for included
 * sub-layouts. bind finds each included layout's root by id and passes that root to the
 * sub-layout's own bind. The result is stored as a binding object, not a raw view. Lookups run in
 * a fixed order and stop at the first absent id, which is reported in a NullPointerException.
 * inflate creates the tree and delegates to bind, and getRoot returns the root that bind received.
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

public final class ActivityJobPlaybackBinding implements ViewBinding {
  /**
   * Root of the hierarchy; bind casts the view it receives to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardViewB;

  @NonNull
  public final CardView cardViewC;

  @NonNull
  public final FabToggle toggleD;

  /**
   * The four fields typed as Lay*Binding or Layout*Binding are bindings, not views. Views inside
   * an included layout are reached through them, for example mapButtonsBinding's own fields.
   */
  @NonNull
  public final LayMapButtonsBinding mapButtonsBinding;

  @NonNull
  public final LayoutPlaybackControllerBinding playbackControllerBinding;

  @NonNull
  public final LayPlaybackStoppageBinding playbackStoppageBinding;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayJobPlaybackBottomSheetBinding bottomSheetBinding;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LayPlaybackVehicleInfoToolbarBinding vehicleInfoToolbarBinding;

  /**
   * Private, so instances come only from bind, and only after every lookup and nested bind has
   * succeeded.
   */
  private ActivityJobPlaybackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardViewB, @NonNull CardView cardViewC, @NonNull FabToggle toggleD,
      @NonNull LayMapButtonsBinding mapButtonsBinding,
      @NonNull LayoutPlaybackControllerBinding playbackControllerBinding,
      @NonNull LayPlaybackStoppageBinding playbackStoppageBinding,
      @NonNull FrameLayout frameLayout, @NonNull LayJobPlaybackBottomSheetBinding bottomSheetBinding,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LayPlaybackVehicleInfoToolbarBinding vehicleInfoToolbarBinding) {
    this.rootView = rootView;
    this.cardViewB = cardViewB;
    this.cardViewC = cardViewC;
    this.toggleD = toggleD;
    this.mapButtonsBinding = mapButtonsBinding;
    this.playbackControllerBinding = playbackControllerBinding;
    this.playbackStoppageBinding = playbackStoppageBinding;
    this.frameLayout = frameLayout;
    this.bottomSheetBinding = bottomSheetBinding;
    this.constraintLayout = constraintLayout;
    this.vehicleInfoToolbarBinding = vehicleInfoToolbarBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view equal to the layout's own root, which bind
    // requires. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.p0, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is assigned before each lookup, so a break leaves it naming the failed view. The
    // return inside the block means the code after the block runs only on failure.
    missingId: {
      id = R.id.A1;
      CardView cardViewB = ViewBindings.findChildViewById(rootView, id);
      if (cardViewB == null) {
        break missingId;
      }

      id = R.id.o3;
      CardView cardViewC = ViewBindings.findChildViewById(rootView, id);
      if (cardViewC == null) {
        break missingId;
      }

      id = R.id.h9;
      FabToggle toggleD = ViewBindings.findChildViewById(rootView, id);
      if (toggleD == null) {
        break missingId;
      }

      id = R.id.tn;
      // For an included layout, the lookup yields a plain View. The null check runs first, so a
      // missing include is reported with this layout's id rather than failing inside the nested
      // bind.
      View mapButtonsBinding = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonsBinding == null) {
        break missingId;
      }
      // The nested bind receives the include's root view. Nothing here catches, so any exception
      // it throws passes straight out of this bind.
      LayMapButtonsBinding binding_mapButtonsBinding = LayMapButtonsBinding.bind(mapButtonsBinding);

      id = R.id.En;
      View playbackControllerBinding = ViewBindings.findChildViewById(rootView, id);
      if (playbackControllerBinding == null) {
        break missingId;
      }
      LayoutPlaybackControllerBinding binding_playbackControllerBinding = LayoutPlaybackControllerBinding.bind(playbackControllerBinding);

      id = R.id.Jn;
      View playbackStoppageBinding = ViewBindings.findChildViewById(rootView, id);
      if (playbackStoppageBinding == null) {
        break missingId;
      }
      LayPlaybackStoppageBinding binding_playbackStoppageBinding = LayPlaybackStoppageBinding.bind(playbackStoppageBinding);

      id = R.id.Wq;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.Jv;
      View bottomSheetBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBinding == null) {
        break missingId;
      }
      LayJobPlaybackBottomSheetBinding binding_bottomSheetBinding = LayJobPlaybackBottomSheetBinding.bind(bottomSheetBinding);

      id = R.id.Mv;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.vx;
      View vehicleInfoToolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoToolbarBinding == null) {
        break missingId;
      }
      LayPlaybackVehicleInfoToolbarBinding binding_vehicleInfoToolbarBinding = LayPlaybackVehicleInfoToolbarBinding.bind(vehicleInfoToolbarBinding);

      // The cast requires the root to be a CoordinatorLayout. Nested bindings are passed in the
      // same order as the constructor parameters.
      return new ActivityJobPlaybackBinding((CoordinatorLayout) rootView, cardViewB, cardViewC,
          toggleD, binding_mapButtonsBinding, binding_playbackControllerBinding,
          binding_playbackStoppageBinding, frameLayout, binding_bottomSheetBinding,
          constraintLayout, binding_vehicleInfoToolbarBinding);
    }
    // The numeric id is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout that mixes plain views with three included sub-layouts. inflate builds the tree
 * from R.layout.q1, and bind looks up each required child by id. For an included part, bind finds
 * the include's root view and wraps it with that layout's own bind, so its inner views are reached
 * through a nested binding field. A missing id stops the lookups and raises a NullPointerException
 * naming it. The root also serves as the content field.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ActivitySingleVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frame;

  /**
   * A nested binding over the view found under R.id.Jn, not a view itself; the included layout's
   * inner views are read through it.
   */
  @NonNull
  public final LayPlaybackStoppageBinding playbackStoppage;

  /**
   * The same object as the root; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final LayCustomizeTooltipBinding customizeTooltip;

  @NonNull
  public final LayTooltipMapButtonsBinding tooltipMapButtons;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final LayTooltipVehicleInfoToolbarBinding tooltipVehicleInfoToolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private ActivitySingleVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout frame, @NonNull LayPlaybackStoppageBinding playbackStoppage,
      @NonNull ConstraintLayout content, @NonNull FrameLayout overlay,
      @NonNull LayCustomizeTooltipBinding customizeTooltip,
      @NonNull LayTooltipMapButtonsBinding tooltipMapButtons,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout panel,
      @NonNull LayTooltipVehicleInfoToolbarBinding tooltipVehicleInfoToolbar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.card = card;
    this.frame = frame;
    this.playbackStoppage = playbackStoppage;
    this.content = content;
    this.overlay = overlay;
    this.customizeTooltip = customizeTooltip;
    this.tooltipMapButtons = tooltipMapButtons;
    this.coordinator = coordinator;
    this.panel = panel;
    this.tooltipVehicleInfoToolbar = tooltipVehicleInfoToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; the view is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups sets id first, so when the block is left early, id holds the view
    // that was absent. For example, a missing overlay reports R.id.Zq, and no later id is checked.
    missingId: {
      id = R.id.R2;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.w5;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.Jn;
      // Taken as a plain View because only its presence is checked here; its typed children come
      // from the nested bind that follows.
      View playbackStoppage = ViewBindings.findChildViewById(rootView, id);
      if (playbackStoppage == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a view. Any exception it
      // throws for its own children passes out of this bind uncaught.
      LayPlaybackStoppageBinding binding_playbackStoppage = LayPlaybackStoppageBinding.bind(playbackStoppage);

      // Needs no null check between the lookups: it is the root itself, so it can't be absent,
      // only of the wrong type, which makes the cast throw.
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
      LayCustomizeTooltipBinding binding_customizeTooltip = LayCustomizeTooltipBinding.bind(customizeTooltip);

      id = R.id.iv;
      View tooltipMapButtons = ViewBindings.findChildViewById(rootView, id);
      if (tooltipMapButtons == null) {
        break missingId;
      }
      LayTooltipMapButtonsBinding binding_tooltipMapButtons = LayTooltipMapButtonsBinding.bind(tooltipMapButtons);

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

      id = R.id.vx;
      View tooltipVehicleInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tooltipVehicleInfoToolbar == null) {
        break missingId;
      }
      // The third nested binding is built the same way: presence first, then that layout's bind on
      // the found view.
      LayTooltipVehicleInfoToolbarBinding binding_tooltipVehicleInfoToolbar = LayTooltipVehicleInfoToolbarBinding.bind(tooltipVehicleInfoToolbar);

      id = R.id.ah0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ch0;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Three of the arguments are nested bindings rather than views, and rootView is passed
      // twice, once as the root and once as content.
      return new ActivitySingleVehicleBinding((ConstraintLayout) rootView, card, frame,
          binding_playbackStoppage, content, overlay, binding_customizeTooltip,
          binding_tooltipMapButtons, coordinator, panel, binding_tooltipVehicleInfoToolbar,
          titleText, subtitleText);
    }
    // id still holds the failed lookup's value here, so the message names exactly the view that
    // stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

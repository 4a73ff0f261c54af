/*
 * Holds typed references to the school trip detail layout, whose root is a CoordinatorLayout. The
 * inflate overloads build the tree from R.layout.activity_school_trip_detail and hand its root to
 * bind. bind finds four floating action buttons, a frame and a linear layout by ID. It also finds
 * three included sub-layouts, each of which it wraps in its own binding class. Any absent view
 * ends bind with a NullPointerException naming that ID. The coordinator field is not looked up; it
 * is the root itself.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.trakzee.R;

public final class ActivitySchoolTripDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabOne;

  @NonNull
  public final FloatingActionButton fabTwo;

  @NonNull
  public final FloatingActionButton fabThree;

  @NonNull
  public final FloatingActionButton fabFour;

  /**
   * The same object as rootView, so coordinator and getRoot() always return one view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * These three fields hold nested bindings rather than views. Each wraps the included view found
   * under its ID, and its own fields give access to the views inside that include.
   */
  @NonNull
  public final LayoutPlaybackControllerBinding playbackControls;

  @NonNull
  public final LaySchoolTripDetailBinding schoolTripDetail;

  @NonNull
  public final LayTooltipSchoolTripInfoToolbarBinding tooltipToolbar;

  private ActivitySchoolTripDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabOne, @NonNull FloatingActionButton fabTwo,
      @NonNull FloatingActionButton fabThree, @NonNull FloatingActionButton fabFour,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout frame,
      @NonNull LinearLayoutCompat linearLayout, @NonNull LayoutPlaybackControllerBinding playbackControls,
      @NonNull LaySchoolTripDetailBinding schoolTripDetail,
      @NonNull LayTooltipSchoolTripInfoToolbarBinding tooltipToolbar) {
    this.rootView = rootView;
    this.fabOne = fabOne;
    this.fabTwo = fabTwo;
    this.fabThree = fabThree;
    this.fabFour = fabFour;
    this.coordinator = coordinator;
    this.frame = frame;
    this.linearLayout = linearLayout;
    this.playbackControls = playbackControls;
    this.schoolTripDetail = schoolTripDetail;
    this.tooltipToolbar = tooltipToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent gives a root with no container layout params. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_school_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolTripDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Example: if
    // fabThree is absent, fabOne and fabTwo are found, and the message ends with a name of the
    // form package:id/fabThree.
    missingId: {
      id = R.id.fabOne;
      FloatingActionButton fabOne = ViewBindings.findChildViewById(rootView, id);
      if (fabOne == null) {
        break missingId;
      }

      id = R.id.fabTwo;
      FloatingActionButton fabTwo = ViewBindings.findChildViewById(rootView, id);
      if (fabTwo == null) {
        break missingId;
      }

      id = R.id.fabThree;
      FloatingActionButton fabThree = ViewBindings.findChildViewById(rootView, id);
      if (fabThree == null) {
        break missingId;
      }

      id = R.id.fabFour;
      FloatingActionButton fabFour = ViewBindings.findChildViewById(rootView, id);
      if (fabFour == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point rather than reporting a missing
      // view.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // The frame comes from R.id.tripFrame, not from an ID named frame.
      id = R.id.tripFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.playbackControls;
      // The include is first fetched as a plain View and checked for null. It is wrapped in its
      // binding only after that, so the missing-ID path still reports playbackControls.
      View playbackControls = ViewBindings.findChildViewById(rootView, id);
      if (playbackControls == null) {
        break missingId;
      }
      LayoutPlaybackControllerBinding binding_playbackControls = LayoutPlaybackControllerBinding.bind(playbackControls);

      id = R.id.schoolTripDetail;
      View schoolTripDetail = ViewBindings.findChildViewById(rootView, id);
      if (schoolTripDetail == null) {
        break missingId;
      }
      // Wrapped only once the included view is known to exist, in the same pattern as the playback
      // controls.
      LaySchoolTripDetailBinding binding_schoolTripDetail = LaySchoolTripDetailBinding.bind(schoolTripDetail);

      id = R.id.tooltipToolbar;
      View tooltipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tooltipToolbar == null) {
        break missingId;
      }
      LayTooltipSchoolTripInfoToolbarBinding binding_tooltipToolbar = LayTooltipSchoolTripInfoToolbarBinding.bind(tooltipToolbar);

      // The root and coordinator arguments are the same view, passed twice because the constructor
      // keeps both fields.
      return new ActivitySchoolTripDetailBinding((CoordinatorLayout) rootView, fabOne, fabTwo,
          fabThree, fabFour, coordinator, frame, linearLayout, binding_playbackControls, binding_schoolTripDetail, binding_tooltipToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_add_geofence layout, so callers reach each
 * widget through a field instead of repeated ID lookups. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds each required child by ID, stops at the
 * first one that is absent, and otherwise passes all of them to the private constructor. An
 * instance therefore exists only after every lookup has succeeded, so each public field is set
 * once and is never null. getRoot returns the same ConstraintLayout object that rlRoot also holds.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. All state is final
 * and set in the constructor, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityAddGeofenceBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot, whose override narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view from here to zoomSeekBar, except rlRoot, is found by ID under the root, so a layout
   * that lacks any of these IDs makes bind throw instead of returning a binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout btnAdd;

  @NonNull
  public final FrameLayout btnFilter;

  @NonNull
  public final AppCompatImageView ivAddDriver;

  @NonNull
  public final FloatingActionButton ivFilter;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final FloatingActionButton ivRight;

  @NonNull
  public final FloatingActionButton ivZoomIn;

  @NonNull
  public final FloatingActionButton ivZoomOut;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final ConstraintLayout pbLayout;

  /**
   * Not found by ID: bind fills it with the root view itself, so it and rootView refer to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ReportDetailEditText tilDate;

  @NonNull
  public final ReportDetailEditText tilPoi;

  @NonNull
  public final ReportDetailEditText tilRemark;

  @NonNull
  public final ReportDetailEditText tilViaPoi;

  @NonNull
  public final ReportDetailTextView tvDescription;

  @NonNull
  public final ReportDetailTextView tvEndDate;

  @NonNull
  public final ReportDetailTextView tvName;

  @NonNull
  public final ReportDetailTextView tvPoi;

  @NonNull
  public final ReportDetailTextView tvStartDate;

  @NonNull
  public final ReportDetailTextView tvTime;

  @NonNull
  public final ReportDetailTextView tvTimeStamp;

  @NonNull
  public final ReportDetailTextView tvType;

  @NonNull
  public final AppCompatSeekBar zoomSeekBar;
  /**
   * The fields from here to fourthFab are looked up in bind after zoomSeekBar, in this same order.
   * The constructor parameters and its call in bind list them in that order too, so a new field
   * has to go in at the matching position in all three places.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvReseller;

  @NonNull
  public final ReportDetailTextView rdTvGroup;

  @NonNull
  public final ReportDetailTextView rdTvCategory;

  @NonNull
  public final ReportDetailTextView rdTvGeofenceType;

  @NonNull
  public final ReportDetailTextView rdTvType;

  @NonNull
  public final ReportDetailTextView rdTvAccess;

  @NonNull
  public final ReportDetailTextView rdTvTolerance;

  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailEditText thirdEditText;

  @NonNull
  public final ReportDetailEditText fourthEditText;

  @NonNull
  public final AppCompatImageView topImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final FloatingActionButton primaryFab;

  @NonNull
  public final FloatingActionButton secondFab;

  @NonNull
  public final FloatingActionButton thirdFab;

  @NonNull
  public final FloatingActionButton fourthFab;

  /**
   * Private, so bind is the only way to create an instance. The arguments are positional and many
   * share a type, so swapping two ReportDetailTextView or FloatingActionButton arguments still
   * compiles but ties those fields to the wrong widgets.
   */
  private ActivityAddGeofenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout btnAdd,
      @NonNull FrameLayout btnFilter, @NonNull AppCompatImageView ivAddDriver,
      @NonNull FloatingActionButton ivFilter, @NonNull AppCompatImageView ivLeft,
      @NonNull FloatingActionButton ivRight, @NonNull FloatingActionButton ivZoomIn,
      @NonNull FloatingActionButton ivZoomOut, @NonNull LinearLayout layoutRight,
      @NonNull ConstraintLayout pbLayout, @NonNull ConstraintLayout rlRoot,
      @NonNull ReportDetailEditText tilDate, @NonNull ReportDetailEditText tilPoi,
      @NonNull ReportDetailEditText tilRemark, @NonNull ReportDetailEditText tilViaPoi,
      @NonNull ReportDetailTextView tvDescription, @NonNull ReportDetailTextView tvEndDate,
      @NonNull ReportDetailTextView tvName, @NonNull ReportDetailTextView tvPoi,
      @NonNull ReportDetailTextView tvStartDate, @NonNull ReportDetailTextView tvTime,
      @NonNull ReportDetailTextView tvTimeStamp, @NonNull ReportDetailTextView tvType,
      @NonNull AppCompatSeekBar zoomSeekBar, @NonNull ConstraintLayout containerLayout, @NonNull ReportDetailTextView rdTvCompany, @NonNull ReportDetailTextView rdTvReseller, @NonNull ReportDetailTextView rdTvGroup, @NonNull ReportDetailTextView rdTvCategory, @NonNull ReportDetailTextView rdTvGeofenceType, @NonNull ReportDetailTextView rdTvType, @NonNull ReportDetailTextView rdTvAccess, @NonNull ReportDetailTextView rdTvTolerance, @NonNull ReportDetailEditText firstEditText, @NonNull ReportDetailEditText secondEditText, @NonNull ReportDetailEditText thirdEditText, @NonNull ReportDetailEditText fourthEditText, @NonNull AppCompatImageView topImageView, @NonNull AppCompatImageView secondImageView, @NonNull AppCompatSeekBar seekBar, @NonNull FloatingActionButton primaryFab, @NonNull FloatingActionButton secondFab, @NonNull FloatingActionButton thirdFab, @NonNull FloatingActionButton fourthFab) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAdd = btnAdd;
    this.btnFilter = btnFilter;
    this.ivAddDriver = ivAddDriver;
    this.ivFilter = ivFilter;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.layoutRight = layoutRight;
    this.pbLayout = pbLayout;
    this.rlRoot = rlRoot;
    this.tilDate = tilDate;
    this.tilPoi = tilPoi;
    this.tilRemark = tilRemark;
    this.tilViaPoi = tilViaPoi;
    this.tvDescription = tvDescription;
    this.tvEndDate = tvEndDate;
    this.tvName = tvName;
    this.tvPoi = tvPoi;
    this.tvStartDate = tvStartDate;
    this.tvTime = tvTime;
    this.tvTimeStamp = tvTimeStamp;
    this.tvType = tvType;
    this.zoomSeekBar = zoomSeekBar;
    this.containerLayout = containerLayout;
    this.rdTvCompany = rdTvCompany;
    this.rdTvReseller = rdTvReseller;
    this.rdTvGroup = rdTvGroup;
    this.rdTvCategory = rdTvCategory;
    this.rdTvGeofenceType = rdTvGeofenceType;
    this.rdTvType = rdTvType;
    this.rdTvAccess = rdTvAccess;
    this.rdTvTolerance = rdTvTolerance;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.topImageView = topImageView;
    this.secondImageView = secondImageView;
    this.seekBar = seekBar;
    this.primaryFab = primaryFab;
    this.secondFab = secondFab;
    this.thirdFab = thirdFab;
    this.fourthFab = fourthFab;
  }

  /**
   * The override returns ConstraintLayout rather than View, so callers that need the root's own
   * type need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing; the caller has to place it.
   */
  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because with true LayoutInflater returns the parent, not the
    // inflated root, and bind must receive the layout's own root; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_add_geofence, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also wraps a tree that was inflated elsewhere. rootView must be a ConstraintLayout because it
   * is cast to one for rlRoot and for the constructor; any other type gives a ClassCastException.
   */
  @NonNull
  public static ActivityAddGeofenceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this labeled block with break, skipping the constructor call and
    // falling through to the throw below. id is assigned before every break, which lets the code
    // after the block read it.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic and returns the type of the variable it is assigned to. A
      // view with this ID but of another class therefore fails here with ClassCastException, not
      // with the missing-ID message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ConstraintLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      FrameLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.ivAddDriver;
      AppCompatImageView ivAddDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDriver == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      FloatingActionButton ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      FloatingActionButton ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivZoomIn;
      FloatingActionButton ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.ivZoomOut;
      FloatingActionButton ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.pbLayout;
      ConstraintLayout pbLayout = ViewBindings.findChildViewById(rootView, id);
      if (pbLayout == null) {
        break missingId;
      }

      // The root is reused rather than searched for. This cast runs after eleven lookups, so a
      // missing child among those is reported before a wrong root type is.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tilDate;
      ReportDetailEditText tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.tilPoi;
      ReportDetailEditText tilPoi = ViewBindings.findChildViewById(rootView, id);
      if (tilPoi == null) {
        break missingId;
      }

      id = R.id.tilRemark;
      ReportDetailEditText tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      id = R.id.tilViaPoi;
      ReportDetailEditText tilViaPoi = ViewBindings.findChildViewById(rootView, id);
      if (tilViaPoi == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      ReportDetailTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      ReportDetailTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      ReportDetailTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoi;
      ReportDetailTextView tvPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvPoi == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      ReportDetailTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ReportDetailTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      ReportDetailTextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvType;
      ReportDetailTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.zoomSeekBar;
      AppCompatSeekBar zoomSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomSeekBar == null) {
        break missingId;
      }

      // The lookups go on in the same pattern through fourthFab. Views after the first missing one
      // are never examined, so supplying one missing ID can expose the next on the following run.
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvReseller;
      ReportDetailTextView rdTvReseller = ViewBindings.findChildViewById(rootView, id);
      if (rdTvReseller == null) {
        break missingId;
      }

      id = R.id.rdTvGroup;
      ReportDetailTextView rdTvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdTvGroup == null) {
        break missingId;
      }

      id = R.id.rdTvCategory;
      ReportDetailTextView rdTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCategory == null) {
        break missingId;
      }

      id = R.id.rdTvGeofenceType;
      ReportDetailTextView rdTvGeofenceType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvGeofenceType == null) {
        break missingId;
      }

      id = R.id.rdTvType;
      ReportDetailTextView rdTvType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvType == null) {
        break missingId;
      }

      id = R.id.rdTvAccess;
      ReportDetailTextView rdTvAccess = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAccess == null) {
        break missingId;
      }

      id = R.id.rdTvTolerance;
      ReportDetailTextView rdTvTolerance = ViewBindings.findChildViewById(rootView, id);
      if (rdTvTolerance == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.thirdEditText;
      ReportDetailEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.fourthEditText;
      ReportDetailEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.topImageView;
      AppCompatImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.primaryFab;
      FloatingActionButton primaryFab = ViewBindings.findChildViewById(rootView, id);
      if (primaryFab == null) {
        break missingId;
      }

      id = R.id.secondFab;
      FloatingActionButton secondFab = ViewBindings.findChildViewById(rootView, id);
      if (secondFab == null) {
        break missingId;
      }

      id = R.id.thirdFab;
      FloatingActionButton thirdFab = ViewBindings.findChildViewById(rootView, id);
      if (thirdFab == null) {
        break missingId;
      }

      id = R.id.fourthFab;
      FloatingActionButton fourthFab = ViewBindings.findChildViewById(rootView, id);
      if (fourthFab == null) {
        break missingId;
      }

      // Reached only when all 44 lookups found a view. The root is passed twice, once as rootView
      // and once as rlRoot.
      return new ActivityAddGeofenceBinding((ConstraintLayout) rootView, appBarLayout, btnAdd,
          btnFilter, ivAddDriver, ivFilter, ivLeft, ivRight, ivZoomIn, ivZoomOut, layoutRight,
          pbLayout, rlRoot, tilDate, tilPoi, tilRemark, tilViaPoi, tvDescription, tvEndDate, tvName,
          tvPoi, tvStartDate, tvTime, tvTimeStamp, tvType, zoomSeekBar, containerLayout, rdTvCompany, rdTvReseller, rdTvGroup, rdTvCategory, rdTvGeofenceType, rdTvType, rdTvAccess, rdTvTolerance, firstEditText, secondEditText, thirdEditText, fourthEditText, topImageView, secondImageView, seekBar, primaryFab, secondFab, thirdFab, fourthFab);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form. For
    // example, a layout without ivZoomIn passes the seven earlier lookups, breaks at the eighth
    // and reports ivZoomIn's name here; ivZoomOut and every later lookup are not run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract, so the failure
    // shows up at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

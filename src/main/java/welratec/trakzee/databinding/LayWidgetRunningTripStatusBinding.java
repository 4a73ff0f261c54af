/*
 * Binds the views of the lay_widget_running_trip_status layout to typed final fields, so callers
 * can reach them without their own findViewById calls. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by resource id, wraps the included
 * layProgressWidget view in a LayProgressWidgetBinding, and then hands everything to the private
 * constructor. When any lookup fails, bind throws instead of returning a partly filled object, so
 * every binding that exists has all of its fields set. The CardView root is reachable through
 * getRoot.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetRunningTripStatusBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to CardView, so a root of any other
   * class makes bind throw ClassCastException before an instance exists.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnViewAll;

  /**
   * Kept as plain View, like the other dot and view fields, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View dotDelayed;

  @NonNull
  public final View dotEarly;

  @NonNull
  public final View dotOnTime;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Holds a LayProgressWidgetBinding made from the included view rather than the view itself, so
   * that layout's children are reached through this binding's fields.
   */
  @NonNull
  public final LayProgressWidgetBinding layProgressWidget;

  @NonNull
  public final ProgressBar pbDelayed;

  @NonNull
  public final ProgressBar pbEarly;

  @NonNull
  public final ProgressBar pbOnTime;

  @NonNull
  public final DashboardLabelTextView tvDelayed;

  @NonNull
  public final DashboardLabelTextView tvEarly;

  @NonNull
  public final DashboardLabelTextView tvOnTime;

  @NonNull
  public final DashboardLabelTextView tvTitle;

  @NonNull
  public final DashboardLabelTextView tvTotalTrips;

  @NonNull
  public final AppCompatTextView tvTotalTripsCount;

  @NonNull
  public final AppCompatTextView tvDelayedCount;

  @NonNull
  public final AppCompatTextView tvEarlyCount;

  @NonNull
  public final AppCompatTextView tvOnTimeCount;

  @NonNull
  public final View viewTitleDivider;

  @NonNull
  public final View viewDelayed;

  @NonNull
  public final View viewEarly;

  @NonNull
  public final View viewOnTime;

  @NonNull
  public final AppCompatImageView ivWidgetInfo;

  @NonNull
  public final View viewTotalDivider;

  private LayWidgetRunningTripStatusBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnViewAll, @NonNull View dotDelayed, @NonNull View dotEarly,
      @NonNull View dotOnTime, @NonNull ConstraintLayout layoutContent,
      @NonNull LayProgressWidgetBinding layProgressWidget, @NonNull ProgressBar pbDelayed,
      @NonNull ProgressBar pbEarly, @NonNull ProgressBar pbOnTime,
      @NonNull DashboardLabelTextView tvDelayed, @NonNull DashboardLabelTextView tvEarly,
      @NonNull DashboardLabelTextView tvOnTime, @NonNull DashboardLabelTextView tvTitle,
      @NonNull DashboardLabelTextView tvTotalTrips, @NonNull AppCompatTextView tvTotalTripsCount,
      @NonNull AppCompatTextView tvDelayedCount, @NonNull AppCompatTextView tvEarlyCount,
      @NonNull AppCompatTextView tvOnTimeCount, @NonNull View viewTitleDivider,
      @NonNull View viewDelayed, @NonNull View viewEarly, @NonNull View viewOnTime,
      @NonNull AppCompatImageView ivWidgetInfo, @NonNull View viewTotalDivider) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
    this.dotDelayed = dotDelayed;
    this.dotEarly = dotEarly;
    this.dotOnTime = dotOnTime;
    this.layoutContent = layoutContent;
    this.layProgressWidget = layProgressWidget;
    this.pbDelayed = pbDelayed;
    this.pbEarly = pbEarly;
    this.pbOnTime = pbOnTime;
    this.tvDelayed = tvDelayed;
    this.tvEarly = tvEarly;
    this.tvOnTime = tvOnTime;
    this.tvTitle = tvTitle;
    this.tvTotalTrips = tvTotalTrips;
    this.tvTotalTripsCount = tvTotalTripsCount;
    this.tvDelayedCount = tvDelayedCount;
    this.tvEarlyCount = tvEarlyCount;
    this.tvOnTimeCount = tvOnTimeCount;
    this.viewTitleDivider = viewTitleDivider;
    this.viewDelayed = viewDelayed;
    this.viewEarly = viewEarly;
    this.viewOnTime = viewOnTime;
    this.ivWidgetInfo = ivWidgetInfo;
    this.viewTotalDivider = viewTotalDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach. The root's layout_
   * attributes are therefore not turned into LayoutParams, and the caller must add the returned
   * root itself.
   */
  @NonNull
  public static LayWidgetRunningTripStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand afterwards; a non-null parent still
   * lets the inflater build LayoutParams for the root. With attachToParent true, parent must not
   * be null, because addView is called on it directly.
   */
  @NonNull
  public static LayWidgetRunningTripStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_widget_running_trip_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a tree lacking a required child is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a CardView and every id looked
   * up below is present somewhere beneath it.
   */
  @NonNull
  public static LayWidgetRunningTripStatusBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break out of the labelled block it still
    // holds the id that was not found. Checks run in the order written, so when several views are
    // absent only the first one in this sequence is reported.
    int id;
    missingId: {
      id = R.id.btnViewAll;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. It returns null when no view carries the id, which sends control to the throw
      // after the block.
      AppCompatTextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.dotDelayed;
      View dotDelayed = ViewBindings.findChildViewById(rootView, id);
      if (dotDelayed == null) {
        break missingId;
      }

      id = R.id.dotEarly;
      View dotEarly = ViewBindings.findChildViewById(rootView, id);
      if (dotEarly == null) {
        break missingId;
      }

      id = R.id.dotOnTime;
      View dotOnTime = ViewBindings.findChildViewById(rootView, id);
      if (dotOnTime == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layProgressWidget;
      View layProgressWidget = ViewBindings.findChildViewById(rootView, id);
      if (layProgressWidget == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayProgressWidgetBinding.bind never receives
      // null; its result becomes layProgressWidget.
      LayProgressWidgetBinding binding_layProgressWidget = LayProgressWidgetBinding.bind(layProgressWidget);

      id = R.id.pbDelayed;
      ProgressBar pbDelayed = ViewBindings.findChildViewById(rootView, id);
      if (pbDelayed == null) {
        break missingId;
      }

      id = R.id.pbEarly;
      ProgressBar pbEarly = ViewBindings.findChildViewById(rootView, id);
      if (pbEarly == null) {
        break missingId;
      }

      id = R.id.pbOnTime;
      ProgressBar pbOnTime = ViewBindings.findChildViewById(rootView, id);
      if (pbOnTime == null) {
        break missingId;
      }

      id = R.id.tvDelayed;
      // findChildViewById is generic and unchecked. If the view with this id is of another class,
      // the assignment fails with ClassCastException, not with the missing-view exception.
      DashboardLabelTextView tvDelayed = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayed == null) {
        break missingId;
      }

      id = R.id.tvEarly;
      DashboardLabelTextView tvEarly = ViewBindings.findChildViewById(rootView, id);
      if (tvEarly == null) {
        break missingId;
      }

      id = R.id.tvOnTime;
      DashboardLabelTextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DashboardLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTrips;
      DashboardLabelTextView tvTotalTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrips == null) {
        break missingId;
      }

      id = R.id.tvTotalTripsCount;
      AppCompatTextView tvTotalTripsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTripsCount == null) {
        break missingId;
      }

      id = R.id.tvDelayedCount;
      AppCompatTextView tvDelayedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayedCount == null) {
        break missingId;
      }

      id = R.id.tvEarlyCount;
      AppCompatTextView tvEarlyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyCount == null) {
        break missingId;
      }

      id = R.id.tvOnTimeCount;
      AppCompatTextView tvOnTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimeCount == null) {
        break missingId;
      }

      id = R.id.viewTitleDivider;
      View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      id = R.id.viewDelayed;
      View viewDelayed = ViewBindings.findChildViewById(rootView, id);
      if (viewDelayed == null) {
        break missingId;
      }

      id = R.id.viewEarly;
      View viewEarly = ViewBindings.findChildViewById(rootView, id);
      if (viewEarly == null) {
        break missingId;
      }

      id = R.id.viewOnTime;
      View viewOnTime = ViewBindings.findChildViewById(rootView, id);
      if (viewOnTime == null) {
        break missingId;
      }

      id = R.id.ivWidgetInfo;
      AppCompatImageView ivWidgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetInfo == null) {
        break missingId;
      }

      id = R.id.viewTotalDivider;
      View viewTotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The CardView cast comes last, so a wrong root
      // class is detected only after all children were located.
      return new LayWidgetRunningTripStatusBinding((CardView) rootView, btnViewAll, dotDelayed,
          dotEarly, dotOnTime, layoutContent, binding_layProgressWidget, pbDelayed, pbEarly,
          pbOnTime, tvDelayed, tvEarly, tvOnTime, tvTitle, tvTotalTrips, tvTotalTripsCount,
          tvDelayedCount, tvEarlyCount, tvOnTimeCount, viewTitleDivider, viewDelayed, viewEarly,
          viewOnTime, ivWidgetInfo, viewTotalDivider);
    }
    // Turns the numeric id into its resource name in package:type/entry form. A missing tvTitle
    // therefore yields a message ending in id/tvTitle rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

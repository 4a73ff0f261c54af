/*
 * Gives typed access to the twenty-nine required child views of the activity_timeline_widget
 * layout, plus its root. The inflate overloads create the layout and hand its root to bind. bind
 * searches for each child by id in declaration order and builds an instance only if every search
 * succeeds; otherwise it throws an exception naming the first missing id. No child here is wrapped
 * in a nested binding: the toolbar is kept as the view found. All fields are final and assigned
 * once.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomToolbar;

import welratec.trakzee.R;
import welratec.trakzee.widget.TimeLineTextView;

/**
 * Instances come only from bind, so any held binding has every field non-null.
 */
public final class ActivityTimelineWidgetBinding implements ViewBinding {
  /**
   * The same view passed to bind and cast there, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Stored directly as a BarChart found by id, so the layout element with this id must be of that
   * class or a subclass of it.
   */
  @NonNull
  public final BarChart bcTimelineWidget;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatImageView imgAdjustment;

  @NonNull
  public final ConstraintLayout llFirst;

  @NonNull
  public final ConstraintLayout llSecond;

  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * Unlike a nested binding, this field holds the CustomToolbar view found under the id toolbar.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TimeLineTextView tvAckTime;

  @NonNull
  public final TimeLineTextView tvAckTicketNo;

  @NonNull
  public final TimeLineTextView tvActivity;

  @NonNull
  public final AppCompatTextView tvActivityTitle;

  @NonNull
  public final TimeLineTextView tvAddress;

  @NonNull
  public final TimeLineTextView tvAddressRange;

  @NonNull
  public final TimeLineTextView tvAdjustmentTime;

  @NonNull
  public final TimeLineTextView tvAdjustmentValue;

  @NonNull
  public final TimeLineTextView tvCloseTime;

  @NonNull
  public final TimeLineTextView tvCloseTicketNo;

  @NonNull
  public final TimeLineTextView tvDate;

  @NonNull
  public final TimeLineTextView tvDay;

  @NonNull
  public final TimeLineTextView tvDays;

  @NonNull
  public final TimeLineTextView tvDriverBehavious;

  @NonNull
  public final AppCompatTextView tvDriverBehaviousRate;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvEstimateDuration;

  @NonNull
  public final TimeLineTextView tvEstimateDurationValue;

  @NonNull
  public final TimeLineTextView tvEstimateDurationValueTwo;

  @NonNull
  public final TimeLineTextView tvFuelConsumption;

  /**
   * The thirty parameters are matched to arguments purely by position. Sixteen are
   * TimeLineTextView and four are AppCompatTextView, so reordering either the parameters or the
   * arguments in bind would compile but attach fields to the wrong views.
   */
  private ActivityTimelineWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BarChart bcTimelineWidget, @NonNull View divider,
      @NonNull View dividerTwo, @NonNull AppCompatImageView imgAdjustment,
      @NonNull ConstraintLayout llFirst, @NonNull ConstraintLayout llSecond,
      @NonNull NestedScrollView nsvMain, @NonNull CustomToolbar toolbar,
      @NonNull TimeLineTextView tvAckTime, @NonNull TimeLineTextView tvAckTicketNo,
      @NonNull TimeLineTextView tvActivity, @NonNull AppCompatTextView tvActivityTitle,
      @NonNull TimeLineTextView tvAddress, @NonNull TimeLineTextView tvAddressRange,
      @NonNull TimeLineTextView tvAdjustmentTime, @NonNull TimeLineTextView tvAdjustmentValue,
      @NonNull TimeLineTextView tvCloseTime, @NonNull TimeLineTextView tvCloseTicketNo,
      @NonNull TimeLineTextView tvDate, @NonNull TimeLineTextView tvDay, @NonNull TimeLineTextView tvDays,
      @NonNull TimeLineTextView tvDriverBehavious, @NonNull AppCompatTextView tvDriverBehaviousRate,
      @NonNull AppCompatTextView tvDriverName, @NonNull AppCompatTextView tvEstimateDuration,
      @NonNull TimeLineTextView tvEstimateDurationValue, @NonNull TimeLineTextView tvEstimateDurationValueTwo,
      @NonNull TimeLineTextView tvFuelConsumption) {
    // Plain assignments with no checks. Non-null values are ensured by bind, which reaches this
    // constructor only after every lookup returned a view.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bcTimelineWidget = bcTimelineWidget;
    this.divider = divider;
    this.dividerTwo = dividerTwo;
    this.imgAdjustment = imgAdjustment;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.nsvMain = nsvMain;
    this.toolbar = toolbar;
    this.tvAckTime = tvAckTime;
    this.tvAckTicketNo = tvAckTicketNo;
    this.tvActivity = tvActivity;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAddress = tvAddress;
    this.tvAddressRange = tvAddressRange;
    this.tvAdjustmentTime = tvAdjustmentTime;
    this.tvAdjustmentValue = tvAdjustmentValue;
    this.tvCloseTime = tvCloseTime;
    this.tvCloseTicketNo = tvCloseTicketNo;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvDays = tvDays;
    this.tvDriverBehavious = tvDriverBehavious;
    this.tvDriverBehaviousRate = tvDriverBehaviousRate;
    this.tvDriverName = tvDriverName;
    this.tvEstimateDuration = tvEstimateDuration;
    this.tvEstimateDurationValue = tvEstimateDurationValue;
    this.tvEstimateDurationValueTwo = tvEstimateDurationValueTwo;
    this.tvFuelConsumption = tvFuelConsumption;
  }

  /**
   * Returns the root given to bind. After inflate, that root is the inflated layout, not the
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is updated before each lookup, so whichever lookup fails leaves its own id in place for the
   * error message. Lookups follow the order below. Example: if appBar through tvActivity resolve
   * but tvActivityTitle is missing, the block exits with id equal to R.id.tvActivityTitle, the
   * exception reports that resource, and the views already found are dropped.
   */
  @NonNull
  public static ActivityTimelineWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out to report its resource name.
    missingId: {
      // First lookup. If the app bar is absent, none of the other twenty-eight views are searched
      // for.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The generic lookup returns the type of the variable it is assigned to, so a view of
      // another class under this id would fail with a cast error at this assignment rather than
      // break.
      id = R.id.bcTimelineWidget;
      BarChart bcTimelineWidget = ViewBindings.findChildViewById(rootView, id);
      if (bcTimelineWidget == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.imgAdjustment;
      AppCompatImageView imgAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustment == null) {
        break missingId;
      }

      id = R.id.llFirst;
      ConstraintLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llSecond;
      ConstraintLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      // Here nsvMain is looked up under its own id name.
      id = R.id.nsvMain;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      // Looked up and stored as a CustomToolbar, with no nested binding built from it.
      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAckTime;
      TimeLineTextView tvAckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAckTime == null) {
        break missingId;
      }

      id = R.id.tvAckTicketNo;
      TimeLineTextView tvAckTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAckTicketNo == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TimeLineTextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TimeLineTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressRange;
      TimeLineTextView tvAddressRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRange == null) {
        break missingId;
      }

      id = R.id.tvAdjustmentTime;
      TimeLineTextView tvAdjustmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustmentTime == null) {
        break missingId;
      }

      id = R.id.tvAdjustmentValue;
      TimeLineTextView tvAdjustmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustmentValue == null) {
        break missingId;
      }

      id = R.id.tvCloseTime;
      TimeLineTextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvCloseTicketNo;
      TimeLineTextView tvCloseTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTicketNo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TimeLineTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TimeLineTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TimeLineTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // A lookup by id does not depend on the view's position in the layout, only on this order in
      // code. The order decides which missing id is reported when several are absent.
      id = R.id.tvDriverBehavious;
      TimeLineTextView tvDriverBehavious = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverBehavious == null) {
        break missingId;
      }

      id = R.id.tvDriverBehaviousRate;
      AppCompatTextView tvDriverBehaviousRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverBehaviousRate == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      // tvEstimateDuration is an AppCompatTextView, while the two value views that follow are
      // TimeLineTextView. Changing a view's class in the layout means changing the matching type
      // here.
      id = R.id.tvEstimateDuration;
      AppCompatTextView tvEstimateDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateDuration == null) {
        break missingId;
      }

      id = R.id.tvEstimateDurationValue;
      TimeLineTextView tvEstimateDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateDurationValue == null) {
        break missingId;
      }

      id = R.id.tvEstimateDurationValueTwo;
      TimeLineTextView tvEstimateDurationValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateDurationValueTwo == null) {
        break missingId;
      }

      // Last of the twenty-nine lookups. Passing this check is the only way to reach the
      // constructor call.
      id = R.id.tvFuelConsumption;
      TimeLineTextView tvFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumption == null) {
        break missingId;
      }

      // The argument list mirrors the constructor's parameter order exactly. The cast of rootView
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityTimelineWidgetBinding((ConstraintLayout) rootView, appBar, bcTimelineWidget,
          divider, dividerTwo, imgAdjustment, llFirst, llSecond, nsvMain, toolbar, tvAckTime, tvAckTicketNo,
          tvActivity, tvActivityTitle, tvAddress, tvAddressRange, tvAdjustmentTime, tvAdjustmentValue,
          tvCloseTime, tvCloseTicketNo, tvDate, tvDay, tvDays, tvDriverBehavious, tvDriverBehaviousRate,
          tvDriverName, tvEstimateDuration, tvEstimateDurationValue, tvEstimateDurationValueTwo,
          tvFuelConsumption);
    }
    // Reached only through a break. getResourceName maps the failing numeric id to its resource
    // name, which is added to the exception text.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ActivityTimelineWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's root view rather than the
    // parent. Returning the parent would make bind search the wrong hierarchy.
    View root = inflater.inflate(R.layout.activity_timeline_widget, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }
}

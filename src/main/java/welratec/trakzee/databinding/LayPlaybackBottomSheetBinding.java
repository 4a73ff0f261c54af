/*
 * Wraps one inflated lay_playback_bottom_sheet layout and exposes twenty-five child views as typed
 * fields: the peek view and header, the distance, running, idle and stop text views with their
 * progress bars, the alerts text, the playback options card and settings button, the start and end
 * date-time rows with their dates, times and arrows, and the app bar, tabs, container, trip list
 * and empty view. The inflate methods build the layout and pass its root to bind; bind can also
 * wrap an inflated view. bind finds every child in a fixed order and throws on the first miss, so
 * a returned binding holds no null view.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_playback_bottom_sheet: the playback summary sheet, its header with the
 * distance, running, idle and stop totals and alerts, the playback and settings buttons, the start
 * and end of the date range, the trip tabs and the trip list.
 */
public final class LayPlaybackBottomSheetBinding implements ViewBinding {
  /**
   * The root LinearLayout handed out by getRoot; bind casts the inflated root to this type, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class with this id satisfies bind's lookup.
   */
  @NonNull
  public final View peekView;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  @NonNull
  public final AppCompatTextView textDistance;

  @NonNull
  public final AppCompatTextView textRunningDuration;

  /**
   * Each of the three ProgressBar fields sits after the text view it is declared with; a view of
   * another class under its id fails bind with a ClassCastException.
   */
  @NonNull
  public final ProgressBar progressRunning;

  @NonNull
  public final AppCompatTextView textIdleDuration;

  @NonNull
  public final ProgressBar progressIdle;

  @NonNull
  public final AppCompatTextView textStopDuration;

  @NonNull
  public final ProgressBar progressStop;

  @NonNull
  public final AppCompatTextView textAlerts;

  /**
   * Looked up in bind by the id R.id.E3, not by an id matching this field's name.
   */
  @NonNull
  public final CardView cardPlaybackOptions;

  /**
   * Looked up in bind by the id R.id.Wj.
   */
  @NonNull
  public final AppCompatImageView btnPlaybackSettings;

  /**
   * Looked up in bind by the id R.id.vw.
   */
  @NonNull
  public final LinearLayout layStartDateTime;

  @NonNull
  public final AppCompatTextView tvFromDate;

  @NonNull
  public final AppCompatTextView tvFromTime;

  @NonNull
  public final AppCompatImageView ivStartDateTimeArrow;

  /**
   * Looked up in bind by the id R.id.Pt.
   */
  @NonNull
  public final LinearLayout layEndDateTime;

  @NonNull
  public final AppCompatTextView tvToDate;

  @NonNull
  public final AppCompatTextView tvToTime;

  @NonNull
  public final AppCompatImageView ivEndDateTimeArrow;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rvTrips;

  @NonNull
  public final AppCompatTextView emptyView;

  private LayPlaybackBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View peekView,
      @NonNull LinearLayout bottomSheetHeader,
      @NonNull AppCompatTextView textDistance,
      @NonNull AppCompatTextView textRunningDuration,
      @NonNull ProgressBar progressRunning,
      @NonNull AppCompatTextView textIdleDuration,
      @NonNull ProgressBar progressIdle,
      @NonNull AppCompatTextView textStopDuration,
      @NonNull ProgressBar progressStop,
      @NonNull AppCompatTextView textAlerts,
      @NonNull CardView cardPlaybackOptions,
      @NonNull AppCompatImageView btnPlaybackSettings,
      @NonNull LinearLayout layStartDateTime,
      @NonNull AppCompatTextView tvFromDate,
      @NonNull AppCompatTextView tvFromTime,
      @NonNull AppCompatImageView ivStartDateTimeArrow,
      @NonNull LinearLayout layEndDateTime,
      @NonNull AppCompatTextView tvToDate,
      @NonNull AppCompatTextView tvToTime,
      @NonNull AppCompatImageView ivEndDateTimeArrow,
      @NonNull AppBarLayout appBarLayout,
      @NonNull TabLayout tabs,
      @NonNull FrameLayout container,
      @NonNull RecyclerView rvTrips,
      @NonNull AppCompatTextView emptyView) {
    this.rootView = rootView;
    this.peekView = peekView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.textDistance = textDistance;
    this.textRunningDuration = textRunningDuration;
    this.progressRunning = progressRunning;
    this.textIdleDuration = textIdleDuration;
    this.progressIdle = progressIdle;
    this.textStopDuration = textStopDuration;
    this.progressStop = progressStop;
    this.textAlerts = textAlerts;
    this.cardPlaybackOptions = cardPlaybackOptions;
    this.btnPlaybackSettings = btnPlaybackSettings;
    this.layStartDateTime = layStartDateTime;
    this.tvFromDate = tvFromDate;
    this.tvFromTime = tvFromTime;
    this.ivStartDateTimeArrow = ivStartDateTimeArrow;
    this.layEndDateTime = layEndDateTime;
    this.tvToDate = tvToDate;
    this.tvToTime = tvToTime;
    this.ivEndDateTimeArrow = ivEndDateTimeArrow;
    this.appBarLayout = appBarLayout;
    this.tabs = tabs;
    this.container = container;
    this.rvTrips = rvTrips;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the sheet's root is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_playback_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackBottomSheetBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Holds all twenty-five lookups; each stores its id first, so a break carries the id of the
    // first view not found to the error path.
    missingId: {
      id = R.id.peekView;
      // The generic lookup returns its result as the declared type; for a plain View any match
      // succeeds, while for the typed fields below a view of the wrong class fails with a
      // ClassCastException at the assignment.
      View peekView = ViewBindings.findChildViewById(rootView, id);
      if (peekView == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeader;
      LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.textDistance;
      AppCompatTextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textRunningDuration;
      AppCompatTextView textRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (textRunningDuration == null) {
        break missingId;
      }

      id = R.id.progressRunning;
      ProgressBar progressRunning = ViewBindings.findChildViewById(rootView, id);
      if (progressRunning == null) {
        break missingId;
      }

      id = R.id.textIdleDuration;
      AppCompatTextView textIdleDuration = ViewBindings.findChildViewById(rootView, id);
      if (textIdleDuration == null) {
        break missingId;
      }

      id = R.id.progressIdle;
      ProgressBar progressIdle = ViewBindings.findChildViewById(rootView, id);
      if (progressIdle == null) {
        break missingId;
      }

      id = R.id.textStopDuration;
      AppCompatTextView textStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (textStopDuration == null) {
        break missingId;
      }

      id = R.id.progressStop;
      ProgressBar progressStop = ViewBindings.findChildViewById(rootView, id);
      if (progressStop == null) {
        break missingId;
      }

      id = R.id.textAlerts;
      AppCompatTextView textAlerts = ViewBindings.findChildViewById(rootView, id);
      if (textAlerts == null) {
        break missingId;
      }

      // The id name differs from the field name, so a failure at this step reports R.id.E3's
      // resource name in the message, not a name like cardPlaybackOptions.
      id = R.id.E3;
      CardView cardPlaybackOptions = ViewBindings.findChildViewById(rootView, id);
      if (cardPlaybackOptions == null) {
        break missingId;
      }

      // Same for the settings button, which is found by R.id.Wj; the message on a miss names that
      // id.
      id = R.id.Wj;
      AppCompatImageView btnPlaybackSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaybackSettings == null) {
        break missingId;
      }

      // The start row is found by R.id.vw, and the end row further down by R.id.Pt; a miss reports
      // those names.
      id = R.id.vw;
      LinearLayout layStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layStartDateTime == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      AppCompatTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      AppCompatTextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.ivStartDateTimeArrow;
      AppCompatImageView ivStartDateTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDateTimeArrow == null) {
        break missingId;
      }

      id = R.id.Pt;
      LinearLayout layEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layEndDateTime == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      AppCompatTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.tvToTime;
      AppCompatTextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      id = R.id.ivEndDateTimeArrow;
      AppCompatImageView ivEndDateTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEndDateTimeArrow == null) {
        break missingId;
      }

      // Lookups continue in the order of the fields; a miss here leaves every earlier view found
      // but unused, since nothing is stored until the constructor call.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If the layout lacks rvTrips, id holds R.id.rvTrips at the break and emptyView is never
      // searched.
      id = R.id.rvTrips;
      RecyclerView rvTrips = ViewBindings.findChildViewById(rootView, id);
      if (rvTrips == null) {
        break missingId;
      }

      id = R.id.emptyView;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Only reached after all twenty-five lookups succeeded; the argument order must match the
      // constructor's parameter order, since many neighbouring parameters share a type and a swap
      // would still compile.
      return new LayPlaybackBottomSheetBinding((LinearLayout) rootView, peekView, bottomSheetHeader, textDistance, textRunningDuration, progressRunning, textIdleDuration, progressIdle, textStopDuration, progressStop, textAlerts, cardPlaybackOptions, btnPlaybackSettings, layStartDateTime, tvFromDate, tvFromTime, ivStartDateTimeArrow, layEndDateTime, tvToDate, tvToTime, ivEndDateTimeArrow, appBarLayout, tabs, container, rvTrips, emptyView);
    }
    // Maps the id kept from the failed lookup to its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

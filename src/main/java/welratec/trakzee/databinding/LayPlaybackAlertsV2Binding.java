/*
 * Wraps one inflated lay_playback_alerts_v2 layout and exposes four text views for an alarm's
 * title, time, AM/PM part and detail. The inflate methods build the layout and hand its root to
 * bind; bind can also wrap an already inflated view. bind looks up the four children in a fixed
 * order and throws on the first miss, naming its id, so any returned binding has four non-null
 * views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_playback_alerts_v2: one alert of a playback trip.
 */
public final class LayPlaybackAlertsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAlarmTitle;

  @NonNull
  public final AppCompatTextView tvAlarmTime;

  /**
   * Fields here use the alarm prefix except this one, whose name and id use alert; lookups and
   * messages go by the id as written.
   */
  @NonNull
  public final AppCompatTextView tvAlertTimeAmPm;

  @NonNull
  public final AppCompatTextView tvAlarmDetail;

  private LayPlaybackAlertsV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAlarmTitle,
      @NonNull AppCompatTextView tvAlarmTime,
      @NonNull AppCompatTextView tvAlertTimeAmPm,
      @NonNull AppCompatTextView tvAlarmDetail) {
    this.rootView = rootView;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlertTimeAmPm = tvAlertTimeAmPm;
    this.tvAlarmDetail = tvAlarmDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackAlertsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackAlertsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it without adding it;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_playback_alerts_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackAlertsV2Binding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.tvAlarmTitle;
      AppCompatTextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      AppCompatTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvAlertTimeAmPm;
      AppCompatTextView tvAlertTimeAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTimeAmPm == null) {
        break missingId;
      }

      id = R.id.tvAlarmDetail;
      AppCompatTextView tvAlarmDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDetail == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new LayPlaybackAlertsV2Binding((LinearLayout) rootView, tvAlarmTitle, tvAlarmTime, tvAlertTimeAmPm, tvAlarmDetail);
    }
    // Maps the stored id to its resource name so the exception message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

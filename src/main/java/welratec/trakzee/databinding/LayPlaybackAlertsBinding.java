/*
 * Wraps one inflated lay_playback_alerts layout and exposes a nested LinearLayout, an icon image
 * view and an alert-name text view as typed fields. The inflate methods build the layout and pass
 * its root to bind, or bind wraps a view inflated elsewhere. bind finds the three children in a
 * fixed order and throws on the first missing one, so a returned binding always holds all three.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_playback_alerts: one alert of a playback trip, with its icon.
 */
public final class LayPlaybackAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id among the root's descendants, held apart from rootView though both
   * share the same type.
   */
  @NonNull
  public final LinearLayout layAlertItem;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvAlertName;

  private LayPlaybackAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAlertItem,
      @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvAlertName) {
    this.rootView = rootView;
    this.layAlertItem = layAlertItem;
    this.ivIcon = ivIcon;
    this.tvAlertName = tvAlertName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_playback_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackAlertsBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out with id still holding the id it searched, which the error path
    // reports.
    missingId: {
      id = R.id.layAlertItem;
      LinearLayout layAlertItem = ViewBindings.findChildViewById(rootView, id);
      if (layAlertItem == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAlertName;
      AppCompatTextView tvAlertName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertName == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout for the cast
      // to pass.
      return new LayPlaybackAlertsBinding((LinearLayout) rootView, layAlertItem, ivIcon, tvAlertName);
    }
    // Turns the stored id into its resource name so the exception names the missing view, for
    // example R.id.ivIcon's resource if only the icon lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

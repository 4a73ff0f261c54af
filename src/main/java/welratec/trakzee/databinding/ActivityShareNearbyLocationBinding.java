/*
 * Binds the activity_share_nearby_location layout: an app bar, two AppCompatButton views, three
 * ReportDetailEditText inputs and one ReportDetailTextView, all under a ConstraintLayout root. The
 * inflate overloads inflate the layout and call bind. bind looks up the seven children in order
 * and builds the binding only when every one is present; otherwise it throws a
 * NullPointerException with the first absent resource name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityShareNearbyLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailEditText thirdEditText;

  /**
   * Mapped from the generic R.id.textView id, whereas the playback binding uses
   * R.id.playbackTextView for its single text view.
   */
  @NonNull
  public final ReportDetailTextView textView;

  private ActivityShareNearbyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull ReportDetailEditText firstEditText,
      @NonNull ReportDetailEditText secondEditText, @NonNull ReportDetailEditText thirdEditText,
      @NonNull ReportDetailTextView textView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareNearbyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareNearbyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this point; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_share_nearby_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareNearbyLocationBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Shares R.id.shareAppBar with ActivityShareLocationBinding, so each of the two layouts
      // needs that id on its app bar for bind to succeed.
      id = R.id.shareAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.firstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The three edit text lookups use R.id.firstEditText, secondEditText and thirdEditText, the
      // same ids ActivitySharePlaybackBinding looks up.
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

      id = R.id.textView;
      ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityShareNearbyLocationBinding((ConstraintLayout) rootView, appBar,
          firstButton, secondButton, firstEditText, secondEditText, thirdEditText, textView);
    }
    // id still holds the value from the failed lookup; for example, with only the second button
    // absent, the message names R.id.secondButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_share_playback layout: a ConstraintLayout root holding an app bar, three
 * ReportDetailEditText inputs, a ReportDetailTextView and a CustomToolbar. Inflation through
 * either overload ends in bind. bind finds the six children by id and returns a binding holding
 * all of them, or throws a NullPointerException naming the first id it could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.widget.CustomToolbar;

import welratec.trakzee.R;

public final class ActivitySharePlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailEditText thirdEditText;

  @NonNull
  public final ReportDetailTextView textView;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * The six views arrive in the same order bind looks them up; the three edit texts share a type,
   * so only their position tells them apart.
   */
  private ActivitySharePlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ReportDetailEditText firstEditText,
      @NonNull ReportDetailEditText secondEditText, @NonNull ReportDetailEditText thirdEditText,
      @NonNull ReportDetailTextView textView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and attachToParent is false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePlaybackBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The app bar here uses R.id.playbackAppBar, distinct from the appBar, historyAppBar and
      // shareAppBar ids used by the other bindings.
      id = R.id.playbackAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      // This text view id carries a playback prefix, while the edit text ids above do not.
      id = R.id.playbackTextView;
      ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out of the block; the root is cast because
      // the constructor accepts only a ConstraintLayout.
      return new ActivitySharePlaybackBinding((ConstraintLayout) rootView, appBar, firstEditText,
          secondEditText, thirdEditText, textView, toolbar);
    }
    // If the layout lacks the toolbar, id is R.id.toolbar at this point, so the message reports
    // that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

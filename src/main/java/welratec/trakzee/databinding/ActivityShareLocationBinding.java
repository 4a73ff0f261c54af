/*
 * Binds the activity_share_location layout: a ConstraintLayout root with an app bar, an icon, a
 * ConstraintLayout Group, four ReportDetailEditText inputs and ten ReportDetailTextView fields.
 * Both inflate overloads inflate the layout and call bind. bind fetches the seventeen children one
 * id at a time and constructs the binding only after every lookup succeeds; the first absent id
 * ends it with a NullPointerException naming that resource. Field names do not always match ids,
 * so the lookup lines in bind are where to see which view each field holds.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityShareLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView iconView;

  /**
   * A Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references, so changing it affects those views together rather than acting as a container.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ReportDetailEditText firstEditText;

  /**
   * Holds the view with id locationSecondEditText, while fourthEditText holds the one with id
   * secondEditText; keep this crossing in mind when editing the layout.
   */
  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailEditText thirdEditText;

  /**
   * Mapped from R.id.secondEditText, the same id that ActivityShareNearbyLocationBinding and
   * ActivitySharePlaybackBinding bind to their secondEditText field.
   */
  @NonNull
  public final ReportDetailEditText fourthEditText;

  @NonNull
  public final ReportDetailTextView firstTextView;

  @NonNull
  public final ReportDetailTextView secondTextView;

  @NonNull
  public final ReportDetailTextView thirdTextView;

  @NonNull
  public final ReportDetailTextView fourthTextView;

  @NonNull
  public final ReportDetailTextView fifthTextView;

  @NonNull
  public final ReportDetailTextView sixthTextView;

  @NonNull
  public final ReportDetailTextView seventhTextView;

  @NonNull
  public final ReportDetailTextView eighthTextView;

  @NonNull
  public final ReportDetailTextView ninthTextView;

  @NonNull
  public final ReportDetailTextView tenthTextView;

  /**
   * Takes all seventeen views by position; many share a type, so swapping two ReportDetailTextView
   * arguments would still compile and bind the wrong views.
   */
  private ActivityShareLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView iconView, @NonNull Group group,
      @NonNull ReportDetailEditText firstEditText, @NonNull ReportDetailEditText secondEditText,
      @NonNull ReportDetailEditText thirdEditText, @NonNull ReportDetailEditText fourthEditText,
      @NonNull ReportDetailTextView firstTextView, @NonNull ReportDetailTextView secondTextView,
      @NonNull ReportDetailTextView thirdTextView, @NonNull ReportDetailTextView fourthTextView,
      @NonNull ReportDetailTextView fifthTextView, @NonNull ReportDetailTextView sixthTextView,
      @NonNull ReportDetailTextView seventhTextView, @NonNull ReportDetailTextView eighthTextView,
      @NonNull ReportDetailTextView ninthTextView, @NonNull ReportDetailTextView tenthTextView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.iconView = iconView;
    this.group = group;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch in the other
    // overload is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareLocationBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Resolves the app bar by R.id.shareAppBar; ActivityShareNearbyLocationBinding looks up its
      // app bar with the same id.
      id = R.id.shareAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.locationIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The Group is looked up like any other view, so the layout must give it this id or bind
      // fails at this step.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      // Edit text ids mix prefixed and plain names: the first and fourth fields use
      // R.id.firstEditText and R.id.secondEditText, the second and third use the location-prefixed
      // ids.
      id = R.id.locationSecondEditText;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.locationThirdEditText;
      ReportDetailEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      ReportDetailEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      // The ten text view ids match their field names one to one, from firstTextView to
      // tenthTextView.
      id = R.id.firstTextView;
      ReportDetailTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      ReportDetailTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      ReportDetailTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourthTextView;
      ReportDetailTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifthTextView;
      ReportDetailTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.sixthTextView;
      ReportDetailTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.seventhTextView;
      ReportDetailTextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.eighthTextView;
      ReportDetailTextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.ninthTextView;
      ReportDetailTextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = R.id.tenthTextView;
      ReportDetailTextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenthTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the cast to ConstraintLayout throws if
      // the root is another layout type.
      return new ActivityShareLocationBinding((ConstraintLayout) rootView, appBar, iconView, group,
          firstEditText, secondEditText, thirdEditText, fourthEditText, firstTextView,
          secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
          seventhTextView, eighthTextView, ninthTextView, tenthTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

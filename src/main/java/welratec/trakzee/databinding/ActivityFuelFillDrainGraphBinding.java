/*
 * Binds the activity_fuel_fill_drain_graph layout, holding its app bar, chart, spinner, labels and
 * other children in final fields after a single lookup pass. The six check boxes are looked up
 * without a presence check and stored as nullable, so the binding is built whether or not the
 * inflated layout contains them. Callers must null-check those fields before use. Every other
 * child is required: bind tries them in a fixed order, breaks out at the first one missing and
 * throws a NullPointerException naming that view's resource.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;
import com.welratec.report.detail.widget.CustomCheckBox;
import welratec.trakzee.widget.DashboardLabelTextView;
import welratec.trakzee.widget.VerticalTextView;

public final class ActivityFuelFillDrainGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Null when the inflated layout has no view with this ID; the other five check boxes follow the
   * same rule.
   */
  @Nullable
  public final CustomCheckBox firstCheckBox;

  @Nullable
  public final CustomCheckBox secondCheckBox;

  @Nullable
  public final CustomCheckBox thirdCheckBox;

  @Nullable
  public final CustomCheckBox fourthCheckBox;

  @Nullable
  public final CustomCheckBox fifthCheckBox;

  @Nullable
  public final CustomCheckBox sixthCheckBox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Typed as a plain View, so any kind of view with this ID satisfies the lookup.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final CombinedChart combinedChart;

  /**
   * Looked up under the ID graphContentLayout, not contentLayout, so renaming either the field or
   * the ID does not rename the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final DashboardLabelTextView labelText;

  @NonNull
  public final VerticalTextView firstVerticalText;

  @NonNull
  public final VerticalTextView secondVerticalText;

  @NonNull
  public final VerticalTextView thirdVerticalText;

  /**
   * Private so that instances come only from bind, after every required argument has been found;
   * the check box arguments may still be null.
   */
  private ActivityFuelFillDrainGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @Nullable CustomCheckBox firstCheckBox,
      @Nullable CustomCheckBox secondCheckBox, @Nullable CustomCheckBox thirdCheckBox,
      @Nullable CustomCheckBox fourthCheckBox, @Nullable CustomCheckBox fifthCheckBox,
      @Nullable CustomCheckBox sixthCheckBox, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageView, @NonNull View spacerView,
      @NonNull CombinedChart combinedChart, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatSpinner spinner, @NonNull DashboardLabelTextView labelText,
      @NonNull VerticalTextView firstVerticalText, @NonNull VerticalTextView secondVerticalText,
      @NonNull VerticalTextView thirdVerticalText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.fifthCheckBox = fifthCheckBox;
    this.sixthCheckBox = sixthCheckBox;
    this.guideline = guideline;
    this.imageView = imageView;
    this.spacerView = spacerView;
    this.combinedChart = combinedChart;
    this.contentLayout = contentLayout;
    this.spinner = spinner;
    this.labelText = labelText;
    this.firstVerticalText = firstVerticalText;
    this.secondVerticalText = secondVerticalText;
    this.thirdVerticalText = thirdVerticalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelFillDrainGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelFillDrainGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params; a true flag with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fuel_fill_drain_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelFillDrainGraphBinding bind(@NonNull View rootView) {
    // Holds the ID of the required view being tried, so a break names the view that failed; if
    // guideline is missing, the message reports guideline even though appBar was found first.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The check boxes are optional, so a missing one is not an error.
      CustomCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, R.id.firstCheckBox);
      // These lookups pass the ID directly instead of through id, so a missing check box leaves id
      // unchanged and never appears in the error message.
      CustomCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, R.id.secondCheckBox);
      CustomCheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, R.id.thirdCheckBox);
      CustomCheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, R.id.fourthCheckBox);
      CustomCheckBox fifthCheckBox = ViewBindings.findChildViewById(rootView, R.id.fifthCheckBox);
      CustomCheckBox sixthCheckBox = ViewBindings.findChildViewById(rootView, R.id.sixthCheckBox);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.combinedChart;
      CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      // The field name and the resource ID differ here; a failed lookup reports graphContentLayout
      // in the exception message.
      id = R.id.graphContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.labelText;
      DashboardLabelTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.firstVerticalText;
      VerticalTextView firstVerticalText = ViewBindings.findChildViewById(rootView, id);
      if (firstVerticalText == null) {
        break missingId;
      }

      id = R.id.secondVerticalText;
      VerticalTextView secondVerticalText = ViewBindings.findChildViewById(rootView, id);
      if (secondVerticalText == null) {
        break missingId;
      }

      id = R.id.thirdVerticalText;
      VerticalTextView thirdVerticalText = ViewBindings.findChildViewById(rootView, id);
      if (thirdVerticalText == null) {
        break missingId;
      }

      // Any check box that was not found is passed on as null; only the required views are known
      // to be present at this point, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityFuelFillDrainGraphBinding((ConstraintLayout) rootView, appBar,
          firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox, fifthCheckBox,
          sixthCheckBox, guideline, imageView, spacerView, combinedChart, contentLayout, spinner,
          labelText, firstVerticalText, secondVerticalText, thirdVerticalText);
    }
    // Converts the failing numeric ID into its full resource name so the exception message shows
    // which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

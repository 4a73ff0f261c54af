/*
 * Wraps an inflated tooltip layout that holds a bar chart, an overlay view, a guideline, an icon
 * and three label and value text pairs, and exposes each child as a final field. Callers either
 * inflate the layout through one of the two inflate methods or hand an existing view to bind. Both
 * paths end in bind, which finds each child by id and passes them all to the private constructor.
 * An instance is only created when every child is found and the root is a ConstraintLayout, so
 * every public field is non-null once a binding exists.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipBatteryUsageWidgetV2Binding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return it without a cast; bind casts
   * the given view to this type, so a root of any other class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final View overlayView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  /**
   * Only called from bind after every lookup has returned a view, so the arguments are stored
   * without further checks.
   */
  private LayTooltipBatteryUsageWidgetV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart chart, @NonNull View overlayView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconView, @NonNull TooltipLabelTextView firstLabel,
      @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView secondValue,
      @NonNull TooltipLabelTextView secondLabel, @NonNull AppCompatTextView thirdValue,
      @NonNull TooltipLabelTextView thirdLabel) {
    this.rootView = rootView;
    this.chart = chart;
    this.overlayView = overlayView;
    this.guideline = guideline;
    this.iconView = iconView;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.secondLabel = secondLabel;
    this.thirdValue = thirdValue;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipBatteryUsageWidgetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipBatteryUsageWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; attaching is then done by
    // hand, and a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.Hc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipBatteryUsageWidgetV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which the error message reports.
    missingId: {
      id = R.id.q4;
      // The assignment casts the lookup result to the declared class, so a child with this id but
      // another class throws ClassCastException instead of reaching the null check.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.O6;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.Oc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.f50;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.o50;
      AppCompatTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.Ha0;
      AppCompatTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.xf0;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.Df0;
      AppCompatTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new LayTooltipBatteryUsageWidgetV2Binding((ConstraintLayout) rootView, chart, overlayView,
          guideline, iconView, firstLabel, firstValue, secondValue, secondLabel, thirdValue,
          thirdLabel);
    }
    // For example, if q4 is found but O6 is not, the block breaks with id equal to R.id.O6, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

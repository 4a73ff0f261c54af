/*
 * Gives typed access to layout R.layout.uf, whose root is a CardView holding a BarChart, an
 * included progress layout and a few other views. inflate creates the root, and bind checks the
 * six child ids in order. bind fails with a NullPointerException naming the first missing id, or
 * else builds an instance whose fields are all non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetOnOffJobBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LayProgressWidgetBinding progress;

  @NonNull
  public final DashboardLabelTextView label1;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageOne;

  /**
   * Private, so instances come only from bind after all six lookups succeed; the parameter order
   * must match the call there.
   */
  private LayWidgetOnOffJobBinding(@NonNull CardView rootView, @NonNull BarChart chart,
      @NonNull ConstraintLayout layout, @NonNull LayProgressWidgetBinding progress,
      @NonNull DashboardLabelTextView label1, @NonNull View divider,
      @NonNull AppCompatImageView imageOne) {
    this.rootView = rootView;
    this.chart = chart;
    this.layout = layout;
    this.progress = progress;
    this.label1 = label1;
    this.divider = divider;
    this.imageOne = imageOne;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetOnOffJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetOnOffJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached, so bind
    // receives the root itself.
    View root = inflater.inflate(R.layout.uf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetOnOffJobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chart is checked first; with it missing, the error names R.id.R0 whatever else is
      // absent.
      id = R.id.R0;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.e5;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The included layout's root is null-checked before LayProgressWidgetBinding.bind receives
      // it.
      id = R.id.yv;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      // R.id.Pj0 becomes label1 here; other bindings in this package map the same id to other
      // field names, each within its own tree.
      id = R.id.Pj0;
      DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast then requires the root to be
      // a CardView.
      return new LayWidgetOnOffJobBinding((CardView) rootView, chart, layout, binding_progress,
          label1, divider, imageOne);
    }
    // id still holds the id that failed, which getResourceName turns into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

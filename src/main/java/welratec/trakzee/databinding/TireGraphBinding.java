/*
 * Binds a tire graph layout to typed fields: three CustomCheckBox views, a divider, a
 * CombinedChart, an inner ConstraintLayout, a DashboardLabelTextView and four VerticalTextViews.
 * bind resolves the eleven descendants of the ConstraintLayout root in declaration order. It
 * either builds the binding or throws with the resource name of the first absent ID. Callers pass
 * bind a tree that is already inflated.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;

import welratec.trakzee.R;
import com.welratec.report.detail.widget.CustomCheckBox;
import welratec.trakzee.widget.DashboardLabelTextView;
import welratec.trakzee.widget.VerticalTextView;

public final class TireGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCheckBox checkBox1;

  @NonNull
  public final CustomCheckBox checkBox2;

  @NonNull
  public final CustomCheckBox checkBox3;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DashboardLabelTextView labelTextView;

  @NonNull
  public final VerticalTextView verticalTextView1;

  @NonNull
  public final VerticalTextView verticalTextView2;

  @NonNull
  public final VerticalTextView verticalTextView3;

  @NonNull
  public final VerticalTextView verticalTextView4;

  /**
   * Parameter order must match the call at the end of bind. checkBox1 to checkBox3 and
   * verticalTextView1 to verticalTextView4 share types, so a swapped argument would compile and
   * bind the wrong view.
   */
  private TireGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCheckBox checkBox1, @NonNull CustomCheckBox checkBox2,
      @NonNull CustomCheckBox checkBox3, @NonNull View dividerView,
      @NonNull CombinedChart chart, @NonNull ConstraintLayout layout,
      @NonNull DashboardLabelTextView labelTextView, @NonNull VerticalTextView verticalTextView1,
      @NonNull VerticalTextView verticalTextView2, @NonNull VerticalTextView verticalTextView3,
      @NonNull VerticalTextView verticalTextView4) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.dividerView = dividerView;
    this.chart = chart;
    this.layout = layout;
    this.labelTextView = labelTextView;
    this.verticalTextView1 = verticalTextView1;
    this.verticalTextView2 = verticalTextView2;
    this.verticalTextView3 = verticalTextView3;
    this.verticalTextView4 = verticalTextView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TireGraphBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Every failed lookup breaks out of the labeled block with
    // id still set, so the message after it names that view.
    int id;
    missingId: {
      id = R.id.checkBox1;
      CustomCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CustomCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CustomCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      // gp, Ju, W30, X30, Z30 and a40 are also used by TemperatureGraphBinding. findChildViewById
      // searches only below this root, so the same IDs in another inflated layout do not
      // interfere.
      id = R.id.gp;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The chart ID here is Pp, while the temperature graph binding reads its chart from Op.
      id = R.id.Pp;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.Ju;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.W30;
      DashboardLabelTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.X30;
      VerticalTextView verticalTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView1 == null) {
        break missingId;
      }

      id = R.id.Z30;
      VerticalTextView verticalTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView2 == null) {
        break missingId;
      }

      id = R.id.a40;
      VerticalTextView verticalTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView3 == null) {
        break missingId;
      }

      // verticalTextView4 is the last lookup: if only b40 is absent, ten lookups succeed and the
      // exception names b40.
      id = R.id.b40;
      VerticalTextView verticalTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView4 == null) {
        break missingId;
      }

      return new TireGraphBinding((ConstraintLayout) rootView, checkBox1, checkBox2, checkBox3,
          dividerView, chart, layout, labelTextView, verticalTextView1, verticalTextView2,
          verticalTextView3, verticalTextView4);
    }
    // Reached only via break. getResourceName turns id into the resource's full name for the
    // message, and the NullPointerException type matches the other bindings in this package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package welratec.trakzee.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * References to a CardView widget with a bar chart, eight labels and a progress include. The
 * fields are not final, so they can be reassigned after creation.
 */
public final class LayWidgetObjectModeBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @NonNull
  public BarChart chart;

  @NonNull
  public DashboardLabelTextView label1;

  @NonNull
  public DashboardLabelTextView label2;

  @NonNull
  public DashboardLabelTextView label3;

  @NonNull
  public DashboardLabelTextView label4;

  @NonNull
  public DashboardLabelTextView label5;

  @NonNull
  public DashboardLabelTextView label6;

  @NonNull
  public DashboardLabelTextView label7;

  @NonNull
  public DashboardLabelTextView label8;

  @NonNull
  public LayProgressWidgetBinding progress;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}

/*
 * Binds a ConstraintLayout that holds a bar chart, a line chart, two text views and a card view to
 * typed fields. inflate builds the tree and passes it to bind. bind finds the five children by id
 * in a fixed order and, if any is absent, throws with the first missing id's resource name.
 * Otherwise it returns a binding whose fields point at those exact view instances.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.widget.chart.BaseBarChart;
import welratec.trakzee.widget.chart.BaseLineChart;

public final class FragmentDashboardVorGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BaseBarChart, so the view under R.id.O0 must be that class or a subclass; the
   * lookup's generic return is cast implicitly on assignment.
   */
  @NonNull
  public final BaseBarChart chart1;

  @NonNull
  public final BaseLineChart chart2;

  /**
   * A plain TextView, while textView2 must be a CustomTextView, so the two text fields are not
   * interchangeable.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final CustomTextView textView2;

  /**
   * The card view is the last lookup, so it is reported only when all four earlier children exist.
   */
  @NonNull
  public final CardView cardView;

  private FragmentDashboardVorGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseBarChart chart1, @NonNull BaseLineChart chart2, @NonNull TextView textView1,
      @NonNull CustomTextView textView2, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardVorGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching, if asked for, happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(welratec.trakzee.R.layout.U3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardVorGraphBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // If the bar chart exists but the line chart does not, id is R.id.Kp when the block is left,
    // and that name goes into the exception.
    missingId: {
      id = welratec.trakzee.R.id.O0;
      BaseBarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.Kp;
      BaseLineChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.V30;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // FragmentDashboardSubWidgetArrangementBinding uses this same id for its custom text view.
      id = welratec.trakzee.R.id.Ha0;
      CustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = welratec.trakzee.R.id.vu0;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all five children are found.
      return new FragmentDashboardVorGraphBinding((ConstraintLayout) rootView, chart1, chart2,
          textView1, textView2, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

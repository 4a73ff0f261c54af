/*
 * Binds the views of a chart layout. inflate builds the layout and hands its root to bind. bind
 * finds the bar chart and two text views by id and treats the root itself as the container. It
 * returns a binding whose final fields hold those references, and a missing view makes bind throw
 * instead of returning a partial binding.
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

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.chart.BaseBarChart;

public final class LayTravelReportChartBinding implements ViewBinding {

    @NonNull
    public final BaseBarChart chart;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CustomTextView firstText;

    @NonNull
    public final CustomTextView secondText;

    private LayTravelReportChartBinding(@NonNull ConstraintLayout rootView, @NonNull BaseBarChart chart, @NonNull ConstraintLayout container, @NonNull CustomTextView firstText, @NonNull CustomTextView seconText) {
        root = rootView;
        this.chart = chart;
        this.container = container;
        this.firstText = firstText;
        this.secondText = seconText;
    }

    @NonNull
    public static LayTravelReportChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTravelReportChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the layout's
        // own root while parent still supplies layout params. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.lay_travel_report_chart, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayTravelReportChartBinding bind(@NonNull View view) {

        int id = R.id.chart;
        // Each failed lookup breaks out of this block with id still naming that view, so the
        // message below reports the first missing one.
        missingId:
        {
            BaseBarChart chart = ViewBindings.findChildViewById(view, id);
            if (chart == null) {
                break missingId;
            }

            // container and root are the same object, and the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) view;

            id = R.id.firstText;
            CustomTextView firstText = ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            CustomTextView seconText = ViewBindings.findChildViewById(view, id);
            if (seconText == null) {
                break missingId;
            }

            return new LayTravelReportChartBinding((ConstraintLayout) view, chart, container, firstText, seconText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    private final ConstraintLayout root;
}

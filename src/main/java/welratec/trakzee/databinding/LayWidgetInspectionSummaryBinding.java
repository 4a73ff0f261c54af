/*
 * Binds a CardView-rooted layout holding two guidelines, two image views, a PieChart, label and
 * text pairs, a separator, a further icon and an included layout, which is wrapped as a
 * LayProgressWidgetBinding. The one-argument inflate passes no parent. The three-argument form
 * inflates without attaching, adds the root to parent only when asked, and hands it to bind. bind
 * resolves the fourteen child references in a fixed order and throws a NullPointerException naming
 * the first required ID it cannot find. The private constructor then stores them in final fields.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetInspectionSummaryBinding implements ViewBinding {
    /**
     * Not looked up by ID. It is the view handed to bind, cast to CardView, and exposed through
     * getRoot.
     */
    private final CardView root;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final AppCompatImageView endIcon;
    @NonNull
    public final LayProgressWidgetBinding progressWidget;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final DashboardLabelTextView label1;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final DashboardLabelTextView label2;
    @NonNull
    public final AppCompatTextView text2;
    @NonNull
    public final DashboardLabelTextView label3;
    @NonNull
    public final View separator;
    /**
     * Bound from the same ID that the other widget bindings use for their icon field.
     */
    @NonNull
    public final AppCompatImageView endIconExtra;

    private LayWidgetInspectionSummaryBinding(
            @NonNull CardView root,
            @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline,
            @NonNull AppCompatImageView startIcon,
            @NonNull AppCompatImageView endIcon,
            @NonNull LayProgressWidgetBinding progressWidget,
            @NonNull PieChart pieChart,
            @NonNull DashboardLabelTextView label1,
            @NonNull AppCompatTextView text1,
            @NonNull DashboardLabelTextView label2,
            @NonNull AppCompatTextView text2,
            @NonNull DashboardLabelTextView label3,
            @NonNull View separator,
            @NonNull AppCompatImageView endIconExtra) {
        this.root = root;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.progressWidget = progressWidget;
        this.pieChart = pieChart;
        this.label1 = label1;
        this.text1 = text1;
        this.label2 = label2;
        this.text2 = text2;
        this.label3 = label3;
        this.separator = separator;
        this.endIconExtra = endIconExtra;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static LayWidgetInspectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The returned root has no parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayWidgetInspectionSummaryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, so the attach decision below stays separate from inflation.
        View root = inflater.inflate(R.layout.mf, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayWidgetInspectionSummaryBinding bind(@NonNull View view) {
        // Reassigned before every lookup, so the value reaching missingId is always the ID of the
        // lookup that just failed.
        int id;
        id = R.id.Ic;
        Guideline startGuideline = ViewBindings.findChildViewById(view, id);
        if (startGuideline == null) throw missingId(view, id);

        id = R.id.Zc;
        Guideline endGuideline = ViewBindings.findChildViewById(view, id);
        if (endGuideline == null) throw missingId(view, id);

        id = R.id.Vh;
        AppCompatImageView startIcon = ViewBindings.findChildViewById(view, id);
        if (startIcon == null) throw missingId(view, id);

        id = R.id.Wh;
        AppCompatImageView endIcon = ViewBindings.findChildViewById(view, id);
        if (endIcon == null) throw missingId(view, id);

        // The include's root is found as a plain View first. Only then is it passed to
        // LayProgressWidgetBinding.bind to build the nested binding.
        id = R.id.xw;
        View progressWidgetView = ViewBindings.findChildViewById(view, id);
        if (progressWidgetView == null) throw missingId(view, id);
        LayProgressWidgetBinding progressWidget = LayProgressWidgetBinding.bind(progressWidgetView);

        id = R.id.Yx;
        // The expected type comes from this assignment. A view with this ID that is not a PieChart
        // throws ClassCastException instead of the missing-ID error.
        PieChart pieChart = ViewBindings.findChildViewById(view, id);
        if (pieChart == null) throw missingId(view, id);

        id = R.id.g60;
        DashboardLabelTextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) throw missingId(view, id);

        id = R.id.h60;
        AppCompatTextView text1 = ViewBindings.findChildViewById(view, id);
        if (text1 == null) throw missingId(view, id);

        id = R.id.i60;
        DashboardLabelTextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) throw missingId(view, id);

        id = R.id.j60;
        AppCompatTextView text2 = ViewBindings.findChildViewById(view, id);
        if (text2 == null) throw missingId(view, id);

        // This label ID also appears in the other two widget bindings. Lookups are scoped to view,
        // so the shared ID resolves within this tree only.
        id = R.id.Pj0;
        DashboardLabelTextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) throw missingId(view, id);

        id = R.id.Kr0;
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) throw missingId(view, id);

        id = R.id.zw0;
        AppCompatImageView endIconExtra = ViewBindings.findChildViewById(view, id);
        if (endIconExtra == null) throw missingId(view, id);

        // The CardView cast runs last, so a wrong root class is reported only after all fourteen
        // children were found.
        return new LayWidgetInspectionSummaryBinding((CardView) view, startGuideline, endGuideline,
                startIcon, endIcon, progressWidget, pieChart,
                label1, text1, label2, text2, label3, separator, endIconExtra);
    }

    /**
     * Built and returned rather than thrown, so bind can throw it inline. getResourceName turns
     * the numeric id into its package:type/entry name for the message.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

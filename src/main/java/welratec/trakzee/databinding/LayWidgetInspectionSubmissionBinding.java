/*
 * Binds a CardView-rooted layout made of a ConstraintLayout, a CombinedChart, a label, a
 * separator, an icon and an included layout, which is wrapped as a nested
 * LayProgressWidgetBinding. Both inflate overloads end in bind. bind looks up the children in
 * declaration order and throws a NullPointerException for the first required ID that is absent.
 * The finished binding keeps only final references, so it cannot be rebound and must be rebuilt
 * from a fresh view.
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

import com.github.mikephil.charting.charts.CombinedChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetInspectionSubmissionBinding implements ViewBinding {
    /**
     * Private, and returned as a CardView by getRoot, so callers get the concrete root type
     * without casting.
     */
    private final CardView root;
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final CombinedChart combinedChart;
    @NonNull
    public final LayProgressWidgetBinding progressWidget;
    @NonNull
    public final DashboardLabelTextView label;
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatImageView icon;

    private LayWidgetInspectionSubmissionBinding(
            @NonNull CardView root,
            @NonNull ConstraintLayout statusLayout,
            @NonNull CombinedChart combinedChart,
            @NonNull LayProgressWidgetBinding progressWidget,
            @NonNull DashboardLabelTextView label,
            @NonNull View separator,
            @NonNull AppCompatImageView icon) {
        this.root = root;
        this.statusLayout = statusLayout;
        this.combinedChart = combinedChart;
        this.progressWidget = progressWidget;
        this.label = label;
        this.separator = separator;
        this.icon = icon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static LayWidgetInspectionSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller has to add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayWidgetInspectionSubmissionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, is only used here to build LayoutParams. Adding it happens in the
        // next step.
        View root = inflater.inflate(R.layout.lf, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayWidgetInspectionSubmissionBinding bind(@NonNull View view) {
        int id;
        // ConstraintLayout in root
        id = R.id.e5;
        // This ID is the same one bound as contentLayout in the fuel-versus-distance binding. Here
        // its view is stored as statusLayout.
        ConstraintLayout statusLayout = ViewBindings.findChildViewById(view, id);
        if (statusLayout == null) throw missingId(view, id);

        // CombinedChart
        id = R.id.Vp;
        CombinedChart combinedChart = ViewBindings.findChildViewById(view, id);
        if (combinedChart == null) throw missingId(view, id);

        // Progress widget include
        id = R.id.Pu;
        View progressWidgetView = ViewBindings.findChildViewById(view, id);
        if (progressWidgetView == null) throw missingId(view, id);
        // The nested binding is created only after the include was found, so a missing include
        // surfaces under its own ID and not from inside the nested bind.
        LayProgressWidgetBinding progressWidget = LayProgressWidgetBinding.bind(progressWidgetView);

        // Label
        id = R.id.Pj0;
        DashboardLabelTextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) throw missingId(view, id);

        // Separator
        id = R.id.Kr0;
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) throw missingId(view, id);

        // Icon
        id = R.id.zw0;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) throw missingId(view, id);

        // bind expects view to be the CardView root itself. Any other root class fails this cast
        // after every child has been found.
        return new LayWidgetInspectionSubmissionBinding((CardView) view, statusLayout, combinedChart,
                progressWidget, label, separator, icon);
    }

    /**
     * Returns the exception so callers can throw it. The message carries the full resource name
     * that getResourceName resolves from id.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

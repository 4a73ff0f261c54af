/*
 * Binds a CardView-rooted layout that holds a BarChart, a title text, a content ConstraintLayout,
 * three labels, a separator, an icon and an included layout, which is wrapped in its own
 * LayProgressWidgetBinding. The one-argument inflate delegates with no parent. The three-argument
 * inflate creates the tree and optionally attaches it, and both paths end in bind. bind checks
 * each ID in turn and throws a NullPointerException naming the first one it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetFuelVsDistanceBinding implements ViewBinding {
    private final CardView root;
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A nested binding rather than a view. It is built by passing the included view to
     * LayProgressWidgetBinding.bind, so callers reach the included layout's children through this
     * field.
     */
    @NonNull
    public final LayProgressWidgetBinding progressWidget;
    @NonNull
    public final DashboardLabelTextView label1;
    @NonNull
    public final DashboardLabelTextView label2;
    @NonNull
    public final DashboardLabelTextView label3;
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatImageView icon;

    private LayWidgetFuelVsDistanceBinding(
            @NonNull CardView root,
            @NonNull BarChart barChart,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LayProgressWidgetBinding progressWidget,
            @NonNull DashboardLabelTextView label1,
            @NonNull DashboardLabelTextView label2,
            @NonNull DashboardLabelTextView label3,
            @NonNull View separator,
            @NonNull AppCompatImageView icon) {
        this.root = root;
        this.barChart = barChart;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.progressWidget = progressWidget;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.separator = separator;
        this.icon = icon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static LayWidgetFuelVsDistanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no parent to build LayoutParams
        // from. Because attach is false, the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayWidgetFuelVsDistanceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached on purpose: attaching, when requested, happens as a separate step
        // before binding.
        View root = inflater.inflate(R.layout.kf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayWidgetFuelVsDistanceBinding bind(@NonNull View view) {
        int id;
        id = R.id.Q0;
        BarChart barChart = ViewBindings.findChildViewById(view, id);
        if (barChart == null) throw missingId(view, id);

        id = R.id.U1;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missingId(view, id);

        id = R.id.e5;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) throw missingId(view, id);

        id = R.id.tu;
        // The include is first found as a plain View, so a missing include reports its own ID
        // before any nested binding is tried.
        View progressWidgetView = ViewBindings.findChildViewById(view, id);
        if (progressWidgetView == null) throw missingId(view, id);
        LayProgressWidgetBinding progressWidget = LayProgressWidgetBinding.bind(progressWidgetView);

        id = R.id.P60;
        DashboardLabelTextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) throw missingId(view, id);

        id = R.id.T60;
        DashboardLabelTextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) throw missingId(view, id);

        id = R.id.Pj0;
        DashboardLabelTextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) throw missingId(view, id);

        // The separator, icon and third-label IDs are shared with the other widget bindings. IDs
        // are resolved within each view tree, so the same ID in different layouts does not clash.
        id = R.id.Kr0;
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) throw missingId(view, id);

        id = R.id.zw0;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) throw missingId(view, id);

        // The root must be the CardView itself. The cast throws ClassCastException for any other
        // root class after all the child lookups have passed.
        return new LayWidgetFuelVsDistanceBinding((CardView) view, barChart, titleText,
                contentLayout, progressWidget, label1, label2, label3, separator, icon);
    }

    /**
     * Built, not thrown, so each failing branch in bind can be written as throw missingId(...)
     * with the exact ID that failed.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

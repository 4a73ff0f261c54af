/*
 * Binds a layout whose root is a CardView to fields for its content ConstraintLayout, two image
 * views, five DashboardLabelTextView labels and a nested LayProgressWidgetBinding. inflate creates
 * the view tree and passes it to bind. bind looks up each required child by ID in a fixed order
 * and calls the private constructor only if none is missing. On the first absent view it throws
 * with that view's resource name, and a root that is not a CardView fails at the cast.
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

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetChangeAcademicYearBinding implements ViewBinding {

    private final CardView root;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView icon1;

    /**
     * Holds the binding made from the child view under R.id.nx, so the progress widget's own views
     * are reached through it.
     */
    public final LayProgressWidgetBinding progressWidget;

    public final DashboardLabelTextView label1;

    public final DashboardLabelTextView label2;

    public final DashboardLabelTextView label3;

    public final DashboardLabelTextView label4;

    public final DashboardLabelTextView label5;

    public final AppCompatImageView icon2;

    /**
     * Only bind calls this, after checking each argument for null, so no field of a returned
     * binding is null.
     */
    private LayWidgetChangeAcademicYearBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView icon1,
            @NonNull LayProgressWidgetBinding progressWidget,
            @NonNull DashboardLabelTextView label1, @NonNull DashboardLabelTextView label2,
            @NonNull DashboardLabelTextView label3, @NonNull DashboardLabelTextView label4,
            @NonNull DashboardLabelTextView label5, @NonNull AppCompatImageView icon2) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.icon1 = icon1;
        this.progressWidget = progressWidget;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.icon2 = icon2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static LayWidgetChangeAcademicYearBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayWidgetChangeAcademicYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root for bind; parent only provides
        // layout params.
        View root = inflater.inflate(R.layout.af, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayWidgetChangeAcademicYearBinding bind(@NonNull View rootView) {

        int id;
        // Each break leaves id set to the failing ID, because id is assigned before each lookup.
        // For example, a missing R.id.Pq0 view stops the pass at label2, and label3 onward are
        // never searched.
        missingId: {
            id = R.id.Y4;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rd;
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.nx;
            View progressWidget = ViewBindings.findChildViewById(rootView, id);
            if (progressWidget == null) {
                break missingId;
            }
            // The nested binding is built here, inside the ordered pass, before label1 is
            // searched.
            LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

            // R.id.Pj0 and R.id.zw0 are also used by other bindings in this package; each lookup
            // is confined to this rootView, so the shared IDs do not conflict.
            id = R.id.Pj0;
            DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.Pq0;
            DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.Qq0;
            DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.lr0;
            DashboardLabelTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.mr0;
            DashboardLabelTextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.zw0;
            AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            // The (CardView) cast runs only once every lookup has passed, so a wrong root type
            // surfaces as ClassCastException, not the missing-ID error.
            return new LayWidgetChangeAcademicYearBinding((CardView) rootView, contentLayout, icon1,
                    binding_progressWidget, label1, label2, label3, label4, label5, icon2);
        }
        // getResourceName converts the stored id into its full resource name for the unchecked
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a list item layout with a ConstraintLayout root, two Guidelines and five text views.
 * inflate builds the item without attaching it, optionally adds it to the parent and passes the
 * tree to bind. bind looks up the seven children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTemperatureDashboardListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are ConstraintLayout helpers that position other views and draw nothing. They are
     * still required children, so removing one from the layout makes bind fail.
     */
    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final AppCompatTextView textView5;

    private LayTemperatureDashboardListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
            @NonNull AppCompatTextView textView5) {
        this.rootView = rootView;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTemperatureDashboardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the item gets the parent's layout params while the returned
        // view is the item root that bind expects. With attachToParent true the parent must be
        // non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.bc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTemperatureDashboardListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // If, for example, the start guideline with R.id.Tc is missing, the lookup of R.id.Ic
            // succeeds first, id stays at R.id.Tc and none of the text views are searched.
            id = R.id.Ic;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.Tc;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            // R.id.L40 also names a text view in the dashboard card binding. Each lookup only
            // searches beneath the rootView it is given, so sharing the id across layouts causes
            // no clash.
            id = R.id.L40;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.Yi0;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.cj0;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.ej0;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.fj0;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Another root type throws
            // ClassCastException here, after all lookups have passed.
            return new LayTemperatureDashboardListItemBinding((ConstraintLayout) rootView,
                    endGuideline, startGuideline, textView1, textView2, textView3, textView4,
                    textView5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

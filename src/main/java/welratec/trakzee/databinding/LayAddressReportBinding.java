/*
 * Binds a row layout with a ConstraintLayout root to an AppCompatImageView and three
 * AppCompatTextViews. bind finds each child by id, throws at the first one missing, and passes
 * them to a private constructor. There is no inflate method, so the caller inflates the layout and
 * passes its root in.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * ViewBinding for the address report row.
 */
public final class LayAddressReportBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Read from the view with id detailText.
     */
    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView valueText;

    private LayAddressReportBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView valueText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups follow field order. ViewBindings.findChildViewById returns null when no descendant
     * of the root has the id, and each cast throws ClassCastException if the view is of another
     * class.
     */
    @NonNull
    public static LayAddressReportBinding bind(@NonNull View rootView) {
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iconImage);
        if (iconImage == null) {
            throw missingId(R.id.iconImage, rootView);
        }

        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) {
            throw missingId(R.id.titleText, rootView);
        }

        // A missing view here is reported as detailText, the id that was looked up, not as
        // dateText.
        AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.detailText);
        if (dateText == null) {
            throw missingId(R.id.detailText, rootView);
        }

        AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.valueText);
        if (valueText == null) {
            throw missingId(R.id.valueText, rootView);
        }

        // The root must be a ConstraintLayout; it is cast only after all four children were found.
        return new LayAddressReportBinding(
                (ConstraintLayout) rootView,
                iconImage,
                titleText,
                dateText,
                valueText
        );
    }

    /**
     * Returns the exception for the call site to throw. The message gives the id's full resource
     * name, for example one ending in id/valueText.
     */
    private static NullPointerException missingId(int viewId, @NonNull View rootView) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}

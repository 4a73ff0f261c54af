/*
 * Binds the views of an already inflated layout to typed fields. It offers no inflate method, so
 * callers inflate the layout themselves and pass its root to bind. bind resolves seven child ids
 * in order, including two MaskedEditText fields, and throws, naming the first missing id, so each
 * public field is non-null once an instance exists.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.trakzee.R;

public final class LayTravelDistanceBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    /**
     * A ConstraintLayout found by R.id.to below the root, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ReportDetailEditText editText;

    @NonNull
    public final MaskedEditText maskedEditText1;

    @NonNull
    public final MaskedEditText maskedEditText2;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ReportDetailTextView textView;

    /**
     * Parameters follow bind's lookup order, not field declaration order; only bind calls this,
     * after null-checking each view.
     */
    private LayTravelDistanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaskedEditText maskedEditText1, @NonNull MaskedEditText maskedEditText2,
            @NonNull Guideline guideline, @NonNull ConstraintLayout layout,
            @NonNull ReportDetailEditText editText, @NonNull ReportDetailTextView textView,
            @NonNull View separatorView) {
        this.rootView = rootView;
        this.maskedEditText1 = maskedEditText1;
        this.maskedEditText2 = maskedEditText2;
        this.guideline = guideline;
        this.layout = layout;
        this.editText = editText;
        this.textView = textView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each id beneath rootView with ViewBindings.findChildViewById, in the order assigned
     * below.
     */
    @NonNull
    public static LayTravelDistanceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Example: with R.id.c8 and R.id.m8 found but R.id.A9 absent, id still holds R.id.A9 at
        // the break and the message names it.
        missingId: {
            id = R.id.c8;
            MaskedEditText maskedEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (maskedEditText1 == null) {
                break missingId;
            }

            id = R.id.m8;
            MaskedEditText maskedEditText2 = ViewBindings.findChildViewById(rootView, id);
            if (maskedEditText2 == null) {
                break missingId;
            }

            id = R.id.A9;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.to;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.kF;
            ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.YL;
            ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.Kr0;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout; otherwise ClassCastException
            // follows, after all seven lookups pass.
            return new LayTravelDistanceBinding((ConstraintLayout) rootView, maskedEditText1,
                    maskedEditText2, guideline, layout, editText, textView, separatorView);
        }
        // Reached only through a break; the int id is expanded into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

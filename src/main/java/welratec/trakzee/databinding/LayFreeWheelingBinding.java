/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout: a Group, a Guideline,
 * three ReportDetailEditText fields and a ReportDetailRadioButton. The static bind method looks
 * each one up by resource id under a given root view and stops at the first one it cannot find.
 * Only when all six are found does it call the private constructor, so every public field is set
 * once and is never null afterwards. getRoot returns the same view that was passed to bind.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayFreeWheelingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ReportDetailEditText re1;

    @NonNull
    public final ReportDetailEditText re2;

    @NonNull
    public final ReportDetailEditText re3;

    @NonNull
    public final ReportDetailRadioButton selected;

    private LayFreeWheelingBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
            @NonNull Guideline guideline, @NonNull ReportDetailEditText re1,
            @NonNull ReportDetailEditText re2, @NonNull ReportDetailEditText re3,
            @NonNull ReportDetailRadioButton selected) {
        this.rootView = rootView;
        this.group = group;
        this.guideline = guideline;
        this.re1 = re1;
        this.re2 = re2;
        this.re3 = re3;
        this.selected = selected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The caller must pass the layout's root view. The cast at the end throws ClassCastException
     * if rootView is not a ConstraintLayout, and any id that cannot be found ends in the throw
     * below instead.
     */
    @NonNull
    public static LayFreeWheelingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all lookups a single failure exit. Each null result sets id and
        // breaks out past the return, so only the first missing id is reported. For example, if
        // group is found but guideline is not, id becomes R.id.guideline and re1 through selected
        // are never looked up.
        missingId: {
            Group group = ViewBindings.findChildViewById(rootView, R.id.group);
            if (group == null) {
                id = R.id.group;
                break missingId;
            }

            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline == null) {
                id = R.id.guideline;
                break missingId;
            }

            ReportDetailEditText re1 = ViewBindings.findChildViewById(rootView, R.id.re1);
            if (re1 == null) {
                id = R.id.re1;
                break missingId;
            }

            ReportDetailEditText re2 = ViewBindings.findChildViewById(rootView, R.id.re2);
            if (re2 == null) {
                id = R.id.re2;
                break missingId;
            }

            ReportDetailEditText re3 = ViewBindings.findChildViewById(rootView, R.id.re3);
            if (re3 == null) {
                id = R.id.re3;
                break missingId;
            }

            ReportDetailRadioButton selected = ViewBindings.findChildViewById(rootView, R.id.selected);
            if (selected == null) {
                id = R.id.selected;
                break missingId;
            }

            return new LayFreeWheelingBinding((ConstraintLayout) rootView, group, guideline, re1,
                    re2, re3, selected);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

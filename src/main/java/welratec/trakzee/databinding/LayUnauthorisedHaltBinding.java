/*
 * Binds a hierarchy rooted at a LinearLayout to its one required ReportDetailEditText descendant,
 * found under R.id.QC. bind is the only way to create an instance, and it throws a
 * NullPointerException naming R.id.QC's resource when that view is absent.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayUnauthorisedHaltBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReportDetailEditText reportDetailEditText;

    private LayUnauthorisedHaltBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText reportDetailEditText) {
        this.rootView = rootView;
        this.reportDetailEditText = reportDetailEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root must be a LinearLayout, as it is cast without a check. findChildViewById skips the
     * root, so the edit text must be a descendant and not the root itself.
     */
    @NonNull
    public static LayUnauthorisedHaltBinding bind(@NonNull View view) {
        int id;
        id = R.id.QC;
        ReportDetailEditText reportDetailEditText = ViewBindings.findChildViewById(view, id);
        if (reportDetailEditText != null) {
            return new LayUnauthorisedHaltBinding((LinearLayout) view, reportDetailEditText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

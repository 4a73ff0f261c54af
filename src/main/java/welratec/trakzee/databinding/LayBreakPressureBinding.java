/*
 * Binds a LinearLayout root to two required ReportDetailEditText children. bind looks both up in
 * turn and either builds the binding or throws naming the first child it did not find; getRoot
 * returns the root passed in.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayBreakPressureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ReportDetailEditText firstEditText;
    @NonNull
    public final ReportDetailEditText secondEditText;

    public static LayBreakPressureBinding bind(@NonNull final View view) {
        // id is reassigned before each lookup, so on failure it holds the identifier just
        // searched, e.g. R.id.OC when only the second view is absent.
        int id = R.id.eC;
        final ReportDetailEditText firstEditText = ViewBindings.findChildViewById(view, id);
        if (firstEditText != null) {
            id = R.id.OC;
            final ReportDetailEditText secondEditText = ViewBindings.findChildViewById(view, id);
            if (secondEditText != null) {
                // The root is cast only here, after both lookups pass; a root of another type
                // throws ClassCastException.
                return new LayBreakPressureBinding((LinearLayout) view, firstEditText, secondEditText);
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    private LayBreakPressureBinding(@NonNull final LinearLayout rootLayout, @NonNull final ReportDetailEditText firstEditText, @NonNull final ReportDetailEditText secondEditText) {
        this.rootLayout = rootLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }
}

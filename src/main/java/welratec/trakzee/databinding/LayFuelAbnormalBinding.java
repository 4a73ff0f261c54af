/*
 * Binds a LinearLayout-rooted layout that holds one ReportDetailRadioButton and two
 * ReportDetailEditText views. bind finds checkbox, dg and speed by resource id under the given
 * root, in that order. It throws an exception naming the first id it cannot find, and otherwise
 * builds an instance whose fields are all non-null.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class LayFuelAbnormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReportDetailRadioButton checkbox;

    @NonNull
    public final ReportDetailEditText dg;

    @NonNull
    public final ReportDetailEditText speed;

    private LayFuelAbnormalBinding(@NonNull LinearLayout rootView,
            @NonNull ReportDetailRadioButton checkbox, @NonNull ReportDetailEditText dg,
            @NonNull ReportDetailEditText speed) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.dg = dg;
        this.speed = speed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayFuelAbnormalBinding bind(@NonNull View rootView) {
        // id is assigned only when a lookup fails. The compiler accepts its use after the block
        // because the block can only finish through a break, and every break follows an assignment
        // to id.
        int id;
        missingId: {
            ReportDetailRadioButton checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
            if (checkbox == null) {
                id = R.id.checkbox;
                break missingId;
            }

            ReportDetailEditText dg = ViewBindings.findChildViewById(rootView, R.id.dg);
            if (dg == null) {
                id = R.id.dg;
                break missingId;
            }

            ReportDetailEditText speed = ViewBindings.findChildViewById(rootView, R.id.speed);
            if (speed == null) {
                id = R.id.speed;
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout. Any other type fails here with
            // ClassCastException, even after all three lookups have succeeded.
            return new LayFuelAbnormalBinding((LinearLayout) rootView, checkbox, dg, speed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

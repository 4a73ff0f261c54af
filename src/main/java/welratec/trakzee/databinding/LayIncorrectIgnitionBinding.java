/*
 * Holds typed references to two ReportDetailEditText views found under a LinearLayout root, so
 * callers use firstEditText and secondEditText instead of looking them up by id. Only bind is
 * offered here, so the caller supplies a view that is already inflated. bind either returns a
 * complete holder or throws.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayIncorrectIgnitionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReportDetailEditText firstEditText;

    @NonNull
    public final ReportDetailEditText secondEditText;

    private LayIncorrectIgnitionBinding(@NonNull LinearLayout rootView,
            @NonNull ReportDetailEditText firstEditText, @NonNull ReportDetailEditText secondEditText) {
        this.rootView = rootView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayIncorrectIgnitionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        // Lookups run in field order. If both edit texts are absent, the message names
        // first_edit_text, because that is the id held when the block is left.
        missingId: {
            id = R.id.first_edit_text;
            ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.second_edit_text;
            ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even after
            // both children were found.
            return new LayIncorrectIgnitionBinding((LinearLayout) rootView, firstEditText, secondEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

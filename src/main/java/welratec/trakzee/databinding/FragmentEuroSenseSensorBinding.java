/*
 * Holds the LinearLayout root of the Euro Sense sensor layout and its three required children: an
 * edit text, a text view and a separator. Inflate builds the tree and bind resolves the children
 * by id, throwing with the first missing id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentEuroSenseSensorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReportDetailEditText editText;

    @NonNull
    public final ReportDetailTextView textView;

    @NonNull
    public final View separatorView;

    /**
     * Private; reached only from bind after all three lookups returned non-null views.
     */
    private FragmentEuroSenseSensorBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText editText, @NonNull ReportDetailTextView textView, @NonNull View separatorView) {
        this.rootView = rootView;
        this.editText = editText;
        this.textView = textView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so the result is the layout root, then adds it to the parent only
     * on request. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static FragmentEuroSenseSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_euro_sense_sensor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to LinearLayout happens only after the three lookups pass, so a root of the wrong
     * type throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static FragmentEuroSenseSensorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.euro_sense_sensor_edit_text;
            ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.euro_sense_sensor_text_view;
            ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.euro_sense_sensor_separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // Reached only when the edit text, text view and separator were all found.
            return new FragmentEuroSenseSensorBinding((LinearLayout) rootView, editText, textView,
                    separatorView);
        }
        // id holds the id of the lookup that failed. For example, if only the separator is absent,
        // the message names euro_sense_sensor_separator_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references for the eye-beacon calibration layout, whose root is a LinearLayout. The
 * layout contains a button, a RecyclerView and two AppCompatTextViews. Inflate creates the tree
 * and passes its root to bind. Bind looks up those four children by id and constructs the object
 * only if all exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class FragmentEyeBeaconCalibrationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain android.widget.Button, not a Material or report-detail component.
     */
    @NonNull
    public final Button button;

    /**
     * Only the view reference is held. Any adapter or layout manager has to be set by the code
     * that uses this object.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    private FragmentEyeBeaconCalibrationBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToRoot false so the returned View is its own root, ready
     * for bind. It is added to the parent afterwards only when attachToParent is true, which then
     * requires a non-null parent.
     */
    @NonNull
    public static FragmentEyeBeaconCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_eye_beacon_calibration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order (button, recycler view, first text, second text). The cast to
     * LinearLayout runs only after all four succeed.
     */
    @NonNull
    public static FragmentEyeBeaconCalibrationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.eye_beacon_calibration_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.eye_beacon_calibration_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.eye_beacon_calibration_first_text_view;
            AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.eye_beacon_calibration_second_text_view;
            AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // Both text-view parameters are AppCompatTextView, so their order must match the
            // constructor or the fields would swap silently.
            return new FragmentEyeBeaconCalibrationBinding((LinearLayout) rootView, button,
                    recyclerView, firstTextView, secondTextView);
        }
        // Example: with the button present but the recycler view missing, id is
        // eye_beacon_calibration_recycler_view, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

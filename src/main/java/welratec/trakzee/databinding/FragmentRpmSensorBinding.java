/*
 * Exposes thirteen ReportDetailEditText fields from the R.layout.D4 layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes it to bind; bind looks each field up by its
 * own ID in a fixed sequence and builds the binding through the private constructor. The first
 * lookup that returns null ends bind with a NullPointerException naming that ID, so an instance
 * exists only when all thirteen views were found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

/**
 * A view binding class for the layout <code>D4</code>.
 */
public final class FragmentRpmSensorBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * Fields are declared in text order (editText1, editText10 to editText13, then editText2
     * onward), but each is filled from the lookup with the matching number, so editText1 comes
     * from R.id.SB.
     */
    @NonNull
    public final ReportDetailEditText editText1;

    @NonNull
    public final ReportDetailEditText editText10;

    @NonNull
    public final ReportDetailEditText editText11;

    @NonNull
    public final ReportDetailEditText editText12;

    @NonNull
    public final ReportDetailEditText editText13;

    @NonNull
    public final ReportDetailEditText editText2;

    @NonNull
    public final ReportDetailEditText editText3;

    @NonNull
    public final ReportDetailEditText editText4;

    @NonNull
    public final ReportDetailEditText editText5;

    @NonNull
    public final ReportDetailEditText editText6;

    @NonNull
    public final ReportDetailEditText editText7;

    @NonNull
    public final ReportDetailEditText editText8;

    @NonNull
    public final ReportDetailEditText editText9;

    /**
     * All thirteen parameters share one type, so the compiler cannot catch arguments passed out of
     * order; the call in bind must list them from editText1 through editText13 to match this
     * signature.
     */
    private FragmentRpmSensorBinding(@NonNull NestedScrollView root, @NonNull ReportDetailEditText editText1,
                                     @NonNull ReportDetailEditText editText2, @NonNull ReportDetailEditText editText3,
                                     @NonNull ReportDetailEditText editText4, @NonNull ReportDetailEditText editText5,
                                     @NonNull ReportDetailEditText editText6, @NonNull ReportDetailEditText editText7,
                                     @NonNull ReportDetailEditText editText8, @NonNull ReportDetailEditText editText9,
                                     @NonNull ReportDetailEditText editText10,
                                     @NonNull ReportDetailEditText editText11,
                                     @NonNull ReportDetailEditText editText12,
                                     @NonNull ReportDetailEditText editText13) {
        // Assignment order here does not matter; each field takes the parameter of the same name.
        this.root = root;
        this.editText1 = editText1;
        this.editText10 = editText10;
        this.editText11 = editText11;
        this.editText12 = editText12;
        this.editText13 = editText13;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.editText9 = editText9;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRpmSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters and leaves the
        // addView call to the attachToParent check.
        View root = inflater.inflate(R.layout.D4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the checking, so callers of inflate and direct callers of bind get the
        // same checks.
        return bind(root);
    }

    @NonNull
    public static FragmentRpmSensorBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the ID of the first missing view.
        int id;
        // Each lookup overwrites id before searching, so at the break id names exactly the view
        // that was not found. For example, if R.id.KC is absent, the first two lookups succeed,
        // the third breaks out, and the exception names R.id.KC even if later IDs are absent too.
        missingId: {
            // The IDs do not follow the field numbering, so the pairing between each ID and its
            // editText number exists only in this sequence.
            id = R.id.SB;
            ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.TB;
            ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.KC;
            ReportDetailEditText editText3 = ViewBindings.findChildViewById(rootView, id);
            if (editText3 == null) {
                break missingId;
            }

            id = R.id.LC;
            ReportDetailEditText editText4 = ViewBindings.findChildViewById(rootView, id);
            if (editText4 == null) {
                break missingId;
            }

            id = R.id.RC;
            ReportDetailEditText editText5 = ViewBindings.findChildViewById(rootView, id);
            if (editText5 == null) {
                break missingId;
            }

            id = R.id.XC;
            ReportDetailEditText editText6 = ViewBindings.findChildViewById(rootView, id);
            if (editText6 == null) {
                break missingId;
            }

            id = R.id.YC;
            ReportDetailEditText editText7 = ViewBindings.findChildViewById(rootView, id);
            if (editText7 == null) {
                break missingId;
            }

            id = R.id.oD;
            ReportDetailEditText editText8 = ViewBindings.findChildViewById(rootView, id);
            if (editText8 == null) {
                break missingId;
            }

            id = R.id.RD;
            ReportDetailEditText editText9 = ViewBindings.findChildViewById(rootView, id);
            if (editText9 == null) {
                break missingId;
            }

            id = R.id.SD;
            ReportDetailEditText editText10 = ViewBindings.findChildViewById(rootView, id);
            if (editText10 == null) {
                break missingId;
            }

            id = R.id.fE;
            ReportDetailEditText editText11 = ViewBindings.findChildViewById(rootView, id);
            if (editText11 == null) {
                break missingId;
            }

            id = R.id.gE;
            ReportDetailEditText editText12 = ViewBindings.findChildViewById(rootView, id);
            if (editText12 == null) {
                break missingId;
            }

            id = R.id.hE;
            ReportDetailEditText editText13 = ViewBindings.findChildViewById(rootView, id);
            if (editText13 == null) {
                break missingId;
            }

            // The cast to NestedScrollView runs only after all lookups succeed; a layout with
            // another root type throws ClassCastException here.
            return new FragmentRpmSensorBinding((NestedScrollView) rootView, editText1, editText2, editText3,
                    editText4, editText5, editText6, editText7, editText8, editText9, editText10, editText11,
                    editText12, editText13);
        }
        // Only the failure path reaches this line; getResourceName converts the stored ID into a
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

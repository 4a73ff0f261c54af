/*
 * Binds a dialog layout with a ConstraintLayout root holding an action button, a cancel button,
 * three edit texts and three text views. Either inflate overload builds the tree and passes it to
 * bind, the one-argument form doing so without a parent. bind resolves the eight children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTemperatureSensorDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Typed as the framework Button rather than AppCompatButton, so the view at R.id.g3 only has
     * to be some Button.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final AppCompatEditText editText1;

    @NonNull
    public final AppCompatEditText editText2;

    @NonNull
    public final AppCompatEditText editText3;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    private LayTemperatureSensorDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton, @NonNull Button cancelButton,
            @NonNull AppCompatEditText editText1, @NonNull AppCompatEditText editText2,
            @NonNull AppCompatEditText editText3, @NonNull AppCompatTextView textView1,
            @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTemperatureSensorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned unattached and without layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTemperatureSensorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the dialog root bind expects. A true
        // attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.ec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTemperatureSensorDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The action button is checked first. If, say, R.id.J1 resolves but R.id.g3 does not,
            // the exception names the R.id.g3 resource and the edit texts and text views are never
            // searched.
            id = R.id.J1;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.g3;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.P8;
            // Each edit text must be an AppCompatEditText or a subclass. A view of another class
            // with this id throws ClassCastException here rather than reaching the null check.
            AppCompatEditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.U8;
            AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.V8;
            AppCompatEditText editText3 = ViewBindings.findChildViewById(rootView, id);
            if (editText3 == null) {
                break missingId;
            }

            // R.id.Yi0 is also looked up by the list item and dashboard card bindings. The search
            // is confined to this rootView, so the shared id resolves to this dialog's own view.
            id = R.id.Yi0;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.Io0;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.Mo0;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            return new LayTemperatureSensorDialogBinding((ConstraintLayout) rootView, actionButton,
                    cancelButton, editText1, editText2, editText3, textView1, textView2, textView3);
        }
        // getResourceName turns the numeric id into the package:type/entry name used in the
        // message, and throws Resources.NotFoundException for an id with no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

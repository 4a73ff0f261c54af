/*
 * Holds typed references to the views of the driver additional-info layout, whose root is a
 * NestedScrollView. The constructor is private, so callers get an instance only through inflate or
 * bind. Inflate builds the view tree and passes its root to bind. Bind finds each of the seven
 * required children by id and throws at the first one that is absent. The object then only keeps
 * those references for whoever owns the layout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentDriverAdditionalInfoBinding implements ViewBinding {
    /**
     * Private and typed as NestedScrollView so getRoot can return that exact type rather than
     * View.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final ReportDetailEditText editText;

    @NonNull
    public final ReportDetailRadioButton radioButton;

    @NonNull
    public final ReportDetailTextView firstTextView;

    @NonNull
    public final ReportDetailTextView secondTextView;

    @NonNull
    public final ReportDetailTextView thirdTextView;

    @NonNull
    public final ReportDetailTextView fourthTextView;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so no field is ever
     * null once an instance exists.
     */
    private FragmentDriverAdditionalInfoBinding(@NonNull NestedScrollView rootView, @NonNull Group group, @NonNull ReportDetailEditText editText, @NonNull ReportDetailRadioButton radioButton, @NonNull ReportDetailTextView firstTextView, @NonNull ReportDetailTextView secondTextView, @NonNull ReportDetailTextView thirdTextView, @NonNull ReportDetailTextView fourthTextView) {
        this.rootView = rootView;
        this.group = group;
        this.editText = editText;
        this.radioButton = radioButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false returns the layout's own root instead of the parent, while
     * a given parent still supplies layout params. Attaching is then done by hand. When
     * attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentDriverAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_driver_additional_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to NestedScrollView assumes rootView is this layout's root. Any other view type
     * throws ClassCastException after all lookups have passed.
     */
    @NonNull
    public static FragmentDriverAdditionalInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // A failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the throw with id still naming the view being checked.
        missingId: {
            id = R.id.driver_additional_info_group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.driver_additional_info_edit_text;
            ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.driver_additional_info_radio_button;
            ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.driver_additional_info_first_text_view;
            ReportDetailTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.driver_additional_info_second_text_view;
            ReportDetailTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.driver_additional_info_third_text_view;
            ReportDetailTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.driver_additional_info_fourth_text_view;
            ReportDetailTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            // The argument order must match the constructor's. The four ReportDetailTextView
            // parameters share a type, so swapping two would still compile but bind the wrong
            // views.
            return new FragmentDriverAdditionalInfoBinding((NestedScrollView) rootView, group, editText,
                    radioButton, firstTextView, secondTextView, thirdTextView, fourthTextView);
        }
        // For example, if the group and edit text are found but the radio button is not, id still
        // holds driver_additional_info_radio_button, and getResourceName turns it into the full
        // "package:id/entry" name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the seventeen required child views of the driver user-settings layout,
 * under a NestedScrollView root. Inflate creates the view tree and hands its root to bind. Bind
 * resolves the children by id in a fixed order: groups, edit texts, check box, radio button,
 * report text views, then labels. Construction happens only once every lookup has succeeded. A
 * missing child stops the process with a NullPointerException naming the first absent id in that
 * order. Nothing here changes the views; the object is a set of final references for the code that
 * shows this layout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentDriverUserSettingsBinding implements ViewBinding {
    /**
     * Private and typed as NestedScrollView so getRoot returns that type directly. Bind supplies
     * it through a cast of the view it was given.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Group is a ConstraintLayout helper rather than a drawn widget. The binding stores the four
     * groups like any other child and does nothing with them itself.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final Group thirdGroup;

    @NonNull
    public final Group fourthGroup;

    /**
     * The five edit texts are all ReportDetailEditText, so they can be told apart only by which id
     * bind used to fill each one.
     */
    @NonNull
    public final ReportDetailEditText firstEditText;

    @NonNull
    public final ReportDetailEditText secondEditText;

    @NonNull
    public final ReportDetailEditText thirdEditText;

    @NonNull
    public final ReportDetailEditText fourthEditText;

    @NonNull
    public final ReportDetailEditText fifthEditText;

    @NonNull
    public final ReportDetailCheckBox checkBox;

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
     * The labels are plain AppCompatTextView, unlike the ReportDetailTextView fields above. Code
     * that uses them cannot assume the report-detail component's behaviour.
     */
    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * Private, so the only path to an instance is bind, which passes seventeen children that have
     * already been checked for null plus the cast root.
     */
    private FragmentDriverUserSettingsBinding(@NonNull NestedScrollView rootView, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull Group fourthGroup, @NonNull ReportDetailEditText firstEditText, @NonNull ReportDetailEditText secondEditText, @NonNull ReportDetailEditText thirdEditText, @NonNull ReportDetailEditText fourthEditText, @NonNull ReportDetailEditText fifthEditText, @NonNull ReportDetailCheckBox checkBox, @NonNull ReportDetailRadioButton radioButton, @NonNull ReportDetailTextView firstTextView, @NonNull ReportDetailTextView secondTextView, @NonNull ReportDetailTextView thirdTextView, @NonNull ReportDetailTextView fourthTextView, @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.checkBox = checkBox;
        this.radioButton = radioButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * Returns the same root object that bind passed in. Repeated calls never inflate or create a
     * new view.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToRoot false, so the returned View is the layout's root
     * itself. A non-null parent still supplies its layout params. Adding to the parent happens
     * afterwards, only when asked. With attachToParent true, a null parent fails at addView.
     */
    @NonNull
    public static FragmentDriverUserSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_driver_user_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to NestedScrollView runs only after all seventeen lookups pass. A root of another
     * type therefore gets through every id check and then throws ClassCastException.
     */
    @NonNull
    public static FragmentDriverUserSettingsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // A failed check breaks out of this labelled block, skipping the return. The shared id
        // variable then tells the code after the block which lookup failed.
        missingId: {
            id = R.id.driver_user_settings_first_group;
            Group firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_second_group;
            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_third_group;
            Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
            if (thirdGroup == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_fourth_group;
            Group fourthGroup = ViewBindings.findChildViewById(rootView, id);
            if (fourthGroup == null) {
                break missingId;
            }

            // Edit-text lookups begin only after all four groups are found. A layout that lacks
            // both a group and an edit text therefore reports the group.
            id = R.id.driver_user_settings_first_edit_text;
            ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_second_edit_text;
            ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_third_edit_text;
            ReportDetailEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_fourth_edit_text;
            ReportDetailEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fourthEditText == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_fifth_edit_text;
            ReportDetailEditText fifthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fifthEditText == null) {
                break missingId;
            }

            // The check box is the only ReportDetailCheckBox among the children. Its id is checked
            // after all five edit texts.
            id = R.id.driver_user_settings_check_box;
            ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_radio_button;
            ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_first_text_view;
            ReportDetailTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_second_text_view;
            ReportDetailTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_third_text_view;
            ReportDetailTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_fourth_text_view;
            ReportDetailTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            // The labels are looked up last, so a missing label is reported only when every other
            // child is present.
            id = R.id.driver_user_settings_first_label;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.driver_user_settings_second_label;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // The argument order must match the constructor exactly. Several parameters share a
            // type (four Groups, five edit texts, four text views, two labels), so swapping two
            // would compile but wire fields to the wrong views.
            return new FragmentDriverUserSettingsBinding((NestedScrollView) rootView, firstGroup,
                    secondGroup, thirdGroup, fourthGroup, firstEditText, secondEditText, thirdEditText,
                    fourthEditText, fifthEditText, checkBox, radioButton, firstTextView, secondTextView,
                    thirdTextView, fourthTextView, firstLabel, secondLabel);
        }
        // Reached only through a break. id holds the failed lookup's id, and getResourceName
        // expands it to a "package:id/entry" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_add_announcement layout: a NestedScrollView holding an app bar, a check box,
 * three edit texts, a radio button and fourteen detail text views from the report-detail component
 * package. Callers get an instance from inflate or bind. bind resolves twenty-one IDs one after
 * another, and only a complete set reaches the private constructor. The field names do not follow
 * the layout IDs: the app bar comes from announcementAppBar, and the detailLabel fields are
 * numbered consecutively while their IDs skip rows, so the lookup list in bind is the reference
 * for which view each field holds. A missing view aborts with a NullPointerException naming the
 * first absent ID.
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

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityAddAnnouncementBinding implements ViewBinding {
    /**
     * getRoot returns this scroll view, so callers that set the activity content from the binding
     * get the scrollable container, not the app bar.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Holds the view whose ID is announcementAppBar, not appBar.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * The check box, radio button and three edit texts are each looked up by an ID equal to the
     * field name.
     */
    @NonNull
    public final ReportDetailCheckBox checkBox;

    /**
     * detailLabel1 through detailLabel4 hold detailRow1 through detailRow4, the only labels whose
     * number matches their row ID.
     */
    @NonNull
    public final ReportDetailTextView detailLabel1;

    /**
     * Fields are declared in string order (1, 10, 11, …, 14, 2, …). detailLabel10 through
     * detailLabel14 hold detailRow14, 15, 16, 17 and 19 in turn.
     */
    @NonNull
    public final ReportDetailTextView detailLabel10;

    @NonNull
    public final ReportDetailTextView detailLabel11;

    @NonNull
    public final ReportDetailTextView detailLabel12;

    @NonNull
    public final ReportDetailTextView detailLabel13;

    @NonNull
    public final ReportDetailTextView detailLabel14;

    @NonNull
    public final ReportDetailTextView detailLabel2;

    @NonNull
    public final ReportDetailTextView detailLabel3;

    @NonNull
    public final ReportDetailTextView detailLabel4;

    /**
     * detailLabel5 through detailLabel9 hold detailRow8, 9, 11, 12 and 13 in turn.
     */
    @NonNull
    public final ReportDetailTextView detailLabel5;

    @NonNull
    public final ReportDetailTextView detailLabel6;

    @NonNull
    public final ReportDetailTextView detailLabel7;

    @NonNull
    public final ReportDetailTextView detailLabel8;

    @NonNull
    public final ReportDetailTextView detailLabel9;

    /**
     * firstText, secondText and thirdText share one type and are told apart only by their IDs.
     */
    @NonNull
    public final ReportDetailEditText firstText;

    @NonNull
    public final ReportDetailRadioButton radioButton;

    @NonNull
    public final ReportDetailEditText secondText;

    @NonNull
    public final ReportDetailEditText thirdText;

    /**
     * Argument order differs from the declaration order. The fourteen labels share a type, as do
     * the three edit texts, so a swapped argument in bind would still compile and silently bind
     * the wrong view to a field.
     */
    private ActivityAddAnnouncementBinding(@NonNull NestedScrollView rootView,
            @NonNull AppBarLayout appBar, @NonNull ReportDetailCheckBox checkBox,
            @NonNull ReportDetailEditText firstText, @NonNull ReportDetailEditText secondText,
            @NonNull ReportDetailEditText thirdText, @NonNull ReportDetailRadioButton radioButton,
            @NonNull ReportDetailTextView detailLabel1, @NonNull ReportDetailTextView detailLabel2,
            @NonNull ReportDetailTextView detailLabel3, @NonNull ReportDetailTextView detailLabel4,
            @NonNull ReportDetailTextView detailLabel5, @NonNull ReportDetailTextView detailLabel6,
            @NonNull ReportDetailTextView detailLabel7, @NonNull ReportDetailTextView detailLabel8,
            @NonNull ReportDetailTextView detailLabel9, @NonNull ReportDetailTextView detailLabel10,
            @NonNull ReportDetailTextView detailLabel11, @NonNull ReportDetailTextView detailLabel12,
            @NonNull ReportDetailTextView detailLabel13,
            @NonNull ReportDetailTextView detailLabel14) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.checkBox = checkBox;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.radioButton = radioButton;
        this.detailLabel1 = detailLabel1;
        this.detailLabel2 = detailLabel2;
        this.detailLabel3 = detailLabel3;
        this.detailLabel4 = detailLabel4;
        this.detailLabel5 = detailLabel5;
        this.detailLabel6 = detailLabel6;
        this.detailLabel7 = detailLabel7;
        this.detailLabel8 = detailLabel8;
        this.detailLabel9 = detailLabel9;
        this.detailLabel10 = detailLabel10;
        this.detailLabel11 = detailLabel11;
        this.detailLabel12 = detailLabel12;
        this.detailLabel13 = detailLabel13;
        this.detailLabel14 = detailLabel14;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching; the root's layout params are then
        // left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only. Attaching is manual so bind always gets the
        // scroll view itself, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_add_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAnnouncementBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Lookups run in constructor order and stop at the first failure. With both checkBox and
        // detailRow19 absent, the message names checkBox.
        missingId: {
            // The ID here is announcementAppBar, so a layout using a plain appBar ID fails at this
            // first check.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.announcementAppBar);
            if (appBar == null) {
                id = R.id.announcementAppBar;
                break missingId;
            }

            ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
            if (checkBox == null) {
                id = R.id.checkBox;
                break missingId;
            }

            ReportDetailEditText firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
            if (firstText == null) {
                id = R.id.firstText;
                break missingId;
            }

            ReportDetailEditText secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
            if (secondText == null) {
                id = R.id.secondText;
                break missingId;
            }

            ReportDetailEditText thirdText = ViewBindings.findChildViewById(rootView, R.id.thirdText);
            if (thirdText == null) {
                id = R.id.thirdText;
                break missingId;
            }

            ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
            if (radioButton == null) {
                id = R.id.radioButton;
                break missingId;
            }

            // From here each label's ID is a detailRow number. The numbers are not contiguous:
            // rows 5 to 7, 10 and 18 are never looked up by this binding, so they can be absent
            // from the layout without failing.
            ReportDetailTextView detailLabel1 = ViewBindings.findChildViewById(rootView, R.id.detailRow1);
            if (detailLabel1 == null) {
                id = R.id.detailRow1;
                break missingId;
            }

            ReportDetailTextView detailLabel2 = ViewBindings.findChildViewById(rootView, R.id.detailRow2);
            if (detailLabel2 == null) {
                id = R.id.detailRow2;
                break missingId;
            }

            ReportDetailTextView detailLabel3 = ViewBindings.findChildViewById(rootView, R.id.detailRow3);
            if (detailLabel3 == null) {
                id = R.id.detailRow3;
                break missingId;
            }

            ReportDetailTextView detailLabel4 = ViewBindings.findChildViewById(rootView, R.id.detailRow4);
            if (detailLabel4 == null) {
                id = R.id.detailRow4;
                break missingId;
            }

            // The fifth label comes from detailRow8; rows 5 to 7 are skipped.
            ReportDetailTextView detailLabel5 = ViewBindings.findChildViewById(rootView, R.id.detailRow8);
            if (detailLabel5 == null) {
                id = R.id.detailRow8;
                break missingId;
            }

            ReportDetailTextView detailLabel6 = ViewBindings.findChildViewById(rootView, R.id.detailRow9);
            if (detailLabel6 == null) {
                id = R.id.detailRow9;
                break missingId;
            }

            // detailLabel7 reads detailRow11, skipping row 10.
            ReportDetailTextView detailLabel7 = ViewBindings.findChildViewById(rootView, R.id.detailRow11);
            if (detailLabel7 == null) {
                id = R.id.detailRow11;
                break missingId;
            }

            ReportDetailTextView detailLabel8 = ViewBindings.findChildViewById(rootView, R.id.detailRow12);
            if (detailLabel8 == null) {
                id = R.id.detailRow12;
                break missingId;
            }

            ReportDetailTextView detailLabel9 = ViewBindings.findChildViewById(rootView, R.id.detailRow13);
            if (detailLabel9 == null) {
                id = R.id.detailRow13;
                break missingId;
            }

            // detailLabel10 reads detailRow14, so field number and row number now differ by four.
            ReportDetailTextView detailLabel10 = ViewBindings.findChildViewById(rootView, R.id.detailRow14);
            if (detailLabel10 == null) {
                id = R.id.detailRow14;
                break missingId;
            }

            ReportDetailTextView detailLabel11 = ViewBindings.findChildViewById(rootView, R.id.detailRow15);
            if (detailLabel11 == null) {
                id = R.id.detailRow15;
                break missingId;
            }

            ReportDetailTextView detailLabel12 = ViewBindings.findChildViewById(rootView, R.id.detailRow16);
            if (detailLabel12 == null) {
                id = R.id.detailRow16;
                break missingId;
            }

            ReportDetailTextView detailLabel13 = ViewBindings.findChildViewById(rootView, R.id.detailRow17);
            if (detailLabel13 == null) {
                id = R.id.detailRow17;
                break missingId;
            }

            // The last label reads detailRow19, skipping 18. A layout lacking detailRow19 fails
            // here even when every earlier view exists.
            ReportDetailTextView detailLabel14 = ViewBindings.findChildViewById(rootView, R.id.detailRow19);
            if (detailLabel14 == null) {
                id = R.id.detailRow19;
                break missingId;
            }

            // The root must be a NestedScrollView or the cast throws. The argument list mirrors
            // the constructor position by position; adding a view means updating the fields,
            // constructor and this call together.
            return new ActivityAddAnnouncementBinding((NestedScrollView) rootView, appBar, checkBox, firstText, secondText, thirdText, radioButton, detailLabel1, detailLabel2, detailLabel3, detailLabel4, detailLabel5, detailLabel6, detailLabel7, detailLabel8, detailLabel9, detailLabel10, detailLabel11, detailLabel12, detailLabel13, detailLabel14);
        }
        // getResourceName gives the full package:type/name form of the ID stored by whichever
        // break was taken.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

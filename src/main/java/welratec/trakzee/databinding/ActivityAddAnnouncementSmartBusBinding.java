/*
 * Binds the activity_add_announcement_smart_bus layout: a NestedScrollView with an app bar, a
 * check box, three edit texts, a radio button and twenty detail text views. Both inflate overloads
 * route to bind, and bind can also wrap an existing root. bind looks up twenty-seven IDs in a
 * fixed order and calls the private constructor only after all are found. Unlike
 * ActivityAddAnnouncementBinding, each detailLabelN here holds detailRowN for N from 1 to 20, so
 * field and ID numbers match. The first missing view aborts with a NullPointerException naming
 * that ID, so a constructed binding never holds a null field.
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

public final class ActivityAddAnnouncementSmartBusBinding implements ViewBinding {
    /**
     * The scroll view is the root returned by getRoot and the object cast from the inflated view
     * in bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Looked up by the ID announcementAppBar, the same ID ActivityAddAnnouncementBinding uses.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * The check box, radio button and three edit texts are each found by an ID identical to the
     * field name.
     */
    @NonNull
    public final ReportDetailCheckBox checkBox;

    /**
     * Labels are declared in string order (1, 10 to 19, 2, 20, 3 to 9). Each detailLabelN is
     * filled from detailRowN, so detailLabel1 is detailRow1.
     */
    @NonNull
    public final ReportDetailTextView detailLabel1;

    /**
     * detailLabel10 through detailLabel19 hold detailRow10 through detailRow19.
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
    public final ReportDetailTextView detailLabel15;

    @NonNull
    public final ReportDetailTextView detailLabel16;

    @NonNull
    public final ReportDetailTextView detailLabel17;

    @NonNull
    public final ReportDetailTextView detailLabel18;

    @NonNull
    public final ReportDetailTextView detailLabel19;

    @NonNull
    public final ReportDetailTextView detailLabel2;

    /**
     * detailLabel20 holds detailRow20, the last view checked in bind.
     */
    @NonNull
    public final ReportDetailTextView detailLabel20;

    /**
     * detailLabel3 through detailLabel9 hold detailRow3 through detailRow9.
     */
    @NonNull
    public final ReportDetailTextView detailLabel3;

    @NonNull
    public final ReportDetailTextView detailLabel4;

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
     * firstText, secondText and thirdText share one type and differ only by the ID they were bound
     * from.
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
     * Parameters run appBar, checkBox, the three edit texts, radioButton, then labels 1 to 20 in
     * numeric order. Because twenty parameters share one type, an out-of-order argument in bind
     * would compile and bind a label to the wrong row.
     */
    private ActivityAddAnnouncementSmartBusBinding(@NonNull NestedScrollView rootView,
            @NonNull AppBarLayout appBar, @NonNull ReportDetailCheckBox checkBox,
            @NonNull ReportDetailEditText firstText, @NonNull ReportDetailEditText secondText,
            @NonNull ReportDetailEditText thirdText, @NonNull ReportDetailRadioButton radioButton,
            @NonNull ReportDetailTextView detailLabel1, @NonNull ReportDetailTextView detailLabel2,
            @NonNull ReportDetailTextView detailLabel3, @NonNull ReportDetailTextView detailLabel4,
            @NonNull ReportDetailTextView detailLabel5, @NonNull ReportDetailTextView detailLabel6,
            @NonNull ReportDetailTextView detailLabel7, @NonNull ReportDetailTextView detailLabel8,
            @NonNull ReportDetailTextView detailLabel9, @NonNull ReportDetailTextView detailLabel10,
            @NonNull ReportDetailTextView detailLabel11, @NonNull ReportDetailTextView detailLabel12,
            @NonNull ReportDetailTextView detailLabel13, @NonNull ReportDetailTextView detailLabel14,
            @NonNull ReportDetailTextView detailLabel15, @NonNull ReportDetailTextView detailLabel16,
            @NonNull ReportDetailTextView detailLabel17, @NonNull ReportDetailTextView detailLabel18,
            @NonNull ReportDetailTextView detailLabel19,
            @NonNull ReportDetailTextView detailLabel20) {
        // Every field is final and assigned exactly once here, so the binding never changes which
        // views it refers to.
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
        this.detailLabel15 = detailLabel15;
        this.detailLabel16 = detailLabel16;
        this.detailLabel17 = detailLabel17;
        this.detailLabel18 = detailLabel18;
        this.detailLabel19 = detailLabel19;
        this.detailLabel20 = detailLabel20;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same scroll view passed to the constructor.
        return rootView;
    }

    @NonNull
    public static ActivityAddAnnouncementSmartBusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAnnouncementSmartBusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params; attaching is done by hand
        // so bind receives the layout root. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_add_announcement_smart_bus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads share bind's checks, so inflating a layout that lacks any
        // required ID throws the same exception as binding an existing view.
        return bind(root);
    }

    @NonNull
    public static ActivityAddAnnouncementSmartBusBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // The labeled block lets each failed lookup record its ID and jump past the return to the
        // shared exception code below. Successful binding returns from inside the block, so the
        // code after it runs only on failure.
        missingId: {
            // announcementAppBar is checked first, so if it is absent no other lookup runs and the
            // message names it.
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

            // The radio button is the last non-label view. If the check box, the edit texts and
            // the radio button are all present but a row is missing, the message names that row.
            ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
            if (radioButton == null) {
                id = R.id.radioButton;
                break missingId;
            }

            // Twenty row lookups follow in numeric order. If rows 7 and 15 are both missing,
            // binding stops at detailRow7 and the message names only that ID.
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

            // Rows 5 to 7 and 10 are required here, unlike in ActivityAddAnnouncementBinding, so
            // this binding fails on that shorter layout.
            ReportDetailTextView detailLabel5 = ViewBindings.findChildViewById(rootView, R.id.detailRow5);
            if (detailLabel5 == null) {
                id = R.id.detailRow5;
                break missingId;
            }

            ReportDetailTextView detailLabel6 = ViewBindings.findChildViewById(rootView, R.id.detailRow6);
            if (detailLabel6 == null) {
                id = R.id.detailRow6;
                break missingId;
            }

            ReportDetailTextView detailLabel7 = ViewBindings.findChildViewById(rootView, R.id.detailRow7);
            if (detailLabel7 == null) {
                id = R.id.detailRow7;
                break missingId;
            }

            ReportDetailTextView detailLabel8 = ViewBindings.findChildViewById(rootView, R.id.detailRow8);
            if (detailLabel8 == null) {
                id = R.id.detailRow8;
                break missingId;
            }

            ReportDetailTextView detailLabel9 = ViewBindings.findChildViewById(rootView, R.id.detailRow9);
            if (detailLabel9 == null) {
                id = R.id.detailRow9;
                break missingId;
            }

            ReportDetailTextView detailLabel10 = ViewBindings.findChildViewById(rootView, R.id.detailRow10);
            if (detailLabel10 == null) {
                id = R.id.detailRow10;
                break missingId;
            }

            ReportDetailTextView detailLabel11 = ViewBindings.findChildViewById(rootView, R.id.detailRow11);
            if (detailLabel11 == null) {
                id = R.id.detailRow11;
                break missingId;
            }

            ReportDetailTextView detailLabel12 = ViewBindings.findChildViewById(rootView, R.id.detailRow12);
            if (detailLabel12 == null) {
                id = R.id.detailRow12;
                break missingId;
            }

            ReportDetailTextView detailLabel13 = ViewBindings.findChildViewById(rootView, R.id.detailRow13);
            if (detailLabel13 == null) {
                id = R.id.detailRow13;
                break missingId;
            }

            ReportDetailTextView detailLabel14 = ViewBindings.findChildViewById(rootView, R.id.detailRow14);
            if (detailLabel14 == null) {
                id = R.id.detailRow14;
                break missingId;
            }

            ReportDetailTextView detailLabel15 = ViewBindings.findChildViewById(rootView, R.id.detailRow15);
            if (detailLabel15 == null) {
                id = R.id.detailRow15;
                break missingId;
            }

            ReportDetailTextView detailLabel16 = ViewBindings.findChildViewById(rootView, R.id.detailRow16);
            if (detailLabel16 == null) {
                id = R.id.detailRow16;
                break missingId;
            }

            ReportDetailTextView detailLabel17 = ViewBindings.findChildViewById(rootView, R.id.detailRow17);
            if (detailLabel17 == null) {
                id = R.id.detailRow17;
                break missingId;
            }

            // detailRow18 is required here, while the other announcement binding never looks it
            // up.
            ReportDetailTextView detailLabel18 = ViewBindings.findChildViewById(rootView, R.id.detailRow18);
            if (detailLabel18 == null) {
                id = R.id.detailRow18;
                break missingId;
            }

            ReportDetailTextView detailLabel19 = ViewBindings.findChildViewById(rootView, R.id.detailRow19);
            if (detailLabel19 == null) {
                id = R.id.detailRow19;
                break missingId;
            }

            // detailRow20 is the final check. Only when it is found does control reach the
            // constructor call.
            ReportDetailTextView detailLabel20 = ViewBindings.findChildViewById(rootView, R.id.detailRow20);
            if (detailLabel20 == null) {
                id = R.id.detailRow20;
                break missingId;
            }

            // Casts the root to NestedScrollView, which throws if the layout's root element is any
            // other type. The arguments must keep the constructor's parameter order.
            return new ActivityAddAnnouncementSmartBusBinding((NestedScrollView) rootView, appBar, checkBox, firstText, secondText, thirdText, radioButton, detailLabel1, detailLabel2, detailLabel3, detailLabel4, detailLabel5, detailLabel6, detailLabel7, detailLabel8, detailLabel9, detailLabel10, detailLabel11, detailLabel12, detailLabel13, detailLabel14, detailLabel15, detailLabel16, detailLabel17, detailLabel18, detailLabel19, detailLabel20);
        }
        // id holds the first ID not found in the order above. getResourceName turns it into the
        // full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type and message format match the other bindings, so a missing view is
        // reported the same way whichever binding failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

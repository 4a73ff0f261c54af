/*
 * Binds a ConstraintLayout-rooted maintenance history card to thirty final view references. These
 * include a PieChart from the MPAndroidChart library, a nested ConstraintLayout, four
 * DashboardLabelTextView fields and two plain divider Views. inflate creates the tree and passes
 * it to bind. bind finds each required child by id in declaration order and builds the instance
 * only when none is missing, otherwise it throws a NullPointerException naming the absent entry.
 * This class has only the three-argument inflate, so callers always supply the parent and decide
 * whether to attach.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * Implements ViewBinding so holders of the generic interface can get the card's root through
 * getRoot.
 */
public final class LayMaintenanceHistoryCardItemBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot; it is the exact view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cv;

    @NonNull
    public final Guideline gc;

    @NonNull
    public final AppCompatImageView imvMileage;

    @NonNull
    public final AppCompatImageView imvMileageDiff;

    @NonNull
    public final AppCompatImageView imvRemarks;

    @NonNull
    public final AppCompatImageView imvVendor;

    @NonNull
    public final AppCompatImageView imvWorkDone;

    /**
     * A ConstraintLayout nested inside the root and distinct from rootView; because
     * findChildViewById searches all descendants, the depth of nesting does not affect the lookup.
     */
    @NonNull
    public final ConstraintLayout pcs;

    /**
     * The binding only holds the chart reference; until the caller sets data on it, the chart
     * shows its no-data text instead of a pie.
     */
    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final AppCompatTextView txvCategory;

    @NonNull
    public final AppCompatTextView txvDate;

    @NonNull
    public final AppCompatTextView txvMileage;

    @NonNull
    public final AppCompatTextView txvMileageDiff;

    @NonNull
    public final AppCompatTextView txvMileageOrDayDiffLabel;

    @NonNull
    public final AppCompatTextView txvOdometerDateLabel;

    @NonNull
    public final AppCompatTextView txvPieChartDataValue;

    /**
     * DashboardLabelTextView comes from the app's widget package; four fields use it, while the
     * fields whose names end in Value are plain AppCompatTextView.
     */
    @NonNull
    public final DashboardLabelTextView txvRemarks;

    @NonNull
    public final AppCompatTextView txvRemarksValue;

    @NonNull
    public final DashboardLabelTextView txvVendor;

    @NonNull
    public final AppCompatTextView txvVendorValue;

    @NonNull
    public final DashboardLabelTextView txvWorkDone;

    @NonNull
    public final AppCompatTextView txvWorkDoneValue;

    @NonNull
    public final DashboardLabelTextView txvWorkDue;

    @NonNull
    public final AppCompatTextView txvWorkDueValue;

    @NonNull
    public final AppCompatTextView txvWorkFreq;

    @NonNull
    public final AppCompatTextView txvWorkFreqValue;

    @NonNull
    public final AppCompatTextView txvWorkName;

    @NonNull
    public final AppCompatTextView tvXValues;

    /**
     * Declared as a plain View, so bind accepts a view of any class at this id without a cast
     * failure.
     */
    @NonNull
    public final View viewDiv1;

    @NonNull
    public final View viewDiv2;

    /**
     * Private so only bind can create instances, after it has checked all thirty arguments; the
     * argument order matches the lookup order in bind.
     */
    private LayMaintenanceHistoryCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
            @NonNull Guideline gc, @NonNull AppCompatImageView imvMileage,
            @NonNull AppCompatImageView imvMileageDiff, @NonNull AppCompatImageView imvRemarks,
            @NonNull AppCompatImageView imvVendor, @NonNull AppCompatImageView imvWorkDone,
            @NonNull ConstraintLayout pcs, @NonNull PieChart pieChart, @NonNull AppCompatTextView txvCategory,
            @NonNull AppCompatTextView txvDate, @NonNull AppCompatTextView txvMileage,
            @NonNull AppCompatTextView txvMileageDiff, @NonNull AppCompatTextView txvMileageOrDayDiffLabel,
            @NonNull AppCompatTextView txvOdometerDateLabel, @NonNull AppCompatTextView txvPieChartDataValue,
            @NonNull DashboardLabelTextView txvRemarks, @NonNull AppCompatTextView txvRemarksValue,
            @NonNull DashboardLabelTextView txvVendor, @NonNull AppCompatTextView txvVendorValue,
            @NonNull DashboardLabelTextView txvWorkDone, @NonNull AppCompatTextView txvWorkDoneValue,
            @NonNull DashboardLabelTextView txvWorkDue, @NonNull AppCompatTextView txvWorkDueValue,
            @NonNull AppCompatTextView txvWorkFreq, @NonNull AppCompatTextView txvWorkFreqValue,
            @NonNull AppCompatTextView txvWorkName, @NonNull AppCompatTextView tvXValues, @NonNull View viewDiv1,
            @NonNull View viewDiv2) {
        this.rootView = rootView;
        this.cv = cv;
        this.gc = gc;
        this.imvMileage = imvMileage;
        this.imvMileageDiff = imvMileageDiff;
        this.imvRemarks = imvRemarks;
        this.imvVendor = imvVendor;
        this.imvWorkDone = imvWorkDone;
        this.pcs = pcs;
        this.pieChart = pieChart;
        this.txvCategory = txvCategory;
        this.txvDate = txvDate;
        this.txvMileage = txvMileage;
        this.txvMileageDiff = txvMileageDiff;
        this.txvMileageOrDayDiffLabel = txvMileageOrDayDiffLabel;
        this.txvOdometerDateLabel = txvOdometerDateLabel;
        this.txvPieChartDataValue = txvPieChartDataValue;
        this.txvRemarks = txvRemarks;
        this.txvRemarksValue = txvRemarksValue;
        this.txvVendor = txvVendor;
        this.txvVendorValue = txvVendorValue;
        this.txvWorkDone = txvWorkDone;
        this.txvWorkDoneValue = txvWorkDoneValue;
        this.txvWorkDue = txvWorkDue;
        this.txvWorkDueValue = txvWorkDueValue;
        this.txvWorkFreq = txvWorkFreq;
        this.txvWorkFreqValue = txvWorkFreqValue;
        this.txvWorkName = txvWorkName;
        this.tvXValues = tvXValues;
        this.viewDiv1 = viewDiv1;
        this.viewDiv2 = viewDiv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayMaintenanceHistoryCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the card root; the parent, if given, only
        // supplies layout params for that root.
        View root = inflater.inflate(R.layout.P9, parent, false);
        // Attaching after inflation yields the same tree as letting inflate attach, while the
        // reference held stays the card rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routes through bind, so cards inflated here and cards bound from an existing view are
        // checked the same way.
        return bind(root);
    }

    @NonNull
    public static LayMaintenanceHistoryCardItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each failed lookup breaks to the code after this block, where id still holds the id of
        // the view that was not found.
        missingId: {
            // Assigning id before the lookup is what lets the message name the right view; with
            // several views missing, the earliest in this sequence is reported.
            id = R.id.h6;
            CardView cv = ViewBindings.findChildViewById(rootView, id);
            if (cv == null) {
                break missingId;
            }

            id = R.id.Zc;
            Guideline gc = ViewBindings.findChildViewById(rootView, id);
            if (gc == null) {
                break missingId;
            }

            id = R.id.Ke;
            AppCompatImageView imvMileage = ViewBindings.findChildViewById(rootView, id);
            if (imvMileage == null) {
                break missingId;
            }

            id = R.id.Mh;
            AppCompatImageView imvMileageDiff = ViewBindings.findChildViewById(rootView, id);
            if (imvMileageDiff == null) {
                break missingId;
            }

            id = R.id.Nh;
            AppCompatImageView imvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (imvRemarks == null) {
                break missingId;
            }

            id = R.id.Oh;
            AppCompatImageView imvVendor = ViewBindings.findChildViewById(rootView, id);
            if (imvVendor == null) {
                break missingId;
            }

            id = R.id.Ph;
            AppCompatImageView imvWorkDone = ViewBindings.findChildViewById(rootView, id);
            if (imvWorkDone == null) {
                break missingId;
            }

            id = R.id.Om;
            ConstraintLayout pcs = ViewBindings.findChildViewById(rootView, id);
            if (pcs == null) {
                break missingId;
            }

            id = R.id.cy;
            // findChildViewById infers its return type from this variable, so a view of a
            // different class at this id surfaces as ClassCastException here, not as the
            // missing-view error.
            PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.HQ;
            AppCompatTextView txvCategory = ViewBindings.findChildViewById(rootView, id);
            if (txvCategory == null) {
                break missingId;
            }

            id = R.id.IQ;
            AppCompatTextView txvDate = ViewBindings.findChildViewById(rootView, id);
            if (txvDate == null) {
                break missingId;
            }

            id = R.id.qU;
            AppCompatTextView txvMileage = ViewBindings.findChildViewById(rootView, id);
            if (txvMileage == null) {
                break missingId;
            }

            id = R.id.rU;
            AppCompatTextView txvMileageDiff = ViewBindings.findChildViewById(rootView, id);
            if (txvMileageDiff == null) {
                break missingId;
            }

            id = R.id.VV;
            AppCompatTextView txvMileageOrDayDiffLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvMileageOrDayDiffLabel == null) {
                break missingId;
            }

            id = R.id.K10;
            AppCompatTextView txvOdometerDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (txvOdometerDateLabel == null) {
                break missingId;
            }

            id = R.id.L10;
            AppCompatTextView txvPieChartDataValue = ViewBindings.findChildViewById(rootView, id);
            if (txvPieChartDataValue == null) {
                break missingId;
            }

            // The four DashboardLabelTextView lookups are interleaved with their neighbouring
            // AppCompatTextView lookups, which fixes which one is reported first when both are
            // absent.
            id = R.id.H50;
            DashboardLabelTextView txvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (txvRemarks == null) {
                break missingId;
            }

            id = R.id.I50;
            AppCompatTextView txvRemarksValue = ViewBindings.findChildViewById(rootView, id);
            if (txvRemarksValue == null) {
                break missingId;
            }

            id = R.id.J50;
            DashboardLabelTextView txvVendor = ViewBindings.findChildViewById(rootView, id);
            if (txvVendor == null) {
                break missingId;
            }

            id = R.id.K50;
            AppCompatTextView txvVendorValue = ViewBindings.findChildViewById(rootView, id);
            if (txvVendorValue == null) {
                break missingId;
            }

            id = R.id.L50;
            DashboardLabelTextView txvWorkDone = ViewBindings.findChildViewById(rootView, id);
            if (txvWorkDone == null) {
                break missingId;
            }

            id = R.id.M50;
            AppCompatTextView txvWorkDoneValue = ViewBindings.findChildViewById(rootView, id);
            if (txvWorkDoneValue == null) {
                break missingId;
            }

            id = R.id.N50;
            DashboardLabelTextView txvWorkDue = ViewBindings.findChildViewById(rootView, id);
            if (txvWorkDue == null) {
                break missingId;
            }

            id = R.id.O50;
            AppCompatTextView txvWorkDueValue = ViewBindings.findChildViewById(rootView, id);
            if (txvWorkDueValue == null) {
                break missingId;
            }

            id = R.id.a80;
            AppCompatTextView txvWorkFreq = ViewBindings.findChildViewById(rootView, id);
            if (txvWorkFreq == null) {
                break missingId;
            }

            id = R.id.b80;
            AppCompatTextView txvWorkFreqValue = ViewBindings.findChildViewById(rootView, id);
            if (txvWorkFreqValue == null) {
                break missingId;
            }

            id = R.id.Ue0;
            AppCompatTextView txvWorkName = ViewBindings.findChildViewById(rootView, id);
            if (txvWorkName == null) {
                break missingId;
            }

            id = R.id.Ve0;
            AppCompatTextView tvXValues = ViewBindings.findChildViewById(rootView, id);
            if (tvXValues == null) {
                break missingId;
            }

            // R.id.Dt0 and R.id.Ft0 are also looked up by
            // LayMaintenanceHistoryDetailBottomSheetBinding; sharing id constants across layouts
            // is fine because each bind searches only its own tree.
            id = R.id.Dt0;
            View viewDiv1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv1 == null) {
                break missingId;
            }

            id = R.id.Ft0;
            View viewDiv2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv2 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is cast only now, after the
            // searches have completed.
            return new LayMaintenanceHistoryCardItemBinding((ConstraintLayout) rootView, cv, gc, imvMileage,
                    imvMileageDiff, imvRemarks, imvVendor, imvWorkDone, pcs, pieChart, txvCategory, txvDate,
                    txvMileage, txvMileageDiff, txvMileageOrDayDiffLabel, txvOdometerDateLabel, txvPieChartDataValue,
                    txvRemarks, txvRemarksValue, txvVendor, txvVendorValue, txvWorkDone, txvWorkDoneValue, txvWorkDue,
                    txvWorkDueValue, txvWorkFreq, txvWorkFreqValue, txvWorkName, tvXValues, viewDiv1, viewDiv2);
        }
        // Resolves the numeric id to its package:type/entry name for the message; an id unknown to
        // these resources makes this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates out of inflate or bind to whoever created the card unless
        // caught there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

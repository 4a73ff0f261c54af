/*
 * Wraps an inflated maintenance detail layout whose root is a LinearLayout, and holds final
 * references to twenty-one views inside it so callers never repeat id lookups. Control runs from
 * either inflate overload into bind. bind looks up each required child by id in a fixed order and
 * calls the private constructor only when every lookup succeeds. Once built, a binding never
 * changes, because every field is final and set exactly once. If any child is absent, bind throws
 * a NullPointerException naming that view's resource entry, so the layout and this class must be
 * kept in step.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete binding class.
 */
public final class LayMaintenanceDetailBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it holds the very view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ConstraintLayout cltVehicleMaintenanceDetail;

    @NonNull
    public final AppCompatImageView imvUpdate;

    @NonNull
    public final LinearLayout llAddDetail;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final ReportDetailTextView rdtvDate;

    /**
     * The ReportDetailEditText and ReportDetailTextView fields come from another package; this
     * binding only stores them and calls none of their methods.
     */
    @NonNull
    public final ReportDetailEditText rdteEngineHours;

    @NonNull
    public final ReportDetailEditText rdteFleetHours;

    @NonNull
    public final ReportDetailEditText rdteKMeter;

    @NonNull
    public final ReportDetailEditText rdteKMeterOld;

    @NonNull
    public final ReportDetailTextView rdtvEngineHours;

    @NonNull
    public final ReportDetailTextView rdtvFleetHours;

    @NonNull
    public final ReportDetailTextView rdtvMileage;

    @NonNull
    public final ReportDetailTextView rdtvMileageOld;

    @NonNull
    public final ReportDetailTextView rdtvRegular;

    @NonNull
    public final ReportDetailTextView rdtvRegularDate;

    @NonNull
    public final ReportDetailTextView rdtvRemarks;

    @NonNull
    public final ReportDetailTextView rdtvVendor;

    /**
     * Only the reference is held; no adapter or layout manager is set here, so the code using the
     * binding must configure the list before it can show items.
     */
    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final AppCompatTextView txvTotalInvoice;

    /**
     * Private so that instances come only from bind, which has already checked that each argument
     * was found; parameters arrive in the same order bind looks them up.
     */
    private LayMaintenanceDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull Button btnSubmit, @NonNull ConstraintLayout cltVehicleMaintenanceDetail,
            @NonNull AppCompatImageView imvUpdate, @NonNull LinearLayout llAddDetail, @NonNull NestedScrollView nsv,
            @NonNull ReportDetailTextView rdtvDate, @NonNull ReportDetailEditText rdteEngineHours,
            @NonNull ReportDetailEditText rdteFleetHours, @NonNull ReportDetailEditText rdteKMeter,
            @NonNull ReportDetailEditText rdteKMeterOld, @NonNull ReportDetailTextView rdtvEngineHours,
            @NonNull ReportDetailTextView rdtvFleetHours, @NonNull ReportDetailTextView rdtvMileage,
            @NonNull ReportDetailTextView rdtvMileageOld, @NonNull ReportDetailTextView rdtvRegular,
            @NonNull ReportDetailTextView rdtvRegularDate, @NonNull ReportDetailTextView rdtvRemarks,
            @NonNull ReportDetailTextView rdtvVendor, @NonNull RecyclerView rvDetail,
            @NonNull AppCompatTextView txvTotalInvoice) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnSubmit = btnSubmit;
        this.cltVehicleMaintenanceDetail = cltVehicleMaintenanceDetail;
        this.imvUpdate = imvUpdate;
        this.llAddDetail = llAddDetail;
        this.nsv = nsv;
        this.rdtvDate = rdtvDate;
        this.rdteEngineHours = rdteEngineHours;
        this.rdteFleetHours = rdteFleetHours;
        this.rdteKMeter = rdteKMeter;
        this.rdteKMeterOld = rdteKMeterOld;
        this.rdtvEngineHours = rdtvEngineHours;
        this.rdtvFleetHours = rdtvFleetHours;
        this.rdtvMileage = rdtvMileage;
        this.rdtvMileageOld = rdtvMileageOld;
        this.rdtvRegular = rdtvRegular;
        this.rdtvRegularDate = rdtvRegularDate;
        this.rdtvRemarks = rdtvRemarks;
        this.rdtvVendor = rdtvVendor;
        this.rvDetail = rvDetail;
        this.txvTotalInvoice = txvTotalInvoice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false so inflate returns the layout root itself rather than the parent; a
        // non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.O9, parent, false);
        // Attaching with addView afterwards gives the same tree as inflating with attachment,
        // while root keeps pointing at the new layout; a true flag with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands off to bind, so inflation and binding an existing view share one lookup path.
        return bind(root);
    }

    @NonNull
    public static LayMaintenanceDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block stands in for twenty-one nested ifs: any failed lookup breaks straight
        // to the throw, with id still holding the value assigned just before that lookup.
        missingId: {
            // id is set before each lookup, never after, so a break always reports the view that
            // failed; if several are missing, only the first one in this order is named.
            id = R.id.f0;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // Example: if the views for both this id and R.id.qs are absent, the break happens
            // here at the second lookup, and the message names only R.id.h3's entry.
            id = R.id.h3;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.R4;
            ConstraintLayout cltVehicleMaintenanceDetail = ViewBindings.findChildViewById(rootView, id);
            if (cltVehicleMaintenanceDetail == null) {
                break missingId;
            }

            id = R.id.ue;
            AppCompatImageView imvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (imvUpdate == null) {
                break missingId;
            }

            id = R.id.ln;
            LinearLayout llAddDetail = ViewBindings.findChildViewById(rootView, id);
            if (llAddDetail == null) {
                break missingId;
            }

            id = R.id.qs;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.tB;
            ReportDetailTextView rdtvDate = ViewBindings.findChildViewById(rootView, id);
            if (rdtvDate == null) {
                break missingId;
            }

            id = R.id.WB;
            ReportDetailEditText rdteEngineHours = ViewBindings.findChildViewById(rootView, id);
            if (rdteEngineHours == null) {
                break missingId;
            }

            id = R.id.TD;
            ReportDetailEditText rdteFleetHours = ViewBindings.findChildViewById(rootView, id);
            if (rdteFleetHours == null) {
                break missingId;
            }

            id = R.id.qE;
            ReportDetailEditText rdteKMeter = ViewBindings.findChildViewById(rootView, id);
            if (rdteKMeter == null) {
                break missingId;
            }

            id = R.id.uF;
            ReportDetailEditText rdteKMeterOld = ViewBindings.findChildViewById(rootView, id);
            if (rdteKMeterOld == null) {
                break missingId;
            }

            id = R.id.MF;
            ReportDetailTextView rdtvEngineHours = ViewBindings.findChildViewById(rootView, id);
            if (rdtvEngineHours == null) {
                break missingId;
            }

            id = R.id.pH;
            ReportDetailTextView rdtvFleetHours = ViewBindings.findChildViewById(rootView, id);
            if (rdtvFleetHours == null) {
                break missingId;
            }

            id = R.id.WH;
            ReportDetailTextView rdtvMileage = ViewBindings.findChildViewById(rootView, id);
            if (rdtvMileage == null) {
                break missingId;
            }

            id = R.id.hI;
            ReportDetailTextView rdtvMileageOld = ViewBindings.findChildViewById(rootView, id);
            if (rdtvMileageOld == null) {
                break missingId;
            }

            id = R.id.XJ;
            ReportDetailTextView rdtvRegular = ViewBindings.findChildViewById(rootView, id);
            if (rdtvRegular == null) {
                break missingId;
            }

            id = R.id.ZJ;
            ReportDetailTextView rdtvRegularDate = ViewBindings.findChildViewById(rootView, id);
            if (rdtvRegularDate == null) {
                break missingId;
            }

            id = R.id.JL;
            ReportDetailTextView rdtvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (rdtvRemarks == null) {
                break missingId;
            }

            id = R.id.ZL;
            ReportDetailTextView rdtvVendor = ViewBindings.findChildViewById(rootView, id);
            if (rdtvVendor == null) {
                break missingId;
            }

            id = R.id.GM;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.GQ;
            AppCompatTextView txvTotalInvoice = ViewBindings.findChildViewById(rootView, id);
            if (txvTotalInvoice == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups returned views; the cast of rootView
            // happens here, after the searches, so a root of another class fails with
            // ClassCastException rather than the missing-view message.
            return new LayMaintenanceDetailBinding((LinearLayout) rootView, appBar, btnSubmit,
                    cltVehicleMaintenanceDetail, imvUpdate, llAddDetail, nsv, rdtvDate, rdteEngineHours, rdteFleetHours,
                    rdteKMeter, rdteKMeterOld, rdtvEngineHours, rdtvFleetHours, rdtvMileage, rdtvMileageOld,
                    rdtvRegular, rdtvRegularDate, rdtvRemarks, rdtvVendor, rvDetail, txvTotalInvoice);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message;
        // it throws Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to handle it; it signals a layout that
        // no longer matches this class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the activity_fuel_sensor_detail layout to typed final fields, so callers
 * reach them without their own findViewById calls. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attach), which inflates the layout and hands the root to bind. bind
 * looks up each required child by ID in a fixed order and calls the private constructor only once
 * all thirty-nine are found. A missing child stops the lookup at the first absent ID and turns it
 * into a NullPointerException naming that resource. The finished object holds only references to
 * views inside one inflated tree and never reassigns them.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class ActivityFuelSensorDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot; bind casts the passed
     * view to ConstraintLayout, so a layout whose root is another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.appBar among the root's descendants; like every public field here it is final
     * and non-null once construction succeeds, because bind aborts before the constructor on any
     * null lookup.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * One of eight plain View references for the lineSeparator IDs; because they are typed as
     * View, any widget class in the layout satisfies the lookup, and callers get only View methods
     * on them without a cast.
     */
    @NonNull
    public final View lineSeparatorAccountResponseTime2;

    @NonNull
    public final View lineSeparatorAccountResponseTime3;

    @NonNull
    public final View lineSeparatorAccountResponseTime4;

    @NonNull
    public final View lineSeparatorAccountResponseTime5;

    @NonNull
    public final View lineSeparatorAccountResponseTime6;

    @NonNull
    public final View lineSeparatorRealtime;

    @NonNull
    public final View lineSeparatorRealtime1;

    @NonNull
    public final View lineSeparatorTotal;

    /**
     * First of the four tv fields; like the fourteen txt fields it is typed
     * DashboardLabelTextView, and the generic lookup result is cast to that type at assignment, so
     * a view of another class under this ID fails with a ClassCastException rather than a null.
     */
    @NonNull
    public final DashboardLabelTextView tvDistance;

    @NonNull
    public final DashboardLabelTextView tvDuration;

    @NonNull
    public final DashboardLabelTextView tvEndTime;

    @NonNull
    public final DashboardLabelTextView tvStartTime;

    /**
     * The nine txtCustomLabel fields and the five txtCustomLabelValue fields are independent
     * lookups with no shared indexing; each is a separate required ID, so removing any one of them
     * from the layout makes bind throw.
     */
    @NonNull
    public final DashboardLabelTextView txtCustomLabel1;

    @NonNull
    public final DashboardLabelTextView txtCustomLabel2;

    @NonNull
    public final DashboardLabelTextView txtCustomLabel3;

    @NonNull
    public final DashboardLabelTextView txtCustomLabel4;

    @NonNull
    public final DashboardLabelTextView txtCustomLabel5;

    @NonNull
    public final DashboardLabelTextView txtCustomLabel6;

    @NonNull
    public final DashboardLabelTextView txtCustomLabel7;

    @NonNull
    public final DashboardLabelTextView txtCustomLabel8;

    @NonNull
    public final DashboardLabelTextView txtCustomLabel9;

    @NonNull
    public final DashboardLabelTextView txtCustomLabelValue1;

    @NonNull
    public final DashboardLabelTextView txtCustomLabelValue2;

    @NonNull
    public final DashboardLabelTextView txtCustomLabelValue3;

    @NonNull
    public final DashboardLabelTextView txtCustomLabelValue4;

    @NonNull
    public final DashboardLabelTextView txtCustomLabelValue5;

    /**
     * First of twelve View fields numbered 11 through 22, typed as plain View like the separators;
     * bind looks up 22 before 20 and 21, which only changes which ID is reported when several are
     * missing.
     */
    @NonNull
    public final View viewDetails11;

    @NonNull
    public final View viewDetails12;

    @NonNull
    public final View viewDetails13;

    @NonNull
    public final View viewDetails14;

    @NonNull
    public final View viewDetails15;

    @NonNull
    public final View viewDetails16;

    @NonNull
    public final View viewDetails17;

    @NonNull
    public final View viewDetails18;

    @NonNull
    public final View viewDetails19;

    @NonNull
    public final View viewDetails20;

    @NonNull
    public final View viewDetails21;

    @NonNull
    public final View viewDetails22;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the parameter order must match the argument order in bind's single new expression,
     * since many parameters share the type View and a swap would compile silently.
     */
    private ActivityFuelSensorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
                                            @NonNull View lineSeparatorAccountResponseTime2, @NonNull View lineSeparatorAccountResponseTime3,
                                            @NonNull View lineSeparatorAccountResponseTime4, @NonNull View lineSeparatorAccountResponseTime5,
                                            @NonNull View lineSeparatorAccountResponseTime6, @NonNull View lineSeparatorRealtime,
                                            @NonNull View lineSeparatorRealtime1, @NonNull View lineSeparatorTotal,
                                            @NonNull DashboardLabelTextView tvDistance,
                                            @NonNull DashboardLabelTextView tvDuration, @NonNull DashboardLabelTextView tvEndTime,
                                            @NonNull DashboardLabelTextView tvStartTime, @NonNull DashboardLabelTextView txtCustomLabel1,
                                            @NonNull DashboardLabelTextView txtCustomLabel2, @NonNull DashboardLabelTextView txtCustomLabel3,
                                            @NonNull DashboardLabelTextView txtCustomLabel4, @NonNull DashboardLabelTextView txtCustomLabel5,
                                            @NonNull DashboardLabelTextView txtCustomLabel6, @NonNull DashboardLabelTextView txtCustomLabel7,
                                            @NonNull DashboardLabelTextView txtCustomLabel8, @NonNull DashboardLabelTextView txtCustomLabel9,
                                            @NonNull DashboardLabelTextView txtCustomLabelValue1,
                                            @NonNull DashboardLabelTextView txtCustomLabelValue2,
                                            @NonNull DashboardLabelTextView txtCustomLabelValue3,
                                            @NonNull DashboardLabelTextView txtCustomLabelValue4,
                                            @NonNull DashboardLabelTextView txtCustomLabelValue5, @NonNull View viewDetails11,
                                            @NonNull View viewDetails12, @NonNull View viewDetails13, @NonNull View viewDetails14,
                                            @NonNull View viewDetails15, @NonNull View viewDetails16, @NonNull View viewDetails17,
                                            @NonNull View viewDetails18, @NonNull View viewDetails19, @NonNull View viewDetails20,
                                            @NonNull View viewDetails21, @NonNull View viewDetails22) {
        // Plain field copies with no validation or transformation, so each public field is exactly
        // the view bind found under the same-named ID.
        this.rootView = rootView;
        this.appBar = appBar;
        this.lineSeparatorAccountResponseTime2 = lineSeparatorAccountResponseTime2;
        this.lineSeparatorAccountResponseTime3 = lineSeparatorAccountResponseTime3;
        this.lineSeparatorAccountResponseTime4 = lineSeparatorAccountResponseTime4;
        this.lineSeparatorAccountResponseTime5 = lineSeparatorAccountResponseTime5;
        this.lineSeparatorAccountResponseTime6 = lineSeparatorAccountResponseTime6;
        this.lineSeparatorRealtime = lineSeparatorRealtime;
        this.lineSeparatorRealtime1 = lineSeparatorRealtime1;
        this.lineSeparatorTotal = lineSeparatorTotal;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.txtCustomLabel1 = txtCustomLabel1;
        this.txtCustomLabel2 = txtCustomLabel2;
        this.txtCustomLabel3 = txtCustomLabel3;
        this.txtCustomLabel4 = txtCustomLabel4;
        this.txtCustomLabel5 = txtCustomLabel5;
        this.txtCustomLabel6 = txtCustomLabel6;
        this.txtCustomLabel7 = txtCustomLabel7;
        this.txtCustomLabel8 = txtCustomLabel8;
        this.txtCustomLabel9 = txtCustomLabel9;
        this.txtCustomLabelValue1 = txtCustomLabelValue1;
        this.txtCustomLabelValue2 = txtCustomLabelValue2;
        this.txtCustomLabelValue3 = txtCustomLabelValue3;
        this.txtCustomLabelValue4 = txtCustomLabelValue4;
        this.txtCustomLabelValue5 = txtCustomLabelValue5;
        this.viewDetails11 = viewDetails11;
        this.viewDetails12 = viewDetails12;
        this.viewDetails13 = viewDetails13;
        this.viewDetails14 = viewDetails14;
        this.viewDetails15 = viewDetails15;
        this.viewDetails16 = viewDetails16;
        this.viewDetails17 = viewDetails17;
        this.viewDetails18 = viewDetails18;
        this.viewDetails19 = viewDetails19;
        this.viewDetails20 = viewDetails20;
        this.viewDetails21 = viewDetails21;
        this.viewDetails22 = viewDetails22;
    }

    /**
     * Satisfies ViewBinding by returning the exact view bind received, not a copy or a new
     * wrapper.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a standalone root: with a null parent the inflater has no container
     * to derive layout parameters from, and nothing is attached.
     */
    @NonNull
    public static ActivityFuelSensorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because addView is called on it
     * directly; when false the parent may be null and is used only by the inflater.
     */
    @NonNull
    public static ActivityFuelSensorDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // The third argument is always false, so the inflater returns the layout's own root rather
        // than the parent; passing the parent still lets the root's layout attributes become
        // matching layout parameters.
        View root = inflater.inflate(R.layout.activity_fuel_sensor_detail, parent, false);
        // Attaching here, after inflation, keeps the returned root pointing at the new view; with
        // attachToParent false the caller must add getRoot() itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // Freshly inflated and pre-existing trees both go through bind, so the same missing-ID
        // checks apply to each.
        return bind(root);
    }

    /**
     * Works on any already inflated view tree; it searches only descendants of rootView, so
     * rootView itself is never matched against these IDs.
     */
    @NonNull
    public static ActivityFuelSensorDetailBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; it is assigned before each search so that, after
        // a break, it still names the lookup that failed.
        int id;
        // Labeled block used as a single error exit: any null lookup breaks out to the throw
        // below, and the only normal exit is the return at its end, so no partly filled binding
        // can escape.
        missingId: {
            id = R.id.appBar;
            // findChildViewById returns null when no descendant has the ID, or when rootView is
            // not a ViewGroup; in the second case this very first lookup breaks and the error
            // names appBar.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.lineSeparatorAccountResponseTime2;
            View lineSeparatorAccountResponseTime2 = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparatorAccountResponseTime2 == null) {
                break missingId;
            }

            id = R.id.lineSeparatorAccountResponseTime3;
            View lineSeparatorAccountResponseTime3 = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparatorAccountResponseTime3 == null) {
                break missingId;
            }

            id = R.id.lineSeparatorAccountResponseTime4;
            View lineSeparatorAccountResponseTime4 = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparatorAccountResponseTime4 == null) {
                break missingId;
            }

            id = R.id.lineSeparatorAccountResponseTime5;
            View lineSeparatorAccountResponseTime5 = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparatorAccountResponseTime5 == null) {
                break missingId;
            }

            id = R.id.lineSeparatorAccountResponseTime6;
            View lineSeparatorAccountResponseTime6 = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparatorAccountResponseTime6 == null) {
                break missingId;
            }

            id = R.id.lineSeparatorRealtime;
            View lineSeparatorRealtime = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparatorRealtime == null) {
                break missingId;
            }

            id = R.id.lineSeparatorRealtime1;
            View lineSeparatorRealtime1 = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparatorRealtime1 == null) {
                break missingId;
            }

            id = R.id.lineSeparatorTotal;
            View lineSeparatorTotal = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparatorTotal == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            DashboardLabelTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            // Example: if the layout lacks tvDuration but has every earlier ID, bind passes
            // appBar, the eight separators and tvDistance, sets id to R.id.tvDuration, gets null
            // and breaks; later IDs are never looked up.
            id = R.id.tvDuration;
            DashboardLabelTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            DashboardLabelTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            DashboardLabelTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.txtCustomLabel1;
            DashboardLabelTextView txtCustomLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabel1 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabel2;
            DashboardLabelTextView txtCustomLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabel2 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabel3;
            DashboardLabelTextView txtCustomLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabel3 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabel4;
            DashboardLabelTextView txtCustomLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabel4 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabel5;
            DashboardLabelTextView txtCustomLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabel5 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabel6;
            DashboardLabelTextView txtCustomLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabel6 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabel7;
            DashboardLabelTextView txtCustomLabel7 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabel7 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabel8;
            DashboardLabelTextView txtCustomLabel8 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabel8 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabel9;
            DashboardLabelTextView txtCustomLabel9 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabel9 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabelValue1;
            DashboardLabelTextView txtCustomLabelValue1 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabelValue1 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabelValue2;
            DashboardLabelTextView txtCustomLabelValue2 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabelValue2 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabelValue3;
            DashboardLabelTextView txtCustomLabelValue3 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabelValue3 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabelValue4;
            DashboardLabelTextView txtCustomLabelValue4 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabelValue4 == null) {
                break missingId;
            }

            id = R.id.txtCustomLabelValue5;
            DashboardLabelTextView txtCustomLabelValue5 = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomLabelValue5 == null) {
                break missingId;
            }

            // From here the lookups switch back to plain View for the twelve viewDetails IDs, so
            // these accept any widget class.
            id = R.id.viewDetails11;
            View viewDetails11 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails11 == null) {
                break missingId;
            }

            id = R.id.viewDetails12;
            View viewDetails12 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails12 == null) {
                break missingId;
            }

            id = R.id.viewDetails13;
            View viewDetails13 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails13 == null) {
                break missingId;
            }

            id = R.id.viewDetails14;
            View viewDetails14 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails14 == null) {
                break missingId;
            }

            id = R.id.viewDetails15;
            View viewDetails15 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails15 == null) {
                break missingId;
            }

            id = R.id.viewDetails16;
            View viewDetails16 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails16 == null) {
                break missingId;
            }

            id = R.id.viewDetails17;
            View viewDetails17 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails17 == null) {
                break missingId;
            }

            id = R.id.viewDetails18;
            View viewDetails18 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails18 == null) {
                break missingId;
            }

            id = R.id.viewDetails19;
            View viewDetails19 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails19 == null) {
                break missingId;
            }

            // viewDetails22 is looked up before viewDetails20 and viewDetails21; if 22 and 20 are
            // both absent the message names 22, while the constructor still receives the three in
            // 20, 21, 22 order.
            id = R.id.viewDetails22;
            View viewDetails22 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails22 == null) {
                break missingId;
            }

            id = R.id.viewDetails20;
            View viewDetails20 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails20 == null) {
                break missingId;
            }

            id = R.id.viewDetails21;
            View viewDetails21 = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails21 == null) {
                break missingId;
            }

            // Reached only when all thirty-nine lookups returned non-null views; rootView is cast
            // here, after every child lookup, so a non-ConstraintLayout root fails with
            // ClassCastException only once all children were found.
            return new ActivityFuelSensorDetailBinding((ConstraintLayout) rootView, appBar,
                    lineSeparatorAccountResponseTime2, lineSeparatorAccountResponseTime3,
                    lineSeparatorAccountResponseTime4, lineSeparatorAccountResponseTime5,
                    lineSeparatorAccountResponseTime6, lineSeparatorRealtime, lineSeparatorRealtime1,
                    lineSeparatorTotal, tvDistance, tvDuration, tvEndTime, tvStartTime, txtCustomLabel1,
                    txtCustomLabel2, txtCustomLabel3, txtCustomLabel4, txtCustomLabel5, txtCustomLabel6,
                    txtCustomLabel7, txtCustomLabel8, txtCustomLabel9, txtCustomLabelValue1, txtCustomLabelValue2,
                    txtCustomLabelValue3, txtCustomLabelValue4, txtCustomLabelValue5, viewDetails11, viewDetails12,
                    viewDetails13, viewDetails14, viewDetails15, viewDetails16, viewDetails17, viewDetails18,
                    viewDetails19, viewDetails20, viewDetails21, viewDetails22);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, ending in
        // id/tvDuration for the trace above; an ID unknown to these resources would raise
        // Resources.NotFoundException instead of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException whose message is the fixed prefix
        // followed by the resource name; concat never sees null here, because getResourceName
        // either returns a name or throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

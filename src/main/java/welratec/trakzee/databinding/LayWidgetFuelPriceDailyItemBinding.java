/*
 * Looks up and holds typed references to the twenty child views of one layout whose root is a
 * ConstraintLayout, so callers reach them as fields instead of searching the tree each time.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * then passes it to bind. bind resolves each required child ID in a fixed order and stops at the
 * first one that is missing, throwing a NullPointerException that names it. Every field is final
 * and set once by the private constructor, so an instance can only come from inflate or bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetFuelPriceDailyItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout for callers.
     */
    private final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final ConstraintLayout fourthLayout;
    @NonNull
    public final DashboardLabelTextView label1;
    @NonNull
    public final AppCompatTextView text1;
    @NonNull
    public final AppCompatTextView text2;
    @NonNull
    public final DashboardLabelTextView label2;
    @NonNull
    public final AppCompatTextView text3;
    @NonNull
    public final AppCompatTextView text4;
    @NonNull
    public final DashboardLabelTextView label3;
    @NonNull
    public final DashboardLabelTextView label4;
    @NonNull
    public final AppCompatTextView text5;
    @NonNull
    public final AppCompatTextView text6;
    @NonNull
    public final DashboardLabelTextView label5;
    @NonNull
    public final AppCompatTextView text7;
    @NonNull
    public final AppCompatTextView text8;
    @NonNull
    public final DashboardLabelTextView label6;
    /**
     * Typed as a plain View, so whatever view class carries this ID in the layout is accepted.
     */
    @NonNull
    public final View separator;

    private LayWidgetFuelPriceDailyItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Guideline guideline,
            @NonNull ConstraintLayout firstLayout,
            @NonNull ConstraintLayout secondLayout,
            @NonNull ConstraintLayout thirdLayout,
            @NonNull ConstraintLayout fourthLayout,
            @NonNull DashboardLabelTextView label1,
            @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2,
            @NonNull DashboardLabelTextView label2,
            @NonNull AppCompatTextView text3,
            @NonNull AppCompatTextView text4,
            @NonNull DashboardLabelTextView label3,
            @NonNull DashboardLabelTextView label4,
            @NonNull AppCompatTextView text5,
            @NonNull AppCompatTextView text6,
            @NonNull DashboardLabelTextView label5,
            @NonNull AppCompatTextView text7,
            @NonNull AppCompatTextView text8,
            @NonNull DashboardLabelTextView label6,
            @NonNull View separator) {
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.label1 = label1;
        this.text1 = text1;
        this.text2 = text2;
        this.label2 = label2;
        this.text3 = text3;
        this.text4 = text4;
        this.label3 = label3;
        this.label4 = label4;
        this.text5 = text5;
        this.text6 = text6;
        this.label5 = label5;
        this.text7 = text7;
        this.text8 = text8;
        this.label6 = label6;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayWidgetFuelPriceDailyItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attachToRoot is false still lets LayoutInflater build
        // LayoutParams of the parent's type for the root, and it leaves the actual adding to the
        // branch below.
        View root = inflater.inflate(R.layout.jf, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if an ID is missing the exception is thrown while the
        // root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static LayWidgetFuelPriceDailyItemBinding bind(@NonNull View view) {
        // One variable is reused for every lookup, so a failing branch hands missingId exactly the
        // ID that was not found. Lookups run in field order, and only the first missing view is
        // reported.
        int id;
        id = R.id.Ic;
        // findChildViewById is generic, so the expected type comes from this assignment. A view of
        // another class with this ID fails with ClassCastException here, not with the missing-ID
        // error.
        Guideline guideline = ViewBindings.findChildViewById(view, id);
        if (guideline == null) throw missingId(view, id);

        id = R.id.ut;
        ConstraintLayout firstLayout = ViewBindings.findChildViewById(view, id);
        if (firstLayout == null) throw missingId(view, id);

        id = R.id.vt;
        ConstraintLayout secondLayout = ViewBindings.findChildViewById(view, id);
        if (secondLayout == null) throw missingId(view, id);

        id = R.id.Gv;
        ConstraintLayout thirdLayout = ViewBindings.findChildViewById(view, id);
        if (thirdLayout == null) throw missingId(view, id);

        id = R.id.Hv;
        ConstraintLayout fourthLayout = ViewBindings.findChildViewById(view, id);
        if (fourthLayout == null) throw missingId(view, id);

        id = R.id.r20;
        DashboardLabelTextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) throw missingId(view, id);

        id = R.id.s20;
        AppCompatTextView text1 = ViewBindings.findChildViewById(view, id);
        if (text1 == null) throw missingId(view, id);

        id = R.id.t20;
        AppCompatTextView text2 = ViewBindings.findChildViewById(view, id);
        if (text2 == null) throw missingId(view, id);

        id = R.id.z20;
        DashboardLabelTextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) throw missingId(view, id);

        id = R.id.A20;
        AppCompatTextView text3 = ViewBindings.findChildViewById(view, id);
        if (text3 == null) throw missingId(view, id);

        id = R.id.B20;
        AppCompatTextView text4 = ViewBindings.findChildViewById(view, id);
        if (text4 == null) throw missingId(view, id);

        id = R.id.E20;
        DashboardLabelTextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) throw missingId(view, id);

        id = R.id.Of0;
        DashboardLabelTextView label4 = ViewBindings.findChildViewById(view, id);
        if (label4 == null) throw missingId(view, id);

        id = R.id.Pf0;
        AppCompatTextView text5 = ViewBindings.findChildViewById(view, id);
        if (text5 == null) throw missingId(view, id);

        id = R.id.Qf0;
        AppCompatTextView text6 = ViewBindings.findChildViewById(view, id);
        if (text6 == null) throw missingId(view, id);

        id = R.id.Rf0;
        DashboardLabelTextView label5 = ViewBindings.findChildViewById(view, id);
        if (label5 == null) throw missingId(view, id);

        id = R.id.Sf0;
        AppCompatTextView text7 = ViewBindings.findChildViewById(view, id);
        if (text7 == null) throw missingId(view, id);

        id = R.id.Tf0;
        AppCompatTextView text8 = ViewBindings.findChildViewById(view, id);
        if (text8 == null) throw missingId(view, id);

        id = R.id.Wf0;
        DashboardLabelTextView label6 = ViewBindings.findChildViewById(view, id);
        if (label6 == null) throw missingId(view, id);

        id = R.id.Kr0;
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) throw missingId(view, id);

        // The root is cast rather than looked up, so view itself must be the ConstraintLayout. A
        // root of another class throws ClassCastException only after all twenty child lookups have
        // passed.
        return new LayWidgetFuelPriceDailyItemBinding((ConstraintLayout) view,
                guideline, firstLayout, secondLayout, thirdLayout, fourthLayout,
                label1, text1, text2, label2, text3, text4,
                label3, label4, text5, text6, label5, text7, text8, label6, separator);
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads throw missingId(...)
     * and the compiler knows the branch ends there. getResourceName gives the full
     * package:type/entry form for the message. It throws Resources.NotFoundException itself if id
     * is not a known resource.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds a layout made of an app bar, three horizontal bar charts, three cards with three inner
 * ConstraintLayouts and six text views under a ConstraintLayout root. inflate creates the root
 * from R.layout.X1 and passes it to bind. bind looks up sixteen child ids in order and builds the
 * object only when all of them are present. The first absent id ends binding with a
 * NullPointerException that names it. The root is stored twice, privately as rootView and publicly
 * as rootLayout, and both refer to the same ConstraintLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.chart.BaseBarHorizontalChart;

/**
 * Every field is final and non-null because the private constructor is reached only through bind,
 * after all lookups have passed.
 */
public final class ActivityVehicleCostCardDetailsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, but the same object is also public as rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * The three chart fields share a type, so only the ids they were found under (P0, S0 and T0)
     * tell them apart.
     */
    @NonNull
    public final BaseBarHorizontalChart costChart;

    @NonNull
    public final BaseBarHorizontalChart secondCostChart;

    @NonNull
    public final BaseBarHorizontalChart thirdCostChart;

    /**
     * The three cards and the three ConstraintLayouts that follow are paired by their position in
     * the lookup order, first to third.
     */
    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    /**
     * Unlike every other field, this one is not found by id: bind assigns the root itself, so
     * rootLayout and getRoot() are the same object for every instance.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView valueText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView subLabelText;

    @NonNull
    public final AppCompatTextView unitText;

    @NonNull
    public final CustomTextView totalText;

    /**
     * Seventeen view arguments are matched by position and many share a type, so reordering the
     * parameters or the call in bind without the other would swap views without any type error.
     */
    private ActivityVehicleCostCardDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull BaseBarHorizontalChart costChart,
            @NonNull BaseBarHorizontalChart secondCostChart,
            @NonNull BaseBarHorizontalChart thirdCostChart, @NonNull CardView firstCard,
            @NonNull CardView secondCard, @NonNull CardView thirdCard,
            @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
            @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout rootLayout,
            @NonNull CustomTextView titleText, @NonNull CustomTextView valueText,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView subLabelText,
            @NonNull AppCompatTextView unitText, @NonNull CustomTextView totalText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.costChart = costChart;
        this.secondCostChart = secondCostChart;
        this.thirdCostChart = thirdCostChart;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.subLabelText = subLabelText;
        this.unitText = unitText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehicleCostCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleCostCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at inflation; attachToParent true with a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.X1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws while the root may already be in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleCostCardDetailsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        missingId: {
            // The lookup order (app bar, charts, cards, inner layouts, then texts) decides which
            // id the exception names when several views are absent.
            id = R.id.e0;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.P0;
            BaseBarHorizontalChart costChart = ViewBindings.findChildViewById(rootView, id);
            if (costChart == null) {
                break missingId;
            }

            id = R.id.S0;
            BaseBarHorizontalChart secondCostChart = ViewBindings.findChildViewById(rootView, id);
            if (secondCostChart == null) {
                break missingId;
            }

            id = R.id.T0;
            BaseBarHorizontalChart thirdCostChart = ViewBindings.findChildViewById(rootView, id);
            if (thirdCostChart == null) {
                break missingId;
            }

            id = R.id.l6;
            CardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = R.id.m6;
            CardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = R.id.n6;
            CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
            if (thirdCard == null) {
                break missingId;
            }

            id = R.id.ht;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.jt;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.kt;
            ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is reused, and if it is not a
            // ConstraintLayout the cast throws ClassCastException before any text view is
            // searched.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.xW;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Example: if the first eleven lookups succeed and kc0 is absent, the exception names
            // kc0, and lc0 through oc0 are never looked up.
            id = R.id.kc0;
            CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.lc0;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.mc0;
            AppCompatTextView subLabelText = ViewBindings.findChildViewById(rootView, id);
            if (subLabelText == null) {
                break missingId;
            }

            id = R.id.nc0;
            AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.oc0;
            CustomTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // rootView is cast again and passed both as the root and, through rootLayout, as a
            // field, so one object fills two constructor slots.
            return new ActivityVehicleCostCardDetailsBinding((ConstraintLayout) rootView, appBar,
                    costChart, secondCostChart, thirdCostChart, firstCard, secondCard, thirdCard,
                    firstLayout, secondLayout, thirdLayout, rootLayout, titleText, valueText,
                    labelText, subLabelText, unitText, totalText);
        }
        // The message uses the resource name of the id left by the break; getResourceName throws
        // its own exception if that id has no name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds direct references to a ConstraintLayout root and seventeen child views of one layout: a
 * close button, four ConstraintLayout sections, three image views, two RecyclerViews, two plain
 * text views, two CustomTextViews and three TooltipLabelTextViews. inflate creates the root from
 * R.layout.V1 and hands it to bind. bind resolves all seventeen ids in a fixed order and
 * constructs the object only when every one is found. A missing child ends binding with a
 * NullPointerException naming the first absent id, so a partly bound instance never exists.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * All view fields are public and final, so callers read them directly, and no view can be swapped
 * after the constructor has run.
 */
public final class ActivityTrailerTooltipWidgetDetailV2Binding implements ViewBinding {
    /**
     * The same object bind received; only getRoot exposes it, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    /**
     * listView and secondListView share a type and are told apart only by the ids they were found
     * under, cN and lO.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatImageView centerIcon;

    @NonNull
    public final RecyclerView secondListView;

    /**
     * The three tooltip fields are distinct TooltipLabelTextViews found under MY, si0 and Pj0;
     * which field gets which view depends only on the order of the constructor arguments.
     */
    @NonNull
    public final TooltipLabelTextView secondTooltip;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView subLabelText;

    @NonNull
    public final CustomTextView subValueText;

    @NonNull
    public final TooltipLabelTextView thirdTooltip;

    @NonNull
    public final TooltipLabelTextView tooltipLabel;

    @NonNull
    public final CustomTextView valueText;

    @NonNull
    public final ConstraintLayout panelLayout;

    /**
     * Parameters are grouped by kind (layouts, images, lists, texts) and follow bind's lookup
     * order rather than the field declarations. Arguments match by position and many share a type,
     * so reordering the parameters or the call without the other would silently swap views without
     * any type error.
     */
    private ActivityTrailerTooltipWidgetDetailV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton closeButton, @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout panelLayout, @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView centerIcon, @NonNull AppCompatImageView rightIcon,
            @NonNull RecyclerView listView, @NonNull RecyclerView secondListView,
            @NonNull AppCompatTextView labelText, @NonNull CustomTextView valueText,
            @NonNull TooltipLabelTextView tooltipLabel, @NonNull AppCompatTextView subLabelText,
            @NonNull CustomTextView subValueText, @NonNull TooltipLabelTextView secondTooltip,
            @NonNull TooltipLabelTextView thirdTooltip) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.panelLayout = panelLayout;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.listView = listView;
        this.secondListView = secondListView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.tooltipLabel = tooltipLabel;
        this.subLabelText = subLabelText;
        this.subValueText = subValueText;
        this.secondTooltip = secondTooltip;
        this.thirdTooltip = thirdTooltip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrailerTooltipWidgetDetailV2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached and the caller decides where
        // it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrailerTooltipWidgetDetailV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it without
        // adding the view yet; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.V1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing child throws while the root may already
        // sit inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTrailerTooltipWidgetDetailV2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        missingId: {
            // Lookups run in this order: the close button, the four layouts, the three icons, the
            // two lists, then the texts and tooltips. That order decides which id the exception
            // names when several views are absent.
            id = R.id.C1;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.i5;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.s5;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.Q5;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.s6;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.bg;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.Qg;
            AppCompatImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.Ih;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.cN;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.lO;
            RecyclerView secondListView = ViewBindings.findChildViewById(rootView, id);
            if (secondListView == null) {
                break missingId;
            }

            id = R.id.QX;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.LY;
            CustomTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.MY;
            TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
            if (tooltipLabel == null) {
                break missingId;
            }

            // Example: if the first thirteen lookups succeed and s60 is absent, id holds s60 at
            // the break, the three later lookups are skipped, and the message names s60.
            id = R.id.s60;
            AppCompatTextView subLabelText = ViewBindings.findChildViewById(rootView, id);
            if (subLabelText == null) {
                break missingId;
            }

            id = R.id.Ha0;
            CustomTextView subValueText = ViewBindings.findChildViewById(rootView, id);
            if (subValueText == null) {
                break missingId;
            }

            id = R.id.si0;
            TooltipLabelTextView secondTooltip = ViewBindings.findChildViewById(rootView, id);
            if (secondTooltip == null) {
                break missingId;
            }

            id = R.id.Pj0;
            TooltipLabelTextView thirdTooltip = ViewBindings.findChildViewById(rootView, id);
            if (thirdTooltip == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout; the argument order here must match the constructor's parameter
            // order exactly.
            return new ActivityTrailerTooltipWidgetDetailV2Binding((ConstraintLayout) rootView,
                    closeButton, headerLayout, bodyLayout, footerLayout, panelLayout, leftIcon,
                    centerIcon, rightIcon, listView, secondListView, labelText, valueText,
                    tooltipLabel, subLabelText, subValueText, secondTooltip, thirdTooltip);
        }
        // The resource name comes from the id left by the break; getResourceName throws its own
        // exception if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

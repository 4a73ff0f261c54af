/*
 * Collects one layout's ConstraintLayout root and seven named child views into final fields, so
 * callers reach them without repeated lookups. Both inflate overloads create the root from
 * R.layout.U1 and pass it to bind. bind finds every required child by id and calls the private
 * constructor only after all of them are found. If any child is absent, no object is built and an
 * exception names that id. getRoot returns the same view bind received, so the layout's root must
 * be a ConstraintLayout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Every field is final and non-null because the only constructor is private, and bind calls it
 * only after each lookup has succeeded.
 */
public final class ActivityTrailerTooltipWidgetDetailBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TooltipLabelTextView tooltipLabel;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Parameters follow bind's lookup order rather than the field declaration order, so
     * contentLayout comes fourth here even though it is declared last.
     */
    private ActivityTrailerTooltipWidgetDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton closeButton, @NonNull AppCompatImageView imageView,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
            @NonNull TabLayout tabLayout, @NonNull CustomTextView titleText,
            @NonNull TooltipLabelTextView tooltipLabel) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.tooltipLabel = tooltipLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrailerTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root has no parent until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrailerTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater with attach set to false, so it can still supply
        // layout params while this method decides about attaching; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.U1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTrailerTooltipWidgetDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        missingId: {
            // Checks stop at the first absent view: if C1 resolves but fm does not, id still holds
            // fm when the break runs, and the later ids are never tried.
            id = R.id.C1;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.fm;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.Iq;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.lO;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.gQ;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.Ha0;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.jp0;
            TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
            if (tooltipLabel == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new ActivityTrailerTooltipWidgetDetailBinding((ConstraintLayout) rootView, closeButton,
                    imageView, contentLayout, recyclerView, tabLayout, titleText, tooltipLabel);
        }
        // getResourceName turns the numeric id into its resource name for the message, and it
        // throws its own exception if these resources have no name for that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

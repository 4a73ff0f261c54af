/*
 * Binds a tooltip layout built from R.layout.Xd that pairs a plain base view, two images, a
 * RecyclerView and three text views with a ConstraintLayout root. inflate creates the view tree
 * and delegates to bind, which resolves the seven children one at a time in field order. bind
 * constructs the binding only when all seven are present. A missing child aborts with a
 * NullPointerException naming that view's resource ID.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipVehicleTripsWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under R.id.M6 here.
     */
    @NonNull
    public final View baseView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * Callers reach the list through this field; the binding itself sets no adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final TooltipLabelTextView labelView;

    @NonNull
    public final AppCompatTextView lastText;

    private LayTooltipVehicleTripsWidgetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View baseView,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView firstText,
            @NonNull TooltipLabelTextView labelView,
            @NonNull AppCompatTextView lastText) {
        this.rootView = rootView;
        this.baseView = baseView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.labelView = labelView;
        this.lastText = lastText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipVehicleTripsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment; the root then has no layout
        // params from a container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipVehicleTripsWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params suited to
        // parent while still returning the layout's own root.
        View root = inflater.inflate(R.layout.Xd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTooltipVehicleTripsWidgetBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.M6;
        View baseView = ViewBindings.findChildViewById(rootView, viewId);
        if (baseView != null) {
            // R.id.Ke is also looked up by other bindings in this package; each search is limited
            // to the views under rootView, so the same ID in different layouts does not clash.
            viewId = R.id.Ke;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, viewId);
            if (firstImage != null) {
                viewId = R.id.Ih;
                AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, viewId);
                if (secondImage != null) {
                    viewId = R.id.AO;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
                    if (recyclerView != null) {
                        viewId = R.id.QX;
                        AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, viewId);
                        if (firstText != null) {
                            viewId = R.id.I60;
                            TooltipLabelTextView labelView = ViewBindings.findChildViewById(rootView, viewId);
                            if (labelView != null) {
                                viewId = R.id.Gn0;
                                AppCompatTextView lastText = ViewBindings.findChildViewById(rootView, viewId);
                                if (lastText != null) {
                                    // The cast runs only after all seven children are found; a
                                    // root that is not a ConstraintLayout throws
                                    // ClassCastException here.
                                    return new LayTooltipVehicleTripsWidgetBinding((ConstraintLayout) rootView,
                                                                                   baseView, firstImage, secondImage,
                                                                                   recyclerView, firstText, labelView,
                                                                                   lastText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if R.id.AO is absent, the chain stops there with viewId still R.id.AO, and
        // that name appears in the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

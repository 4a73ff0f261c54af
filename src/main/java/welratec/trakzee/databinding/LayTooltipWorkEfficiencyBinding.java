/*
 * Binds a tooltip layout, R.layout.ae, whose ConstraintLayout root holds two progress bars, an
 * image, two Groups and five text views. inflate creates the tree, optionally adds it to a parent,
 * and passes the root to bind. bind resolves the ten children in a fixed nested order and
 * constructs the binding only after the last one is found. Several fields use plain framework
 * types such as ImageView and TextView rather than AppCompat subclasses, so those lookups accept
 * any matching subclass.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * All eleven references are final and set once in the constructor, so a binding always refers to
 * the same view tree it was built from.
 */
public final class LayTooltipWorkEfficiencyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar firstProgressBar;

    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * valueText and unitText are typed as TextView, so the views under R.id.vZ and R.id.H40 may be
     * any TextView subclass, AppCompat or not.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Parameter order matches the order in which bind finds the views, and each argument is stored
     * unchanged.
     */
    private LayTooltipWorkEfficiencyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar firstProgressBar,
            @NonNull ProgressBar secondProgressBar,
            @NonNull ImageView imageView,
            @NonNull Group firstGroup,
            @NonNull Group secondGroup,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView valueText,
            @NonNull TextView unitText,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.imageView = imageView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipWorkEfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates standalone, without parent layout params and without
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipWorkEfficiencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so inflate returns the layout's root, which bind needs;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.ae, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTooltipWorkEfficiencyBinding bind(@NonNull View rootView) {
        // viewId carries the ID of the lookup in progress; it starts at R.id.b and moves through
        // to R.id.I60, so after a failure it names the first view that was missing.
        int viewId;
        viewId = R.id.b;
        ProgressBar firstProgressBar = ViewBindings.findChildViewById(rootView, viewId);
        if (firstProgressBar != null) {
            viewId = R.id.L7;
            ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, viewId);
            if (secondProgressBar != null) {
                viewId = R.id.od;
                ImageView imageView = ViewBindings.findChildViewById(rootView, viewId);
                if (imageView != null) {
                    viewId = R.id.zt;
                    Group firstGroup = ViewBindings.findChildViewById(rootView, viewId);
                    if (firstGroup != null) {
                        viewId = R.id.Fu;
                        Group secondGroup = ViewBindings.findChildViewById(rootView, viewId);
                        if (secondGroup != null) {
                            viewId = R.id.DY;
                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, viewId);
                            if (titleText != null) {
                                viewId = R.id.vZ;
                                TextView valueText = ViewBindings.findChildViewById(rootView, viewId);
                                if (valueText != null) {
                                    viewId = R.id.H40;
                                    TextView unitText = ViewBindings.findChildViewById(rootView, viewId);
                                    if (unitText != null) {
                                        viewId = R.id.K40;
                                        AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, viewId);
                                        if (captionText != null) {
                                            viewId = R.id.I60;
                                            // R.id.I60 is also used by other bindings in this
                                            // package; since the search is confined to rootView,
                                            // only this layout's view under that ID is returned,
                                            // and it must be an AppCompatTextView or the
                                            // assignment throws ClassCastException.
                                            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, viewId);
                                            if (footerText != null) {
                                                // All ten children are present at this point;
                                                // casting rootView to ConstraintLayout throws
                                                // ClassCastException if the layout's root has
                                                // another type.
                                                return new LayTooltipWorkEfficiencyBinding((ConstraintLayout) rootView,
                                                                                           firstProgressBar,
                                                                                           secondProgressBar,
                                                                                           imageView, firstGroup,
                                                                                           secondGroup, titleText,
                                                                                           valueText, unitText,
                                                                                           captionText, footerText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the view under R.id.od is absent, both progress bars were found, imageView
        // is null, the chain stops, and the message reports the resource name of R.id.od.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a tooltip layout, R.layout.be, that arranges a base view, an image, two progress bars,
 * three TooltipLabelTextView labels and four text views under a ConstraintLayout root. inflate
 * creates the tree and calls bind, which walks eleven nested ID lookups in a fixed order. Each
 * level runs only when the one before it found its view, so a binding exists only with every field
 * populated. When a view is missing, bind stops at once and throws NullPointerException carrying
 * that view's resource name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipWorkEfficiencyWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * baseView comes from R.id.N6, not the R.id.M6 used by other bindings in this package; as a
     * plain View it accepts any view class.
     */
    @NonNull
    public final View baseView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ProgressBar firstProgressBar;

    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final TooltipLabelTextView firstLabel;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final TooltipLabelTextView secondLabel;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final TooltipLabelTextView thirdLabel;

    /**
     * Private; bind is the only caller, and it passes each view after confirming it is non-null.
     */
    private LayTooltipWorkEfficiencyWidgetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View baseView,
            @NonNull AppCompatImageView imageView,
            @NonNull ProgressBar firstProgressBar,
            @NonNull ProgressBar secondProgressBar,
            @NonNull TooltipLabelTextView firstLabel,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull TooltipLabelTextView secondLabel,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull TooltipLabelTextView thirdLabel) {
        this.rootView = rootView;
        this.baseView = baseView;
        this.imageView = imageView;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.firstLabel = firstLabel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondLabel = secondLabel;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.thirdLabel = thirdLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipWorkEfficiencyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent, so no parent-derived layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipWorkEfficiencyWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the inflated root itself; with true,
        // LayoutInflater would return parent and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.be, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is baseView, imageView, both progress bars, then firstLabel, firstText,
     * secondText, secondLabel, thirdText, fourthText and finally thirdLabel. This order decides
     * which ID is reported when several views are missing, since only the first in the sequence is
     * named.
     */
    @NonNull
    public static LayTooltipWorkEfficiencyWidgetBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.N6;
        View baseView = ViewBindings.findChildViewById(rootView, viewId);
        if (baseView != null) {
            viewId = R.id.Ke;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, viewId);
            if (imageView != null) {
                viewId = R.id.py;
                // The progress bars are typed as ProgressBar, so the views under R.id.py and
                // R.id.qy must be ProgressBar instances or the generic lookup's cast throws
                // ClassCastException.
                ProgressBar firstProgressBar = ViewBindings.findChildViewById(rootView, viewId);
                if (firstProgressBar != null) {
                    viewId = R.id.qy;
                    ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, viewId);
                    if (secondProgressBar != null) {
                        viewId = R.id.xY;
                        TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, viewId);
                        if (firstLabel != null) {
                            viewId = R.id.CY;
                            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, viewId);
                            if (firstText != null) {
                                viewId = R.id.DY;
                                AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, viewId);
                                if (secondText != null) {
                                    viewId = R.id.zZ;
                                    TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, viewId);
                                    if (secondLabel != null) {
                                        viewId = R.id.DZ;
                                        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, viewId);
                                        if (thirdText != null) {
                                            viewId = R.id.EZ;
                                            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, viewId);
                                            if (fourthText != null) {
                                                viewId = R.id.Pj0;
                                                // The deepest check; only when thirdLabel is found
                                                // are all eleven children known to be non-null.
                                                TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, viewId);
                                                if (thirdLabel != null) {
                                                    // rootView is cast to ConstraintLayout only here,
                                                    // after every lookup succeeded.
                                                    return new LayTooltipWorkEfficiencyWidgetBinding((ConstraintLayout) rootView,
                                                                                                     baseView, imageView,
                                                                                                     firstProgressBar,
                                                                                                     secondProgressBar,
                                                                                                     firstLabel,
                                                                                                     firstText,
                                                                                                     secondText,
                                                                                                     secondLabel,
                                                                                                     thirdText,
                                                                                                     fourthText,
                                                                                                     thirdLabel);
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
        }
        // Example: with all views present except the one under R.id.zZ, the chain ends after
        // secondText, viewId is R.id.zZ, and the message names it; thirdText, fourthText and
        // thirdLabel are never searched for.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

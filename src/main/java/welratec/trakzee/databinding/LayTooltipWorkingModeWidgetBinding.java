/*
 * Binds a tooltip layout, R.layout.ce, whose ConstraintLayout root holds a Group, an image view, a
 * text view and three TooltipLabelTextView labels. inflate builds the tree and passes its root to
 * bind, which looks up the six children in field order and returns a binding only if all exist.
 * Otherwise bind throws NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipWorkingModeWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * this one field shows or hides a set of views together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final TooltipLabelTextView firstLabel;

    @NonNull
    public final TooltipLabelTextView secondLabel;

    @NonNull
    public final TooltipLabelTextView thirdLabel;

    /**
     * Called only from bind, with all six children already checked for null.
     */
    private LayTooltipWorkingModeWidgetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group group,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textView,
            @NonNull TooltipLabelTextView firstLabel,
            @NonNull TooltipLabelTextView secondLabel,
            @NonNull TooltipLabelTextView thirdLabel) {
        this.rootView = rootView;
        this.group = group;
        this.imageView = imageView;
        this.textView = textView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipWorkingModeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipWorkingModeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value; parent, when given,
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.ce, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTooltipWorkingModeWidgetBinding bind(@NonNull View rootView) {
        // Order of lookups is R.id.ja, Ke, Ia0, Pj0, Cp0, then Dp0; viewId holds whichever one is
        // being checked.
        int viewId;
        viewId = R.id.ja;
        Group group = ViewBindings.findChildViewById(rootView, viewId);
        if (group != null) {
            viewId = R.id.Ke;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, viewId);
            if (imageView != null) {
                viewId = R.id.Ia0;
                AppCompatTextView textView = ViewBindings.findChildViewById(rootView, viewId);
                if (textView != null) {
                    // R.id.Pj0 and R.id.Ke also appear in other bindings in this package; each
                    // search stays inside rootView, so there is no clash between layouts.
                    viewId = R.id.Pj0;
                    TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, viewId);
                    if (firstLabel != null) {
                        viewId = R.id.Cp0;
                        TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, viewId);
                        if (secondLabel != null) {
                            viewId = R.id.Dp0;
                            TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, viewId);
                            if (thirdLabel != null) {
                                return new LayTooltipWorkingModeWidgetBinding((ConstraintLayout) rootView, group,
                                                                               imageView, textView, firstLabel,
                                                                               secondLabel, thirdLabel);
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.Cp0 is missing, the group, image, text and first label were found,
        // secondLabel is null, and the message names R.id.Cp0.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

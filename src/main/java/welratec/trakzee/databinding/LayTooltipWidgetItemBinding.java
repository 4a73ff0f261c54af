/*
 * Binds the views of a tooltip item layout, R.layout.Zd, under a ConstraintLayout root: a base
 * view, two Group helpers, a Guideline, two TooltipLabelTextView labels and two text views. The
 * three-argument inflate builds the tree and hands it to bind. bind checks the eight children in
 * field order and either returns a fully populated binding or throws NullPointerException for the
 * first one missing. There is no one-argument inflate for this layout.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipWidgetItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View baseView;

    /**
     * Group is a ConstraintLayout helper whose visibility is applied to the views it references,
     * so toggling firstGroup or secondGroup shows or hides several views at once.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    /**
     * Guideline is a ConstraintLayout positioning helper that other views can constrain to; moving
     * it at runtime shifts those views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TooltipLabelTextView firstLabel;

    @NonNull
    public final TooltipLabelTextView secondLabel;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    private LayTooltipWidgetItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View baseView,
            @NonNull Group firstGroup,
            @NonNull Group secondGroup,
            @NonNull Guideline guideline,
            @NonNull TooltipLabelTextView firstLabel,
            @NonNull TooltipLabelTextView secondLabel,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.baseView = baseView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.guideline = guideline;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipWidgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.Zd, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTooltipWidgetItemBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.M6;
        // baseView is typed as plain View, so any view class under R.id.M6 is accepted.
        View baseView = ViewBindings.findChildViewById(rootView, viewId);
        if (baseView != null) {
            viewId = R.id.Q9;
            // findChildViewById is generic, so the declared variable type sets the cast: if the
            // view under R.id.Q9 were not a Group, a ClassCastException would be thrown at this
            // assignment.
            Group firstGroup = ViewBindings.findChildViewById(rootView, viewId);
            if (firstGroup != null) {
                viewId = R.id.Ta;
                Group secondGroup = ViewBindings.findChildViewById(rootView, viewId);
                if (secondGroup != null) {
                    viewId = R.id.Nc;
                    Guideline guideline = ViewBindings.findChildViewById(rootView, viewId);
                    if (guideline != null) {
                        viewId = R.id.uU;
                        TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, viewId);
                        if (firstLabel != null) {
                            viewId = R.id.I60;
                            TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, viewId);
                            if (secondLabel != null) {
                                viewId = R.id.dn0;
                                AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, viewId);
                                if (firstText != null) {
                                    viewId = R.id.Gn0;
                                    AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, viewId);
                                    if (secondText != null) {
                                        // Reached only when all eight lookups succeeded; the root
                                        // must be a ConstraintLayout or the cast throws
                                        // ClassCastException.
                                        return new LayTooltipWidgetItemBinding((ConstraintLayout) rootView, baseView,
                                                                               firstGroup, secondGroup, guideline,
                                                                               firstLabel, secondLabel, firstText,
                                                                               secondText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if R.id.Nc is not found, guideline is null, the labels and texts are never
        // looked up, and the message names R.id.Nc.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of one tooltip layout. inflate builds R.layout.Wd and passes
 * its root to bind, which finds an image view, two TooltipLabelTextView labels and a text view by
 * ID and wraps them with the ConstraintLayout root. Instances come only through bind, and bind
 * either returns an instance with all five references set or throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipVehicleTripWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TooltipLabelTextView firstLabel;

    @NonNull
    public final TooltipLabelTextView secondLabel;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Private so an instance can only come from bind, after every child lookup has succeeded.
     */
    private LayTooltipVehicleTripWidgetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView,
            @NonNull TooltipLabelTextView firstLabel,
            @NonNull TooltipLabelTextView secondLabel,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.textView = textView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayTooltipVehicleTripWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTooltipVehicleTripWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would
        // otherwise return the parent rather than the new root; parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.Wd, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTooltipVehicleTripWidgetBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so on failure it still holds the ID of the
        // first view not found.
        int viewId;
        viewId = R.id.Ke;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, viewId);
        if (imageView != null) {
            viewId = R.id.Pj0;
            TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, viewId);
            if (firstLabel != null) {
                viewId = R.id.wk0;
                TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, viewId);
                if (secondLabel != null) {
                    viewId = R.id.xk0;
                    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, viewId);
                    if (textView != null) {
                        return new LayTooltipVehicleTripWidgetBinding((ConstraintLayout) rootView, imageView,
                                                                      firstLabel, secondLabel, textView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

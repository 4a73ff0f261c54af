/*
 * Binds the card layout R.layout.Kf to an object with final, typed references to its root CardView
 * and ten child views, including a nested LayProgressWidgetBinding built from the child under
 * R.id.nx. The inflate overloads inflate detached and delegate to bind, which can also take a root
 * inflated elsewhere. bind looks up each child in a fixed order and builds the object only if
 * every view is present. The first missing id ends binding with a NullPointerException that names
 * it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * ViewBinding for {@link R.layout#Kf}.
 */
public final class LayWidgetUnwantedUsageBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot; bind obtains it by casting its argument to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final DashboardLabelTextView firstLabel;

    @NonNull
    public final DashboardLabelTextView secondLabel;

    /**
     * Nested binding created from the view under R.id.nx; that view itself is not kept.
     */
    @NonNull
    public final LayProgressWidgetBinding progressWidget;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order above; with five
     * AppCompatTextView parameters, a reordering in bind would still compile but store the wrong
     * view in a field.
     */
    private LayWidgetUnwantedUsageBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull LayProgressWidgetBinding progressWidget,
            @NonNull DashboardLabelTextView firstLabel,
            @NonNull AppCompatTextView subtitleText,
            @NonNull DashboardLabelTextView secondLabel,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull View divider,
            @NonNull AppCompatImageView iconView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.progressWidget = progressWidget;
        this.firstLabel = firstLabel;
        this.subtitleText = subtitleText;
        this.secondLabel = secondLabel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.divider = divider;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and lacks parent-derived layout params.
     */
    @NonNull
    public static LayWidgetUnwantedUsageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static LayWidgetUnwantedUsageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching supplies layout params while still returning
        // the layout root, which bind needs; attaching happens separately afterwards.
        View root = inflater.inflate(R.layout.Kf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is the root of R.layout.Kf and a CardView, or the cast before
     * returning throws ClassCastException.
     */
    @NonNull
    public static LayWidgetUnwantedUsageBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block, skipping the return and reaching the
        // throw.
        missingId:
        {
            id = R.id.U1;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.nx;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            LayProgressWidgetBinding progressWidget = LayProgressWidgetBinding.bind(progressView);

            id = R.id.P60;
            DashboardLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.Ha0;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // R.id.Pj0 fills secondLabel here but titleLabel in the trip-not-allocated binding, so
            // field names do not follow ids from one layout to another.
            id = R.id.Pj0;
            DashboardLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.Kn0;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.Ln0;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.Pn0;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.Kr0;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.zw0;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded.
            return new LayWidgetUnwantedUsageBinding(
                    (CardView) rootView,
                    titleText,
                    progressWidget,
                    firstLabel,
                    subtitleText,
                    secondLabel,
                    firstText,
                    secondText,
                    thirdText,
                    divider,
                    iconView);
        }
        // Example: if the first three lookups succeed and R.id.Ha0 is absent, id still equals
        // R.id.Ha0, so the message names that resource; later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the card layout R.layout.If in an object holding the root CardView and typed references to
 * fifteen child views, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout detached and then hand the root to bind; bind can also be called directly on
 * a root inflated elsewhere. bind looks up each child by id in a fixed order and turns the view
 * under R.id.nx into a nested LayProgressWidgetBinding. It builds the object only when every
 * lookup succeeds, and otherwise throws a NullPointerException naming the first absent id. All
 * fields are final and set once in the constructor.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * ViewBinding for {@link R.layout#If}.
 */
public final class LayWidgetTripNotAllocatedBinding implements ViewBinding {
    /**
     * Layout root, kept private and exposed only through getRoot; bind fills it by casting the
     * view it receives to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView fourthIcon;

    /**
     * A nested binding rather than a view: bind finds the child under R.id.nx and passes it to
     * LayProgressWidgetBinding.bind, so the inner views are reached through this object.
     */
    @NonNull
    public final LayProgressWidgetBinding progressWidget;

    @NonNull
    public final DashboardLabelTextView titleLabel;

    @NonNull
    public final DashboardLabelTextView valueLabel;

    @NonNull
    public final DashboardLabelTextView countLabel;

    @NonNull
    public final DashboardLabelTextView totalLabel;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatImageView badgeIcon;

    /**
     * Private, so instances come only from bind, which must pass arguments in exactly this order;
     * several parameters share a type (four AppCompatImageView, four DashboardLabelTextView), so
     * two swapped arguments would still compile and silently put the wrong view in a field.
     */
    private LayWidgetTripNotAllocatedBinding(
            @NonNull CardView rootView,
            @NonNull ConstraintLayout layout,
            @NonNull Guideline guideline,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatImageView fourthIcon,
            @NonNull LayProgressWidgetBinding progressWidget,
            @NonNull DashboardLabelTextView titleLabel,
            @NonNull DashboardLabelTextView valueLabel,
            @NonNull DashboardLabelTextView countLabel,
            @NonNull DashboardLabelTextView totalLabel,
            @NonNull View divider,
            @NonNull AppCompatImageView arrowIcon,
            @NonNull View separator,
            @NonNull AppCompatImageView badgeIcon) {
        this.rootView = rootView;
        this.layout = layout;
        this.guideline = guideline;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.progressWidget = progressWidget;
        this.titleLabel = titleLabel;
        this.valueLabel = valueLabel;
        this.countLabel = countLabel;
        this.totalLabel = totalLabel;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
        this.separator = separator;
        this.badgeIcon = badgeIcon;
    }

    /**
     * Returns the same object bind received as rootView, with the narrower CardView type that
     * ViewBinding's covariant return allows.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static LayWidgetTripNotAllocatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it.
     */
    @NonNull
    public static LayWidgetTripNotAllocatedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching; attaching separately afterwards keeps the returned view the layout
        // root rather than the parent, which bind needs for its cast and lookups.
        View root = inflater.inflate(R.layout.If, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is the root of R.layout.If and is a CardView, or the cast before
     * returning throws ClassCastException. Each child is searched with
     * ViewBindings.findChildViewById among rootView's descendants.
     */
    @NonNull
    public static LayWidgetTripNotAllocatedBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Every failed lookup breaks out of this labeled block, which skips the return and lands
        // on the throw below.
        missingId:
        {
            id = R.id.Y4;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.Ic;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.zd;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.Nd;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.Od;
            AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.ae;
            AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = R.id.nx;
            // Fetched as a plain View because only the binding built from it is kept; progressView
            // itself is not stored.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            LayProgressWidgetBinding progressWidget = LayProgressWidgetBinding.bind(progressView);

            id = R.id.Pj0;
            DashboardLabelTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            id = R.id.Hq0;
            DashboardLabelTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }

            id = R.id.fr0;
            DashboardLabelTextView countLabel = ViewBindings.findChildViewById(rootView, id);
            if (countLabel == null) {
                break missingId;
            }

            id = R.id.gr0;
            DashboardLabelTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalLabel == null) {
                break missingId;
            }

            id = R.id.Lt0;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.Ot0;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.Pt0;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.zw0;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null.
            return new LayWidgetTripNotAllocatedBinding(
                    (CardView) rootView,
                    layout,
                    guideline,
                    firstIcon,
                    secondIcon,
                    thirdIcon,
                    fourthIcon,
                    progressWidget,
                    titleLabel,
                    valueLabel,
                    countLabel,
                    totalLabel,
                    divider,
                    arrowIcon,
                    separator,
                    badgeIcon);
        }
        // Example: if the first two lookups succeed and R.id.zd is absent, id still equals R.id.zd
        // here, getResourceName turns it into its full package:type/entry name, and that name
        // follows the fixed prefix in the message. Lookups after the missing one never run, so
        // only the first absent view in lookup order is reported even if several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the card layout R.layout.Jf to an object with final, typed references to its root CardView
 * and twelve child views, one of them wrapped as a nested LayProgressWidgetBinding. Both inflate
 * overloads inflate the layout detached and then call bind, which may also be called directly on a
 * root inflated elsewhere. bind fetches each child by id in a set order and builds the object only
 * when none is missing. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * ViewBinding for {@link R.layout#Jf}.
 */
public final class LayWidgetTripsFailedBinding implements ViewBinding {
    /**
     * Layout root, reachable only through getRoot; bind obtains it by casting its argument to
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView fourthIcon;

    /**
     * Holds a binding, not a view: the child under R.id.nx is passed to
     * LayProgressWidgetBinding.bind and only the result is kept.
     */
    @NonNull
    public final LayProgressWidgetBinding progressWidget;

    @NonNull
    public final DashboardLabelTextView firstLabel;

    @NonNull
    public final DashboardLabelTextView secondLabel;

    @NonNull
    public final DashboardLabelTextView thirdLabel;

    @NonNull
    public final DashboardLabelTextView fourthLabel;

    /**
     * Found under R.id.zw0, an id that the other widget bindings in this package also look up for
     * one of their image views.
     */
    @NonNull
    public final AppCompatImageView statusIcon;

    /**
     * Reachable only from bind, which must match this parameter order; with four
     * AppCompatImageView and four DashboardLabelTextView parameters, swapping two of the same type
     * would compile and leave a field pointing at the wrong view.
     */
    private LayWidgetTripsFailedBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout layout,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatImageView fourthIcon,
            @NonNull LayProgressWidgetBinding progressWidget,
            @NonNull DashboardLabelTextView firstLabel,
            @NonNull DashboardLabelTextView secondLabel,
            @NonNull DashboardLabelTextView thirdLabel,
            @NonNull DashboardLabelTextView fourthLabel,
            @NonNull AppCompatImageView statusIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.layout = layout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.progressWidget = progressWidget;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the returned root has no parent-derived layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static LayWidgetTripsFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static LayWidgetTripsFailedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent
        // while the call still returns the layout root itself, which bind requires; the root is
        // attached afterwards only if asked.
        View root = inflater.inflate(R.layout.Jf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is the root of R.layout.Jf and a CardView, otherwise the final cast
     * throws ClassCastException. Children are searched among rootView's descendants.
     */
    @NonNull
    public static LayWidgetTripsFailedBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the missing view.
        int id;
        // Any null lookup breaks out of this block, skipping the return and falling through to the
        // throw.
        missingId:
        {
            id = R.id.U1;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Y4;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.Wd;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.Xd;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.Yd;
            AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.Zd;
            AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = R.id.nx;
            // Kept only long enough to build the nested binding.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            LayProgressWidgetBinding progressWidget = LayProgressWidgetBinding.bind(progressView);

            id = R.id.Iq0;
            DashboardLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.Jq0;
            DashboardLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.kr0;
            DashboardLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.pr0;
            DashboardLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.zw0;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null.
            return new LayWidgetTripsFailedBinding(
                    (CardView) rootView,
                    titleText,
                    layout,
                    firstIcon,
                    secondIcon,
                    thirdIcon,
                    fourthIcon,
                    progressWidget,
                    firstLabel,
                    secondLabel,
                    thirdLabel,
                    fourthLabel,
                    statusIcon);
        }
        // Example: if R.id.U1 and R.id.Y4 resolve but R.id.Wd does not, id holds R.id.Wd here and
        // the exception message ends with that id's full resource name; later lookups are never
        // tried, so only the first gap is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

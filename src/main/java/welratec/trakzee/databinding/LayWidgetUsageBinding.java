/*
 * Binds the card layout R.layout.Lf to an object with final, typed references to its root CardView
 * and nineteen child views, among them an inner CardView, a Guideline, a ConstraintLayout Group
 * and a nested LayProgressWidgetBinding. The two inflate overloads inflate detached and then call
 * bind, which also accepts a root inflated elsewhere. bind resolves every child by id in a fixed
 * order and constructs the object only when all are present. The first missing id ends binding
 * with a NullPointerException that names it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * ViewBinding for {@link R.layout#Lf}.
 */
public final class LayWidgetUsageBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot, distinct from cardView, which is a CardView found
     * inside it under R.id.P5.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Guideline guideline;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * toggling it can also change views held in other fields.
     */
    @NonNull
    public final Group group;

    /**
     * Icon fields are declared in reverse; bind ties firstIcon to R.id.zw0, secondIcon to R.id.Aw0
     * and thirdIcon to R.id.Bw0.
     */
    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView firstIcon;

    /**
     * Declaration order does not match numbering; bind ties firstDivider to R.id.Kr0,
     * secondDivider to R.id.Lu0, thirdDivider to R.id.Mu0 and fourthDivider to R.id.Nu0.
     */
    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final AppCompatTextView firstDetailText;

    @NonNull
    public final DashboardLabelTextView firstLabel;

    @NonNull
    public final DashboardLabelTextView secondLabel;

    @NonNull
    public final AppCompatTextView secondDetailText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final DashboardLabelTextView thirdLabel;

    /**
     * Built by passing the child under R.id.nx to LayProgressWidgetBinding.bind; the plain view is
     * not stored.
     */
    @NonNull
    public final LayProgressWidgetBinding progressWidget;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Twenty parameters in bind's lookup order, not field order; with four View, four
     * AppCompatTextView, three AppCompatImageView and three DashboardLabelTextView parameters, an
     * argument swapped within one type would compile and bind the wrong view.
     */
    private LayWidgetUsageBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull CardView cardView,
            @NonNull Guideline guideline,
            @NonNull Group group,
            @NonNull LayProgressWidgetBinding progressWidget,
            @NonNull LinearLayout contentLayout,
            @NonNull DashboardLabelTextView firstLabel,
            @NonNull DashboardLabelTextView secondLabel,
            @NonNull AppCompatTextView valueText,
            @NonNull DashboardLabelTextView thirdLabel,
            @NonNull AppCompatTextView firstDetailText,
            @NonNull AppCompatTextView secondDetailText,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull View thirdDivider,
            @NonNull View fourthDivider,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.guideline = guideline;
        this.group = group;
        this.progressWidget = progressWidget;
        this.contentLayout = contentLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.valueText = valueText;
        this.thirdLabel = thirdLabel;
        this.firstDetailText = firstDetailText;
        this.secondDetailText = secondDetailText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root stays detached without parent-derived layout params.
     */
    @NonNull
    public static LayWidgetUsageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static LayWidgetUsageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root suitable layout params while
        // returning the layout root itself for bind; attachment is done separately and only on
        // request.
        View root = inflater.inflate(R.layout.Lf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is the root of R.layout.Lf and a CardView, otherwise the final cast
     * throws ClassCastException. Children are found among rootView's descendants, so cardView is a
     * different CardView from the root.
     */
    @NonNull
    public static LayWidgetUsageBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the view that was missing.
        int id;
        // Every null result breaks out of this labeled block, skipping construction and reaching
        // the throw.
        missingId:
        {
            id = R.id.U1;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.P5;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.bd;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.pt;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.nx;
            // Kept only to build the nested binding on the next step.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            LayProgressWidgetBinding progressWidget = LayProgressWidgetBinding.bind(progressView);

            id = R.id.sy;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.P60;
            DashboardLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.T60;
            DashboardLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.Ha0;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.Pj0;
            DashboardLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.Kn0;
            AppCompatTextView firstDetailText = ViewBindings.findChildViewById(rootView, id);
            if (firstDetailText == null) {
                break missingId;
            }

            id = R.id.Pn0;
            AppCompatTextView secondDetailText = ViewBindings.findChildViewById(rootView, id);
            if (secondDetailText == null) {
                break missingId;
            }

            id = R.id.Kr0;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.Lu0;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.Mu0;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            id = R.id.Nu0;
            View fourthDivider = ViewBindings.findChildViewById(rootView, id);
            if (fourthDivider == null) {
                break missingId;
            }

            id = R.id.zw0;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.Aw0;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.Bw0;
            AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null.
            return new LayWidgetUsageBinding(
                    (CardView) rootView,
                    titleText,
                    cardView,
                    guideline,
                    group,
                    progressWidget,
                    contentLayout,
                    firstLabel,
                    secondLabel,
                    valueText,
                    thirdLabel,
                    firstDetailText,
                    secondDetailText,
                    firstDivider,
                    secondDivider,
                    thirdDivider,
                    fourthDivider,
                    firstIcon,
                    secondIcon,
                    thirdIcon);
        }
        // Example: if every lookup up to R.id.Kr0 succeeds and R.id.Lu0 is absent, id equals
        // R.id.Lu0 here and the message ends with its full resource name. The three later lookups
        // never run, so a second missing view stays unreported until this one is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

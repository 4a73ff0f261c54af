/*
 * Binds a summary card layout with a ConstraintLayout root to ten typed children: a CardView, an
 * AppCompatImageView, a ConstraintLayout, six AppCompatTextViews and a plain View. inflate builds
 * the tree from R.layout.lay_address_summary_card and calls bind. bind looks up each child by id,
 * fails at the first miss and hands them to a private constructor. Several fields are read from
 * ids with other names, so the lookups in bind define what each field holds.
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

/**
 * ViewBinding for lay_address_summary_card.xml
 */
public final class LayAddressSummaryCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    /**
     * Read from the id summaryIcon.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView totalText;

    /**
     * Read from the id detailText, while dateText below is read from the id valueText; the two are
     * easy to mix up when editing the layout.
     */
    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView dateText;

    /**
     * Typed as a plain View because bind does no cast for it, so any widget class with the id
     * divider is accepted.
     */
    @NonNull
    public final View dividerView;

    private LayAddressSummaryCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView cardView,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView countText,
            @NonNull AppCompatTextView totalText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView dateText,
            @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.countText = countText;
        this.totalText = totalText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false so that the card's own root comes back for bind. When
     * attachToParent is true, parent.addView attaches the root, so parent must not be null in that
     * case.
     */
    @NonNull
    public static LayAddressSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_address_summary_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the root's children and their descendants and returns null on no match.
     * The casts throw ClassCastException for a view of another class, and the checks stop at the
     * first missing id in field order.
     */
    @NonNull
    public static LayAddressSummaryCardBinding bind(@NonNull View rootView) {
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
        if (cardView == null) {
            throw missingId(R.id.cardView, rootView);
        }

        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.summaryIcon);
        if (iconImage == null) {
            throw missingId(R.id.summaryIcon, rootView);
        }

        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout == null) {
            throw missingId(R.id.contentLayout, rootView);
        }

        AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameText);
        if (nameText == null) {
            throw missingId(R.id.nameText, rootView);
        }

        AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.countText);
        if (countText == null) {
            throw missingId(R.id.countText, rootView);
        }

        AppCompatTextView totalText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.totalText);
        if (totalText == null) {
            throw missingId(R.id.totalText, rootView);
        }

        // Errors from here on name the id that was searched, such as detailText or valueText, not
        // the field name.
        AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.detailText);
        if (valueText == null) {
            throw missingId(R.id.detailText, rootView);
        }

        AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.summaryStatusText);
        if (statusText == null) {
            throw missingId(R.id.summaryStatusText, rootView);
        }

        AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.valueText);
        if (dateText == null) {
            throw missingId(R.id.valueText, rootView);
        }

        // There is no cast, so only a missing view can fail this step.
        View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (dividerView == null) {
            throw missingId(R.id.divider, rootView);
        }

        return new LayAddressSummaryCardBinding(
                (ConstraintLayout) rootView,
                cardView,
                iconImage,
                contentLayout,
                nameText,
                countText,
                totalText,
                valueText,
                statusText,
                dateText,
                dividerView
        );
    }

    /**
     * Returns the exception for the caller to throw. getResourceName yields the full name, for
     * example one ending in id/summaryStatusText, and throws Resources.NotFoundException for an
     * unknown id.
     */
    private static NullPointerException missingId(int viewId, @NonNull View rootView) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}

/*
 * Binds a card layout with a ConstraintLayout root to twelve typed child references: two
 * ConstraintLayouts, a CardView, two AppCompatImageViews, a LinearLayout and six
 * AppCompatTextViews. inflate builds the tree from R.layout.lay_address_detail_card and calls
 * bind. bind looks up each child by id in field order and passes them to a private constructor.
 * Field names do not always match the ids they are read from, so the lookups in bind, not the
 * field names, show which view each field holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * ViewBinding for lay_address_detail_card.xml
 */
public final class LayAddressDetailCardBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Filled from the view with id titleText; no id named dateText is looked up.
     */
    @NonNull
    public final AppCompatTextView dateText;

    /**
     * Filled from the view with id cardTimeText.
     */
    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView speedText;

    @NonNull
    public final AppCompatTextView locationText;

    @NonNull
    public final AppCompatTextView distanceText;

    @NonNull
    public final AppCompatTextView durationText;

    /**
     * Private; only bind creates instances, after every argument has been checked for null.
     */
    private LayAddressDetailCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout,
            @NonNull CardView cardView,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView statusIcon,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout detailsLayout,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView speedText,
            @NonNull AppCompatTextView locationText,
            @NonNull AppCompatTextView distanceText,
            @NonNull AppCompatTextView durationText
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.statusIcon = statusIcon;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.dateText = dateText;
        this.timeText = timeText;
        this.speedText = speedText;
        this.locationText = locationText;
        this.distanceText = distanceText;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent false, so the returned view is the card's own root, which bind
     * casts to ConstraintLayout. When attachToParent is true, parent.addView attaches it, so
     * parent must not be null in that case; with false, the root stays detached and the caller
     * adds it where needed.
     */
    @NonNull
    public static LayAddressDetailCardBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_address_detail_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each ViewBindings.findChildViewById call searches the root's children and their descendants
     * and returns null on no match. The cast after it throws ClassCastException if the found view
     * has another class. The null checks run in field order and throw at the first miss.
     */
    @NonNull
    public static LayAddressDetailCardBinding bind(@NonNull View rootView) {
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.headerLayout);
        if (headerLayout == null) {
            throw missingId(R.id.headerLayout, rootView);
        }

        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
        if (cardView == null) {
            throw missingId(R.id.cardView, rootView);
        }

        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iconImage);
        if (iconImage == null) {
            throw missingId(R.id.iconImage, rootView);
        }

        AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.statusIcon);
        if (statusIcon == null) {
            throw missingId(R.id.statusIcon, rootView);
        }

        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout == null) {
            throw missingId(R.id.contentLayout, rootView);
        }

        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.detailsLayout);
        if (detailsLayout == null) {
            throw missingId(R.id.detailsLayout, rootView);
        }

        // The error here names titleText, the id that was looked up, so a message about titleText
        // can come from the dateText field.
        AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (dateText == null) {
            throw missingId(R.id.titleText, rootView);
        }

        // Likewise, a missing view here is reported as cardTimeText, not timeText.
        AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cardTimeText);
        if (timeText == null) {
            throw missingId(R.id.cardTimeText, rootView);
        }

        AppCompatTextView speedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.speedText);
        if (speedText == null) {
            throw missingId(R.id.speedText, rootView);
        }

        AppCompatTextView locationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.locationText);
        if (locationText == null) {
            throw missingId(R.id.locationText, rootView);
        }

        AppCompatTextView distanceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.distanceText);
        if (distanceText == null) {
            throw missingId(R.id.distanceText, rootView);
        }

        AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.durationText);
        if (durationText == null) {
            throw missingId(R.id.durationText, rootView);
        }

        // The root is cast to ConstraintLayout only after all twelve children were found.
        return new LayAddressDetailCardBinding(
                (ConstraintLayout) rootView,
                headerLayout,
                cardView,
                iconImage,
                statusIcon,
                contentLayout,
                detailsLayout,
                dateText,
                timeText,
                speedText,
                locationText,
                distanceText,
                durationText
        );
    }

    /**
     * Builds the exception for the caller to throw. getResourceName gives the full id name, for
     * example one ending in id/cardTimeText, and throws Resources.NotFoundException for an id the
     * root's resources do not know.
     */
    private static NullPointerException missingId(int viewId, @NonNull View rootView) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}

/*
 * Holds typed references for the find-nearby layout under a ConstraintLayout root. The references
 * cover three cards, a separator, a nested content ConstraintLayout, a frame layout, a coordinator
 * layout, a seek bar, tabs and several text views. One child is an included bottom-sheet layout,
 * which is exposed as its own binding object rather than as a raw view. Inflate builds the tree
 * and calls bind. Bind finds each child by id in a fixed order, wraps the bottom-sheet view with
 * that layout's bind, and builds this object only once every lookup has succeeded. The first
 * missing id ends the process with a NullPointerException naming it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentFindNearByBinding implements ViewBinding {
    /**
     * The layout's root, kept private and returned by getRoot as ConstraintLayout. It is a
     * different object from the contentLayout field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView firstCardView;

    @NonNull
    public final CardView secondCardView;

    @NonNull
    public final CardView thirdCardView;

    @NonNull
    public final View separatorView;

    /**
     * A second ConstraintLayout found by id inside the root. It is not the object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Holds the nested binding for the bottom sheet, not the bottom-sheet view itself. That view
     * is reached through the nested binding.
     */
    @NonNull
    public final LayBottomSheetFindNearByVehicleBinding bottomSheet;

    @NonNull
    public final ReportDetailTextView textView;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    /**
     * Private; only bind calls it, passing the cast root, thirteen views already checked for null,
     * and the bottom-sheet binding built from the found view.
     */
    private FragmentFindNearByBinding(@NonNull ConstraintLayout rootView, @NonNull CardView firstCardView, @NonNull CardView secondCardView, @NonNull CardView thirdCardView, @NonNull View separatorView, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayBottomSheetFindNearByVehicleBinding bottomSheet, @NonNull ReportDetailTextView textView, @NonNull AppCompatSeekBar seekBar, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView) {
        this.rootView = rootView;
        this.firstCardView = firstCardView;
        this.secondCardView = secondCardView;
        this.thirdCardView = thirdCardView;
        this.separatorView = separatorView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomSheet = bottomSheet;
        this.textView = textView;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the returned View is the layout's root, which bind
     * needs. A given parent still supplies layout params. When attachToParent is true, parent must
     * be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentFindNearByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_find_near_by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast to ConstraintLayout runs only after all fourteen lookups and the nested bind have
     * passed. A root of another type throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static FragmentFindNearByBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        // A failed check breaks out of this labelled block to the throw. id keeps whichever id was
        // being checked at that moment.
        missingId: {
            id = R.id.find_near_by_first_card_view;
            CardView firstCardView = ViewBindings.findChildViewById(rootView, id);
            if (firstCardView == null) {
                break missingId;
            }

            id = R.id.find_near_by_second_card_view;
            CardView secondCardView = ViewBindings.findChildViewById(rootView, id);
            if (secondCardView == null) {
                break missingId;
            }

            id = R.id.find_near_by_third_card_view;
            CardView thirdCardView = ViewBindings.findChildViewById(rootView, id);
            if (thirdCardView == null) {
                break missingId;
            }

            id = R.id.find_near_by_separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // contentLayout is looked up as a child by its own id, so the root's id never
            // satisfies this check.
            id = R.id.find_near_by_content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.find_near_by_frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.find_near_by_coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // The bottom sheet is first found as a plain View, so this null check is what produces
            // the missing-id message for it.
            id = R.id.find_near_by_bottom_sheet;
            View bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            // The found view is handed to the bottom sheet's own bind, and the result is what the
            // constructor receives. The local bottomSheet view itself is not stored.
            LayBottomSheetFindNearByVehicleBinding bottomSheet1 = LayBottomSheetFindNearByVehicleBinding.bind(bottomSheet);

            // Lookups after the bottom sheet run only once its nested binding has been built, so
            // the text view, seek bar, tabs and text views are checked last.
            id = R.id.find_near_by_text_view;
            ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.find_near_by_seek_bar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.find_near_by_tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.find_near_by_first_text_view;
            AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.find_near_by_second_text_view;
            AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.find_near_by_third_text_view;
            AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            // The argument order must match the constructor. Three CardView and three
            // AppCompatTextView parameters share types, so a swap would compile and bind the wrong
            // views. bottomSheet1, not the raw view, fills the binding parameter.
            return new FragmentFindNearByBinding((ConstraintLayout) rootView, firstCardView,
                    secondCardView, thirdCardView, separatorView, contentLayout, frameLayout,
                    coordinatorLayout, bottomSheet1, textView, seekBar, tabLayout, firstTextView,
                    secondTextView, thirdTextView);
        }
        // Example: if all three cards exist but the separator is missing, id is
        // find_near_by_separator_view, which getResourceName expands into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

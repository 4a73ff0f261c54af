/*
 * Binds an already built view hierarchy whose root is a ConstraintLayout. bind looks up each
 * required child by id in a fixed sequence, stops at the first absent id and throws with its
 * resource name, and otherwise passes every view to the private constructor. The result holds
 * final references to sections, dividers, ConstraintLayout groups and guidelines, icons, a scroll
 * container, a list and many text views, which callers read directly. getRoot returns the root.
 * There is no inflate method, so the caller builds the hierarchy first and passes its root to
 * bind.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayPlaybackTripDetailDataBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView textEleven;

    /**
     * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
     * references, so one call toggles several views at once.
     */
    @NonNull
    public final Group thirdGroup;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFourteen;

    @NonNull
    public final AppCompatTextView textNine;

    /**
     * Declared as plain View, so the lookup accepts any view class carrying the id end_divider.
     */
    @NonNull
    public final View endDivider;

    @NonNull
    public final AppCompatTextView textEighteen;

    @NonNull
    public final AppCompatTextView textFifteen;

    @NonNull
    public final AppCompatTextView textFive;

    /**
     * Declared and looked up as AppCompatTextView, while tooltipLabelOne, Three, Four and Five are
     * TooltipLabelTextView. Members specific to TooltipLabelTextView are therefore not reachable
     * through this field's static type.
     */
    @NonNull
    public final AppCompatTextView tooltipLabelTwo;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    /**
     * A ConstraintLayout Guideline: an invisible positioning reference other views constrain to;
     * it draws nothing itself.
     */
    @NonNull
    public final Guideline endGuideline;

    /**
     * Typed as BaseRecyclerView, so the view with id recycler_list must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BaseRecyclerView recyclerList;

    /**
     * Behaves like thirdGroup; bind looks up the five groups in order from first to fifth.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatTextView textSeven;

    /**
     * The last id bind checks, so its absence is reported only when every earlier lookup
     * succeeded.
     */
    @NonNull
    public final View bottomEndDivider;

    @NonNull
    public final AppCompatTextView textEight;

    /**
     * Private and exposed only through getRoot; it is the very rootView passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout leftLayout;

    /**
     * A NestedScrollView, which accepts a single direct child; it is found by the same child
     * search as the other views.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final AppCompatTextView textThirteen;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textSixteen;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textTwelve;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View topDivider;

    /**
     * Its type comes from the app's widget package, so the element with id tooltip_label_three
     * must be that class or a subclass for the lookup to succeed.
     */
    @NonNull
    public final TooltipLabelTextView tooltipLabelThree;

    @NonNull
    public final ConstraintLayout centerLayout;

    @NonNull
    public final Group fourthGroup;

    @NonNull
    public final TooltipLabelTextView tooltipLabelOne;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final TooltipLabelTextView tooltipLabelFive;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final Group fifthGroup;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final AppCompatTextView textSeventeen;

    @NonNull
    public final AppCompatTextView textTen;

    /**
     * The first id bind checks. If it is absent, the message names start_icon regardless of any
     * other missing ids.
     */
    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final TooltipLabelTextView tooltipLabelFour;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final AppCompatImageView endIcon;

    /**
     * Private, called only by bind. Many parameters share a type (AppCompatTextView,
     * TooltipLabelTextView, View, Group, ConstraintLayout), so the argument list in bind must
     * follow this order exactly. Swapping two of the same type compiles and silently binds the
     * wrong view to a field. This order differs from the field declaration order, which has no
     * effect.
     */
    private LayPlaybackTripDetailDataBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView endIcon, @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout, @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider, @NonNull View endDivider, @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull Group fourthGroup, @NonNull Group fifthGroup, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout centerLayout, @NonNull ConstraintLayout rightLayout, @NonNull NestedScrollView scrollContainer, @NonNull BaseRecyclerView recyclerList, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour, @NonNull TooltipLabelTextView tooltipLabelOne, @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight, @NonNull AppCompatTextView textNine, @NonNull AppCompatTextView textTen, @NonNull AppCompatTextView textEleven, @NonNull AppCompatTextView textTwelve, @NonNull AppCompatTextView textThirteen, @NonNull AppCompatTextView textFourteen, @NonNull AppCompatTextView textFifteen, @NonNull AppCompatTextView textSixteen, @NonNull AppCompatTextView tooltipLabelTwo, @NonNull AppCompatTextView textSeventeen, @NonNull AppCompatTextView textEighteen, @NonNull TooltipLabelTextView tooltipLabelThree, @NonNull TooltipLabelTextView tooltipLabelFour, @NonNull TooltipLabelTextView tooltipLabelFive, @NonNull View bottomEndDivider) {
        this.rootLayout = rootLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.endDivider = endDivider;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
        this.fifthGroup = fifthGroup;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.scrollContainer = scrollContainer;
        this.recyclerList = recyclerList;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.tooltipLabelOne = tooltipLabelOne;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.tooltipLabelTwo = tooltipLabelTwo;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.tooltipLabelThree = tooltipLabelThree;
        this.tooltipLabelFour = tooltipLabelFour;
        this.tooltipLabelFive = tooltipLabelFive;
        this.bottomEndDivider = bottomEndDivider;
    }
    /**
     * Returns the root supplied to bind; the binding neither creates nor replaces the hierarchy.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Checks for rootView's children in a fixed order and reports only the first absent id. Later
     * ids are not checked after a miss, so after adding one missing view, the next run can report
     * another.
     */
    @NonNull
    public static LayPlaybackTripDetailDataBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Every failed lookup jumps past the end of this block to the throw. The return inside is
        // reached only when all lookups succeed.
        missingId: {
            id = R.id.start_icon;
            // findChildViewById infers its result type from the assignment target. An element with
            // the right id but a different class therefore throws ClassCastException here instead
            // of being reported as missing.
            AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }
            id = R.id.end_icon;
            AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }
            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.middle_layout;
            ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }
            id = R.id.middle_divider;
            View middleDivider = ViewBindings.findChildViewById(rootView, id);
            if (middleDivider == null) {
                break missingId;
            }
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.end_divider;
            View endDivider = ViewBindings.findChildViewById(rootView, id);
            if (endDivider == null) {
                break missingId;
            }
            // Groups and guidelines are helpers, but they are still views with ids inside the
            // hierarchy, so the same child search finds them.
            id = R.id.first_group;
            Group firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }
            id = R.id.second_group;
            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }
            id = R.id.third_group;
            Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
            if (thirdGroup == null) {
                break missingId;
            }
            id = R.id.fourth_group;
            Group fourthGroup = ViewBindings.findChildViewById(rootView, id);
            if (fourthGroup == null) {
                break missingId;
            }
            id = R.id.fifth_group;
            Group fifthGroup = ViewBindings.findChildViewById(rootView, id);
            if (fifthGroup == null) {
                break missingId;
            }
            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }
            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }
            id = R.id.first_icon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.second_icon;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.left_layout;
            ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }
            id = R.id.center_layout;
            ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }
            id = R.id.right_layout;
            ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }
            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = R.id.recycler_list;
            BaseRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }
            id = R.id.text_one;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.text_two;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.text_three;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.text_four;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }
            id = R.id.tooltip_label_one;
            TooltipLabelTextView tooltipLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (tooltipLabelOne == null) {
                break missingId;
            }
            id = R.id.text_five;
            AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }
            id = R.id.text_six;
            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }
            id = R.id.text_seven;
            AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }
            id = R.id.text_eight;
            AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }
            id = R.id.text_nine;
            AppCompatTextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }
            id = R.id.text_ten;
            AppCompatTextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }
            id = R.id.text_eleven;
            AppCompatTextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }
            id = R.id.text_twelve;
            AppCompatTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }
            id = R.id.text_thirteen;
            AppCompatTextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }
            id = R.id.text_fourteen;
            AppCompatTextView textFourteen = ViewBindings.findChildViewById(rootView, id);
            if (textFourteen == null) {
                break missingId;
            }
            id = R.id.text_fifteen;
            AppCompatTextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }
            id = R.id.text_sixteen;
            AppCompatTextView textSixteen = ViewBindings.findChildViewById(rootView, id);
            if (textSixteen == null) {
                break missingId;
            }
            id = R.id.tooltip_label_two;
            AppCompatTextView tooltipLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (tooltipLabelTwo == null) {
                break missingId;
            }
            id = R.id.text_seventeen;
            AppCompatTextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
            if (textSeventeen == null) {
                break missingId;
            }
            id = R.id.text_eighteen;
            AppCompatTextView textEighteen = ViewBindings.findChildViewById(rootView, id);
            if (textEighteen == null) {
                break missingId;
            }
            id = R.id.tooltip_label_three;
            TooltipLabelTextView tooltipLabelThree = ViewBindings.findChildViewById(rootView, id);
            if (tooltipLabelThree == null) {
                break missingId;
            }
            id = R.id.tooltip_label_four;
            TooltipLabelTextView tooltipLabelFour = ViewBindings.findChildViewById(rootView, id);
            if (tooltipLabelFour == null) {
                break missingId;
            }
            id = R.id.tooltip_label_five;
            TooltipLabelTextView tooltipLabelFive = ViewBindings.findChildViewById(rootView, id);
            if (tooltipLabelFive == null) {
                break missingId;
            }
            id = R.id.bottom_end_divider;
            View bottomEndDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomEndDivider == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after every child is found. A root of
            // another type therefore yields ClassCastException only when no id is missing.
            // Arguments are positional and must stay aligned with the constructor's parameter
            // list.
            return new LayPlaybackTripDetailDataBinding((ConstraintLayout) rootView, startIcon, endIcon, topLayout, middleLayout, bottomLayout, topDivider, middleDivider, bottomDivider, endDivider, firstGroup, secondGroup, thirdGroup, fourthGroup, fifthGroup, startGuideline, endGuideline, firstIcon, secondIcon, leftLayout, centerLayout, rightLayout, scrollContainer, recyclerList, textOne, textTwo, textThree, textFour, tooltipLabelOne, textFive, textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve, textThirteen, textFourteen, textFifteen, textSixteen, tooltipLabelTwo, textSeventeen, textEighteen, tooltipLabelThree, tooltipLabelFour, tooltipLabelFive, bottomEndDivider);
        }
        // id holds the value from the failed lookup. For example, if first_group is absent, the
        // nine lookups before it succeed, id is R.id.first_group, and getResourceName turns it
        // into the package-qualified name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

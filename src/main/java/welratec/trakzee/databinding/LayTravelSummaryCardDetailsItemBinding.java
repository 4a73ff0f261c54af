/*
 * Holds direct references to every view of a travel summary card item layout. inflate builds the
 * layout without letting the inflater attach it, optionally adds it to the parent, and passes the
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one that is absent, reporting that view's resource name in a NullPointerException. Only when all
 * lookups succeed does it call the private constructor, which copies each reference into a final
 * field; the binding keeps no other state.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTravelSummaryCardDetailsItemBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it, and every other field
     * is a descendant found under it.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found by id among the root's descendants, so this is a separate ConstraintLayout inside the
     * item, not the root itself.
     */
    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final CardView summaryCard;

    /**
     * A Guideline draws nothing, yet bind still requires it, so a layout that drops the guideline
     * fails to bind even if every visible view exists.
     */
    @NonNull
    public final Guideline summaryGuideline;

    /**
     * The four icon fields each map to their own id, and bind checks them in the order First,
     * Second, Third, Fourth.
     */
    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final AppCompatImageView iconFourth;

    @NonNull
    public final ConstraintLayout layoutFirst;

    @NonNull
    public final ConstraintLayout layoutSecond;

    /**
     * Typed as LinearLayout, so the views at linearFirst and linearSecond must be LinearLayout
     * instances or subclasses for the binding to build.
     */
    @NonNull
    public final LinearLayout linearFirst;

    @NonNull
    public final LinearLayout linearSecond;

    /**
     * Four ProgressBar references; the binding sets no range or progress, so they start with
     * whatever the layout defines.
     */
    @NonNull
    public final ProgressBar progressFirst;

    @NonNull
    public final ProgressBar progressSecond;

    @NonNull
    public final ProgressBar progressThird;

    @NonNull
    public final ProgressBar progressFourth;
    /**
     * detailText1 through detailText35 are 35 separate AppCompatTextView fields with no array
     * behind them, so code that fills them by number has to name each field.
     */
    @NonNull
    public final AppCompatTextView detailText1;

    @NonNull
    public final AppCompatTextView detailText2;

    @NonNull
    public final AppCompatTextView detailText3;

    @NonNull
    public final AppCompatTextView detailText4;

    @NonNull
    public final AppCompatTextView detailText5;

    @NonNull
    public final AppCompatTextView detailText6;

    @NonNull
    public final AppCompatTextView detailText7;

    @NonNull
    public final AppCompatTextView detailText8;

    @NonNull
    public final AppCompatTextView detailText9;

    @NonNull
    public final AppCompatTextView detailText10;

    @NonNull
    public final AppCompatTextView detailText11;

    @NonNull
    public final AppCompatTextView detailText12;

    @NonNull
    public final AppCompatTextView detailText13;

    @NonNull
    public final AppCompatTextView detailText14;

    @NonNull
    public final AppCompatTextView detailText15;

    @NonNull
    public final AppCompatTextView detailText16;

    @NonNull
    public final AppCompatTextView detailText17;

    @NonNull
    public final AppCompatTextView detailText18;

    @NonNull
    public final AppCompatTextView detailText19;

    @NonNull
    public final AppCompatTextView detailText20;

    @NonNull
    public final AppCompatTextView detailText21;

    @NonNull
    public final AppCompatTextView detailText22;

    @NonNull
    public final AppCompatTextView detailText23;

    @NonNull
    public final AppCompatTextView detailText24;

    @NonNull
    public final AppCompatTextView detailText25;

    @NonNull
    public final AppCompatTextView detailText26;

    @NonNull
    public final AppCompatTextView detailText27;

    @NonNull
    public final AppCompatTextView detailText28;

    @NonNull
    public final AppCompatTextView detailText29;

    @NonNull
    public final AppCompatTextView detailText30;

    @NonNull
    public final AppCompatTextView detailText31;
    @NonNull
    public final AppCompatTextView detailText32;

    @NonNull
    public final AppCompatTextView detailText33;
    @NonNull
    public final AppCompatTextView detailText34;

    @NonNull
    public final AppCompatTextView detailText35;

    /**
     * The dividers are typed as plain View, so any view class at these ids satisfies bind; only
     * the id has to match.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * Private, so bind is the only way to build an instance. It takes 53 positional arguments, 35
     * of them of the same AppCompatTextView type, so a reordered argument in bind's call still
     * compiles and silently wires a field to the wrong view.
     */
    private LayTravelSummaryCardDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout summaryLayout, @NonNull CardView summaryCard, @NonNull Guideline summaryGuideline, @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird, @NonNull AppCompatImageView iconFourth, @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond, @NonNull LinearLayout linearFirst, @NonNull LinearLayout linearSecond, @NonNull ProgressBar progressFirst, @NonNull ProgressBar progressSecond, @NonNull ProgressBar progressThird, @NonNull ProgressBar progressFourth, @NonNull AppCompatTextView detailText1, @NonNull AppCompatTextView detailText2, @NonNull AppCompatTextView detailText3, @NonNull AppCompatTextView detailText4, @NonNull AppCompatTextView detailText5, @NonNull AppCompatTextView detailText6, @NonNull AppCompatTextView detailText7, @NonNull AppCompatTextView detailText8, @NonNull AppCompatTextView detailText9, @NonNull AppCompatTextView detailText10, @NonNull AppCompatTextView detailText11, @NonNull AppCompatTextView detailText12, @NonNull AppCompatTextView detailText13, @NonNull AppCompatTextView detailText14, @NonNull AppCompatTextView detailText15, @NonNull AppCompatTextView detailText16, @NonNull AppCompatTextView detailText17, @NonNull AppCompatTextView detailText18, @NonNull AppCompatTextView detailText19, @NonNull AppCompatTextView detailText20, @NonNull AppCompatTextView detailText21, @NonNull AppCompatTextView detailText22, @NonNull AppCompatTextView detailText23, @NonNull AppCompatTextView detailText24, @NonNull AppCompatTextView detailText25, @NonNull AppCompatTextView detailText26, @NonNull AppCompatTextView detailText27, @NonNull AppCompatTextView detailText28, @NonNull AppCompatTextView detailText29, @NonNull AppCompatTextView detailText30, @NonNull AppCompatTextView detailText31, @NonNull AppCompatTextView detailText32, @NonNull AppCompatTextView detailText33, @NonNull AppCompatTextView detailText34, @NonNull AppCompatTextView detailText35, @NonNull View firstDivider, @NonNull View secondDivider) {
        // Every parameter is stored as given; no view is checked or modified again here.
        this.root = rootView;
        this.summaryLayout = summaryLayout;
        this.summaryCard = summaryCard;
        this.summaryGuideline = summaryGuideline;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.progressThird = progressThird;
        this.progressFourth = progressFourth;
        // The chain from id to field runs id to local in bind, local to argument in the call, and
        // argument to field here, and each step must keep the same number.
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.detailText12 = detailText12;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
        this.detailText15 = detailText15;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.detailText18 = detailText18;
        this.detailText19 = detailText19;
        this.detailText20 = detailText20;
        this.detailText21 = detailText21;
        this.detailText22 = detailText22;
        this.detailText23 = detailText23;
        this.detailText24 = detailText24;
        this.detailText25 = detailText25;
        this.detailText26 = detailText26;
        this.detailText27 = detailText27;
        this.detailText28 = detailText28;
        this.detailText29 = detailText29;
        this.detailText30 = detailText30;
        this.detailText31 = detailText31;
        this.detailText32 = detailText32;
        this.detailText33 = detailText33;
        this.detailText34 = detailText34;
        this.detailText35 = detailText35;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    /**
     * Returns the view bind received, which is the same object inflate produced when the binding
     * was built through inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No single-argument overload exists in this binding, so callers always pass a parent and
     * choose whether to attach.
     */
    @NonNull
    public static LayTravelSummaryCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout's own root instead of the parent, while
        // parent still supplies the root's layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.lay_travel_summary_card_details_item, parent, false);
        // When attachToParent is true, parent must not be null or addView throws
        // NullPointerException. The view is added before bind runs, so a missing child throws
        // after the view is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants hold all 52 ids; it only performs lookups and changes
     * none of the views.
     */
    @NonNull
    public static LayTravelSummaryCardDetailsItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, at any break, it names exactly the view that
        // was not found.
        int id = R.id.summaryLayout;
        // Leaving this labeled block by break skips the return and falls through to the throw; the
        // block cannot end normally because its last statement returns.
        missingId:
        {
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id. The assignment casts the result, so a view with the right id but the wrong
            // class throws ClassCastException instead of breaking.
            ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.summaryCard;
            // CardView is checked right after summaryLayout. If both are missing, only
            // summaryLayout appears in the message because the search stops at the first absence.
            CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }

            id = R.id.summaryGuideline;
            Guideline summaryGuideline = ViewBindings.findChildViewById(rootView, id);
            if (summaryGuideline == null) {
                break missingId;
            }

            id = R.id.iconFirst;
            AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = R.id.iconSecond;
            AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = R.id.iconThird;
            AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = R.id.iconFourth;
            AppCompatImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            // The two nested ConstraintLayouts are looked up after the four icons, so a missing
            // icon is reported before either of them.
            id = R.id.layoutFirst;
            ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
            if (layoutFirst == null) {
                break missingId;
            }

            id = R.id.layoutSecond;
            ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }

            id = R.id.linearFirst;
            LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
            if (linearFirst == null) {
                break missingId;
            }

            id = R.id.linearSecond;
            LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
            if (linearSecond == null) {
                break missingId;
            }

            // ProgressBar lookups follow the layouts. For example, a layout lacking only
            // progressThird fails here after thirteen successful lookups.
            id = R.id.progressFirst;
            ProgressBar progressFirst = ViewBindings.findChildViewById(rootView, id);
            if (progressFirst == null) {
                break missingId;
            }

            id = R.id.progressSecond;
            ProgressBar progressSecond = ViewBindings.findChildViewById(rootView, id);
            if (progressSecond == null) {
                break missingId;
            }

            id = R.id.progressThird;
            ProgressBar progressThird = ViewBindings.findChildViewById(rootView, id);
            if (progressThird == null) {
                break missingId;
            }

            id = R.id.progressFourth;
            ProgressBar progressFourth = ViewBindings.findChildViewById(rootView, id);
            if (progressFourth == null) {
                break missingId;
            }
            // The 35 text lookups run in numeric order, each setting id first, so when every
            // earlier view exists the exception names the lowest-numbered missing detail text.
            id = R.id.detailText1;
            AppCompatTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
            if (detailText1 == null) {
                break missingId;
            }

            id = R.id.detailText2;
            AppCompatTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
            if (detailText2 == null) {
                break missingId;
            }

            id = R.id.detailText3;
            AppCompatTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
            if (detailText3 == null) {
                break missingId;
            }

            id = R.id.detailText4;
            AppCompatTextView detailText4 = ViewBindings.findChildViewById(rootView, id);
            if (detailText4 == null) {
                break missingId;
            }

            id = R.id.detailText5;
            AppCompatTextView detailText5 = ViewBindings.findChildViewById(rootView, id);
            if (detailText5 == null) {
                break missingId;
            }

            id = R.id.detailText6;
            AppCompatTextView detailText6 = ViewBindings.findChildViewById(rootView, id);
            if (detailText6 == null) {
                break missingId;
            }

            id = R.id.detailText7;
            AppCompatTextView detailText7 = ViewBindings.findChildViewById(rootView, id);
            if (detailText7 == null) {
                break missingId;
            }

            id = R.id.detailText8;
            AppCompatTextView detailText8 = ViewBindings.findChildViewById(rootView, id);
            if (detailText8 == null) {
                break missingId;
            }

            id = R.id.detailText9;
            AppCompatTextView detailText9 = ViewBindings.findChildViewById(rootView, id);
            if (detailText9 == null) {
                break missingId;
            }

            id = R.id.detailText10;
            AppCompatTextView detailText10 = ViewBindings.findChildViewById(rootView, id);
            if (detailText10 == null) {
                break missingId;
            }

            id = R.id.detailText11;
            AppCompatTextView detailText11 = ViewBindings.findChildViewById(rootView, id);
            if (detailText11 == null) {
                break missingId;
            }

            id = R.id.detailText12;
            AppCompatTextView detailText12 = ViewBindings.findChildViewById(rootView, id);
            if (detailText12 == null) {
                break missingId;
            }

            id = R.id.detailText13;
            AppCompatTextView detailText13 = ViewBindings.findChildViewById(rootView, id);
            if (detailText13 == null) {
                break missingId;
            }

            id = R.id.detailText14;
            AppCompatTextView detailText14 = ViewBindings.findChildViewById(rootView, id);
            if (detailText14 == null) {
                break missingId;
            }

            id = R.id.detailText15;
            AppCompatTextView detailText15 = ViewBindings.findChildViewById(rootView, id);
            if (detailText15 == null) {
                break missingId;
            }
            id = R.id.detailText16;
            AppCompatTextView detailText16 = ViewBindings.findChildViewById(rootView, id);
            if (detailText16 == null) {
                break missingId;
            }
            id = R.id.detailText17;
            AppCompatTextView detailText17 = ViewBindings.findChildViewById(rootView, id);
            if (detailText17 == null) {
                break missingId;
            }

            id = R.id.detailText18;
            AppCompatTextView detailText18 = ViewBindings.findChildViewById(rootView, id);
            if (detailText18 == null) {
                break missingId;
            }
            id = R.id.detailText19;
            AppCompatTextView detailText19 = ViewBindings.findChildViewById(rootView, id);
            if (detailText19 == null) {
                break missingId;
            }

            // Example: if the layout has detailText1 to detailText19 but not detailText20, this
            // check breaks with id equal to R.id.detailText20. detailText21 to detailText35 and
            // both dividers are never looked up, and the message ends with that id's resource
            // name.
            id = R.id.detailText20;
            AppCompatTextView detailText20 = ViewBindings.findChildViewById(rootView, id);
            if (detailText20 == null) {
                break missingId;
            }

            id = R.id.detailText21;
            AppCompatTextView detailText21 = ViewBindings.findChildViewById(rootView, id);
            if (detailText21 == null) {
                break missingId;
            }

            id = R.id.detailText22;
            AppCompatTextView detailText22 = ViewBindings.findChildViewById(rootView, id);
            if (detailText22 == null) {
                break missingId;
            }

            id = R.id.detailText23;
            AppCompatTextView detailText23 = ViewBindings.findChildViewById(rootView, id);
            if (detailText23 == null) {
                break missingId;
            }

            id = R.id.detailText24;
            AppCompatTextView detailText24 = ViewBindings.findChildViewById(rootView, id);
            if (detailText24 == null) {
                break missingId;
            }

            id = R.id.detailText25;
            AppCompatTextView detailText25 = ViewBindings.findChildViewById(rootView, id);
            if (detailText25 == null) {
                break missingId;
            }
            id = R.id.detailText26;
            AppCompatTextView detailText26 = ViewBindings.findChildViewById(rootView, id);
            if (detailText26 == null) {
                break missingId;
            }

            id = R.id.detailText27;
            AppCompatTextView detailText27 = ViewBindings.findChildViewById(rootView, id);
            if (detailText27 == null) {
                break missingId;
            }

            id = R.id.detailText28;
            AppCompatTextView detailText28 = ViewBindings.findChildViewById(rootView, id);
            if (detailText28 == null) {
                break missingId;
            }

            id = R.id.detailText29;
            AppCompatTextView detailText29 = ViewBindings.findChildViewById(rootView, id);
            if (detailText29 == null) {
                break missingId;
            }

            id = R.id.detailText30;
            AppCompatTextView detailText30 = ViewBindings.findChildViewById(rootView, id);
            if (detailText30 == null) {
                break missingId;
            }
            id = R.id.detailText31;
            AppCompatTextView detailText31 = ViewBindings.findChildViewById(rootView, id);
            if (detailText31 == null) {
                break missingId;
            }
            id = R.id.detailText32;
            AppCompatTextView detailText32 = ViewBindings.findChildViewById(rootView, id);
            if (detailText32 == null) {
                break missingId;
            }

            id = R.id.detailText33;
            AppCompatTextView detailText33 = ViewBindings.findChildViewById(rootView, id);
            if (detailText33 == null) {
                break missingId;
            }
            id = R.id.detailText34;
            AppCompatTextView detailText34 = ViewBindings.findChildViewById(rootView, id);
            if (detailText34 == null) {
                break missingId;
            }
            // detailText35 is the last text view, and after it only the two dividers remain before
            // construction.
            id = R.id.detailText35;
            AppCompatTextView detailText35 = ViewBindings.findChildViewById(rootView, id);
            if (detailText35 == null) {
                break missingId;
            }

            // Found as plain View, so this lookup cannot fail on class, only on a missing id.
            id = R.id.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            // Reached only when all 52 lookups succeeded. The root is cast here rather than
            // checked, so a root that is not a ConstraintLayout throws ClassCastException even
            // with every child present.
            return new LayTravelSummaryCardDetailsItemBinding((ConstraintLayout) rootView, summaryLayout, summaryCard, summaryGuideline, iconFirst, iconSecond, iconThird, iconFourth, layoutFirst, layoutSecond, linearFirst, linearSecond, progressFirst, progressSecond, progressThird, progressFourth, detailText1, detailText2, detailText3, detailText4,detailText5,detailText6,detailText7,detailText8,detailText9,detailText10,detailText11,detailText12,detailText13,detailText14,detailText15,detailText16,detailText17,detailText18,detailText19,detailText20,detailText21,detailText22,detailText23,detailText24,detailText25,detailText26,detailText27,detailText28,detailText29,detailText30,detailText31,detailText32,detailText33,detailText34,detailText35, firstDivider, secondDivider);
        }
        // getResourceName turns the numeric id into its package:type/name form, and it throws
        // Resources.NotFoundException if the id is not among the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException signals the missing view even though no null was dereferenced,
        // and callers that catch it see the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}

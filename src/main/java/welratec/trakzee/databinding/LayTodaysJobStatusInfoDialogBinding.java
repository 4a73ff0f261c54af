/*
 * Binds a layout with a ConstraintLayout root to typed references for 19 of its descendant views:
 * a CardView, two Guidelines, two ReportStartEndTimeTextView instances, twelve AppCompatTextViews
 * and two plain Views. The one-argument inflate delegates to the three-argument one, which
 * inflates a layout resource and passes its root to bind. bind looks up each child by ID in a
 * fixed order and either constructs the binding or throws, naming the first ID it did not find.
 * The references are final and set once in the private constructor, and the class keeps no other
 * state.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.ReportStartEndTimeTextView;

/**
 * Only bind calls the private constructor, so every instance has all 19 views non-null.
 */
public final class LayTodaysJobStatusInfoDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView summaryCard;

    /**
     * Guidelines are looked up like the other views, so a Guideline missing from the layout fails
     * bind just as a missing text view would.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * The lookup for this field only requires the view under its ID to be a
     * ReportStartEndTimeTextView or a subclass of it.
     */
    @NonNull
    public final ReportStartEndTimeTextView startTimeText;

    /**
     * The four infoText and eight valueText fields are numbered in bind's lookup order, which the
     * constructor's parameter order repeats.
     */
    @NonNull
    public final AppCompatTextView infoText1;

    @NonNull
    public final AppCompatTextView infoText2;

    @NonNull
    public final AppCompatTextView infoText3;

    @NonNull
    public final AppCompatTextView infoText4;

    @NonNull
    public final ReportStartEndTimeTextView endTimeText;

    @NonNull
    public final AppCompatTextView valueText1;

    @NonNull
    public final AppCompatTextView valueText2;

    @NonNull
    public final AppCompatTextView valueText3;

    @NonNull
    public final AppCompatTextView valueText4;

    @NonNull
    public final AppCompatTextView valueText5;

    @NonNull
    public final AppCompatTextView valueText6;

    @NonNull
    public final AppCompatTextView valueText7;

    @NonNull
    public final AppCompatTextView valueText8;

    /**
     * Both dividers are plain Views, so their lookups check only that a view exists, not its
     * class.
     */
    @NonNull
    public final View dividerView1;

    @NonNull
    public final View dividerView2;

    /**
     * Assigns each argument to its field without checks. With twelve parameters of the same
     * text-view type, swapping two in the call from bind would compile and silently mix them up.
     */
    private LayTodaysJobStatusInfoDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView summaryCard, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull ReportStartEndTimeTextView startTimeText,
            @NonNull AppCompatTextView infoText1, @NonNull AppCompatTextView infoText2,
            @NonNull AppCompatTextView infoText3, @NonNull AppCompatTextView infoText4,
            @NonNull ReportStartEndTimeTextView endTimeText, @NonNull AppCompatTextView valueText1,
            @NonNull AppCompatTextView valueText2, @NonNull AppCompatTextView valueText3,
            @NonNull AppCompatTextView valueText4, @NonNull AppCompatTextView valueText5,
            @NonNull AppCompatTextView valueText6, @NonNull AppCompatTextView valueText7,
            @NonNull AppCompatTextView valueText8, @NonNull View dividerView1,
            @NonNull View dividerView2) {
        this.rootView = rootView;
        this.summaryCard = summaryCard;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.startTimeText = startTimeText;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.endTimeText = endTimeText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.dividerView1 = dividerView1;
        this.dividerView2 = dividerView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, already cast to ConstraintLayout there.
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no parent-derived layout params and stays detached,
     * so the caller must attach getRoot() wherever it is shown.
     */
    @NonNull
    public static LayTodaysJobStatusInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayTodaysJobStatusInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the layout's own root; when
        // attachToParent is true the root is added by hand, and parent must then be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.xc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // In the attach case bind runs after addView, so a missing ID throws with the root already
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout; a root of another class passes every
     * lookup and then fails the final cast with ClassCastException.
     */
    @NonNull
    public static LayTodaysJobStatusInfoDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A break leaves id holding the lookup that returned null. For example, if only the two
        // dividers are missing, the message names the ID used for dividerView1, since that lookup
        // comes first.
        missingId: {
            id = R.id.U5;
            // findChildViewById searches rootView's descendants, not rootView itself, and returns
            // null for a non-ViewGroup root, so such a root fails here. The assignment's implicit
            // cast throws ClassCastException if the view under the ID is not a CardView.
            CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
            if (summaryCard == null) {
                break missingId;
            }

            id = R.id.Ic;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.Tc;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.hR;
            // A plain text view under this ID fails the cast and throws, rather than being
            // reported as missing.
            ReportStartEndTimeTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.fW;
            AppCompatTextView infoText1 = ViewBindings.findChildViewById(rootView, id);
            if (infoText1 == null) {
                break missingId;
            }

            id = R.id.hW;
            AppCompatTextView infoText2 = ViewBindings.findChildViewById(rootView, id);
            if (infoText2 == null) {
                break missingId;
            }

            id = R.id.m60;
            AppCompatTextView infoText3 = ViewBindings.findChildViewById(rootView, id);
            if (infoText3 == null) {
                break missingId;
            }

            id = R.id.o60;
            AppCompatTextView infoText4 = ViewBindings.findChildViewById(rootView, id);
            if (infoText4 == null) {
                break missingId;
            }

            id = R.id.Oc0;
            ReportStartEndTimeTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.Ed0;
            AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
            if (valueText1 == null) {
                break missingId;
            }

            id = R.id.Fd0;
            AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
            if (valueText2 == null) {
                break missingId;
            }

            id = R.id.Sd0;
            AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
            if (valueText3 == null) {
                break missingId;
            }

            id = R.id.Td0;
            AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
            if (valueText4 == null) {
                break missingId;
            }

            id = R.id.Eg0;
            AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
            if (valueText5 == null) {
                break missingId;
            }

            id = R.id.Gg0;
            AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
            if (valueText6 == null) {
                break missingId;
            }

            id = R.id.up0;
            AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
            if (valueText7 == null) {
                break missingId;
            }

            id = R.id.vp0;
            AppCompatTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
            if (valueText8 == null) {
                break missingId;
            }

            id = R.id.Jt0;
            View dividerView1 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView1 == null) {
                break missingId;
            }

            id = R.id.Rt0;
            View dividerView2 = ViewBindings.findChildViewById(rootView, id);
            if (dividerView2 == null) {
                break missingId;
            }

            // Reached only after all 19 lookups succeed; the cast of rootView is the last check.
            return new LayTodaysJobStatusInfoDialogBinding((ConstraintLayout) rootView,
                    summaryCard, startGuideline, endGuideline, startTimeText, infoText1, infoText2,
                    infoText3, infoText4, endTimeText, valueText1, valueText2, valueText3,
                    valueText4, valueText5, valueText6, valueText7, valueText8, dividerView1,
                    dividerView2);
        }
        // getResourceName returns the package:type/entry form of the ID and throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

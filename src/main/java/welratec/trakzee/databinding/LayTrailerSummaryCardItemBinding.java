/*
 * Binds the views of one inflated summary card layout to typed fields. inflate builds the tree
 * from R.layout.ke and hands its root to bind, which looks up 22 child ids in a fixed order. bind
 * either constructs the binding or throws, naming the first missing id. The private constructor is
 * reached only from bind, so each public field is non-null once an instance exists. Many ids match
 * those in LayTrailerActivityDetailCardItemBinding, but the same textView number can map to a
 * different id in each class.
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

public final class LayTrailerSummaryCardItemBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it, and the other fields
     * are views found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.C6, the first id checked in bind.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Resolved from R.id.Ke; this class has one image view where the detail card binding has four.
     */
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * A ConstraintLayout found by R.id.oo below the root, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Declared in text-sorted order (textView1, textView10 to textView18, then textView2 to
     * textView9); the constructor and bind use numeric order, so pair them by name.
     */
    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView10;

    @NonNull
    public final AppCompatTextView textView11;

    @NonNull
    public final AppCompatTextView textView12;

    @NonNull
    public final AppCompatTextView textView13;

    @NonNull
    public final AppCompatTextView textView14;

    @NonNull
    public final AppCompatTextView textView15;

    @NonNull
    public final AppCompatTextView textView16;

    @NonNull
    public final AppCompatTextView textView17;

    @NonNull
    public final AppCompatTextView textView18;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * Resolved from R.id.HS; in the detail card binding textView3 comes from R.id.ES, so equal
     * names do not imply equal ids.
     */
    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final AppCompatTextView textView5;

    @NonNull
    public final AppCompatTextView textView6;

    @NonNull
    public final AppCompatTextView textView7;

    @NonNull
    public final AppCompatTextView textView8;

    @NonNull
    public final AppCompatTextView textView9;

    /**
     * Resolved from R.id.Js0, the id the detail card binding stores as viewDot.
     */
    @NonNull
    public final View viewSep;

    private LayTrailerSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull AppCompatImageView imageView,
            @NonNull ConstraintLayout layout, @NonNull AppCompatTextView textView1,
            @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
            @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
            @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
            @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
            @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
            @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
            @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView15,
            @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView17,
            @NonNull AppCompatTextView textView18, @NonNull View viewSep) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.layout = layout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.viewSep = viewSep;
    }

    /**
     * Returns the exact object bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates R.layout.ke and binds it; with attachToParent true, parent must be non-null since
     * addView is called on it.
     */
    @NonNull
    public static LayTrailerSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params; attachToRoot is false, so
        // attaching is left to the flag check below.
        View root = inflater.inflate(R.layout.ke, parent, false);
        if (attachToParent) {
            // Appends the root as parent's last child before binding.
            parent.addView(root);
        }
        // If bind then throws, the root has already been added to parent when the flag was true.
        return bind(root);
    }

    /**
     * Checks each of the 22 required ids in turn beneath rootView; ViewBindings.findChildViewById
     * searches the root's children, not the root itself.
     */
    @NonNull
    public static LayTrailerSummaryCardItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each id is stored before its lookup, so a break carries it out. Example: if the first
        // seven views resolve (through R.id.IS) and R.id.SS does not, id holds R.id.SS at the
        // break and the message names it.
        missingId: {
            id = R.id.C6;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.Ke;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.oo;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.VR;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.WR;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.HS;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.IS;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.SS;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.gT;
            AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.WT;
            AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.XT;
            AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.uY;
            AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.xY;
            AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.T40;
            AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.n90;
            AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.t90;
            AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.Wb0;
            AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.Xb0;
            AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.tf0;
            AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.Uh0;
            AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.Vl0;
            // textView18 here comes from R.id.Vl0, while R.id.Uh0, which backs textView18 in the
            // detail card binding, backs textView17 here.
            AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.Js0;
            View viewSep = ViewBindings.findChildViewById(rootView, id);
            if (viewSep == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown after all lookups pass.
            return new LayTrailerSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
                    imageView, layout, textView1, textView2, textView3, textView4, textView5,
                    textView6, textView7, textView8, textView9, textView10, textView11, textView12,
                    textView13, textView14, textView15, textView16, textView17, textView18, viewSep);
        }
        // Reached only via a break; getResourceName yields the full package:type/entry name of the
        // failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at this point means no binding ever holds a null view reference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

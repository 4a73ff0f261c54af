/*
 * Binds the views of one inflated card layout to typed fields so callers can reach them without
 * repeated id lookups. inflate builds the view tree from R.layout.he and hands its root to bind.
 * bind looks up each required child id in a fixed order and either constructs the binding or
 * throws, naming the first id it could not find. Instances come only from bind through the private
 * constructor, so every public field is set once and is non-null afterwards. getRoot returns the
 * same root view that bind received.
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

public final class LayTrailerActivityDetailCardItemBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout; it is the container itself, while the
     * other fields are views found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.C6, the first lookup in bind, so a layout lacking it fails before
     * anything else is checked.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Resolved from R.id.Ke; imageView2 to imageView4 come from R.id.Se, R.id.Uf and R.id.Ll,
     * looked up in that order.
     */
    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView imageView4;

    /**
     * A ConstraintLayout found by R.id.oo below the root; it is a separate view from rootView even
     * though both have the same type.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Text fields are declared in text-sorted order (textView1, textView10 to textView19, then
     * textView2 to textView9), while the constructor and bind run in numeric order, so match them
     * by name rather than by position.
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
    public final AppCompatTextView textView19;

    @NonNull
    public final AppCompatTextView textView2;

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
     * Resolved from R.id.Js0, the same id that LayTrailerSummaryCardItemBinding binds to its
     * viewSep field.
     */
    @NonNull
    public final View viewDot;

    /**
     * Resolved from R.id.rt0, the last lookup in bind; when it is missing, every earlier view has
     * already been found.
     */
    @NonNull
    public final View viewVertical;

    private LayTrailerActivityDetailCardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull AppCompatImageView imageView1,
            @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
            @NonNull AppCompatImageView imageView4, @NonNull ConstraintLayout layout,
            @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
            @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
            @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
            @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textView10,
            @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
            @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14,
            @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
            @NonNull AppCompatTextView textView17, @NonNull AppCompatTextView textView18,
            @NonNull AppCompatTextView textView19, @NonNull View viewDot,
            @NonNull View viewVertical) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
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
        this.textView19 = textView19;
        this.viewDot = viewDot;
        this.viewVertical = viewVertical;
    }

    /**
     * Returns the same object bind received as rootView, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates R.layout.he and binds it in one step; when attachToParent is true, parent must be
     * non-null, because the addView call uses it directly.
     */
    @NonNull
    public static LayTrailerActivityDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching, so the attach decision stays with the flag check below.
        View root = inflater.inflate(R.layout.he, parent, false);
        if (attachToParent) {
            // Attaches only after inflation; the root is added as the last child of parent.
            parent.addView(root);
        }
        // Binding happens after any attach, so if an id is missing the exception is thrown while
        // the view may already sit inside parent.
        return bind(root);
    }

    /**
     * Looks up each required id beneath rootView in a fixed order and returns a binding only if
     * all 27 are found. ViewBindings.findChildViewById searches the children of rootView, so the
     * root's own id is not among those it can match.
     */
    @NonNull
    public static LayTrailerActivityDetailCardItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is updated before each lookup, so after a break it still holds the id that failed.
        // Example: if R.id.C6 and R.id.Ke resolve but R.id.Se does not, the break leaves id equal
        // to R.id.Se and the error names that entry.
        missingId: {
            id = R.id.C6;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.Ke;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.Se;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.Uf;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.Ll;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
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

            id = R.id.ES;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.FS;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.GS;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.SS;
            AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.gT;
            AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.TX;
            AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.UX;
            AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.VX;
            AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.uY;
            AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.T40;
            AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.n90;
            AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.t90;
            AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.Wb0;
            AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.Xb0;
            AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.tf0;
            AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.Uh0;
            AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.do0;
            AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.Js0;
            View viewDot = ViewBindings.findChildViewById(rootView, id);
            if (viewDot == null) {
                break missingId;
            }

            id = R.id.rt0;
            View viewVertical = ViewBindings.findChildViewById(rootView, id);
            if (viewVertical == null) {
                break missingId;
            }

            // The cast needs the given view to be a ConstraintLayout; any other type throws
            // ClassCastException here, and only after all lookups succeed.
            return new LayTrailerActivityDetailCardItemBinding((ConstraintLayout) rootView, cardView,
                    imageView1, imageView2, imageView3, imageView4, layout, textView1, textView2,
                    textView3, textView4, textView5, textView6, textView7, textView8, textView9,
                    textView10, textView11, textView12, textView13, textView14, textView15,
                    textView16, textView17, textView18, textView19, viewDot, viewVertical);
        }
        // Reached only through a break; getResourceName turns the int id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException rather than a null field, so callers
        // see the failure at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

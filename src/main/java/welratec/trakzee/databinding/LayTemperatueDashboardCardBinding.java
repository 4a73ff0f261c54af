/*
 * Holds typed references to the root and 26 child views of a dashboard card layout: three
 * dividers, a Group, four images, fourteen text views, a nested ConstraintLayout, two recycler
 * views and a CardView. inflate creates the tree without attaching it, optionally adds it to the
 * parent, and hands it to bind. bind looks up each child by id in a fixed order, stops at the
 * first one it cannot find and throws a NullPointerException naming that id. Only when every
 * lookup succeeds is the constructor called with all views.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LayTemperatueDashboardCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Group is a ConstraintLayout helper. Setting its visibility applies to the views it
     * references in the layout XML, and it is looked up and null-checked like any other child.
     */
    @NonNull
    public final Group group;

    /**
     * A nested ConstraintLayout found by id below the root, not the root itself, which getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as BaseRecyclerView, so the view with id R.id.sO must be that class or a subclass. A
     * plain RecyclerView there fails with ClassCastException in bind.
     */
    @NonNull
    public final BaseRecyclerView reportRecyclerView;

    @NonNull
    public final CardView cardView;

    /**
     * The four image views, like every field here, are required. bind has no optional lookups, so
     * removing one from the layout makes binding fail.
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
     * The textView fields are numbered in the order bind looks them up, textView1 first and
     * textView14 last. This differs from both their declaration order and the constructor's
     * parameter order.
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
     * Parameters follow neither the field order nor the lookup order, and many share the type
     * AppCompatTextView, so the call in bind must be kept aligned by hand. Swapping two text views
     * would compile and silently wire the wrong fields.
     */
    private LayTemperatueDashboardCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
            @NonNull Group group, @NonNull AppCompatImageView imageView1,
            @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
            @NonNull AppCompatImageView imageView4, @NonNull AppCompatTextView textView1,
            @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
            @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
            @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
            @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
            @NonNull BaseRecyclerView reportRecyclerView, @NonNull CardView cardView,
            @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
            @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
            @NonNull AppCompatTextView textView9) {
        // Each field is assigned once here and never changed, so a binding stays tied to the view
        // tree it was built from. A fresh tree needs a fresh bind call.
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.group = group;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView1 = textView1;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.container = container;
        this.recyclerView = recyclerView;
        this.reportRecyclerView = reportRecyclerView;
        this.cardView = cardView;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, cast to ConstraintLayout, which is the one callers add
        // to or remove from a parent.
        return rootView;
    }

    @NonNull
    public static LayTemperatueDashboardCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent can supply layout params while the returned view
        // stays the card's own root. Passing attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.ac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayTemperatueDashboardCardBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Example of the stop-at-first-miss rule: if the view with R.id.M6 exists but the one
            // with R.id.O6 does not, id is left at R.id.O6. The later lookups never run, and the
            // exception names only that id even if other views are also absent.
            id = R.id.M6;
            // findChildViewById searches each child of rootView, and that child's descendants, in
            // order and returns the first match, never the root itself. Its result type is
            // inferred from the variable, so a view of the wrong class throws ClassCastException
            // here rather than yielding null.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.O6;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.P6;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.Qb;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.xh;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.Bi;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.Gi;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.Nk;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.Po;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.Ro;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.To;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.Uo;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.Qq;
            // Looked up like any other child, so the nested layout is required to carry this id.
            // Views inside it are still found by the other lookups, since the search reaches all
            // descendants of the root's children.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dO;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sO;
            BaseRecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (reportRecyclerView == null) {
                break missingId;
            }

            id = R.id.lQ;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // textView5 is looked up only after the container, both recycler views and the card,
            // so a missing card view prevents textView5 to textView14 from being checked at all.
            id = R.id.L40;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.Q70;
            AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.I80;
            AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.n90;
            AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.ba0;
            AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.Pc0;
            AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.Yi0;
            AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.fj0;
            AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.gj0;
            AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.ho0;
            AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            // Arguments are passed in constructor order, which puts textView10 to textView14 right
            // after textView1. The cast assumes the layout's root element is a ConstraintLayout.
            return new LayTemperatueDashboardCardBinding((ConstraintLayout) rootView, divider1,
                    divider2, divider3, group, imageView1, imageView2, imageView3, imageView4,
                    textView1, textView10, textView11, textView12, textView13, textView14,
                    textView2, textView3, textView4, container, recyclerView, reportRecyclerView,
                    cardView, textView5, textView6, textView7, textView8, textView9);
        }
        // getResourceName returns the full package:type/entry form. It throws
        // Resources.NotFoundException instead if the id has no resource entry, so the message
        // never falls back to a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a ConstraintLayout-rooted maintenance history detail layout to twenty-four final view
 * references: fourteen text views, two images, three divider Views and two more of other types.
 * Either inflate overload creates the tree and calls bind. bind looks up every child by id in the
 * order the fields are declared and constructs the binding only when all are present. A missing
 * child stops the lookups and throws a NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Implements ViewBinding so the layout root can be obtained through getRoot by code that only
 * knows the interface.
 */
public final class LayMaintenanceHistoryDetailBottomSheetBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cv;

    @NonNull
    public final Guideline gc;

    @NonNull
    public final AppCompatImageView imvDetailHistory;

    @NonNull
    public final AppCompatTextView txvDate;

    @NonNull
    public final AppCompatTextView txvDetailCost;

    @NonNull
    public final AppCompatTextView txvDetailDesc;

    @NonNull
    public final AppCompatTextView txvDetailName;

    @NonNull
    public final AppCompatTextView txvDetailRef;

    @NonNull
    public final AppCompatTextView txvDetailValue;

    @NonNull
    public final AppCompatTextView txvMDetailValue;

    @NonNull
    public final AppCompatTextView txvPDetailValue;

    @NonNull
    public final AppCompatTextView txvPName;

    @NonNull
    public final AppCompatTextView txvSubTitle;

    @NonNull
    public final AppCompatTextView txvTitle;

    /**
     * Three divider fields are declared as plain View, so bind accepts any view class at their
     * ids.
     */
    @NonNull
    public final View viewDiv1;

    @NonNull
    public final View viewDiv2;

    @NonNull
    public final View viewDiv3;

    /**
     * The last seven fields use ids spelled like their field names, and they come last both in the
     * constructor and in the lookup order of bind.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView9;

    @NonNull
    public final AppCompatTextView textView10;

    @NonNull
    public final AppCompatTextView textView6;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView7;

    @NonNull
    public final AppCompatTextView textView4;

    /**
     * Private so that every instance passes through bind's checks; the twenty-four arguments
     * follow the same order as the lookups.
     */
    private LayMaintenanceHistoryDetailBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
            @NonNull Guideline gc, @NonNull AppCompatImageView imvDetailHistory,
            @NonNull AppCompatTextView txvDate, @NonNull AppCompatTextView txvDetailCost,
            @NonNull AppCompatTextView txvDetailDesc, @NonNull AppCompatTextView txvDetailName,
            @NonNull AppCompatTextView txvDetailRef, @NonNull AppCompatTextView txvDetailValue,
            @NonNull AppCompatTextView txvMDetailValue, @NonNull AppCompatTextView txvPDetailValue,
            @NonNull AppCompatTextView txvPName, @NonNull AppCompatTextView txvSubTitle,
            @NonNull AppCompatTextView txvTitle, @NonNull View viewDiv1, @NonNull View viewDiv2,
            @NonNull View viewDiv3, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView4) {
        this.rootView = rootView;
        this.cv = cv;
        this.gc = gc;
        this.imvDetailHistory = imvDetailHistory;
        this.txvDate = txvDate;
        this.txvDetailCost = txvDetailCost;
        this.txvDetailDesc = txvDetailDesc;
        this.txvDetailName = txvDetailName;
        this.txvDetailRef = txvDetailRef;
        this.txvDetailValue = txvDetailValue;
        this.txvMDetailValue = txvMDetailValue;
        this.txvPDetailValue = txvPDetailValue;
        this.txvPName = txvPName;
        this.txvSubTitle = txvSubTitle;
        this.txvTitle = txvTitle;
        this.viewDiv1 = viewDiv1;
        this.viewDiv2 = viewDiv2;
        this.viewDiv3 = viewDiv3;
        this.imageView = imageView;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView6 = textView6;
        this.textView1 = textView1;
        this.textView7 = textView7;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayMaintenanceHistoryDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayMaintenanceHistoryDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root; the parent, when present, only provides
        // layout params for it.
        View root = inflater.inflate(R.layout.Q9, parent, false);
        // Adds the root only after inflation, so the returned binding still refers to this layout;
        // a true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates to bind, so every path into this class runs the same lookups.
        return bind(root);
    }

    @NonNull
    public static LayMaintenanceHistoryDetailBottomSheetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A break from any lookup skips the constructor call and jumps to the throw, with id still
        // set to the id that was not found.
        missingId: {
            // id is written before each lookup so that the error always names the failing view;
            // when several are missing, only the first in this order is reported.
            id = R.id.i6;
            CardView cv = ViewBindings.findChildViewById(rootView, id);
            if (cv == null) {
                break missingId;
            }

            id = R.id.Ic;
            Guideline gc = ViewBindings.findChildViewById(rootView, id);
            if (gc == null) {
                break missingId;
            }

            id = R.id.Bf;
            AppCompatImageView imvDetailHistory = ViewBindings.findChildViewById(rootView, id);
            if (imvDetailHistory == null) {
                break missingId;
            }

            id = R.id.e60;
            AppCompatTextView txvDate = ViewBindings.findChildViewById(rootView, id);
            if (txvDate == null) {
                break missingId;
            }

            id = R.id.f60;
            AppCompatTextView txvDetailCost = ViewBindings.findChildViewById(rootView, id);
            if (txvDetailCost == null) {
                break missingId;
            }

            id = R.id.j90;
            AppCompatTextView txvDetailDesc = ViewBindings.findChildViewById(rootView, id);
            if (txvDetailDesc == null) {
                break missingId;
            }

            id = R.id.Nb0;
            AppCompatTextView txvDetailName = ViewBindings.findChildViewById(rootView, id);
            if (txvDetailName == null) {
                break missingId;
            }

            id = R.id.Ob0;
            AppCompatTextView txvDetailRef = ViewBindings.findChildViewById(rootView, id);
            if (txvDetailRef == null) {
                break missingId;
            }

            id = R.id.Fm0;
            AppCompatTextView txvDetailValue = ViewBindings.findChildViewById(rootView, id);
            if (txvDetailValue == null) {
                break missingId;
            }

            id = R.id.Yn0;
            AppCompatTextView txvMDetailValue = ViewBindings.findChildViewById(rootView, id);
            if (txvMDetailValue == null) {
                break missingId;
            }

            id = R.id.Zn0;
            AppCompatTextView txvPDetailValue = ViewBindings.findChildViewById(rootView, id);
            if (txvPDetailValue == null) {
                break missingId;
            }

            id = R.id.do0;
            AppCompatTextView txvPName = ViewBindings.findChildViewById(rootView, id);
            if (txvPName == null) {
                break missingId;
            }

            id = R.id.jo0;
            AppCompatTextView txvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvSubTitle == null) {
                break missingId;
            }

            id = R.id.ko0;
            AppCompatTextView txvTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvTitle == null) {
                break missingId;
            }

            // R.id.Dt0 and R.id.Ft0 also appear in LayMaintenanceHistoryCardItemBinding; this is
            // harmless because each bind searches only the tree it is given.
            id = R.id.Dt0;
            View viewDiv1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv1 == null) {
                break missingId;
            }

            id = R.id.Ft0;
            View viewDiv2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv2 == null) {
                break missingId;
            }

            id = R.id.Gt0;
            View viewDiv3 = ViewBindings.findChildViewById(rootView, id);
            if (viewDiv3 == null) {
                break missingId;
            }

            // Example of the reporting order: if both this view and the one at R.id.textView4 are
            // missing, the break happens here, and the message names only R.id.imageView's entry.
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView9;
            AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.textView10;
            AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView6;
            AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView1;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView7;
            AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups succeed; the root cast comes last, so a
            // root of another class throws ClassCastException instead of the missing-view message.
            return new LayMaintenanceHistoryDetailBottomSheetBinding((ConstraintLayout) rootView, cv, gc,
                    imvDetailHistory, txvDate, txvDetailCost, txvDetailDesc, txvDetailName, txvDetailRef,
                    txvDetailValue, txvMDetailValue, txvPDetailValue, txvPName, txvSubTitle, txvTitle, viewDiv1,
                    viewDiv2, viewDiv3, imageView, textView9, textView10, textView6, textView1, textView7, textView4);
        }
        // getResourceName gives the package:type/entry form of id for the message; it throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it reaches the caller of inflate or bind directly; it means the layout and
        // this class have drifted apart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

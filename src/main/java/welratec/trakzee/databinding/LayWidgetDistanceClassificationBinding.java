/*
 * Binds a layout whose root is a CardView and which contains a second CardView, a constraint
 * Group, a nested LayProgressWidgetBinding, and a set of labels, text fields, dividers and one
 * image view. inflate builds the tree and forwards it to bind, or callers pass an existing view to
 * bind directly. bind searches for each required child by ID in a fixed order and records the
 * current ID before each search, so the first missing view can be named in the exception. Only
 * when all are found does it cast the root to CardView and call the private constructor, so every
 * field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetDistanceClassificationBinding implements ViewBinding {

    /**
     * The outer card, returned by getRoot; it is distinct from the cardView field, which is a
     * child found under R.id.P5.
     */
    private final CardView root;

    public final AppCompatTextView text1;

    public final ConstraintLayout contentLayout;

    public final CardView cardView;

    /**
     * A ConstraintLayout Group, which in that library applies visibility changes to the views it
     * references; bind only locates it.
     */
    public final Group group;

    public final View divider1;

    /**
     * Holds the binding wrapped around the child view under R.id.yt, not that raw view.
     */
    public final LayProgressWidgetBinding progressWidget;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final DashboardLabelTextView label1;

    public final AppCompatTextView text2;

    public final DashboardLabelTextView label2;

    public final AppCompatTextView text3;

    public final AppCompatTextView text4;

    public final DashboardLabelTextView label3;

    public final AppCompatTextView text5;

    public final DashboardLabelTextView label4;

    public final DashboardLabelTextView label5;

    public final AppCompatTextView text6;

    public final DashboardLabelTextView label6;

    public final AppCompatTextView text7;

    /**
     * Every divider field is a plain View, so any view class under these IDs passes the null
     * check.
     */
    public final View divider5;

    public final View divider6;

    public final View divider7;

    public final View divider8;

    public final View divider9;

    public final AppCompatImageView icon1;

    public final View divider10;

    /**
     * Private: bind alone supplies its arguments, each already checked non-null.
     */
    private LayWidgetDistanceClassificationBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView text1, @NonNull ConstraintLayout contentLayout,
            @NonNull CardView cardView, @NonNull Group group, @NonNull View divider1,
            @NonNull LayProgressWidgetBinding progressWidget, @NonNull View divider2,
            @NonNull View divider3, @NonNull View divider4, @NonNull DashboardLabelTextView label1,
            @NonNull AppCompatTextView text2, @NonNull DashboardLabelTextView label2,
            @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
            @NonNull DashboardLabelTextView label3, @NonNull AppCompatTextView text5,
            @NonNull DashboardLabelTextView label4, @NonNull DashboardLabelTextView label5,
            @NonNull AppCompatTextView text6, @NonNull DashboardLabelTextView label6,
            @NonNull AppCompatTextView text7, @NonNull View divider5, @NonNull View divider6,
            @NonNull View divider7, @NonNull View divider8, @NonNull View divider9,
            @NonNull AppCompatImageView icon1, @NonNull View divider10) {
        this.root = rootView;
        this.text1 = text1;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.group = group;
        this.divider1 = divider1;
        this.progressWidget = progressWidget;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.label1 = label1;
        this.text2 = text2;
        this.label2 = label2;
        this.text3 = text3;
        this.text4 = text4;
        this.label3 = label3;
        this.text5 = text5;
        this.label4 = label4;
        this.label5 = label5;
        this.text6 = text6;
        this.label6 = label6;
        this.text7 = text7;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.icon1 = icon1;
        this.divider10 = divider10;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static LayWidgetDistanceClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the new root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayWidgetDistanceClassificationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root itself, which bind requires;
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.bf, parent, false);
        // Attaching afterwards means a true attachToParent needs a non-null parent, since addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works through a fixed order of lookups and stops at the first absent view, so the order
     * decides which ID is reported when several are missing.
     */
    @NonNull
    public static LayWidgetDistanceClassificationBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block serves as a single failure exit; every break skips the return and
        // lands on the exception code below.
        missingId: {
            // id is set before each lookup so that, on a break, it still holds the ID that was not
            // found.
            id = R.id.U1;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.e5;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.P5;
            // The nested CardView is found like any child; only the outer root goes through the
            // cast at construction.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ma;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.Vs;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.yt;
            // Found as a plain View, then wrapped by LayProgressWidgetBinding.bind before the next
            // lookup, so the nested binding is built within this ordered pass.
            View progressWidget = ViewBindings.findChildViewById(rootView, id);
            if (progressWidget == null) {
                break missingId;
            }
            LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

            id = R.id.Qu;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.Fv;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.kx;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.sU;
            DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.tU;
            AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.k60;
            DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.l60;
            AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.Ha0;
            AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.xc0;
            DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.yc0;
            AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            // R.id.Pj0, R.id.Kr0 and R.id.zw0 are reused by other bindings in this package; each
            // search runs within its own rootView, so the reuse does not clash.
            id = R.id.Pj0;
            DashboardLabelTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.el0;
            DashboardLabelTextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.fl0;
            AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.Ym0;
            DashboardLabelTextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.Zm0;
            AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = R.id.Kr0;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.Rs0;
            View divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) {
                break missingId;
            }

            id = R.id.Dt0;
            View divider7 = ViewBindings.findChildViewById(rootView, id);
            if (divider7 == null) {
                break missingId;
            }

            id = R.id.Ku0;
            View divider8 = ViewBindings.findChildViewById(rootView, id);
            if (divider8 == null) {
                break missingId;
            }

            id = R.id.zv0;
            View divider9 = ViewBindings.findChildViewById(rootView, id);
            if (divider9 == null) {
                break missingId;
            }

            id = R.id.zw0;
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.Hw0;
            View divider10 = ViewBindings.findChildViewById(rootView, id);
            if (divider10 == null) {
                break missingId;
            }

            // The (CardView) cast happens only after every lookup passes, so a root of another
            // type throws ClassCastException rather than the missing-ID error.
            return new LayWidgetDistanceClassificationBinding((CardView) rootView, text1,
                    contentLayout, cardView, group, divider1, binding_progressWidget, divider2,
                    divider3, divider4, label1, text2, label2, text3, text4, label3, text5, label4,
                    label5, text6, label6, text7, divider5, divider6, divider7, divider8, divider9,
                    icon1, divider10);
        }
        // getResourceName turns the stored id into its full resource name. For example, a missing
        // view under R.id.e5 stops the pass at contentLayout, the message names that ID, and no
        // later ID is searched.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor inflate declares it and callers
        // get no compile-time warning of a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the lay_widget_fleet_fuel layout, rooted at a CardView, to typed fields: nine text views,
 * three labels, five image views, a constraint Group, a HorizontalScrollView, two dividers, two
 * separators and an included progress layout. inflate creates the tree and passes it to bind. bind
 * searches for twenty-four child IDs in a fixed order, wraps the included layout in
 * LayProgressWidgetBinding, and builds the binding only when all of them are found. The root
 * object is exposed twice, through getRoot and as cardView.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetFleetFuelBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final AppCompatTextView text3;

    /**
     * A ConstraintLayout Group lets the views it references have their visibility set together; it
     * is bound from R.id.fuelGroup.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final AppCompatImageView icon4;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * This is a nested binding built by LayProgressWidgetBinding.bind from the view at
     * R.id.layFuelProgress, so the included layout's children are read through it.
     */
    @NonNull
    public final LayProgressWidgetBinding progressWidget;

    /**
     * cardView is the same object as rootView, taken by casting the root rather than by an ID
     * lookup.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final AppCompatTextView text4;

    @NonNull
    public final AppCompatTextView text5;

    /**
     * The labels map to IDs offset from their numbering: label1 is R.id.tvWidgetTitle, label2 is
     * R.id.tvFuelLabel1 and label3 is R.id.tvFuelLabel2.
     */
    @NonNull
    public final DashboardLabelTextView label1;

    @NonNull
    public final AppCompatTextView text6;

    @NonNull
    public final DashboardLabelTextView label2;

    @NonNull
    public final AppCompatTextView text7;

    @NonNull
    public final AppCompatTextView text8;

    @NonNull
    public final DashboardLabelTextView label3;

    @NonNull
    public final AppCompatTextView text9;

    /**
     * icon5 is bound from R.id.ivWidgetIcon, the widget's header icon ID, unlike icon1 to icon4,
     * which come from the ivFuelIcon IDs.
     */
    @NonNull
    public final AppCompatImageView icon5;

    /**
     * Parameters follow the field declaration order, and bind passes its lookups in this same
     * order. Adding a view means adding it to the fields, this signature and the call in bind at
     * matching positions.
     */
    private LayWidgetFleetFuelBinding(@NonNull CardView rootView, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
            @NonNull Group group, @NonNull HorizontalScrollView scrollView,
            @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
            @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
            @NonNull View divider1, @NonNull View divider2,
            @NonNull LayProgressWidgetBinding progressWidget, @NonNull CardView cardView,
            @NonNull View separator1, @NonNull View separator2, @NonNull AppCompatTextView text4,
            @NonNull AppCompatTextView text5, @NonNull DashboardLabelTextView label1,
            @NonNull AppCompatTextView text6, @NonNull DashboardLabelTextView label2,
            @NonNull AppCompatTextView text7, @NonNull AppCompatTextView text8,
            @NonNull DashboardLabelTextView label3, @NonNull AppCompatTextView text9,
            @NonNull AppCompatImageView icon5) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.group = group;
        this.scrollView = scrollView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.progressWidget = progressWidget;
        this.cardView = cardView;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.text4 = text4;
        this.text5 = text5;
        this.label1 = label1;
        this.text6 = text6;
        this.label2 = label2;
        this.text7 = text7;
        this.text8 = text8;
        this.label3 = label3;
        this.text9 = text9;
        this.icon5 = icon5;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters and is not attached
     * anywhere.
     */
    @NonNull
    public static LayWidgetFleetFuelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayWidgetFleetFuelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent shape the layout
        // parameters, while the addView call below decides attachment; bind always receives the
        // inflated root.
        View root = inflater.inflate(R.layout.lay_widget_fleet_fuel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayWidgetFleetFuelBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, and any null breaks out of the block with id still
        // holding the failed ID. If text1 to text3 exist but R.id.fuelGroup does not, the
        // exception names fuelGroup and nothing after it is searched.
        missingId: {
            id = R.id.tvFuelText1;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.tvFuelText2;
            AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.tvFuelText3;
            AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.fuelGroup;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.fuelScrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.ivFuelIcon1;
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.ivFuelIcon2;
            AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.ivFuelIcon3;
            AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.ivFuelIcon4;
            AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.fuelDivider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.fuelDivider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.layFuelProgress;
            // The included layout is located as a plain View first, so its absence is reported
            // through the missingId path like any other child.
            View progressWidget = ViewBindings.findChildViewById(rootView, id);
            if (progressWidget == null) {
                break missingId;
            }
            // An exception from LayProgressWidgetBinding.bind propagates directly from this call
            // rather than through the missingId block.
            LayProgressWidgetBinding progressWidgetBinding = LayProgressWidgetBinding.bind(progressWidget);

            // findChildViewById searches only the root's children, so the root itself is obtained
            // by casting. A root that is not a CardView throws ClassCastException here, after the
            // first twelve lookups have already succeeded.
            CardView cardView = (CardView) rootView;

            id = R.id.fuelSeparator1;
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
                break missingId;
            }

            id = R.id.fuelSeparator2;
            View separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) {
                break missingId;
            }

            id = R.id.tvFuelText4;
            AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.tvFuelText5;
            AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            // R.id.tvWidgetTitle is the same title ID that LayWidgetElockBatteryStatusBinding
            // stores as label7; here it becomes label1.
            id = R.id.tvWidgetTitle;
            DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.tvFuelText6;
            AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.tvFuelLabel1;
            DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.tvFuelText7;
            AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = R.id.tvFuelText8;
            AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }

            id = R.id.tvFuelLabel2;
            DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.tvFuelText9;
            AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) {
                break missingId;
            }

            // This is the last lookup. Only after it succeeds is the constructor reached, with all
            // twenty-four children non-null.
            id = R.id.ivWidgetIcon;
            AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            // The root is cast again and passed as rootView, and the earlier cast is passed as
            // cardView, so both fields refer to one CardView.
            return new LayWidgetFleetFuelBinding((CardView) rootView, text1, text2, text3, group,
                    scrollView, icon1, icon2, icon3, icon4, divider1, divider2, progressWidgetBinding,
                    cardView, separator1, separator2, text4, text5, label1, text6, label2, text7,
                    text8, label3, text9, icon5);
        }
        // getResourceName turns the remembered integer ID into its package:type/name form. For
        // example, a missing tvFuelText6 produces a message naming that ID, and label2 through
        // icon5 are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

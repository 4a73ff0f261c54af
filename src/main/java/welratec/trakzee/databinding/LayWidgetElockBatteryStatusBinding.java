/*
 * Binds the lay_widget_elock_battery_status layout, whose root is a CardView, to typed fields: two
 * ConstraintLayout sections, battery and widget icons, an included progress layout, five
 * ProgressView bars, seven labels and two divider views. inflate creates the tree and hands it to
 * bind. bind looks up the nineteen children in a fixed order, wraps the included progress layout
 * in its own LayProgressWidgetBinding, and constructs the binding only when every lookup
 * succeeded. The first ID not found ends the lookups and is named in a NullPointerException.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.progressview.ProgressView;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetElockBatteryStatusBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout batteryLayout;

    @NonNull
    public final AppCompatImageView batteryIcon;

    /**
     * This is a nested binding rather than a raw view: bind wraps the view found at
     * R.id.layBatteryProgress with LayProgressWidgetBinding.bind, so that layout's own children
     * are reached through this object.
     */
    @NonNull
    public final LayProgressWidgetBinding progressWidget;

    @NonNull
    public final ProgressView progressLevel1;

    @NonNull
    public final ProgressView progressLevel2;

    @NonNull
    public final ProgressView progressLevel3;

    @NonNull
    public final ProgressView progressLevel4;

    @NonNull
    public final ProgressView progressLevel5;

    /**
     * label1 to label6 are bound from R.id.tvBatteryLabel1 to R.id.tvBatteryLabel6 in matching
     * order.
     */
    @NonNull
    public final DashboardLabelTextView label1;

    @NonNull
    public final DashboardLabelTextView label2;

    @NonNull
    public final DashboardLabelTextView label3;

    @NonNull
    public final DashboardLabelTextView label4;

    @NonNull
    public final DashboardLabelTextView label5;

    @NonNull
    public final DashboardLabelTextView label6;

    /**
     * label7 is bound from R.id.tvWidgetTitle, not from a seventh battery label ID.
     */
    @NonNull
    public final DashboardLabelTextView label7;

    /**
     * divider1 comes from R.id.viewDivider and divider2 from R.id.viewSeparator.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * statusIcon is bound from R.id.ivWidgetIcon; the battery image at R.id.ivBattery goes to
     * batteryIcon instead.
     */
    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final ConstraintLayout statusLayout;

    /**
     * Parameters follow the order in which bind passes them, which puts statusLayout second, ahead
     * of batteryIcon, unlike the field declarations. Any new argument must be inserted at the same
     * position in this signature and in the call in bind.
     */
    private LayWidgetElockBatteryStatusBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout batteryLayout, @NonNull ConstraintLayout statusLayout,
            @NonNull AppCompatImageView batteryIcon, @NonNull LayProgressWidgetBinding progressWidget,
            @NonNull ProgressView progressLevel1, @NonNull ProgressView progressLevel2,
            @NonNull ProgressView progressLevel3, @NonNull ProgressView progressLevel4,
            @NonNull ProgressView progressLevel5, @NonNull DashboardLabelTextView label1,
            @NonNull DashboardLabelTextView label2, @NonNull DashboardLabelTextView label3,
            @NonNull DashboardLabelTextView label4, @NonNull DashboardLabelTextView label5,
            @NonNull DashboardLabelTextView label6, @NonNull DashboardLabelTextView label7,
            @NonNull View divider1, @NonNull View divider2, @NonNull AppCompatImageView statusIcon) {
        this.rootView = rootView;
        this.batteryLayout = batteryLayout;
        this.statusLayout = statusLayout;
        this.batteryIcon = batteryIcon;
        this.progressWidget = progressWidget;
        this.progressLevel1 = progressLevel1;
        this.progressLevel2 = progressLevel2;
        this.progressLevel3 = progressLevel3;
        this.progressLevel4 = progressLevel4;
        this.progressLevel5 = progressLevel5;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout parameters and is
     * attached nowhere.
     */
    @NonNull
    public static LayWidgetElockBatteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayWidgetElockBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; attaching is done
        // explicitly below so that bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.lay_widget_elock_battery_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayWidgetElockBatteryStatusBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup; each null result breaks out of the block, leaving id on
        // the failed ID for the message after it.
        missingId: {
            id = R.id.batteryLayout;
            ConstraintLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryLayout == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.ivBattery;
            AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
            if (batteryIcon == null) {
                break missingId;
            }

            id = R.id.layBatteryProgress;
            // The included layout is first found as a plain View, so a missing include is reported
            // through the same missingId path as any other child before its own bind runs.
            View progressWidget = ViewBindings.findChildViewById(rootView, id);
            if (progressWidget == null) {
                break missingId;
            }
            // Any exception thrown inside LayProgressWidgetBinding.bind surfaces directly from
            // this call, not through the missingId block.
            LayProgressWidgetBinding progressWidgetBinding = LayProgressWidgetBinding.bind(progressWidget);

            // The five bars are looked up in sequence from R.id.progressLevel1 to
            // R.id.progressLevel5. If progressLevel3 is missing, id still holds
            // R.id.progressLevel3, and levels 4 and 5 and all later children are never searched.
            id = R.id.progressLevel1;
            ProgressView progressLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (progressLevel1 == null) {
                break missingId;
            }

            id = R.id.progressLevel2;
            ProgressView progressLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (progressLevel2 == null) {
                break missingId;
            }

            id = R.id.progressLevel3;
            ProgressView progressLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (progressLevel3 == null) {
                break missingId;
            }

            id = R.id.progressLevel4;
            ProgressView progressLevel4 = ViewBindings.findChildViewById(rootView, id);
            if (progressLevel4 == null) {
                break missingId;
            }

            id = R.id.progressLevel5;
            ProgressView progressLevel5 = ViewBindings.findChildViewById(rootView, id);
            if (progressLevel5 == null) {
                break missingId;
            }

            id = R.id.tvBatteryLabel1;
            DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.tvBatteryLabel2;
            DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.tvBatteryLabel3;
            DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.tvBatteryLabel4;
            DashboardLabelTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.tvBatteryLabel5;
            DashboardLabelTextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.tvBatteryLabel6;
            DashboardLabelTextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            // The widget title is fetched last among the labels and stored as label7.
            id = R.id.tvWidgetTitle;
            DashboardLabelTextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.viewSeparator;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.ivWidgetIcon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // The root is cast to CardView only here, after all nineteen children were found. The
            // argument order must match the constructor, not the field declarations.
            return new LayWidgetElockBatteryStatusBinding((CardView) rootView, batteryLayout,
                    statusLayout, batteryIcon, progressWidgetBinding, progressLevel1, progressLevel2,
                    progressLevel3, progressLevel4, progressLevel5, label1, label2, label3, label4,
                    label5, label6, label7, divider1, divider2, statusIcon);
        }
        // getResourceName converts the remembered integer ID into its package:type/name form, so
        // the message names the layout child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

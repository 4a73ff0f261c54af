/*
 * Binds a widget layout whose root is a CardView. It holds direct references to the layout's
 * titles, guidelines, scroll view, icons, pie chart, labels, text fields and dividers, plus a
 * LayProgressWidgetBinding wrapped around one child view. Callers can inflate the layout through
 * inflate, which hands the new view to bind, or pass an existing view straight to bind. bind looks
 * up each child by ID in a fixed order and calls the private constructor only when every lookup
 * succeeds. Otherwise it throws, naming the first missing ID. All fields are final, so one binding
 * describes one view tree for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetBatteryHealthAnalyzerBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * CardView.
     */
    private final CardView root;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final ConstraintLayout contentLayout;

    /**
     * The guidelines are located like any other child; bind checks only that they exist and sets
     * nothing on them.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final HorizontalScrollView scrollView;

    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final AppCompatImageView icon3;

    public final AppCompatImageView icon4;

    /**
     * Holds the binding built from the child view found under R.id.xw, not that raw view, so the
     * progress widget's own views are reached through this object.
     */
    public final LayProgressWidgetBinding progressWidget;

    /**
     * spacer and every divider field are typed as plain View, so bind accepts any view class under
     * those IDs.
     */
    public final View spacer;

    /**
     * An MPAndroidChart pie chart; this class only locates it and configures nothing on it.
     */
    public final PieChart chart;

    public final DashboardLabelTextView label1;

    public final AppCompatTextView text1;

    public final DashboardLabelTextView label2;

    public final AppCompatTextView text2;

    public final DashboardLabelTextView label3;

    public final AppCompatTextView text3;

    public final DashboardLabelTextView label4;

    public final DashboardLabelTextView label5;

    public final AppCompatTextView text4;

    public final DashboardLabelTextView label6;

    public final AppCompatTextView text5;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final AppCompatImageView icon5;

    public final View divider5;

    /**
     * Private, so bind is the only caller, and it passes arguments only after each lookup returned
     * non-null; every field of a returned binding is therefore non-null.
     */
    private LayWidgetBatteryHealthAnalyzerBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull ConstraintLayout contentLayout, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineEnd, @NonNull HorizontalScrollView scrollView,
            @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
            @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
            @NonNull LayProgressWidgetBinding progressWidget, @NonNull View spacer,
            @NonNull PieChart chart, @NonNull DashboardLabelTextView label1,
            @NonNull AppCompatTextView text1, @NonNull DashboardLabelTextView label2,
            @NonNull AppCompatTextView text2, @NonNull DashboardLabelTextView label3,
            @NonNull AppCompatTextView text3, @NonNull DashboardLabelTextView label4,
            @NonNull DashboardLabelTextView label5, @NonNull AppCompatTextView text4,
            @NonNull DashboardLabelTextView label6, @NonNull AppCompatTextView text5,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
            @NonNull View divider4, @NonNull AppCompatImageView icon5, @NonNull View divider5) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.scrollView = scrollView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.progressWidget = progressWidget;
        this.spacer = spacer;
        this.chart = chart;
        this.label1 = label1;
        this.text1 = text1;
        this.label2 = label2;
        this.text2 = text2;
        this.label3 = label3;
        this.text3 = text3;
        this.label4 = label4;
        this.label5 = label5;
        this.text4 = text4;
        this.label6 = label6;
        this.text5 = text5;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.icon5 = icon5;
        this.divider5 = divider5;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the CardView that bind received as rootView, the top of the bound tree.
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static LayWidgetBatteryHealthAnalyzerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayWidgetBatteryHealthAnalyzerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the inflated root rather than the
        // parent, which bind needs; a given parent only supplies layout params here.
        View root = inflater.inflate(R.layout.Ye, parent, false);
        // Attaching is done by hand after inflation, so a true attachToParent needs a non-null
        // parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast on the first missing view. The lookup order decides which ID is reported when
     * several views are absent.
     */
    @NonNull
    public static LayWidgetBatteryHealthAnalyzerBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block acts as a single failure exit; every break skips the return and lands
        // on the exception code after the block.
        missingId: {
            // id is assigned before each lookup, so on a break it still holds the ID that was not
            // found.
            id = R.id.G1;
            // findChildViewById searches the views under rootView and returns null when nothing
            // matches, which triggers the break.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.G2;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.x5;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.Ic;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.Zc;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.kd;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.Ug;
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.oh;
            AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.zj;
            AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.wl;
            AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.xw;
            // Found as a plain View and then wrapped by LayProgressWidgetBinding.bind before the
            // next lookup, so the nested binding is built inside the same ordered pass.
            View progressWidget = ViewBindings.findChildViewById(rootView, id);
            if (progressWidget == null) {
                break missingId;
            }
            LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

            id = R.id.Xw;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.Yx;
            PieChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.W10;
            DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.X10;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.M30;
            DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.N30;
            AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.We0;
            DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.Xe0;
            AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            // R.id.Pj0, R.id.Kr0 and R.id.zw0 are also used by other bindings in this package;
            // each search runs within its own rootView, so the reuse does not clash.
            id = R.id.Pj0;
            DashboardLabelTextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.Gk0;
            DashboardLabelTextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.Hk0;
            AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.jn0;
            DashboardLabelTextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.kn0;
            AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.Kr0;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.lu0;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.uu0;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.Kv0;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.zw0;
            AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = R.id.Jw0;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            // The (CardView) cast runs only after every lookup has passed, so a root of another
            // type fails with ClassCastException instead of the missing-ID error.
            return new LayWidgetBatteryHealthAnalyzerBinding((CardView) rootView, titleText,
                    subtitleText, contentLayout, guidelineStart, guidelineEnd, scrollView, icon1,
                    icon2, icon3, icon4, binding_progressWidget, spacer, chart, label1, text1,
                    label2, text2, label3, text3, label4, label5, text4, label6, text5, divider1,
                    divider2, divider3, divider4, icon5, divider5);
        }
        // Reached only through a break. getResourceName turns the stored numeric id into its full
        // resource name. For example, if the R.id.x5 lookup fails, the pass stops at
        // contentLayout, the message names that ID, and no later ID is searched.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor inflate declares it and callers
        // get no compile-time signal of a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

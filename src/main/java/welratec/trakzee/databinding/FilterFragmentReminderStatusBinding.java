/*
 * Holds typed references to the views of layout R.layout.q3, whose root must be a LinearLayout.
 * The inflate overloads inflate q3 detached, add it to the parent only when asked, and hand the
 * root to bind. bind is the only caller of the private constructor. It checks the required child
 * IDs one by one in a fixed order and throws a NullPointerException naming the first ID with no
 * view. The views with IDs rv and Tw are kept as LayNoDataBinding and ToolbarBackBinding objects.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class FilterFragmentReminderStatusBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same cast root as contentLayout too.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Built from the view with ID rv by LayNoDataBinding.bind, just as toolbarBack is built from
     * the view with ID Tw by ToolbarBackBinding.bind.
     */
    @NonNull
    public final LayNoDataBinding layNoData;

    @NonNull
    public final ToolbarBackBinding toolbarBack;

    /**
     * radioButton1 to radioButton5 hold the views with IDs rbBranch, rbCompany, Bz, rbMaintenance
     * and rbVehicle, in that order.
     */
    @NonNull
    public final CustomRadioButton radioButton1;

    @NonNull
    public final CustomRadioButton radioButton2;

    @NonNull
    public final CustomRadioButton radioButton3;

    @NonNull
    public final CustomRadioButton radioButton4;

    @NonNull
    public final CustomRadioButton radioButton5;

    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SearchView searchView;

    private FilterFragmentReminderStatusBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
                                                @NonNull FrameLayout frameLayout, @NonNull LinearLayout contentLayout,
                                                @NonNull LayNoDataBinding layNoData,
                                                @NonNull ToolbarBackBinding toolbarBack,
                                                @NonNull CustomRadioButton radioButton1,
                                                @NonNull CustomRadioButton radioButton2,
                                                @NonNull CustomRadioButton radioButton3,
                                                @NonNull CustomRadioButton radioButton4,
                                                @NonNull CustomRadioButton radioButton5,
                                                @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
                                                @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.layNoData = layNoData;
        this.toolbarBack = toolbarBack;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.recyclerView = recyclerView;
        this.radioGroup = radioGroup;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterFragmentReminderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterFragmentReminderStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns q3's own root; parent is passed only so the
        // root gets fitting layout params.
        View root = inflater.inflate(R.layout.q3, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterFragmentReminderStatusBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so after a break it names the first missing view.
        int id;
        // A break here skips the return and reaches the throw; the block cannot fall through
        // because it ends in return.
        missingId:
        {
            id = R.id.h0;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.Y8;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // Throws ClassCastException when q3's root is not a LinearLayout; a missing h0 or Y8
            // is reported before this cast runs.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.rv;
            View layNoData = ViewBindings.findChildViewById(rootView, id);
            if (layNoData == null) {
                break missingId;
            }
            LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

            id = R.id.Tw;
            View toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }
            ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

            id = R.id.rbBranch;
            CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = R.id.rbCompany;
            CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            // Checked third, so if only Bz and rbVehicle are missing, the error names Bz.
            id = R.id.Bz;
            CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton3 == null) {
                break missingId;
            }

            id = R.id.rbMaintenance;
            CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton4 == null) {
                break missingId;
            }

            id = R.id.rbVehicle;
            CustomRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton5 == null) {
                break missingId;
            }

            id = R.id.uM;
            BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.AM;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.RO;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // Only reached once every required view was found; the root is cast again, which
            // cannot fail after the contentLayout cast succeeded.
            return new FilterFragmentReminderStatusBinding((LinearLayout) rootView, appBarLayout, frameLayout,
                    contentLayout, binding_layNoData, binding_toolbarBack, radioButton1,
                    radioButton2, radioButton3, radioButton4, radioButton5, recyclerView,
                    radioGroup, searchView);
        }
        // getResourceName gives the full name of the missing ID, so a missing radio group yields a
        // message ending in id/AM.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

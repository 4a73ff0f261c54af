/*
 * Holds typed references to the views of layout R.layout.p3, whose root must be a LinearLayout.
 * The inflate overloads inflate p3 detached, add it to the parent only on request, and then call
 * bind. bind is the only caller of the private constructor. It resolves each required child by ID
 * in a fixed order and, at the first ID with no view, throws a NullPointerException carrying that
 * ID's resource name. The views with IDs rv and Tw are wrapped by LayNoDataBinding and
 * ToolbarBackBinding before being stored.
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

public final class FilterFragmentRagScoreBinding implements ViewBinding {
    /**
     * getRoot returns this; bind also stores the same cast root as contentLayout, so both fields
     * point at one view.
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
     * Comes from LayNoDataBinding.bind on the view with ID rv; toolbarBack comes from
     * ToolbarBackBinding.bind on the view with ID Tw.
     */
    @NonNull
    public final LayNoDataBinding layNoData;

    @NonNull
    public final ToolbarBackBinding toolbarBack;

    /**
     * radioButton1 to radioButton6 hold the views with IDs rbBranch, rbCompany, rbDriver,
     * rbFilterType, Pz and rbVehicle, in that order.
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
    public final CustomRadioButton radioButton6;

    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SearchView searchView;
    @NonNull
    public final CustomRadioButton rbDriver;

    @NonNull
    public final CustomRadioButton rbVehicle;

    private FilterFragmentRagScoreBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
                                          @NonNull FrameLayout frameLayout, @NonNull LinearLayout contentLayout,
                                          @NonNull LayNoDataBinding layNoData, @NonNull ToolbarBackBinding toolbarBack,
                                          @NonNull CustomRadioButton radioButton1,
                                          @NonNull CustomRadioButton radioButton2,
                                          @NonNull CustomRadioButton radioButton3,
                                          @NonNull CustomRadioButton radioButton4,
                                          @NonNull CustomRadioButton radioButton5,
                                          @NonNull CustomRadioButton radioButton6,
                                          @NonNull BaseRecyclerView recyclerView,
                                          @NonNull RadioGroup radioGroup, @NonNull SearchView searchView, @NonNull CustomRadioButton rbDriver, @NonNull CustomRadioButton rbVehicle) {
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
        this.radioButton6 = radioButton6;
        this.recyclerView = recyclerView;
        this.radioGroup = radioGroup;
        this.searchView = searchView;
        this.rbDriver = rbDriver;
        this.rbVehicle = rbVehicle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterFragmentRagScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is built without parent-derived layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterFragmentRagScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is kept false so inflate returns p3's root rather than parent; passing
        // parent still lets the root take layout params suited to it.
        View root = inflater.inflate(R.layout.p3, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterFragmentRagScoreBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break happens it holds exactly the ID that was not
        // found.
        int id;
        // break missingId leaves the block and lands on the throw; success leaves by the return
        // inside, so the throw runs only after a break.
        missingId:
        {
            id = R.id.h0;
            // Each lookup searches the descendants of rootView and yields null when the ID is
            // absent, which triggers the break.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.Y8;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The root is reused as contentLayout; a root that is not a LinearLayout throws
            // ClassCastException here, after the h0 and Y8 lookups.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.rv;
            View layNoData = ViewBindings.findChildViewById(rootView, id);
            if (layNoData == null) {
                break missingId;
            }
            // bind on the child binding runs only after the null check, so it always receives a
            // found view.
            LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

            id = R.id.Tw;
            View toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }
            ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

            // Lookups follow the order below, so if rbBranch and rbCompany are both absent, the
            // error names rbBranch.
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

            id = R.id.rbDriver;
            CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton3 == null) {
                break missingId;
            }

            id = R.id.rbFilterType;
            CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton4 == null) {
                break missingId;
            }

            id = R.id.Pz;
            CustomRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton5 == null) {
                break missingId;
            }

            id = R.id.rbVehicle;
            CustomRadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton6 == null) {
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

            id = R.id.rbDriver;
            CustomRadioButton rbDriver = ViewBindings.findChildViewById(rootView, id);
            if (rbDriver == null) {
                break missingId;
            }

            id = R.id.rbVehicle;
            CustomRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
            if (rbVehicle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the second cast of rootView cannot fail
            // because the same cast already succeeded for contentLayout.
            return new FilterFragmentRagScoreBinding((LinearLayout) rootView, appBarLayout, frameLayout,
                    contentLayout, binding_layNoData, binding_toolbarBack, radioButton1,
                    radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, recyclerView,
                    radioGroup, searchView, rbDriver, rbVehicle);
        }
        // Turns the numeric ID into its resource name, so a missing search view gives a message
        // ending in id/RO.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

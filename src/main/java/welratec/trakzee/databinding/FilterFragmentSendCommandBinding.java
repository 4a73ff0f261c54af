/*
 * Holds typed references to the views of layout R.layout.r3, whose root must be a LinearLayout.
 * The inflate overloads inflate r3 detached, optionally add it to the parent, and call bind. bind
 * is the only caller of the private constructor. It looks up every required child by ID in a fixed
 * order and throws a NullPointerException naming the first ID with no view. The views with IDs rv
 * and Tw are wrapped by LayNoDataBinding and ToolbarBackBinding, and the view with ID kx0 is kept
 * as a plain View.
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

public final class FilterFragmentSendCommandBinding implements ViewBinding {
    /**
     * getRoot returns this, and bind passes the same cast root as contentLayout.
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
     * Made by LayNoDataBinding.bind from the view with ID rv; toolbarBack is made by
     * ToolbarBackBinding.bind from the view with ID Tw.
     */
    @NonNull
    public final LayNoDataBinding layNoData;

    @NonNull
    public final ToolbarBackBinding toolbarBack;

    /**
     * radioButton1 to radioButton3 are found under the IDs of the same names, while radioButton4
     * is found under ID tA.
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
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SearchView searchView;

    /**
     * Typed as plain View, so any view type under ID kx0 is accepted without a cast failure.
     */
    @NonNull
    public final View commandView;

    /**
     * Private, so bind is the only source of instances, and it calls this only after all lookups
     * succeeded.
     */
    private FilterFragmentSendCommandBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
                                             @NonNull FrameLayout frameLayout, @NonNull LinearLayout contentLayout,
                                             @NonNull LayNoDataBinding layNoData, @NonNull ToolbarBackBinding toolbarBack,
                                             @NonNull CustomRadioButton radioButton1,
                                             @NonNull CustomRadioButton radioButton2,
                                             @NonNull CustomRadioButton radioButton3,
                                             @NonNull CustomRadioButton radioButton4,
                                             @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup radioGroup,
                                             @NonNull SearchView searchView, @NonNull View commandView) {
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
        this.recyclerView = recyclerView;
        this.radioGroup = radioGroup;
        this.searchView = searchView;
        this.commandView = commandView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterFragmentSendCommandBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent-derived layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterFragmentSendCommandBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns r3's root, not parent; parent is passed so
        // the root gets layout params fitting it.
        View root = inflater.inflate(R.layout.r3, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterFragmentSendCommandBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the first ID that had no view.
        int id;
        // break missingId lands on the throw below; a successful run leaves through the return
        // inside the block.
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

            // Throws ClassCastException when r3's root is not a LinearLayout; this happens only
            // after h0 and Y8 were found.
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

            id = R.id.radioButton1;
            CustomRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = R.id.radioButton2;
            CustomRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = R.id.radioButton3;
            CustomRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton3 == null) {
                break missingId;
            }

            id = R.id.tA;
            CustomRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
            if (radioButton4 == null) {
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

            // Checked last, so a missing kx0 is reported only when every earlier view was found.
            id = R.id.kx0;
            View commandView = ViewBindings.findChildViewById(rootView, id);
            if (commandView == null) {
                break missingId;
            }

            // Reached only after all lookups succeeded; the repeated root cast cannot fail since
            // the contentLayout cast already passed.
            return new FilterFragmentSendCommandBinding((LinearLayout) rootView, appBarLayout, frameLayout,
                    contentLayout, binding_layNoData, binding_toolbarBack, radioButton1,
                    radioButton2, radioButton3, radioButton4, recyclerView, radioGroup,
                    searchView, commandView);
        }
        // getResourceName turns the missing ID into its resource name, so a missing search view
        // gives a message ending in id/RO.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

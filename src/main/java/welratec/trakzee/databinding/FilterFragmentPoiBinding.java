/*
 * Holds typed references to the views of layout R.layout.o3, whose root must be a LinearLayout.
 * Both inflate overloads inflate that layout detached, add it to the parent only when asked, and
 * pass the root to bind. bind is the only caller of the private constructor. It looks up each
 * required child by ID in a fixed order, stops at the first ID with no view, and throws a
 * NullPointerException naming that ID. The views with IDs rv and Tw are stored as LayNoDataBinding
 * and ToolbarBackBinding objects, not as raw views.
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

public final class FilterFragmentPoiBinding implements ViewBinding {
    /**
     * The same object as contentLayout, because bind passes the cast root for both; getRoot
     * returns it.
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
     * Built by LayNoDataBinding.bind from the view with ID rv; toolbarBack is made the same way
     * from the view with ID Tw.
     */
    @NonNull
    public final LayNoDataBinding layNoData;

    @NonNull
    public final ToolbarBackBinding toolbarBack;

    /**
     * radioButton1 to radioButton3 are found under the IDs of the same names; a view of another
     * type under those IDs fails with ClassCastException at assignment.
     */
    @NonNull
    public final CustomRadioButton radioButton1;

    @NonNull
    public final CustomRadioButton radioButton2;

    @NonNull
    public final CustomRadioButton radioButton3;

    @NonNull
    public final BaseRecyclerView recyclerView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SearchView searchView;

    private FilterFragmentPoiBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppBarLayout appBarLayout,
                                     @NonNull FrameLayout frameLayout,
                                     @NonNull LinearLayout contentLayout,
                                     @NonNull LayNoDataBinding layNoData, @NonNull ToolbarBackBinding toolbarBack,
                                     @NonNull CustomRadioButton radioButton1, @NonNull CustomRadioButton radioButton2,
                                     @NonNull CustomRadioButton radioButton3, @NonNull BaseRecyclerView recyclerView,
                                     @NonNull RadioGroup radioGroup, @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.layNoData = layNoData;
        this.toolbarBack = toolbarBack;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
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
    public static FilterFragmentPoiBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterFragmentPoiBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root instead of parent;
        // parent is still given so the root gets layout params that fit it.
        View root = inflater.inflate(R.layout.o3, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterFragmentPoiBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it is the first missing ID and
        // feeds the error message.
        int id;
        // Any break missingId jumps past the return to the throw; the block never completes
        // normally because it ends in return.
        missingId:
        {
            id = R.id.h0;
            // findChildViewById searches below rootView and returns null when no child has the ID.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.Y8;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the root is not a LinearLayout; it runs
            // after the h0 and Y8 lookups, so a missing one of those is reported first.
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

            return new FilterFragmentPoiBinding((LinearLayout) rootView, appBarLayout, frameLayout,
                    contentLayout, binding_layNoData, binding_toolbarBack, radioButton1,
                    radioButton2, radioButton3, recyclerView, radioGroup, searchView);
        }
        // getResourceName gives the ID's full resource name, so a missing recycler view yields a
        // message ending in id/uM.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

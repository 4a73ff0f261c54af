/*
 * Binds a layout with a ConstraintLayout root that holds a FloatingActionButton, two
 * AppCompatTextViews and a CustomAddressTextView. inflate builds the view tree from
 * R.layout.lay_address_bottom_sheet and passes its root to bind. bind finds the four children by
 * id, fails on the first missing one, and hands them to a private constructor that keeps them in
 * public final fields.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.CustomAddressTextView;

/**
 * ViewBinding for lay_address_bottom_sheet.xml
 */
public final class LayAddressBottomSheetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final CustomAddressTextView addressText;

    private LayAddressBottomSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fab,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull CustomAddressTextView addressText
    ) {
        this.rootView = rootView;
        this.fab = fab;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.addressText = addressText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToParent false, so the inflater returns the layout's own root,
     * which bind needs, rather than the parent; parent still supplies the layout params. Attaching
     * is then done by hand with addView, so parent must be non-null whenever attachToParent is
     * true.
     */
    @NonNull
    public static LayAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_address_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order fab, titleText, subtitleText, addressText, and the first one absent
     * decides the error. A view of the wrong class throws ClassCastException from its cast.
     */
    @NonNull
    public static LayAddressBottomSheetBinding bind(@NonNull View rootView) {
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab);
        if (fab == null) {
            throw missingId(R.id.fab, rootView);
        }

        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) {
            throw missingId(R.id.titleText, rootView);
        }

        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (subtitleText == null) {
            throw missingId(R.id.subtitleText, rootView);
        }

        CustomAddressTextView addressText = (CustomAddressTextView) ViewBindings.findChildViewById(rootView, R.id.addressText);
        if (addressText == null) {
            throw missingId(R.id.addressText, rootView);
        }

        // rootView must itself be a ConstraintLayout; this cast runs only after all four children
        // were found.
        return new LayAddressBottomSheetBinding(
                (ConstraintLayout) rootView,
                fab,
                titleText,
                subtitleText,
                addressText
        );
    }

    /**
     * Returns rather than throws, so each call site can write throw. The message carries the id's
     * full resource name, such as one ending in id/fab.
     */
    private static NullPointerException missingId(int viewId, @NonNull View rootView) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }
}

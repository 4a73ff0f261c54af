/*
 * Binds the activity_adasdetail_map layout, exposing a header view, a map container frame and a
 * nested binding for the included map preview layout. Both inflate overloads end in bind. bind
 * resolves the children in the order header, preview, frame, and calls the private constructor
 * only once all three exist. The preview is found as a plain View and wrapped at once by
 * LayAdasMapPreviewBinding.bind, so callers reach its children through mapPreview and not through
 * this binding. If a lookup fails, the first missing ID in that order is reported in a
 * NullPointerException.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ActivityAdasdetailMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers get no widget-specific API from this field.
     */
    @NonNull
    public final View headerView;

    @NonNull
    public final FrameLayout mapFrame;

    /**
     * Typed access to the included preview layout, built in bind from the view whose ID is
     * mapPreview.
     */
    @NonNull
    public final LayAdasMapPreviewBinding mapPreview;

    private ActivityAdasdetailMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull View headerView, @NonNull LayAdasMapPreviewBinding mapPreview,
            @NonNull FrameLayout mapFrame) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.mapPreview = mapPreview;
        this.mapFrame = mapFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdasdetailMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdasdetailMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens after inflation so the binding
        // wraps the layout root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_adasdetail_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdasdetailMapBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            View headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
            if (headerView == null) {
                id = R.id.headerView;
                break missingId;
            }

            View mapPreview = ViewBindings.findChildViewById(rootView, R.id.mapPreview);
            if (mapPreview == null) {
                id = R.id.mapPreview;
                break missingId;
            }
            // Wraps the found preview root before the remaining lookup. That layout's own children
            // are resolved by the nested binding, not by this one.
            LayAdasMapPreviewBinding binding_mapPreview = LayAdasMapPreviewBinding.bind(mapPreview);

            FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, R.id.mapFrame);
            if (mapFrame == null) {
                id = R.id.mapFrame;
                break missingId;
            }

            // The constructor takes header, preview binding, frame, which is not the field
            // declaration order. The three types differ, so a swapped argument here fails to
            // compile.
            return new ActivityAdasdetailMapBinding((ConstraintLayout) rootView, headerView,
                    binding_mapPreview, mapFrame);
        }
        // The message carries the full resource name of whichever of the three IDs failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

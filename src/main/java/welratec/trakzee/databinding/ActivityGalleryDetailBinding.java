/*
 * Binds the activity_gallery_detail layout to an AppBarLayout, an AppCompatImageView, a
 * ProgressBar and the root ConstraintLayout, which is also stored as container. inflate creates
 * the tree and passes it to bind, which looks up the three children by ID in order and throws a
 * NullPointerException naming the first that is missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityGalleryDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The same instance as getRoot(), filled by casting the root rather than by ID lookup, so it
     * never triggers the missing-ID error.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar progressBar;

    private ActivityGalleryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout container,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imageView = imageView;
        this.container = container;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it; inflation
     * itself always passes false, so the returned root is the layout's own view.
     */
    @NonNull
    public static ActivityGalleryDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gallery_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGalleryDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Cast placed between lookups: a root that is not a ConstraintLayout throws
            // ClassCastException after appBar and imageView were found, and before progressBar is
            // searched.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActivityGalleryDetailBinding((ConstraintLayout) rootView, appBar, imageView, container,
                    progressBar);
        }
        // id still holds the last ID tried, for example R.id.progressBar if only that lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_full_screen_image layout to typed fields: four AppCompatImageView references,
 * a ProgressBar, two CustomTextView references and the root ConstraintLayout, which is exposed
 * both by getRoot() and as container. inflate inflates the layout and passes its root to bind,
 * which looks up seven children in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find. Several field names differ from the IDs they are bound to, so the
 * mapping in bind is the reference for which layout view each field holds.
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

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityFullScreenImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatImageView imageView4;

    /**
     * Same object as rootView; it is not looked up by ID but taken from the root cast, so it is
     * present whenever bind succeeds.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomTextView textView1;

    @NonNull
    public final CustomTextView textView2;

    private ActivityFullScreenImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
            @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
            @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar,
            @NonNull CustomTextView textView1, @NonNull CustomTextView textView2) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.container = container;
        this.progressBar = progressBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView1;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // imageView3 is bound to R.id.imageView, not to an ID numbered 3; an error at this
            // step therefore names imageView.
            id = R.id.imageView;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            // The root is cast here, between lookups, so if rootView is not a ConstraintLayout the
            // ClassCastException happens after the four image lookups succeed and before
            // progressBar is searched.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // textView1 holds the view with R.id.customTextView and textView2 the one with
            // R.id.customTextView2, so renaming either ID in the layout needs a matching change
            // here.
            id = R.id.customTextView;
            CustomTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.customTextView2;
            CustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // container and the first constructor argument are the same instance, cast twice from
            // rootView.
            return new ActivityFullScreenImageBinding((ConstraintLayout) rootView,
                    imageView1, imageView2, imageView3, imageView4, container, progressBar, textView1, textView2);
        }
        // For example, if customTextView2 is the only absent ID, every earlier lookup passes, id
        // holds R.id.customTextView2, and the message ends in id/customTextView2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_full_screen_trailer_document layout: four AppCompatImageView references, a
 * ProgressBar, an AppCompatTextView, a CustomTextView and the root ConstraintLayout, which is also
 * stored as container. inflate creates the tree, bind finds seven required children in a fixed
 * order, and the first missing ID becomes a NullPointerException carrying that resource's name.
 * Field names are generic while the IDs are specific, so bind is where to check which layout view
 * each field holds.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityFullScreenTrailerDocumentBinding implements ViewBinding {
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

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as AppCompatTextView while textView2 is a CustomTextView; bind casts each lookup to
     * its field's type, so the layout views must be of these classes.
     */
    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final CustomTextView textView2;

    private ActivityFullScreenTrailerDocumentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
            @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
            @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView textView1, @NonNull CustomTextView textView2) {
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
    public static ActivityFullScreenTrailerDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullScreenTrailerDocumentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_full_screen_trailer_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFullScreenTrailerDocumentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // imageView1 and imageView2 come from R.id.documentImageView1 and
            // R.id.documentImageView2, while imageView3 and imageView4 use R.id.imageView and
            // R.id.imageView4; an error message names the ID, not the field.
            id = R.id.documentImageView1;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.documentImageView2;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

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

            // The root serves as container without any lookup; the cast sits after the image
            // lookups, so a root of another type fails with ClassCastException only if those four
            // were found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // textView1 is found by R.id.documentTextView, and textView2 below by
            // R.id.customTextView.
            id = R.id.documentTextView;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.customTextView;
            CustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reachable only once all seven lookups have succeeded; the constructor stores each
            // reference as passed.
            return new ActivityFullScreenTrailerDocumentBinding((ConstraintLayout) rootView,
                    imageView1, imageView2, imageView3, imageView4, container, progressBar, textView1, textView2);
        }
        // Example: if documentTextView is absent, id still holds R.id.documentTextView after the
        // break, and the message ends in id/documentTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

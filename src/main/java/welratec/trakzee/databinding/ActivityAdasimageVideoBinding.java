/*
 * Binds the activity_adasimage_video layout, whose root is a LinearLayout, and exposes the app bar
 * plus two nested bindings for included image and video layouts. Every inflate path finishes in
 * bind. bind looks up appBar, then the view with ID adasImage, then adasVideo, and wraps each
 * included root in LayAdasImageBinding or LayAdasVideoBinding as soon as it is found. The first
 * absent ID ends binding with a NullPointerException carrying its resource name, so a constructed
 * instance always has all three members.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityAdasimageVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Built from the view whose ID is adasImage; the field name does not match that ID.
     */
    @NonNull
    public final LayAdasImageBinding imageBinding;

    /**
     * Built from the view whose ID is adasVideo.
     */
    @NonNull
    public final LayAdasVideoBinding videoBinding;

    private ActivityAdasimageVideoBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull LayAdasImageBinding imageBinding,
            @NonNull LayAdasVideoBinding videoBinding) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.imageBinding = imageBinding;
        this.videoBinding = videoBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdasimageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdasimageVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true the root is added below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_adasimage_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdasimageVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (appBar == null) {
                id = R.id.appBar;
                break missingId;
            }

            // Found as a plain View because its children belong to the included image layout's
            // binding.
            View imageView = ViewBindings.findChildViewById(rootView, R.id.adasImage);
            if (imageView == null) {
                id = R.id.adasImage;
                break missingId;
            }
            // Built before adasVideo is looked up, so a missing adasVideo still reports after the
            // image binding has been created.
            LayAdasImageBinding binding_imageBinding = LayAdasImageBinding.bind(imageView);

            View videoView = ViewBindings.findChildViewById(rootView, R.id.adasVideo);
            if (videoView == null) {
                id = R.id.adasVideo;
                break missingId;
            }
            // Same pattern for the video layout: find the included root, then let its own binding
            // resolve the inner views.
            LayAdasVideoBinding binding_videoBinding = LayAdasVideoBinding.bind(videoView);

            // The cast requires the layout's root element to be a LinearLayout, matching getRoot's
            // return type.
            return new ActivityAdasimageVideoBinding((LinearLayout) rootView, appBar, binding_imageBinding, binding_videoBinding);
        }
        // id is the first of appBar, adasImage, adasVideo not found. If only adasVideo is missing,
        // the message names adasVideo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

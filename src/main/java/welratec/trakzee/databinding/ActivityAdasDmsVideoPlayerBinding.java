/*
 * Inflates or wraps the activity_adas_dms_video_player layout and exposes its app bar and web view
 * as typed, non-null fields. Both inflate overloads end in bind, which can also be called directly
 * on a root that is already inflated. bind looks up each required child by ID and calls the
 * private constructor only when every one is found. A missing child stops binding with a
 * NullPointerException naming its resource, so any instance that exists holds both views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityAdasDmsVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final WebView webView;

    private ActivityAdasDmsVideoPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdasDmsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdasDmsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false and done by hand below, so bind always receives the layout's own
        // root and never the parent. parent must be non-null whenever attachToParent is true, or
        // addView fails.
        View root = inflater.inflate(R.layout.activity_adas_dms_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdasDmsVideoPlayerBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
            if (appBar == null) {
                id = R.id.appBar;
                break missingId;
            }

            WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
            if (webView == null) {
                id = R.id.webView;
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new ActivityAdasDmsVideoPlayerBinding((ConstraintLayout) rootView, appBar, webView);
        }
        // Reached only through a break, with id set to the first required view not found. For
        // example, when both views are absent, the message names appBar, because it is checked
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

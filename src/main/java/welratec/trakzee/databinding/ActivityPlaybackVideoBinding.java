/*
 * Binds layout R.layout.Q0 to an app bar, an included layout wrapped in LayNoDataWhiteBinding, a
 * BaseRecyclerView and a plain View. inflate inflates the layout and hands its root to bind. bind
 * finds the views in that order and stops at the first one missing; otherwise the private
 * constructor stores them for getRoot and the public fields.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityPlaybackVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a view, built by LayNoDataWhiteBinding.bind over the included layout's
   * root.
   */
  @NonNull
  public final LayNoDataWhiteBinding noData;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final View placeholder;

  private ActivityPlaybackVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayNoDataWhiteBinding noData,
      @NonNull BaseRecyclerView recyclerView, @NonNull View placeholder) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.Q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // If R.id.rv is absent, the exception names R.id.rv and the recycler view is never searched.
      // When the include is found, its nested bind runs before R.id.ON is looked up, and any
      // exception from it is not caught here.
      id = R.id.rv;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayNoDataWhiteBinding binding_noData = LayNoDataWhiteBinding.bind(noData);

      id = R.id.ON;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The last lookup; typed only as View, so no widget-specific access is given through
      // placeholder.
      id = R.id.Js0;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityPlaybackVideoBinding((ConstraintLayout) rootView, appBar, binding_noData,
          recyclerView, placeholder);
    }
    // Reached only after a break; the unfound ID's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

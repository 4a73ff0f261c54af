/*
 * Binds the R.layout.x2 dialog. bind finds an AppBarLayout, a toolbar container and a RecyclerView
 * by id, in that order, before building the binding. The toolbar container is wrapped in its own
 * ToolbarBackBinding, so its children are reached through that object rather than from this root.
 * The first id not found is reported by resource name in a NullPointerException.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class DialogPlaybackStoppageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ToolbarBackBinding toolbarBack;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogPlaybackStoppageBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.toolbarBack = toolbarBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so the addView below is the
    // only attach point and needs a non-null parent.
    View root = inflater.inflate(R.layout.x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackStoppageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.Tw;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found and before the RecyclerView
      // lookup. Anything it throws therefore surfaces ahead of the R.id.jO check.
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      id = R.id.jO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogPlaybackStoppageBinding((ConstraintLayout) rootView, appBarLayout,
          binding_toolbarBack, recyclerView);
    }
    // id names the lookup that broke out of the block. For example, an absent R.id.Tw view is
    // reported by its resource name, and R.id.jO is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

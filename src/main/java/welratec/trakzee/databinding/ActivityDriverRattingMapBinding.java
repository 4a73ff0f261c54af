/*
 * Gives typed access to the two children of the layout inflated from R.layout.Q: a FrameLayout and
 * a nested toolbar binding. inflate builds the tree and passes it to bind. bind finds both
 * children, wraps the toolbar view in ToolbarBinding, and only then calls the private constructor.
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

public final class ActivityDriverRattingMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A plain FrameLayout; whatever fills it is added by the code that uses this binding.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * A nested binding. The toolbar's own child views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityDriverRattingMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull ToolbarBinding toolbar) {
    this.root = rootView;
    this.mapContainer = mapContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDriverRattingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverRattingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverRattingMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.Wq;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.vQ;
      // Found as a plain View, so only its absence can stop binding at this step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // id stays R.id.vQ after this call, so the error path below would still name the toolbar ID.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      return new ActivityDriverRattingMapBinding((ConstraintLayout) rootView, mapContainer,
          toolbarBinding);
    }
    // If the FrameLayout is missing, id is R.id.Wq and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

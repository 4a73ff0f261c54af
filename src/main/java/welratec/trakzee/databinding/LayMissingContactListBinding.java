/*
 * Binds a layout whose only required child is a BaseRecyclerView inside a ConstraintLayout root.
 * Both inflate overloads end in bind. bind finds the list by ID and returns the binding, or throws
 * a NullPointerException carrying the resource name of the absent ID.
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

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LayMissingContactListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private LayMissingContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams from the root's layout attributes. The
   * caller must add the root to a container itself.
   */
  @NonNull
  public static LayMissingContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMissingContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.W9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMissingContactListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the missing view.
    int id;
    // With a single lookup, any break always reports R.id.BN.
    missingId: {
      id = R.id.BN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayMissingContactListBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Resolves the ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

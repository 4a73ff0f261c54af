/*
 * Gives typed access to one layout (R.layout.v4) whose ConstraintLayout root holds a
 * BaseRecyclerView. inflate builds the tree and calls bind. bind finds that list by ID and throws
 * if it is absent; otherwise it wraps the root and the list in an object whose fields never
 * change.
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

public final class FragmentObjectSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView rvSensorList;

  private FragmentObjectSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView rvSensorList) {
    this.rootView = rootView;
    this.rvSensorList = rvSensorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObjectSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the call returns the new root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObjectSensorBinding bind(@NonNull View rootView) {
    // Reports the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.QN;
      BaseRecyclerView rvSensorList;
      rvSensorList = ViewBindings.findChildViewById(rootView, id);
      if (rvSensorList == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if rootView has another type, even
      // when the list itself was found.
      return new FragmentObjectSensorBinding((ConstraintLayout) rootView, rvSensorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout holding a Button, a RecyclerView and a sub-layout wrapped in its own
 * LayNoDataBinding to final fields. inflate builds the tree from R.layout.e4 and passes it to
 * bind. bind finds the three views by id, binds the sub-layout, and throws naming the first id it
 * cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class FragmentFuelManualCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Holds a nested binding, not a view. Callers reach the sub-layout's widgets through this
   * object.
   */
  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFuelManualCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull LayNoDataBinding noData,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelManualCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back. It is added to parent below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.e4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelManualCalibrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.u1;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.rv;
      // Looked up as plain View because it is only handed on to LayNoDataBinding.bind.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup, so anything LayNoDataBinding.bind throws propagates
      // before R.id.lN is checked.
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.lN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root class throws
      // ClassCastException even when all three views were found.
      return new FragmentFuelManualCalibrationBinding((ConstraintLayout) rootView, button,
          binding_noData, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

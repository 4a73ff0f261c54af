/*
 * Binds the fragment_map_card layout: the CoordinatorLayout root, which is also exposed as
 * coordinatorLayout, and one FrameLayout container found by id. inflate creates the tree
 * unattached and passes it to bind, which throws, naming the id, if the container is absent.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class FragmentMapCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root view; bind casts the root into both fields.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  private FragmentMapCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if given, still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_map_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapCardBinding bind(@NonNull View rootView) {
    // Only one id is looked up, so a failure here can only report frameContainer.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type throws ClassCastException ahead of the id
      // check.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameContainer;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new FragmentMapCardBinding((CoordinatorLayout) rootView, coordinatorLayout,
          frameLayout);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a ConstraintLayout root with three option views, an app-specific BaseRecyclerView, a
 * CustomSwitchCompat and a separator. inflate creates the tree from its layout resource and passes
 * the root to bind. bind fetches each child by ID and returns the binding only when all six are
 * present. Otherwise it throws a NullPointerException naming the first absent ID.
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

import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LayMapTypeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three options are typed as plain View, so any view class with the right ID satisfies the
   * lookup. Only View methods are available on them without a cast.
   */
  @NonNull
  public final View optionView1;

  @NonNull
  public final View optionView2;

  @NonNull
  public final View optionView3;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final CustomSwitchCompat switchCompat;

  @NonNull
  public final View separatorView;

  private LayMapTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View optionView1,
      @NonNull View optionView2, @NonNull View optionView3, @NonNull BaseRecyclerView recyclerView,
      @NonNull CustomSwitchCompat switchCompat, @NonNull View separatorView) {
    this.rootView = rootView;
    this.optionView1 = optionView1;
    this.optionView2 = optionView2;
    this.optionView3 = optionView3;
    this.recyclerView = recyclerView;
    this.switchCompat = switchCompat;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params unless attachToParent is true. In that case it must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static LayMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMapTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.zp;
      View optionView1 = ViewBindings.findChildViewById(rootView, id);
      if (optionView1 == null) {
        break missingId;
      }

      id = R.id.Ap;
      View optionView2 = ViewBindings.findChildViewById(rootView, id);
      if (optionView2 == null) {
        break missingId;
      }

      id = R.id.Bp;
      View optionView3 = ViewBindings.findChildViewById(rootView, id);
      if (optionView3 == null) {
        break missingId;
      }

      // A view with this ID that is not a BaseRecyclerView fails with ClassCastException at this
      // assignment.
      id = R.id.zN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.YP;
      CustomSwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.Dw0;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayMapTypeBinding((ConstraintLayout) rootView, optionView1, optionView2,
          optionView3, recyclerView, switchCompat, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

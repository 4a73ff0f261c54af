/*
 * Binds layout R.layout.M0 to an app bar and an included layout, which is wrapped in its own
 * ToolbarBackBinding. inflate inflates the layout and hands its root to bind. bind finds both by
 * ID, stops at the first one missing, and passes them to the private constructor.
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

import welratec.trakzee.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a view: it is built by ToolbarBackBinding.bind over the root view of the
   * included layout.
   */
  @NonNull
  public final ToolbarBackBinding toolbarBack;

  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ToolbarBackBinding toolbarBack) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.M0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.vQ;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // Runs only once the include's root has been found under R.id.vQ. Any exception thrown by
      // ToolbarBackBinding.bind is not caught here, so it leaves this method without the
      // missing-ID message below.
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      return new ActivityPaymentBinding((ConstraintLayout) rootView, appBar, binding_toolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

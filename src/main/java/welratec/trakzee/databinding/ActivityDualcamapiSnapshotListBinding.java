/*
 * Wraps the root of one layout together with typed references to its app bar, list and custom text
 * view. Both inflate overloads end in bind, which looks up each of the three children by id and
 * builds the binding only when every one is found. Otherwise it throws, naming the missing id.
 * Fields are final and set once, so a binding stays tied to the view tree it was built from.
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
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityDualcamapiSnapshotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final CustomTextView customText;

  private ActivityDualcamapiSnapshotListBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBar, @NonNull BaseRecyclerView recyclerView,
      @NonNull CustomTextView customText) {
    this.root = root;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDualcamapiSnapshotListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualcamapiSnapshotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. The view is added explicitly below instead, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.S, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualcamapiSnapshotListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw below with id still holding the view that was not found.
    // For example, a layout lacking R.id.PN is reported by that name even though the app bar was
    // found.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.PN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Ha0;
      CustomTextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      return new ActivityDualcamapiSnapshotListBinding((ConstraintLayout) rootView, appBar,
          recyclerView, customText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

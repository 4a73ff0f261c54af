/*
 * Wraps the views of one inflated layout, built from layout x0, so callers reach its app bar,
 * nested no-data block and list through typed final fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind resolves each required child by ID in a fixed order and
 * builds the instance only when all of them are present; otherwise it throws with the first
 * missing ID. The root must be a RelativeLayout, or the cast in bind fails.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityLive2g4gImagesBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a plain view: bind finds the child with ID rv and wraps it with
   * LayNoDataWhiteBinding.bind.
   */
  @NonNull
  public final LayNoDataWhiteBinding layNoData;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLive2g4gImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayNoDataWhiteBinding layNoData,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layNoData = layNoData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLive2g4gImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLive2g4gImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand, so attachToParent true
    // also needs a non-null parent.
    View root = inflater.inflate(R.layout.x0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLive2g4gImagesBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rv;
      View layNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataView == null) {
        break missingId;
      }
      LayNoDataWhiteBinding layNoDataBinding = LayNoDataWhiteBinding.bind(layNoDataView);

      id = R.id.vN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityLive2g4gImagesBinding((RelativeLayout) rootView, appBar, layNoDataBinding,
          recyclerView);
    }
    // id still holds the ID whose lookup failed. For example, with e0 and rv found but vN absent,
    // the message names vN.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

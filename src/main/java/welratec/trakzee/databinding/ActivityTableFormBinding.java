/*
 * Gives typed access to a LinearLayout-rooted screen with an app bar. inflate creates the layout
 * and passes its root to bind. bind requires only the app bar as a child and reuses the root
 * itself as the content layout. A missing app bar makes bind throw with that id's resource name.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityTableFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is the very same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ActivityTableFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar is the only child searched for, so it is the only id the exception below can
      // ever name.
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is reused rather than looked up by id, so it must itself be a LinearLayout.
      // Otherwise this cast throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ActivityTableFormBinding((LinearLayout) rootView, appBarLayout, contentLayout);
    }
    // Reached only through the break above, with id still holding the app bar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the inflated activity_bottom_navigation layout: an app bar, a bottom
 * navigation view, two floating action buttons of different custom classes, a fragment container,
 * and an included toolbar bound through ToolbarBinding. inflate builds the tree and delegates to
 * bind. bind looks up the children in order, treats the root itself as rootLayout, and builds the
 * binding. If a child is missing, bind throws a NullPointerException naming the first id it could
 * not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import welratec.trakzee.R;
import welratec.trakzee.widget.CheckableFab;
import welratec.trakzee.widget.movablebutton.MovableFloatingActionButton;

public final class ActivityBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckableFab fabCheck;

  @NonNull
  public final MovableFloatingActionButton fabMove;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * fabMove precedes fabCheck here, although the fields declare fabCheck first. bind follows this
   * parameter order.
   */
  private ActivityBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BottomNavigationView bottomNav,
      @NonNull ConstraintLayout rootLayout, @NonNull MovableFloatingActionButton fabMove,
      @NonNull CheckableFab fabCheck, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNav = bottomNav;
    this.rootLayout = rootLayout;
    this.fabCheck = fabCheck;
    this.fabMove = fabMove;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, but attach is false, so the returned view is the layout root
    // that bind searches, never the parent.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // The cast happens after appBar and bottomNav are found but before the remaining lookups. A
      // root that is not a ConstraintLayout therefore throws ClassCastException here, even if
      // later children are missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fabMove;
      MovableFloatingActionButton fabMove = ViewBindings.findChildViewById(rootView, id);
      if (fabMove == null) {
        break missingId;
      }

      id = R.id.fabCheck;
      CheckableFab fabCheck = ViewBindings.findChildViewById(rootView, id);
      if (fabCheck == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped by its own binding class, and this happens only after
      // every other child has been found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // rootLayout is passed twice, once as the private root and once as the public rootLayout
      // field.
      return new ActivityBottomNavigationBinding(rootLayout, appBar, bottomNav, rootLayout,
          fabMove, fabCheck, fragmentContainer, binding_toolbar);
    }
    // id holds the last id assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout inflated from R.layout.C2 whose root is a ConstraintLayout holding seven
 * FloatingActionButton children. inflate builds the view tree and hands its root to bind, which
 * looks up each button by ID and only then constructs the binding. getRoot returns the same root
 * view that bind received. A missing child stops bind with a NullPointerException before any
 * binding object exists, so a caller gets either every field filled or no binding at all.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.trakzee.R;

public final class ExpandableFabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  @NonNull
  public final FloatingActionButton fab4;

  @NonNull
  public final FloatingActionButton fab5;

  @NonNull
  public final FloatingActionButton fab6;

  @NonNull
  public final FloatingActionButton fab7;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ExpandableFabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab1, @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionButton fab3, @NonNull FloatingActionButton fab4,
      @NonNull FloatingActionButton fab5, @NonNull FloatingActionButton fab6,
      @NonNull FloatingActionButton fab7) {
    this.rootView = rootView;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fab4 = fab4;
    this.fab5 = fab5;
    this.fab6 = fab6;
    this.fab7 = fab7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableFabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, because LayoutInflater
    // would otherwise return the parent instead of the new root, and bind needs the new root.
    // Passing parent still lets the root get layout params from it.
    View root = inflater.inflate(R.layout.C2, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so parent must be non-null whenever attachToParent is
      // true; a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableFabLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return below, while id still
    // holds the ID tried last. For example, if the third button is absent, id is R.id.xP when
    // control reaches the throw.
    missingId: {
      id = R.id.i9;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.wP;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.xP;
      FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, id);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.yP;
      FloatingActionButton fab4 = ViewBindings.findChildViewById(rootView, id);
      if (fab4 == null) {
        break missingId;
      }

      id = R.id.zP;
      FloatingActionButton fab5 = ViewBindings.findChildViewById(rootView, id);
      if (fab5 == null) {
        break missingId;
      }

      id = R.id.AP;
      FloatingActionButton fab6 = ViewBindings.findChildViewById(rootView, id);
      if (fab6 == null) {
        break missingId;
      }

      id = R.id.BP;
      FloatingActionButton fab7 = ViewBindings.findChildViewById(rootView, id);
      if (fab7 == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the NullPointerException below.
      return new ExpandableFabLayoutBinding((ConstraintLayout) rootView, fab1, fab2, fab3, fab4,
          fab5, fab6, fab7);
    }
    // Turns the numeric ID back into its resource name, so the exception message names the view
    // that was not found rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

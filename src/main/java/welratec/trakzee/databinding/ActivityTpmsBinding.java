/*
 * Holds typed references to a coordinator root, two icons, a recycler, a text view and two nested
 * bindings for included layouts: one for a no-data view and one for a bottom sheet. Inflate
 * creates the view tree and hands the root to bind. Bind searches for the six children in order
 * and wraps each included root in its own binding type right after finding it. It throws with the
 * name of the first id it can't find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class ActivityTpmsBinding implements ViewBinding {
  /**
   * Unlike in the tooltip bindings, the root here is a CoordinatorLayout, and bind casts the given
   * view to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final LayNoDataBinding noData;

  @NonNull
  public final LayTpmsBsBinding bottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textValue;

  private ActivityTpmsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull LayNoDataBinding noData, @NonNull LayTpmsBsBinding bottomSheet,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textValue) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.noData = noData;
    this.bottomSheet = bottomSheet;
    this.recyclerView = recyclerView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching is done next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.T1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpmsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.We;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.jl;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.js;
      // Both included views are found as plain Views and null-checked before wrapping, so neither
      // nested bind is ever called with null. If the no-data view is missing, the bottom sheet is
      // never searched.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      LayNoDataBinding binding_noData = LayNoDataBinding.bind(noData);

      id = R.id.bx;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      LayTpmsBsBinding binding_bottomSheet = LayTpmsBsBinding.bind(bottomSheet);

      id = R.id.pO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Rl0;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root of any type other than
      // CoordinatorLayout fails the cast here.
      return new ActivityTpmsBinding((CoordinatorLayout) rootView, iconFirst, iconSecond,
          binding_noData, binding_bottomSheet, recyclerView, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

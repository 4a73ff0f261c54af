/*
 * Binds the call bottom sheet layout R.layout.Y6, exposing an icon, a title, a RecyclerView list
 * and a divider. inflate creates the tree and bind fills the fields, throwing at the first of four
 * child ids it cannot find. contentLayout is not looked up: it is the root itself, so
 * contentLayout and getRoot return the same object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayDriverCallBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  private LayDriverCallBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView list, @NonNull AppCompatTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.list = list;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDriverCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the XML root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDriverCallBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Y6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDriverCallBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails here with
      // ClassCastException before any id is searched, and no missing-view message is produced.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.Bf;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The list is only resolved here, not configured; any adapter or layout manager is left to
      // the caller.
      id = R.id.eO;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This layout's divider uses id Kr0, not the Js0 read by the card bindings.
      id = R.id.Kr0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayDriverCallBottomSheetBinding((ConstraintLayout) rootView, contentLayout, icon,
          list, titleText, divider);
    }
    // Reached only through a break. If eO is absent, the message names eO, and Pj0 and Kr0 are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

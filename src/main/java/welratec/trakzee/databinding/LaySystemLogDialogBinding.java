/*
 * Binds a dialog layout: a ConstraintLayout root with a frame, a BaseRecyclerView list, two text
 * views, a close icon and a divider. The one-argument inflate delegates with no parent. The
 * three-argument form inflates unattached, adds the view to the parent when asked, and calls bind.
 * bind resolves each required child in order and throws with the resource name of the first one
 * missing. contentLayout is not looked up: it is the root itself, so getRoot() and contentLayout
 * return the same object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class LaySystemLogDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same reference as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A BaseRecyclerView from the report overview widget package; bind checks only that a view of
   * this type exists under its id.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final View divider;

  private LaySystemLogDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout,
      @NonNull BaseRecyclerView recyclerView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatImageView closeIcon,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.closeIcon = closeIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySystemLogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySystemLogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.Yb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySystemLogDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // immediately rather than the missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run in field order; the first null ends the block with id naming that view.
      id = R.id.Rs;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.oO;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mX;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Ni0;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.Kr0;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.hx0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // contentLayout and the cast root are one object, so the constructor stores the same
      // reference in two fields.
      return new LaySystemLogDialogBinding((ConstraintLayout) rootView, contentLayout, frameLayout,
          recyclerView, titleText, messageText, closeIcon, divider);
    }
    // Reached only through a break, so id is always assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a bottom-sheet layout: a card, an image, a RecyclerView, a separator and two
 * text views, one of them the app's CustomTextView. Callers get a binding from either inflate
 * overload, which passes the inflated root to bind, or call bind on a tree they already have. bind
 * returns the binding once all six children are found, or throws naming the first one it did not
 * find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayMaintenanceHistoryDetailGalleryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final CustomTextView textView1;

  /**
   * The parameter order differs from the field declaration order: textView and textView1 come
   * before separatorView. The call in bind follows this parameter order.
   */
  private LayMaintenanceHistoryDetailGalleryBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView,
      @NonNull CustomTextView textView1, @NonNull View separatorView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView1 = textView1;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The inflater therefore has no parent to build
   * layout params from, and the caller must add the root to a container itself.
   */
  @NonNull
  public static LayMaintenanceHistoryDetailGalleryBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMaintenanceHistoryDetailGalleryBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the return value. parent may be null only when
    // attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.S9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMaintenanceHistoryDetailGalleryBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The checks run in order from card to separator, so the card's ID is reported first if
    // several views are absent.
    missingId: {
      id = R.id.i6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Bf;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.B30;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Ha0;
      // findChildViewById is generic and the cast happens at this assignment. A view with this ID
      // but of another class raises ClassCastException here, not the missing-view error.
      CustomTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.Dt0;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new LayMaintenanceHistoryDetailGalleryBottomSheetBinding((ConstraintLayout) rootView,
          cardView, imageView, recyclerView, textView, textView1, separatorView);
    }
    // Only reached by a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of a card layout: a ConstraintLayout root, a CardView, an
 * image view, an inner ConstraintLayout and three text views. inflate creates the tree from a
 * layout resource and passes it to bind. bind looks up the six children in field order and returns
 * a binding, or throws naming the first missing id. Five of the six ids are the same ones the
 * detail card binding uses, under other field names.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LaySmsemailSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivDelivered;

  @NonNull
  public final ConstraintLayout clOverView;

  @NonNull
  public final AppCompatTextView txtDelivered;

  @NonNull
  public final AppCompatTextView txtDeliveredCount;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Called only from bind once every lookup has succeeded, so the final fields are never null.
   */
  private LaySmsemailSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivDelivered,
      @NonNull ConstraintLayout clOverView, @NonNull AppCompatTextView txtDelivered,
      @NonNull AppCompatTextView txtDeliveredCount, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDelivered = ivDelivered;
    this.clOverView = clOverView;
    this.txtDelivered = txtDelivered;
    this.txtDeliveredCount = txtDeliveredCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySmsemailSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is added by the addView
    // below rather than by the inflater.
    View root = inflater.inflate(R.layout.Fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySmsemailSummaryCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If cardView, ivDelivered and clOverView are found but txtDelivered is not, id holds the
    // value set before the txtDelivered lookup, and the remaining two are not searched.
    missingId: {
      id = R.id.t6;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView ivDelivered = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelivered == null) {
        break missingId;
      }

      id = R.id.oo;
      // A child container, separate from the root; a view with this id but another class fails the
      // cast with ClassCastException.
      ConstraintLayout clOverView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOverView == null) {
        break missingId;
      }

      id = R.id.b00;
      AppCompatTextView txtDelivered = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDelivered == null) {
        break missingId;
      }

      id = R.id.Og0;
      AppCompatTextView txtDeliveredCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveredCount == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView txtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LaySmsemailSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
          ivDelivered, clOverView, txtDelivered, txtDeliveredCount, txtTitle);
    }
    // Reached only through a break; the resource name makes the message readable instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

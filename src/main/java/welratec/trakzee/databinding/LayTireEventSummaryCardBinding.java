/*
 * Binds a summary card: a ConstraintLayout root with an image view, a nested ConstraintLayout, a
 * CardView and seven text views. inflate builds the layout from its resource and passes the root
 * to bind. bind looks up the ten children in the order the constructor takes them. Any lookup that
 * returns null stops the sequence and throws with that child's resource name, so a built instance
 * has every field set.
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

public final class LayTireEventSummaryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final AppCompatTextView fifthTextView;

  @NonNull
  public final AppCompatTextView sixthTextView;

  @NonNull
  public final AppCompatTextView seventhTextView;

  /**
   * Private; bind is the only caller and passes views already checked to be non-null.
   */
  private LayTireEventSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout contentLayout,
      @NonNull CardView cardView, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView,
      @NonNull AppCompatTextView fourthTextView, @NonNull AppCompatTextView fifthTextView,
      @NonNull AppCompatTextView sixthTextView, @NonNull AppCompatTextView seventhTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTireEventSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false because inflating with attachment would return the parent
    // rather than the new root. When the flag is true, the code attaches the root itself, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTireEventSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the failed
    // child. For example, if the CardView is absent, id equals R.id.pQ at the throw.
    missingId: {
      id = R.id.Ke;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.io;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Lookups continue only after the previous child was found, so the image view and the nested
      // layout are known to be present before the CardView is searched.
      id = R.id.pQ;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.i10;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.j10;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.m10;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.u10;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // The fifth through seventh text views are resolved after the first four, and each must also
      // exist under rootView for bind to succeed.
      id = R.id.ug0;
      AppCompatTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.vg0;
      AppCompatTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.Fj0;
      AppCompatTextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the view passed in is
      // another type.
      return new LayTireEventSummaryCardBinding((ConstraintLayout) rootView, imageView, contentLayout,
          cardView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView,
          sixthTextView, seventhTextView);
    }
    // Only runs after a break out of the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

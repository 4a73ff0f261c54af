/*
 * Gives typed access to a detail card layout under a ConstraintLayout root: a CardView, two
 * ConstraintLayouts, a LinearLayout, four images and five text views. inflate builds the tree from
 * the layout resource and hands its root to bind. There is only the three-argument inflate, so
 * callers always pass a parent (possibly null) and the attach flag. bind resolves the thirteen
 * children in order and passes them to the private constructor. The fields are declared in a
 * different order from the lookups, so when editing, only the constructor's parameter order has to
 * match bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayLoadingUnloadingDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Parameters are positional and several share a type (four images, five texts, two
   * ConstraintLayouts). Swapping two arguments here or in bind would compile but bind the wrong
   * views.
   */
  private LayLoadingUnloadingDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sectionLayout, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout infoLayout,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive) {
    this.rootView = rootView;
    this.sectionLayout = sectionLayout;
    this.cardView = cardView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.footerLayout = footerLayout;
    this.infoLayout = infoLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLoadingUnloadingDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent; bind
    // needs that root, and the final cast requires it to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.I9, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, because
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLoadingUnloadingDetailCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id still holding that lookup's ID. For example, if
    // sectionLayout and cardView resolve but imageOne is missing, the message names the imageOne
    // ID, and the remaining eleven lookups never run.
    missingId: {
      id = R.id.d5;
      // Container views are found by ID like any other child. Each lookup searches the whole tree
      // under the root, so a view nested inside sectionLayout or cardView is still resolved
      // directly from the root.
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.f6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Resource ID constants are shared by all layouts, so this ID can also serve a view in
      // another binding; here it is searched only within this root.
      id = R.id.Ke;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.mi;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.oi;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.yi;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.Vq;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.o80;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.y80;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.E80;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.F80;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.G80;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class fails with a
      // ClassCastException instead of the missing-view message.
      return new LayLoadingUnloadingDetailCardBinding((ConstraintLayout) rootView, sectionLayout,
          cardView, imageOne, imageTwo, imageThree, imageFour, footerLayout, infoLayout, textOne,
          textTwo, textThree, textFour, textFive);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

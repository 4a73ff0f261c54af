/*
 * Builds a tyre-layout item with a ConstraintLayout root holding a guideline, two images, two
 * separators and four frame-plus-tyre pairs. Each tyre is an included layout bound by
 * LayTpmsFirstTyreBinding, giving four nested bindings that each hold two images. inflate creates
 * the view from layout ge and passes it to bind. bind resolves fourteen ids in field order and
 * returns only when all of them are found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTpmsTyreFirstItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final LayTpmsFirstTyreBinding firstTyre;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final LayTpmsFirstTyreBinding secondTyre;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final LayTpmsFirstTyreBinding thirdTyre;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final LayTpmsFirstTyreBinding fourthTyre;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View secondSeparator;

  private LayTpmsTyreFirstItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull FrameLayout firstFrame,
      @NonNull LayTpmsFirstTyreBinding firstTyre, @NonNull FrameLayout secondFrame,
      @NonNull LayTpmsFirstTyreBinding secondTyre, @NonNull FrameLayout thirdFrame,
      @NonNull LayTpmsFirstTyreBinding thirdTyre, @NonNull FrameLayout fourthFrame,
      @NonNull LayTpmsFirstTyreBinding fourthTyre, @NonNull View firstSeparator,
      @NonNull View secondSeparator) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstFrame = firstFrame;
    this.firstTyre = firstTyre;
    this.secondFrame = secondFrame;
    this.secondTyre = secondTyre;
    this.thirdFrame = thirdFrame;
    this.thirdTyre = thirdTyre;
    this.fourthFrame = fourthFrame;
    this.fourthTyre = fourthTyre;
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTpmsTyreFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. The explicit addView below runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.ge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTpmsTyreFirstItemBinding bind(@NonNull View rootView) {
    int id;
    // The pattern for each pair is to find the frame, then find the tyre root and bind it at once.
    // So if the third tyre's root iw is missing, the first two nested bindings have already been
    // built, and the exception names iw.
    missingId: {
      id = R.id.Ic;
      // A Guideline is looked up like any other child view, so its id must be present in the
      // layout or bind fails.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ei;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.Aj;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.au;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.bu;
      View firstTyre = ViewBindings.findChildViewById(rootView, id);
      if (firstTyre == null) {
        break missingId;
      }
      // Each nested bind searches only under its own tyre root. This keeps the four pairs of kl
      // and sl images apart, whereas a search from this item's root would find only the first
      // match of each id. A nested bind that lacks an image throws its own NullPointerException.
      LayTpmsFirstTyreBinding binding_firstTyre = LayTpmsFirstTyreBinding.bind(firstTyre);

      id = R.id.hu;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.iu;
      View secondTyre = ViewBindings.findChildViewById(rootView, id);
      if (secondTyre == null) {
        break missingId;
      }
      LayTpmsFirstTyreBinding binding_secondTyre = LayTpmsFirstTyreBinding.bind(secondTyre);

      id = R.id.hw;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      id = R.id.iw;
      View thirdTyre = ViewBindings.findChildViewById(rootView, id);
      if (thirdTyre == null) {
        break missingId;
      }
      LayTpmsFirstTyreBinding binding_thirdTyre = LayTpmsFirstTyreBinding.bind(thirdTyre);

      id = R.id.Mw;
      FrameLayout fourthFrame = ViewBindings.findChildViewById(rootView, id);
      if (fourthFrame == null) {
        break missingId;
      }

      id = R.id.Nw;
      View fourthTyre = ViewBindings.findChildViewById(rootView, id);
      if (fourthTyre == null) {
        break missingId;
      }
      LayTpmsFirstTyreBinding binding_fourthTyre = LayTpmsFirstTyreBinding.bind(fourthTyre);

      // The two separators are typed only as View, so any widget carrying these ids passes.
      id = R.id.yT;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.Br0;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups and four nested binds succeed. Each tyre
      // field holds the nested binding, while the matching frame field holds the separately found
      // FrameLayout.
      return new LayTpmsTyreFirstItemBinding((ConstraintLayout) rootView, guideline, firstImage,
          secondImage, firstFrame, binding_firstTyre, secondFrame, binding_secondTyre, thirdFrame,
          binding_thirdTyre, fourthFrame, binding_fourthTyre, firstSeparator, secondSeparator);
    }
    // Reached only after a break. The message names the resource of the last id assigned, which is
    // the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

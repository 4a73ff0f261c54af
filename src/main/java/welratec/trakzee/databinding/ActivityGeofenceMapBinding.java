/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, for
 * callers to use directly. Either inflate path creates the view tree and hands its root to bind,
 * which finds twenty-three child views by fixed resource IDs in a set order and passes them, with
 * the root, to the private constructor. Callers that already have the tree can call bind directly.
 * If any child is not found, no binding is built and a NullPointerException naming that child's
 * resource is thrown. All references are final, so a binding stays tied to one view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;

public final class ActivityGeofenceMapBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ids;

  @NonNull
  public final CardView appCompatImageView;

  @NonNull
  public final AppCompatImageView appToolbar;

  @NonNull
  public final AppCompatImageView appCompatImageButton;

  @NonNull
  public final ConstraintLayout appCompatImageViewHeader;

  /**
   * Although named constraintLayout, this is a FrameLayout, found under R.id.Wq, the same ID
   * ActivityGeofenceStatusBinding uses for its own constraintLayout field.
   */
  @NonNull
  public final FrameLayout constraintLayout;

  @NonNull
  public final AppCompatTextView contentFrame;

  @NonNull
  public final AppCompatTextView guideline1;

  @NonNull
  public final AppCompatTextView guideline2;

  @NonNull
  public final AppCompatTextView guideline3;

  @NonNull
  public final AppCompatTextView guideline4;

  @NonNull
  public final AppCompatTextView guideline5;

  @NonNull
  public final AppCompatTextView guideline6;

  @NonNull
  public final AppCompatTextView guideline7;

  @NonNull
  public final AppCompatTextView guideline8;
  @NonNull
  public final AppCompatTextView ninthTextView;

  @NonNull
  public final AppCompatTextView seventhTextView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView eighthTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView fifthTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null
   * there; the references are stored as given, with no further checks.
   */
  private ActivityGeofenceMapBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout ids,
      @NonNull CardView appCompatImageView, @NonNull AppCompatImageView appToolbar,
      @NonNull AppCompatImageView appCompatImageButton, @NonNull ConstraintLayout appCompatImageViewHeader,
      @NonNull FrameLayout constraintLayout, @NonNull AppCompatTextView contentFrame,
      @NonNull AppCompatTextView guideline1, @NonNull AppCompatTextView guideline2,
      @NonNull AppCompatTextView guideline3, @NonNull AppCompatTextView guideline4,
      @NonNull AppCompatTextView guideline5, @NonNull AppCompatTextView guideline6,
      @NonNull AppCompatTextView guideline7, @NonNull AppCompatTextView guideline8, @NonNull AppCompatTextView ninthTextView, @NonNull AppCompatTextView seventhTextView, @NonNull AppCompatTextView textView, @NonNull AppCompatTextView eighthTextView, @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView fifthTextView, @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView fourthTextView) {
    this.rootView = rootView;
    this.ids = ids;
    this.appCompatImageView = appCompatImageView;
    this.appToolbar = appToolbar;
    this.appCompatImageButton = appCompatImageButton;
    this.appCompatImageViewHeader = appCompatImageViewHeader;
    this.constraintLayout = constraintLayout;
    this.contentFrame = contentFrame;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ninthTextView = ninthTextView;
    this.seventhTextView = seventhTextView;
    this.textView = textView;
    this.eighthTextView = eighthTextView;
    this.secondTextView = secondTextView;
    this.fifthTextView = fifthTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  /**
   * Satisfies ViewBinding; the type is ConstraintLayout because bind casts the view it receives to
   * that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the new tree
   * is not added anywhere; the caller must place getRoot() itself, for instance as an activity's
   * content view.
   */
  @NonNull
  public static ActivityGeofenceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the new root rather than the parent; a
    // given parent only supplies layout parameters. Attaching is done separately below so that
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.j0, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree of this layout. rootView must be a ConstraintLayout, but the cast
   * happens only after every child is found, so a missing child is reported first and a wrong root
   * type then fails with ClassCastException.
   */
  @NonNull
  public static ActivityGeofenceMapBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and leaves id
    // holding the ID just tried; reaching the code after the block therefore always means a child
    // was missing.
    missingId: {
      // Lookups run in this fixed order, so when several children are missing only the earliest is
      // named: if both R.id.e0 and R.id.X5 are absent, the message names the R.id.e0 resource.
      id = R.id.e0;
      AppBarLayout ids = ViewBindings.findChildViewById(rootView, id);
      if (ids == null) {
        break missingId;
      }

      id = R.id.X5;
      CardView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.Ig;
      AppCompatImageView appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.nk;
      AppCompatImageView appCompatImageButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageButton == null) {
        break missingId;
      }

      id = R.id.fn;
      ConstraintLayout appCompatImageViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageViewHeader == null) {
        break missingId;
      }

      id = R.id.Wq;
      FrameLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.z00;
      AppCompatTextView guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.D30;
      AppCompatTextView guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.E30;
      AppCompatTextView guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.G30;
      AppCompatTextView guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.H30;
      AppCompatTextView guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.zh0;
      AppCompatTextView guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      // From here the resource IDs share the names of the fields they fill; each check follows the
      // same pattern.
      id = R.id.ninthTextView;
      AppCompatTextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = R.id.seventhTextView;
      AppCompatTextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.eighthTextView;
      AppCompatTextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.fifthTextView;
      AppCompatTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourthTextView;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null views.
      return new ActivityGeofenceMapBinding((ConstraintLayout) rootView, ids, appCompatImageView,
          appToolbar, appCompatImageButton, appCompatImageViewHeader, constraintLayout,
          contentFrame, guideline1, guideline2, guideline3, guideline4, guideline5, guideline6,
          guideline7, guideline8, ninthTextView, seventhTextView, textView, eighthTextView, secondTextView, fifthTextView, thirdTextView, fourthTextView);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every caller of bind or inflate gets either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

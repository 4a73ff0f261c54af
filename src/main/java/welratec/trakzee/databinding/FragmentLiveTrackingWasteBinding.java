/*
 * Inflates or wraps the fragment_live_tracking_waste layout and keeps typed references to its
 * eight cards, the toggle button, the frame container and the nested detail layout. Callers either
 * go through inflate, which builds the view tree and passes its root to bind, or call bind
 * directly on a tree that already exists. bind finds every child by id and only then calls the
 * private constructor, so no instance exists with a view left unresolved. All fields are final and
 * set once, so an instance stays tied to the single view tree it was bound from.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.FabToggle;

public final class FragmentLiveTrackingWasteBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the same object into coordinatorLayout, so both fields
   * refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final CardView cardFive;

  @NonNull
  public final CardView cardSix;

  @NonNull
  public final CardView cardSeven;

  @NonNull
  public final CardView cardEight;

  /**
   * Not a separate child: bind stores the cast root here, so this equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FabToggle fabToggle;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Wraps the included detail layout; its inner views are reached through this nested binding, not
   * through fields of this class.
   */
  @NonNull
  public final LayLiveTrackingDetailBinding detailBinding;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is non-null.
   */
  private FragmentLiveTrackingWasteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull CardView cardThree,
      @NonNull CardView cardFour, @NonNull CardView cardFive, @NonNull CardView cardSix,
      @NonNull CardView cardSeven, @NonNull CardView cardEight,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FabToggle fabToggle,
      @NonNull FrameLayout frameLayout, @NonNull LayLiveTrackingDetailBinding detailBinding) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.coordinatorLayout = coordinatorLayout;
    this.fabToggle = fabToggle;
    this.frameLayout = frameLayout;
    this.detailBinding = detailBinding;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to CoordinatorLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach; parent only supplies layout parameters for the
   * root. When attachToParent is true the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static FragmentLiveTrackingWasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_tracking_waste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the freshly inflated root, so a layout that lacks a required id fails
    // here with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTrackingWasteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id that was not
    // found, for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below. The lookups run in a fixed order, so the first missing id in
    // that order is the one reported: if cards one to three exist and wasteCardFour does not, the
    // message names wasteCardFour.
    missingId: {
      id = R.id.wasteCardOne;
      // findChildViewById searches the views beneath rootView; the assigned type sets the cast, so
      // a view with this id but another class throws ClassCastException rather than returning
      // null.
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.wasteCardTwo;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.wasteCardThree;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.wasteCardFour;
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.wasteCardFive;
      CardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.wasteCardSix;
      CardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.wasteCardSeven;
      CardView cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.wasteCardEight;
      CardView cardEight = ViewBindings.findChildViewById(rootView, id);
      if (cardEight == null) {
        break missingId;
      }

      // The root is not looked up by id; this cast throws ClassCastException if the layout root is
      // not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.wasteFabToggle;
      FabToggle fabToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabToggle == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layLiveTrackingDetail;
      // Found as a plain View because the included layout is bound by its own binding class in the
      // next step.
      View detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      // Binding of the included tree is handed to that class, which resolves its own child views.
      LayLiveTrackingDetailBinding detailBinding = LayLiveTrackingDetailBinding.bind(detailView);

      return new FragmentLiveTrackingWasteBinding((CoordinatorLayout) rootView, cardOne, cardTwo,
          cardThree, cardFour, cardFive, cardSix, cardSeven, cardEight, coordinatorLayout, fabToggle,
          frameLayout, detailBinding);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view fails at bind time, so no field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

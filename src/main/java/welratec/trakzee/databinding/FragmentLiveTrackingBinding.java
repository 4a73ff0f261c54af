/*
 * Binds a layout whose root is a CoordinatorLayout to seven CardViews, a FabToggle, an
 * AppCompatImageView, a FrameLayout, a RecyclerView, an AppCompatTextView and a CustomTextView.
 * inflate builds the tree and passes it to bind. bind resolves each required id in a fixed order;
 * the coordinatorLayout field is filled by casting the root rather than by a lookup. The binding
 * holds the root twice: once as rootView, returned by getRoot, and once as the public
 * coordinatorLayout field, and both point to the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.FabToggle;

public final class FragmentLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final CardView cardFourth;

  @NonNull
  public final CardView cardFifth;

  @NonNull
  public final CardView cardSixth;

  @NonNull
  public final CardView cardSeventh;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FabToggle fabToggle;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final CustomTextView customTextView;

  private FragmentLiveTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull CardView cardFourth, @NonNull CardView cardFifth, @NonNull CardView cardSixth,
      @NonNull CardView cardSeventh, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FabToggle fabToggle, @NonNull AppCompatImageView imageView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView, @NonNull CustomTextView customTextView) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.cardFifth = cardFifth;
    this.cardSixth = cardSixth;
    this.cardSeventh = cardSeventh;
    this.coordinatorLayout = coordinatorLayout;
    this.fabToggle = fabToggle;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.customTextView = customTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, if one is given, but attaching the view depends only on
    // attachToParent.
    View root = inflater.inflate(R.layout.k4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTrackingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup just tried, so when the block breaks early it names the
    // view that is missing. For example, if A1 through t3 and h9 are found but qk is not, id is
    // R.id.qk when the block exits, and that name appears in the exception.
    missingId: {
      id = R.id.A1;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.T1;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.y2;
      CardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.z2;
      CardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = R.id.m3;
      CardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = R.id.o3;
      CardView cardSixth = ViewBindings.findChildViewById(rootView, id);
      if (cardSixth == null) {
        break missingId;
      }

      id = R.id.t3;
      CardView cardSeventh = ViewBindings.findChildViewById(rootView, id);
      if (cardSeventh == null) {
        break missingId;
      }

      // No id is read here, so id keeps the value R.id.t3. That does no harm, because nothing
      // between this line and the next id assignment can break out of the block. If the root is
      // not a CoordinatorLayout, this cast throws ClassCastException before the remaining ids are
      // checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.h9;
      FabToggle fabToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabToggle == null) {
        break missingId;
      }

      id = R.id.qk;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Zq;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.JN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.EW;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This is the last required lookup; only after it succeeds is the binding constructed.
      id = R.id.xa0;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the same object is passed both as
      // rootView and as coordinatorLayout.
      return new FragmentLiveTrackingBinding((CoordinatorLayout) rootView, cardFirst, cardSecond,
          cardThird, cardFourth, cardFifth, cardSixth, cardSeventh, coordinatorLayout, fabToggle,
          imageView, frameLayout, recyclerView, textView, customTextView);
    }
    // Resolving the name requires the root's Resources, so the message reflects the resources of
    // the context the tree was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

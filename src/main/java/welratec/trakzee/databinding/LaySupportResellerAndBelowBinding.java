/*
 * Gives typed access to a scrolling layout whose root is a NestedScrollView. The root holds
 * groups, icons, plain views, a frame, a switch, custom and plain text views and a progress bar.
 * inflate builds the tree unattached, adds it to the parent when asked, then calls bind. bind
 * resolves every child id in a fixed order, stops at the first absent one and throws with that
 * view's resource name. No field here can be null. The root is reachable twice, through getRoot()
 * and through scrollView, both pointing at one object.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LaySupportResellerAndBelowBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * changing one group changes several views at once.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not a child view: bind assigns the root itself here, so this equals getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Held as plain View, so bind only checks that some view exists under the id; any view subclass
   * satisfies it.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Looked up through the generic return of findChildViewById, so a view of another type under
   * this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomSwitchCompat switchCompat;

  @NonNull
  public final CustomTextView customTextOne;

  @NonNull
  public final CustomTextView customTextTwo;

  /**
   * AppCompatTextView fields are interleaved with CustomTextView ones; each id expects its own
   * type, so moving an id to a field of the other type would fail at the assignment cast.
   */
  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final CustomTextView customTextThree;

  @NonNull
  public final CustomTextView customTextFour;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final CustomTextView customTextFive;

  @NonNull
  public final CustomTextView customTextSix;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final View viewFifth;

  @NonNull
  public final View viewSixth;

  @NonNull
  public final View viewSeventh;

  @NonNull
  public final View viewEighth;

  /**
   * Many parameters share a type, so the argument order in bind's return must match this list; a
   * swap would compile and silently bind the wrong views.
   */
  private LaySupportResellerAndBelowBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull Group groupThree,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView scrollView,
      @NonNull View viewFirst, @NonNull View viewSecond, @NonNull View viewThird,
      @NonNull View viewFourth, @NonNull FrameLayout frameLayout,
      @NonNull CustomSwitchCompat switchCompat, @NonNull CustomTextView customTextOne,
      @NonNull CustomTextView customTextTwo, @NonNull AppCompatTextView textOne,
      @NonNull CustomTextView customTextThree, @NonNull CustomTextView customTextFour,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull CustomTextView customTextFive, @NonNull CustomTextView customTextSix,
      @NonNull AppCompatTextView textFour, @NonNull View viewFifth, @NonNull View viewSixth,
      @NonNull View viewSeventh, @NonNull View viewEighth) {
    this.rootView = rootView;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.progressBar = progressBar;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    this.frameLayout = frameLayout;
    this.switchCompat = switchCompat;
    this.customTextOne = customTextOne;
    this.customTextTwo = customTextTwo;
    this.textOne = textOne;
    this.customTextThree = customTextThree;
    this.customTextFour = customTextFour;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.customTextFive = customTextFive;
    this.customTextSix = customTextSix;
    this.textFour = textFour;
    this.viewFifth = viewFifth;
    this.viewSixth = viewSixth;
    this.viewSeventh = viewSeventh;
    this.viewEighth = viewEighth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Unlike some sibling bindings there is no one-argument overload here, so callers always pass
   * the parent and the attach flag.
   */
  @NonNull
  public static LaySupportResellerAndBelowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent, which bind needs
    // because it casts that root to NestedScrollView.
    View root = inflater.inflate(R.layout.Xb, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySupportResellerAndBelowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      // Groups are checked first; the failure of any one ends the bind before the progress bar or
      // icons are looked up.
      id = R.id.gb;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.mb;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.Ac;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.nd;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Bf;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.jh;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.Bk;
      AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.Km;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no id check applies; a root that is not a
      // NestedScrollView throws ClassCastException here, before the remaining lookups run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The four plain views and the four further ones below are checked only for existence, not
      // type.
      id = R.id.fp;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.gp;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.rp;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = R.id.Ap;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      id = R.id.Ku;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // A view under this id of a type other than CustomSwitchCompat fails at this assignment, not
      // with the missing-view message.
      id = R.id.cQ;
      CustomSwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The six CustomTextView and four AppCompatTextView lookups alternate in field order; each
      // is required.
      id = R.id.Bi0;
      CustomTextView customTextOne = ViewBindings.findChildViewById(rootView, id);
      if (customTextOne == null) {
        break missingId;
      }

      id = R.id.Ci0;
      CustomTextView customTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (customTextTwo == null) {
        break missingId;
      }

      id = R.id.Di0;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.Ei0;
      CustomTextView customTextThree = ViewBindings.findChildViewById(rootView, id);
      if (customTextThree == null) {
        break missingId;
      }

      id = R.id.Fi0;
      CustomTextView customTextFour = ViewBindings.findChildViewById(rootView, id);
      if (customTextFour == null) {
        break missingId;
      }

      id = R.id.Gi0;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.Hi0;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.Ii0;
      CustomTextView customTextFive = ViewBindings.findChildViewById(rootView, id);
      if (customTextFive == null) {
        break missingId;
      }

      id = R.id.Ji0;
      CustomTextView customTextSix = ViewBindings.findChildViewById(rootView, id);
      if (customTextSix == null) {
        break missingId;
      }

      id = R.id.Ki0;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.Xu0;
      View viewFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewFifth == null) {
        break missingId;
      }

      id = R.id.fv0;
      View viewSixth = ViewBindings.findChildViewById(rootView, id);
      if (viewSixth == null) {
        break missingId;
      }

      id = R.id.Kw0;
      View viewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (viewSeventh == null) {
        break missingId;
      }

      // The last required lookup; once it passes, every field is known non-null.
      id = R.id.Xw0;
      View viewEighth = ViewBindings.findChildViewById(rootView, id);
      if (viewEighth == null) {
        break missingId;
      }

      // This cast already succeeded when scrollView was set, so it cannot fail here.
      return new LaySupportResellerAndBelowBinding((NestedScrollView) rootView, groupOne, groupTwo,
          groupThree, progressBar, iconFirst, iconSecond, iconThird, linearLayout, scrollView,
          viewFirst, viewSecond, viewThird, viewFourth, frameLayout, switchCompat, customTextOne,
          customTextTwo, textOne, customTextThree, customTextFour, textTwo, textThree,
          customTextFive, customTextSix, textFour, viewFifth, viewSixth, viewSeventh, viewEighth);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

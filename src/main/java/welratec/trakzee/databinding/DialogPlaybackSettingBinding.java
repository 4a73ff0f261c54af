/*
 * Binds the views of layout R.layout.v2, which has a NestedScrollView root, into one object
 * holding 73 typed references. These are an AppBarLayout, seven Groups, five ImageViews, a
 * ConstraintLayout, twenty plain Views named dividers, a nested ToolbarBackBinding, eleven
 * CustomSwitchCompat, eight text views of two classes and nineteen plain Views named rows. Both
 * inflate overloads create the tree and hand its root to bind. bind looks each id up in a fixed
 * sequence and either returns a binding with every field set or throws a NullPointerException
 * naming the first absent id. The private constructor only stores its arguments, so bind alone
 * decides what an instance holds.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the
 * NestedScrollView root through getRoot.
 */
public final class DialogPlaybackSettingBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the layout root to that class before
   * construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under R.id.e0, the first id bind checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * toggling one of these seven fields can show or hide several views at once. Which views each
   * Group references is set in the layout, not here.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final Group fourthGroup;

  @NonNull
  public final Group fifthGroup;

  @NonNull
  public final Group sixthGroup;

  @NonNull
  public final Group seventhGroup;

  /**
   * Found under R.id.Bh, R.id.Sj, R.id.Tj, R.id.ck and R.id.wk, in that order, for firstImage
   * through fifthImage.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  /**
   * The only ConstraintLayout field, found under R.id.Hn below the root. It is not the root
   * itself, which is the NestedScrollView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Because these are typed plain View, their lookups never fail on class, only on absence, and
   * the layout may place any widget under these ids.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final View seventhDivider;

  @NonNull
  public final View eighthDivider;

  @NonNull
  public final View ninthDivider;

  @NonNull
  public final View tenthDivider;

  @NonNull
  public final View eleventhDivider;

  @NonNull
  public final View twelfthDivider;

  @NonNull
  public final View thirteenthDivider;

  @NonNull
  public final View fourteenthDivider;

  @NonNull
  public final View fifteenthDivider;

  @NonNull
  public final View sixteenthDivider;

  @NonNull
  public final View seventeenthDivider;

  @NonNull
  public final View eighteenthDivider;

  @NonNull
  public final View nineteenthDivider;

  @NonNull
  public final View twentiethDivider;

  /**
   * Holds the result of ToolbarBackBinding.bind on the view under R.id.Tw, not that View itself;
   * the raw View exists only as a local in bind.
   */
  @NonNull
  public final ToolbarBackBinding toolbarBack;

  /**
   * Eleven CustomSwitchCompat fields, found under R.id.IP through R.id.WP. Each type is enforced
   * by a cast at the assignment in bind.
   */
  @NonNull
  public final CustomSwitchCompat firstSwitch;

  @NonNull
  public final CustomSwitchCompat secondSwitch;

  @NonNull
  public final CustomSwitchCompat thirdSwitch;

  @NonNull
  public final CustomSwitchCompat fourthSwitch;

  @NonNull
  public final CustomSwitchCompat fifthSwitch;

  @NonNull
  public final CustomSwitchCompat sixthSwitch;

  @NonNull
  public final CustomSwitchCompat seventhSwitch;

  @NonNull
  public final CustomSwitchCompat eighthSwitch;

  @NonNull
  public final CustomSwitchCompat ninthSwitch;

  @NonNull
  public final CustomSwitchCompat tenthSwitch;

  @NonNull
  public final CustomSwitchCompat eleventhSwitch;

  /**
   * The eight text fields mix CustomTextView and AppCompatTextView slot by slot. Each widget in
   * the layout must be assignable to the declared type, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final CustomTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final CustomTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  @NonNull
  public final CustomTextView eighthText;

  /**
   * Nineteen plain View rows, found under R.id.ps0 through R.id.tw0. Like the dividers, only
   * absence makes their lookups fail.
   */
  @NonNull
  public final View firstRow;

  @NonNull
  public final View secondRow;

  @NonNull
  public final View thirdRow;

  @NonNull
  public final View fourthRow;

  @NonNull
  public final View fifthRow;

  @NonNull
  public final View sixthRow;

  @NonNull
  public final View seventhRow;

  @NonNull
  public final View eighthRow;

  @NonNull
  public final View ninthRow;

  @NonNull
  public final View tenthRow;

  @NonNull
  public final View eleventhRow;

  @NonNull
  public final View twelfthRow;

  @NonNull
  public final View thirteenthRow;

  @NonNull
  public final View fourteenthRow;

  @NonNull
  public final View fifteenthRow;

  @NonNull
  public final View sixteenthRow;

  @NonNull
  public final View seventeenthRow;

  @NonNull
  public final View eighteenthRow;

  /**
   * Last field and last constructor argument; bind checks its id, R.id.tw0, last as well.
   */
  @NonNull
  public final View nineteenthRow;

  /**
   * Takes the root plus 73 arguments in the same order as the fields. Most share the type View, so
   * swapping two of them still compiles. Adding a view means changing the field, this parameter
   * list, the assignment and the argument list in bind, all at the same position.
   */
  private DialogPlaybackSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull Group fourthGroup,
      @NonNull Group fifthGroup, @NonNull Group sixthGroup, @NonNull Group seventhGroup,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull ConstraintLayout contentLayout, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull View fourthDivider,
      @NonNull View fifthDivider, @NonNull View sixthDivider, @NonNull View seventhDivider,
      @NonNull View eighthDivider, @NonNull View ninthDivider, @NonNull View tenthDivider,
      @NonNull View eleventhDivider, @NonNull View twelfthDivider, @NonNull View thirteenthDivider,
      @NonNull View fourteenthDivider, @NonNull View fifteenthDivider,
      @NonNull View sixteenthDivider, @NonNull View seventeenthDivider,
      @NonNull View eighteenthDivider, @NonNull View nineteenthDivider,
      @NonNull View twentiethDivider, @NonNull ToolbarBackBinding toolbarBack,
      @NonNull CustomSwitchCompat firstSwitch, @NonNull CustomSwitchCompat secondSwitch,
      @NonNull CustomSwitchCompat thirdSwitch, @NonNull CustomSwitchCompat fourthSwitch,
      @NonNull CustomSwitchCompat fifthSwitch, @NonNull CustomSwitchCompat sixthSwitch,
      @NonNull CustomSwitchCompat seventhSwitch, @NonNull CustomSwitchCompat eighthSwitch,
      @NonNull CustomSwitchCompat ninthSwitch, @NonNull CustomSwitchCompat tenthSwitch,
      @NonNull CustomSwitchCompat eleventhSwitch, @NonNull CustomTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull CustomTextView fourthText, @NonNull AppCompatTextView fifthText,
      @NonNull CustomTextView sixthText, @NonNull AppCompatTextView seventhText,
      @NonNull CustomTextView eighthText, @NonNull View firstRow, @NonNull View secondRow,
      @NonNull View thirdRow, @NonNull View fourthRow, @NonNull View fifthRow,
      @NonNull View sixthRow, @NonNull View seventhRow, @NonNull View eighthRow,
      @NonNull View ninthRow, @NonNull View tenthRow, @NonNull View eleventhRow,
      @NonNull View twelfthRow, @NonNull View thirteenthRow, @NonNull View fourteenthRow,
      @NonNull View fifteenthRow, @NonNull View sixteenthRow, @NonNull View seventeenthRow,
      @NonNull View eighteenthRow, @NonNull View nineteenthRow) {
    // Only stores the arguments; it performs no checks because bind has already rejected every
    // null.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.fourthGroup = fourthGroup;
    this.fifthGroup = fifthGroup;
    this.sixthGroup = sixthGroup;
    this.seventhGroup = seventhGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.contentLayout = contentLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
    this.eighthDivider = eighthDivider;
    this.ninthDivider = ninthDivider;
    this.tenthDivider = tenthDivider;
    this.eleventhDivider = eleventhDivider;
    this.twelfthDivider = twelfthDivider;
    this.thirteenthDivider = thirteenthDivider;
    this.fourteenthDivider = fourteenthDivider;
    this.fifteenthDivider = fifteenthDivider;
    this.sixteenthDivider = sixteenthDivider;
    this.seventeenthDivider = seventeenthDivider;
    this.eighteenthDivider = eighteenthDivider;
    this.nineteenthDivider = nineteenthDivider;
    this.twentiethDivider = twentiethDivider;
    this.toolbarBack = toolbarBack;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.fifthSwitch = fifthSwitch;
    this.sixthSwitch = sixthSwitch;
    this.seventhSwitch = seventhSwitch;
    this.eighthSwitch = eighthSwitch;
    this.ninthSwitch = ninthSwitch;
    this.tenthSwitch = tenthSwitch;
    this.eleventhSwitch = eleventhSwitch;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.ninthRow = ninthRow;
    this.tenthRow = tenthRow;
    this.eleventhRow = eleventhRow;
    this.twelfthRow = twelfthRow;
    this.thirteenthRow = thirteenthRow;
    this.fourteenthRow = fourteenthRow;
    this.fifteenthRow = fifteenthRow;
    this.sixteenthRow = sixteenthRow;
    this.seventeenthRow = seventeenthRow;
    this.eighteenthRow = eighteenthRow;
    this.nineteenthRow = nineteenthRow;
  }

  /**
   * Returns the NestedScrollView that bind received, the top of the inflated tree; appBarLayout
   * and contentLayout were found below it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams are generated from a parent and nothing is
   * attached.
   */
  @NonNull
  public static DialogPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, so bind receives
    // the NestedScrollView; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.v2, parent, false);
    // A caller passing true must pass a non-null parent, as addView is called on it. The root is
    // attached before bind runs, so if bind throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of R.layout.v2, as inflate produces it. If it is a view from
   * inside that layout, lookups search only below it, and a root that is not a NestedScrollView
   * fails the cast at the end.
   */
  @NonNull
  public static DialogPlaybackSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its id.
    int id;
    // Lookups run in the order written, starting with R.id.e0. When several views are
    // missing, only the first in this sequence is reported, and the next shows up only after that
    // one is present.
    missingId: {
      // If R.id.e0 is absent, id stays R.id.e0 and none of the other 72 lookups run.
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The seven Groups follow: R.id.K9, R.id.cb, R.id.yb, R.id.Lb, R.id.Mb, R.id.Vb and R.id.gc
      // map to firstGroup through seventhGroup.
      id = R.id.K9;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.cb;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.yb;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.Lb;
      Group fourthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthGroup == null) {
        break missingId;
      }

      id = R.id.Mb;
      Group fifthGroup = ViewBindings.findChildViewById(rootView, id);
      if (fifthGroup == null) {
        break missingId;
      }

      id = R.id.Vb;
      Group sixthGroup = ViewBindings.findChildViewById(rootView, id);
      if (sixthGroup == null) {
        break missingId;
      }

      id = R.id.gc;
      Group seventhGroup = ViewBindings.findChildViewById(rootView, id);
      if (seventhGroup == null) {
        break missingId;
      }

      // Example: if R.id.Bh is missing, the eight lookups before it have succeeded, id is R.id.Bh,
      // the message names that resource and the later views go unchecked.
      id = R.id.Bh;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.Sj;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Tj;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.ck;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.wk;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      // A different widget class under R.id.Hn throws ClassCastException at this assignment rather
      // than the missing-view NullPointerException.
      id = R.id.Hn;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The twenty divider lookups run from R.id.fp to R.id.aq. An absent one stops the sequence
      // like any other, even though the field is only typed View.
      id = R.id.fp;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      // Each divider lookup checks only presence under rootView, not where in the layout the view
      // sits.
      id = R.id.hp;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.ip;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.jp;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = R.id.kp;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = R.id.lp;
      View sixthDivider = ViewBindings.findChildViewById(rootView, id);
      if (sixthDivider == null) {
        break missingId;
      }

      id = R.id.mp;
      View seventhDivider = ViewBindings.findChildViewById(rootView, id);
      if (seventhDivider == null) {
        break missingId;
      }

      id = R.id.np;
      View eighthDivider = ViewBindings.findChildViewById(rootView, id);
      if (eighthDivider == null) {
        break missingId;
      }

      id = R.id.op;
      View ninthDivider = ViewBindings.findChildViewById(rootView, id);
      if (ninthDivider == null) {
        break missingId;
      }

      // Example: a layout lacking only R.id.up fails after 23 successful lookups, and the message
      // names the resource for R.id.up.
      id = R.id.up;
      View tenthDivider = ViewBindings.findChildViewById(rootView, id);
      if (tenthDivider == null) {
        break missingId;
      }

      id = R.id.vp;
      View eleventhDivider = ViewBindings.findChildViewById(rootView, id);
      if (eleventhDivider == null) {
        break missingId;
      }

      id = R.id.wp;
      View twelfthDivider = ViewBindings.findChildViewById(rootView, id);
      if (twelfthDivider == null) {
        break missingId;
      }

      id = R.id.Bp;
      View thirteenthDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthDivider == null) {
        break missingId;
      }

      id = R.id.Cp;
      View fourteenthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthDivider == null) {
        break missingId;
      }

      id = R.id.Dp;
      View fifteenthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthDivider == null) {
        break missingId;
      }

      id = R.id.Ep;
      View sixteenthDivider = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthDivider == null) {
        break missingId;
      }

      id = R.id.Fp;
      View seventeenthDivider = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthDivider == null) {
        break missingId;
      }

      // R.id.Yp, R.id.Zp and R.id.aq fill the last three divider slots, and aq closes the divider
      // block before the toolbar lookup.
      id = R.id.Yp;
      View eighteenthDivider = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthDivider == null) {
        break missingId;
      }

      id = R.id.Zp;
      View nineteenthDivider = ViewBindings.findChildViewById(rootView, id);
      if (nineteenthDivider == null) {
        break missingId;
      }

      id = R.id.aq;
      View twentiethDivider = ViewBindings.findChildViewById(rootView, id);
      if (twentiethDivider == null) {
        break missingId;
      }

      id = R.id.Tw;
      // Looked up as a plain View because it is passed to ToolbarBackBinding.bind rather than
      // stored.
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged and skips the missing-view message
      // below. id still holds R.id.Tw at that point.
      ToolbarBackBinding binding_toolbarBack = ToolbarBackBinding.bind(toolbarBack);

      // Switch lookups resume only after the nested bind returns, so if that bind fails, none of
      // the eleven switches is checked.
      id = R.id.IP;
      CustomSwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.KP;
      CustomSwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.MP;
      CustomSwitchCompat thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      id = R.id.NP;
      CustomSwitchCompat fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      id = R.id.OP;
      CustomSwitchCompat fifthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fifthSwitch == null) {
        break missingId;
      }

      id = R.id.QP;
      CustomSwitchCompat sixthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sixthSwitch == null) {
        break missingId;
      }

      id = R.id.RP;
      CustomSwitchCompat seventhSwitch = ViewBindings.findChildViewById(rootView, id);
      if (seventhSwitch == null) {
        break missingId;
      }

      id = R.id.SP;
      CustomSwitchCompat eighthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eighthSwitch == null) {
        break missingId;
      }

      id = R.id.TP;
      CustomSwitchCompat ninthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ninthSwitch == null) {
        break missingId;
      }

      // Example: if R.id.UP is absent, the nested toolbar bind has already run and nine switches
      // were found, and the message names R.id.UP.
      id = R.id.UP;
      CustomSwitchCompat tenthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tenthSwitch == null) {
        break missingId;
      }

      id = R.id.WP;
      CustomSwitchCompat eleventhSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eleventhSwitch == null) {
        break missingId;
      }

      // Text views start here: R.id.i50 must be assignable to CustomTextView, R.id.gg0 to
      // AppCompatTextView, and so on for each declared type.
      id = R.id.i50;
      CustomTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.gg0;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.kg0;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.sg0;
      CustomTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // R.id.Wg0 and R.id.Xg0 are adjacent in the sequence but bind to different classes,
      // AppCompatTextView and then CustomTextView.
      id = R.id.Wg0;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.Xg0;
      CustomTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.ci0;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.hi0;
      CustomTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // Rows come last. If R.id.ps0 alone is absent, 54 lookups succeed first, the nested toolbar
      // bind included.
      id = R.id.ps0;
      View firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.Au0;
      View secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.Bu0;
      View thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.Ju0;
      View fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      // Rows are checked in the order written, which is also the order their fields take in the
      // constructor call.
      id = R.id.Nv0;
      View fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.Wv0;
      View sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = R.id.Xv0;
      View seventhRow = ViewBindings.findChildViewById(rootView, id);
      if (seventhRow == null) {
        break missingId;
      }

      id = R.id.Yv0;
      View eighthRow = ViewBindings.findChildViewById(rootView, id);
      if (eighthRow == null) {
        break missingId;
      }

      id = R.id.bw0;
      View ninthRow = ViewBindings.findChildViewById(rootView, id);
      if (ninthRow == null) {
        break missingId;
      }

      id = R.id.gw0;
      View tenthRow = ViewBindings.findChildViewById(rootView, id);
      if (tenthRow == null) {
        break missingId;
      }

      id = R.id.hw0;
      View eleventhRow = ViewBindings.findChildViewById(rootView, id);
      if (eleventhRow == null) {
        break missingId;
      }

      id = R.id.iw0;
      View twelfthRow = ViewBindings.findChildViewById(rootView, id);
      if (twelfthRow == null) {
        break missingId;
      }

      id = R.id.jw0;
      View thirteenthRow = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthRow == null) {
        break missingId;
      }

      id = R.id.lw0;
      View fourteenthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthRow == null) {
        break missingId;
      }

      // Example: R.id.ow0 is lookup 69. If it is absent, 68 views and the nested toolbar binding
      // have been found but are not returned.
      id = R.id.ow0;
      View fifteenthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthRow == null) {
        break missingId;
      }

      id = R.id.pw0;
      View sixteenthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthRow == null) {
        break missingId;
      }

      id = R.id.qw0;
      View seventeenthRow = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthRow == null) {
        break missingId;
      }

      id = R.id.sw0;
      View eighteenthRow = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthRow == null) {
        break missingId;
      }

      // This is the 73rd and final lookup. Control reaches the return only when it succeeds, so
      // every field of a returned binding is non-null.
      id = R.id.tw0;
      View nineteenthRow = ViewBindings.findChildViewById(rootView, id);
      if (nineteenthRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      // binding_toolbarBack, not the looked-up View, goes into the toolbarBack slot.
      return new DialogPlaybackSettingBinding((NestedScrollView) rootView, appBarLayout,
          firstGroup, secondGroup, thirdGroup, fourthGroup, fifthGroup, sixthGroup, seventhGroup,
          firstImage, secondImage, thirdImage, fourthImage, fifthImage, contentLayout, firstDivider,
          secondDivider, thirdDivider, fourthDivider, fifthDivider, sixthDivider, seventhDivider,
          eighthDivider, ninthDivider, tenthDivider, eleventhDivider, twelfthDivider,
          thirteenthDivider, fourteenthDivider, fifteenthDivider, sixteenthDivider,
          seventeenthDivider, eighteenthDivider, nineteenthDivider, twentiethDivider,
          binding_toolbarBack, firstSwitch, secondSwitch, thirdSwitch, fourthSwitch, fifthSwitch,
          sixthSwitch, seventhSwitch, eighthSwitch, ninthSwitch, tenthSwitch, eleventhSwitch,
          firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText,
          eighthText, firstRow, secondRow, thirdRow, fourthRow, fifthRow, sixthRow, seventhRow,
          eighthRow, ninthRow, tenthRow, eleventhRow, twelfthRow, thirteenthRow, fourteenthRow,
          fifteenthRow, sixteenthRow, seventeenthRow, eighteenthRow, nineteenthRow);
    }
    // Reached only through a break, so id is the first absent view's id. Example: with R.id.Tw
    // absent, the message carries that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; the missing view's name exists only in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the children of one inflated layout, whose root is a NestedScrollView, to typed final
 * fields so callers reach each view without calling findViewById themselves. A caller either
 * passes a LayoutInflater to inflate, which builds the view tree and hands it to bind, or passes
 * an already inflated root straight to bind. bind looks up every child id in a fixed order, stops
 * at the first one that is absent, and throws a NullPointerException naming that id. When every
 * lookup succeeds, bind passes the found views to the private constructor in the same order. After
 * that the object only holds the references and returns the root from getRoot.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * Holds one reference per looked-up child plus the root. All fields are final and are set once by
 * the constructor, so an instance stays tied to the single view tree it was bound from and must be
 * rebuilt with bind if that tree is inflated again.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which lets the return type stay
   * NestedScrollView rather than plain View. bind obtains it by casting the view it was given,
   * after all child lookups have passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * These image view fields, and every field below, are non-null only because bind refuses to
   * build an instance when any lookup returns null. Code that reads them after bind has returned
   * does not need to check them for null.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imageView8;

  /**
   * Typed as ConstraintLayout, so bind's lookup for this id fails with a ClassCastException, not
   * the missing-view exception, if the layout puts a view of another class under this id.
   */
  @NonNull
  public final ConstraintLayout rlCardChart;

  @NonNull
  public final ConstraintLayout rlCardNotification;

  @NonNull
  public final ConstraintLayout rlFreeAccount;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   * Setting visibility on this field therefore affects those referenced views rather than an area
   * of its own.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group5;

  @NonNull
  public final Group group6;

  /**
   * A Group like group1 to group6, so toggling its visibility shows or hides every view listed in
   * its referenced ids together.
   */
  @NonNull
  public final Group switchMapGroup;

  /**
   * Second run of image view fields, looked up in bind after the seven Group lookups. They follow
   * the same non-null rule as imageView1 to imageView8.
   */
  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final AppCompatImageView imageView10;

  @NonNull
  public final AppCompatImageView imageView11;

  @NonNull
  public final AppCompatImageView imageView12;

  @NonNull
  public final AppCompatImageView imageView13;

  @NonNull
  public final ConstraintLayout switchMapRootLayout;

  /**
   * Declared as plain View, so a view of any class at this id satisfies bind. A caller that needs
   * a subclass method has to cast the value itself. The fields from view2 through view20 all
   * follow this pattern.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  /**
   * A second pair of ConstraintLayout fields, looked up right after the plain View run. Each id
   * must hold a ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout rlChart;

  @NonNull
  public final ConstraintLayout rlNotification;

  /**
   * The CustomTextView fields from here through textView2 are each looked up against that class.
   * Once bind has returned, each one can be read without a null check.
   */
  @NonNull
  public final CustomTextView textChart;

  /**
   * The only field typed CustomSwitchCompat. Its lookup in bind assigns to that type, so the view
   * at its id must be of that class or a subclass.
   */
  @NonNull
  public final CustomSwitchCompat switchMap;

  @NonNull
  public final CustomTextView textFirstName;

  @NonNull
  public final CustomTextView textFreeAccount;

  @NonNull
  public final CustomTextView textFreeAccountDesc;

  @NonNull
  public final CustomTextView textGooglePlayLink;

  @NonNull
  public final CustomTextView textLastName;

  @NonNull
  public final CustomTextView textLogout;

  @NonNull
  public final CustomTextView textMap;

  @NonNull
  public final CustomTextView textProfile;

  @NonNull
  public final CustomTextView textTagList;

  @NonNull
  public final CustomTextView textTrolleyList;

  @NonNull
  public final CustomTextView textVehicleList;

  @NonNull
  public final CustomTextView textVersion;

  @NonNull
  public final CustomTextView textWebLink;

  @NonNull
  public final CustomTextView userName;

  @NonNull
  public final CustomTextView textView1;

  @NonNull
  public final CustomTextView textView2;

  /**
   * Unlike the text fields around it, this one is an AppCompatTextView, so bind expects that
   * class, or a subclass of it, at this id.
   */
  @NonNull
  public final AppCompatTextView versionDisplay;

  /**
   * Second run of plain View fields, bound by the lookups near the end of bind. Like the earlier
   * view fields, they carry no subclass type.
   */
  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  @NonNull
  public final View view27;

  @NonNull
  public final View view28;

  @NonNull
  public final View view29;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  @NonNull
  public final View view33;

  @NonNull
  public final View view34;

  @NonNull
  public final View view35;

  @NonNull
  public final View view36;

  @NonNull
  public final View view37;

  @NonNull
  public final View view38;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate. The
   * parameters are positional and many share a type, so any reorder here must be mirrored exactly
   * in bind's call. Swapping two View arguments would still compile but would bind the fields to
   * the wrong views.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6,
      @NonNull AppCompatImageView imageView7, @NonNull AppCompatImageView imageView8,
      @NonNull ConstraintLayout rlCardChart, @NonNull ConstraintLayout rlCardNotification,
      @NonNull ConstraintLayout rlFreeAccount, @NonNull Group group1, @NonNull Group group2,
      @NonNull Group group3, @NonNull Group group4, @NonNull Group group5, @NonNull Group group6,
      @NonNull Group switchMapGroup, @NonNull AppCompatImageView imageView9,
      @NonNull AppCompatImageView imageView10, @NonNull AppCompatImageView imageView11,
      @NonNull AppCompatImageView imageView12, @NonNull AppCompatImageView imageView13,
      @NonNull ConstraintLayout switchMapRootLayout, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View view8, @NonNull View view9, @NonNull View view10, @NonNull View view11,
      @NonNull View view12, @NonNull View view13, @NonNull View view14, @NonNull View view15,
      @NonNull View view16, @NonNull View view17, @NonNull View view18, @NonNull View view19,
      @NonNull View view20,
      @NonNull ConstraintLayout rlChart, @NonNull ConstraintLayout rlNotification,
      @NonNull CustomTextView textChart, @NonNull CustomSwitchCompat switchMap,
      @NonNull CustomTextView textFirstName, @NonNull CustomTextView textFreeAccount,
      @NonNull CustomTextView textFreeAccountDesc, @NonNull CustomTextView textGooglePlayLink,
      @NonNull CustomTextView textLastName, @NonNull CustomTextView textLogout,
      @NonNull CustomTextView textMap, @NonNull CustomTextView textProfile,
      @NonNull CustomTextView textTagList, @NonNull CustomTextView textTrolleyList,
      @NonNull CustomTextView textVehicleList, @NonNull CustomTextView textVersion,
      @NonNull CustomTextView textWebLink, @NonNull CustomTextView userName,
      @NonNull CustomTextView textView1, @NonNull CustomTextView textView2,
      @NonNull AppCompatTextView versionDisplay, @NonNull View view23,
      @NonNull View view24, @NonNull View view25, @NonNull View view26, @NonNull View view27,
      @NonNull View view28, @NonNull View view29, @NonNull View view30, @NonNull View view31,
      @NonNull View view32, @NonNull View view33, @NonNull View view34, @NonNull View view35,
      @NonNull View view36, @NonNull View view37, @NonNull View view38) {
    // Plain reference copies with no checks. The non-null guarantee comes from bind, which breaks
    // out before reaching the constructor when any lookup returns null.
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.rlCardChart = rlCardChart;
    this.rlCardNotification = rlCardNotification;
    this.rlFreeAccount = rlFreeAccount;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.switchMapGroup = switchMapGroup;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.switchMapRootLayout = switchMapRootLayout;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
    this.rlChart = rlChart;
    this.rlNotification = rlNotification;
    this.textChart = textChart;
    this.switchMap = switchMap;
    this.textFirstName = textFirstName;
    this.textFreeAccount = textFreeAccount;
    this.textFreeAccountDesc = textFreeAccountDesc;
    this.textGooglePlayLink = textGooglePlayLink;
    this.textLastName = textLastName;
    this.textLogout = textLogout;
    this.textMap = textMap;
    this.textProfile = textProfile;
    this.textTagList = textTagList;
    this.textTrolleyList = textTrolleyList;
    this.textVehicleList = textVehicleList;
    this.textVersion = textVersion;
    this.textWebLink = textWebLink;
    this.userName = userName;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.versionDisplay = versionDisplay;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view28 = view28;
    this.view29 = view29;
    this.view30 = view30;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
    this.view35 = view35;
    this.view36 = view36;
    this.view37 = view37;
    this.view38 = view38;
  }

  /**
   * Returns the same root object on every call, typed as NestedScrollView so a caller can use its
   * scroll methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. Precondition: when attachToParent is true,
   * parent must be non-null, because parent.addView is called on it directly. With false, parent
   * may be null.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself. When parent is non-null it
    // still supplies layout params for the root, so the root is sized for that parent whether or
    // not it is attached below.
    View root = inflater.inflate(R.layout.z4, parent, false);
    if (attachToParent) {
      // Attaching here, instead of in the inflater call, keeps one route to bind, which then sees
      // the root the same way whether or not it was attached.
      parent.addView(root);
    }
    // Any child id that is absent from the inflated tree makes bind throw. A mismatch between this
    // layout and the ids bind expects therefore shows up at inflation time, not later.
    return bind(root);
  }

  /**
   * Works on any root view, not only one from inflate, so a caller can bind a layout it inflated
   * elsewhere. There are two preconditions. The root must be a NestedScrollView, or the final cast
   * throws ClassCastException after every lookup has passed. Each id must also resolve to a view
   * of the field's declared class.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends the lookup and is reported by name.
    int id;
    // A labeled block stands in for a chain of nested ifs. A break jumps straight past the return
    // to the throw below. On success the method returns from inside the block, so the throw is
    // reached only after a failed lookup.
    missingId: {
      // id is written before each lookup, so after a break it still holds the id that failed. If
      // these two steps were swapped, the exception would name the previous view, which was found.
      id = R.id.n0;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. Its result type is inferred from the variable, so a view of another
      // class at this id causes a ClassCastException here instead of a break.
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.o0;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.p0;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.q0;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.r0;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.s0;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.t0;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.G0;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // The lookups run in this fixed order. If several ids are absent, only the first one in this
      // sequence is named in the exception.
      id = R.id.r5;
      ConstraintLayout rlCardChart = ViewBindings.findChildViewById(rootView, id);
      if (rlCardChart == null) {
        break missingId;
      }

      id = R.id.t5;
      ConstraintLayout rlCardNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlCardNotification == null) {
        break missingId;
      }

      id = R.id.u5;
      ConstraintLayout rlFreeAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlFreeAccount == null) {
        break missingId;
      }

      // Group lookups follow the same rule as the others. A Group that is absent from the tree
      // stops binding, even though a Group draws nothing itself.
      id = R.id.Y9;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.Da;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.Bb;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.Fb;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.Tb;
      Group group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.Zb;
      Group group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.dc;
      Group switchMapGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchMapGroup == null) {
        break missingId;
      }

      id = R.id.fe;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ge;
      AppCompatImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.Ge;
      AppCompatImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.Mi;
      AppCompatImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.pk;
      AppCompatImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.Hm;
      ConstraintLayout switchMapRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchMapRootLayout == null) {
        break missingId;
      }

      // From here on many lookups assign to plain View. These fail only when the id is absent,
      // never because of the view's class.
      id = R.id.gp;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.hp;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.rp;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.zp;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.Ap;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.Bp;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.Cp;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.Dp;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.Ep;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.Fp;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.Gp;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.Hp;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.Qp;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.Rp;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.Sp;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.Up;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.Wp;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.Xp;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.dq;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.rt;
      ConstraintLayout rlChart = ViewBindings.findChildViewById(rootView, id);
      if (rlChart == null) {
        break missingId;
      }

      id = R.id.wt;
      ConstraintLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // From this point the text lookups cast to CustomTextView. A view of another class at any of
      // these ids throws before the null check runs.
      id = R.id.GP;
      CustomTextView textChart = ViewBindings.findChildViewById(rootView, id);
      if (textChart == null) {
        break missingId;
      }

      // Assigned to CustomSwitchCompat, so the id must hold a view of that class or a subclass. A
      // found view of another class throws ClassCastException, which does not go through the
      // missing-view path.
      id = R.id.XP;
      CustomSwitchCompat switchMap = ViewBindings.findChildViewById(rootView, id);
      if (switchMap == null) {
        break missingId;
      }

      id = R.id.Op0;
      CustomTextView textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.gS;
      CustomTextView textFreeAccount = ViewBindings.findChildViewById(rootView, id);
      if (textFreeAccount == null) {
        break missingId;
      }

      id = R.id.eV;
      CustomTextView textFreeAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFreeAccountDesc == null) {
        break missingId;
      }

      id = R.id.Qp0;
      CustomTextView textGooglePlayLink = ViewBindings.findChildViewById(rootView, id);
      if (textGooglePlayLink == null) {
        break missingId;
      }

      id = R.id.HX;
      CustomTextView textLastName = ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      id = R.id.sY;
      CustomTextView textLogout = ViewBindings.findChildViewById(rootView, id);
      if (textLogout == null) {
        break missingId;
      }

      id = R.id.Vp0;
      CustomTextView textMap = ViewBindings.findChildViewById(rootView, id);
      if (textMap == null) {
        break missingId;
      }

      id = R.id.bq0;
      CustomTextView textProfile = ViewBindings.findChildViewById(rootView, id);
      if (textProfile == null) {
        break missingId;
      }

      id = R.id.l90;
      CustomTextView textTagList = ViewBindings.findChildViewById(rootView, id);
      if (textTagList == null) {
        break missingId;
      }

      id = R.id.Ya0;
      CustomTextView textTrolleyList = ViewBindings.findChildViewById(rootView, id);
      if (textTrolleyList == null) {
        break missingId;
      }

      id = R.id.cd0;
      CustomTextView textVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleList == null) {
        break missingId;
      }

      id = R.id.Cd0;
      CustomTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.hg0;
      CustomTextView textWebLink = ViewBindings.findChildViewById(rootView, id);
      if (textWebLink == null) {
        break missingId;
      }

      id = R.id.Bg0;
      CustomTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.Lh0;
      CustomTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.nq0;
      CustomTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Expects an AppCompatTextView, which breaks the run of CustomTextView lookups around it.
      id = R.id.qq0;
      AppCompatTextView versionDisplay = ViewBindings.findChildViewById(rootView, id);
      if (versionDisplay == null) {
        break missingId;
      }

      // The final run of plain View lookups, matching the view23 to view38 fields. They are
      // checked only for presence, not for class.
      id = R.id.ax0;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.rs0;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.ct0;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.dx0;
      View view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.qt0;
      View view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      id = R.id.xt0;
      View view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      id = R.id.Ct0;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.gx0;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.jx0;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.Yu0;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.mv0;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.Cv0;
      View view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      id = R.id.Gv0;
      View view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      id = R.id.fw0;
      View view36 = ViewBindings.findChildViewById(rootView, id);
      if (view36 == null) {
        break missingId;
      }

      id = R.id.rw0;
      View view37 = ViewBindings.findChildViewById(rootView, id);
      if (view37 == null) {
        break missingId;
      }

      // The last required lookup. Passing this check is what lets control reach the return and
      // build the binding.
      id = R.id.nx0;
      View view38 = ViewBindings.findChildViewById(rootView, id);
      if (view38 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. The cast to
      // NestedScrollView is the last check made, and it runs only after every child was found.
      return new FragmentProfileBinding((NestedScrollView) rootView, imageView1, imageView2,
          imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, rlCardChart,
          rlCardNotification, rlFreeAccount, group1, group2, group3, group4, group5, group6,
          switchMapGroup, imageView9, imageView10, imageView11, imageView12, imageView13,
          switchMapRootLayout, view2, view3, view4, view5, view6, view7, view8, view9, view10,
          view11, view12, view13, view14, view15, view16, view17, view18, view19, view20,
          rlChart, rlNotification, textChart, switchMap, textFirstName, textFreeAccount,
          textFreeAccountDesc, textGooglePlayLink, textLastName, textLogout, textMap,
          textProfile, textTagList, textTrolleyList, textVehicleList, textVersion, textWebLink,
          userName, textView1, textView2, versionDisplay, view23, view24, view25, view26,
          view27, view28, view29, view30, view31, view32, view33, view34, view35, view36,
          view37, view38);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name, so the message names a layout id rather than a raw integer. It can
    // throw Resources.NotFoundException itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, which is unchecked, so callers are not forced to handle
    // it. A layout that lacks any required id fails in the same way every time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

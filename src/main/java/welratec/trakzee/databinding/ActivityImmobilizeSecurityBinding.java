/*
 * Binds the R.layout.m0 view tree to typed fields. inflate builds the tree, and bind walks it,
 * looking up each required child by id in a fixed order and passing all of them to the private
 * constructor. Every field is final and non-null because bind stops at the first child it cannot
 * find and throws, instead of returning a partly filled object. The history sheet is kept as a
 * SheetImbSecHistoryBinding, not as a raw view, so its inner views are reached through that nested
 * binding. No call order is needed: each static entry point returns a complete instance or throws.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

/**
 * Holds one final reference per required child of the layout, plus the root. Instances come only
 * from bind, either called directly or through the inflate overloads.
 */
public final class ActivityImmobilizeSecurityBinding implements ViewBinding {
  /**
   * Top view of the tree, exposed through getRoot. bind casts the view it was given to this type,
   * so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * backImage and shareImage have the same type, so they are told apart only by the id each is
   * looked up with in bind.
   */
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * rowView1 to rowView18 are typed as plain View, so only View methods apply to them. bind checks
   * only that a view with each id exists, not its class.
   */
  @NonNull
  public final View rowView1;

  @NonNull
  public final View rowView2;

  @NonNull
  public final View rowView3;

  @NonNull
  public final View rowView4;

  @NonNull
  public final View rowView5;

  @NonNull
  public final View rowView6;

  @NonNull
  public final View rowView7;

  @NonNull
  public final View rowView8;

  @NonNull
  public final View rowView9;

  @NonNull
  public final View rowView10;

  @NonNull
  public final View rowView11;

  @NonNull
  public final View rowView12;

  @NonNull
  public final View rowView13;

  @NonNull
  public final View rowView14;

  @NonNull
  public final View rowView15;

  @NonNull
  public final View rowView16;

  @NonNull
  public final View rowView17;

  @NonNull
  public final View rowView18;

  /**
   * Nested binding over the included history sheet rather than the sheet's own view. The sheet's
   * inner views are reached through SheetImbSecHistoryBinding.
   */
  @NonNull
  public final SheetImbSecHistoryBinding historySheet;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * statusGroup, alarmGroup, detailsGroup and historyGroup are ConstraintLayout Group helpers. A
   * Group applies a visibility change to every view it references, so setting one shows or hides a
   * whole block at once.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final Group alarmGroup;

  /**
   * Second inner ConstraintLayout besides contentLayout. Both differ from root, which bind takes
   * from its argument instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final Group historyGroup;

  /**
   * startDateInput and endDateInput are separate ReportDetailEditText views under separate ids.
   * Nothing in this class ties their values together.
   */
  @NonNull
  public final ReportDetailEditText startDateInput;

  @NonNull
  public final ReportDetailEditText endDateInput;

  /**
   * This class only stores the SwipeRefreshLayout reference and sets no listener or refresh state
   * on it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * text1 to text22 mix CustomTextView and AppCompatTextView by position. Each field's declared
   * type must match the class of the view with its id, or bind throws ClassCastException at the
   * assignment instead of the NullPointerException used for missing views.
   */
  @NonNull
  public final CustomTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final CustomTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final CustomTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final CustomTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final CustomTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final CustomTextView text12;

  @NonNull
  public final CustomTextView text13;

  @NonNull
  public final CustomTextView text14;

  @NonNull
  public final CustomTextView text15;

  @NonNull
  public final AppCompatTextView text16;

  @NonNull
  public final AppCompatTextView text17;

  @NonNull
  public final CustomTextView text18;

  @NonNull
  public final AppCompatTextView text19;

  @NonNull
  public final CustomTextView text20;

  @NonNull
  public final CustomTextView text21;

  @NonNull
  public final AppCompatTextView text22;

  /**
   * rowView19 to rowView31 are declared after the text fields. Their place follows the order in
   * which bind looks them up and the constructor's parameter order, not the numbering of rowView1
   * to rowView18.
   */
  @NonNull
  public final View rowView19;

  @NonNull
  public final View rowView20;

  @NonNull
  public final View rowView21;

  @NonNull
  public final View rowView22;

  @NonNull
  public final View rowView23;

  @NonNull
  public final View rowView24;

  @NonNull
  public final View rowView25;

  @NonNull
  public final View rowView26;

  @NonNull
  public final View rowView27;

  @NonNull
  public final View rowView28;

  @NonNull
  public final View rowView29;

  @NonNull
  public final View rowView30;

  @NonNull
  public final View rowView31;

  /**
   * Only bind calls this, and it passes arguments by position. Most parameters share the type
   * View, so swapping two in either list still compiles but wires the wrong view. Keep the
   * parameters, the assignments and the call in bind in the same order.
   */
  private ActivityImmobilizeSecurityBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatImageView shareImage, @NonNull View rowView1, @NonNull View rowView2,
      @NonNull View rowView3, @NonNull View rowView4, @NonNull View rowView5,
      @NonNull View rowView6, @NonNull View rowView7, @NonNull View rowView8,
      @NonNull View rowView9, @NonNull View rowView10, @NonNull View rowView11,
      @NonNull View rowView12, @NonNull View rowView13, @NonNull View rowView14,
      @NonNull View rowView15, @NonNull View rowView16, @NonNull View rowView17,
      @NonNull View rowView18, @NonNull SheetImbSecHistoryBinding historySheet,
      @NonNull ConstraintLayout contentLayout, @NonNull Group statusGroup,
      @NonNull Group alarmGroup, @NonNull ConstraintLayout detailsLayout,
      @NonNull Group detailsGroup, @NonNull Group historyGroup,
      @NonNull ReportDetailEditText startDateInput, @NonNull ReportDetailEditText endDateInput,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustomTextView text1,
      @NonNull AppCompatTextView text2, @NonNull CustomTextView text3,
      @NonNull AppCompatTextView text4, @NonNull CustomTextView text5,
      @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7,
      @NonNull CustomTextView text8, @NonNull AppCompatTextView text9,
      @NonNull CustomTextView text10, @NonNull AppCompatTextView text11,
      @NonNull CustomTextView text12, @NonNull CustomTextView text13,
      @NonNull CustomTextView text14, @NonNull CustomTextView text15,
      @NonNull AppCompatTextView text16, @NonNull AppCompatTextView text17,
      @NonNull CustomTextView text18, @NonNull AppCompatTextView text19,
      @NonNull CustomTextView text20, @NonNull CustomTextView text21,
      @NonNull AppCompatTextView text22, @NonNull View rowView19, @NonNull View rowView20,
      @NonNull View rowView21, @NonNull View rowView22, @NonNull View rowView23,
      @NonNull View rowView24, @NonNull View rowView25, @NonNull View rowView26,
      @NonNull View rowView27, @NonNull View rowView28, @NonNull View rowView29,
      @NonNull View rowView30, @NonNull View rowView31) {
    this.root = root;
    this.appBar = appBar;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.rowView1 = rowView1;
    this.rowView2 = rowView2;
    this.rowView3 = rowView3;
    this.rowView4 = rowView4;
    this.rowView5 = rowView5;
    this.rowView6 = rowView6;
    this.rowView7 = rowView7;
    this.rowView8 = rowView8;
    this.rowView9 = rowView9;
    this.rowView10 = rowView10;
    this.rowView11 = rowView11;
    this.rowView12 = rowView12;
    this.rowView13 = rowView13;
    this.rowView14 = rowView14;
    this.rowView15 = rowView15;
    this.rowView16 = rowView16;
    this.rowView17 = rowView17;
    this.rowView18 = rowView18;
    // Stores the nested binding built in bind, not the raw sheet view.
    this.historySheet = historySheet;
    this.contentLayout = contentLayout;
    this.statusGroup = statusGroup;
    this.alarmGroup = alarmGroup;
    this.detailsLayout = detailsLayout;
    this.detailsGroup = detailsGroup;
    this.historyGroup = historyGroup;
    this.startDateInput = startDateInput;
    this.endDateInput = endDateInput;
    this.refreshLayout = refreshLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.text19 = text19;
    this.text20 = text20;
    this.text21 = text21;
    this.text22 = text22;
    this.rowView19 = rowView19;
    this.rowView20 = rowView20;
    this.rowView21 = rowView21;
    this.rowView22 = rowView22;
    this.rowView23 = rowView23;
    this.rowView24 = rowView24;
    this.rowView25 = rowView25;
    this.rowView26 = rowView26;
    this.rowView27 = rowView27;
    this.rowView28 = rowView28;
    this.rowView29 = rowView29;
    this.rowView30 = rowView30;
    this.rowView31 = rowView31;
  }

  /**
   * Returns the same ConstraintLayout that bind received: the view inflate produced, or the view
   * passed to bind. It is never a parent the view was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params derived
   * from a parent, which matters only if it is later added to one.
   */
  @NonNull
  public static ActivityImmobilizeSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImmobilizeSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. With attach set, LayoutInflater
    // returns the parent itself, but bind needs the layout's own root. The parent is passed only
    // to derive layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.m0, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required child is missing from the freshly inflated tree, bind throws, so a normal
    // return always carries a full binding.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be this layout's ConstraintLayout, and
   * every id below must resolve to a view under it.
   */
  @NonNull
  public static ActivityImmobilizeSecurityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still holds the id of the first
    // missing view, which the error message then reports.
    int id;
    // Labeled block used as a single exit. Any null lookup breaks past the constructor call to the
    // error path after the block, which keeps the lookups flat instead of nested.
    missingId: {
      id = R.id.g0;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // the match through an unchecked generic cast. A view of the wrong class therefore fails at
      // this assignment.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Lh;
      // Example: if appBar resolves but backImage does not, id still equals R.id.Lh when the break
      // runs. The exception names that resource, and no later lookup is attempted.
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.Mj;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.gp;
      View rowView1 = ViewBindings.findChildViewById(rootView, id);
      if (rowView1 == null) {
        break missingId;
      }

      id = R.id.hp;
      View rowView2 = ViewBindings.findChildViewById(rootView, id);
      if (rowView2 == null) {
        break missingId;
      }

      id = R.id.ip;
      View rowView3 = ViewBindings.findChildViewById(rootView, id);
      if (rowView3 == null) {
        break missingId;
      }

      id = R.id.jp;
      View rowView4 = ViewBindings.findChildViewById(rootView, id);
      if (rowView4 == null) {
        break missingId;
      }

      id = R.id.kp;
      View rowView5 = ViewBindings.findChildViewById(rootView, id);
      if (rowView5 == null) {
        break missingId;
      }

      id = R.id.lp;
      View rowView6 = ViewBindings.findChildViewById(rootView, id);
      if (rowView6 == null) {
        break missingId;
      }

      id = R.id.mp;
      View rowView7 = ViewBindings.findChildViewById(rootView, id);
      if (rowView7 == null) {
        break missingId;
      }

      id = R.id.np;
      View rowView8 = ViewBindings.findChildViewById(rootView, id);
      if (rowView8 == null) {
        break missingId;
      }

      id = R.id.op;
      View rowView9 = ViewBindings.findChildViewById(rootView, id);
      if (rowView9 == null) {
        break missingId;
      }

      id = R.id.pp;
      View rowView10 = ViewBindings.findChildViewById(rootView, id);
      if (rowView10 == null) {
        break missingId;
      }

      id = R.id.qp;
      View rowView11 = ViewBindings.findChildViewById(rootView, id);
      if (rowView11 == null) {
        break missingId;
      }

      id = R.id.sp;
      View rowView12 = ViewBindings.findChildViewById(rootView, id);
      if (rowView12 == null) {
        break missingId;
      }

      id = R.id.tp;
      View rowView13 = ViewBindings.findChildViewById(rootView, id);
      if (rowView13 == null) {
        break missingId;
      }

      id = R.id.Cp;
      View rowView14 = ViewBindings.findChildViewById(rootView, id);
      if (rowView14 == null) {
        break missingId;
      }

      id = R.id.Dp;
      View rowView15 = ViewBindings.findChildViewById(rootView, id);
      if (rowView15 == null) {
        break missingId;
      }

      id = R.id.Ep;
      View rowView16 = ViewBindings.findChildViewById(rootView, id);
      if (rowView16 == null) {
        break missingId;
      }

      id = R.id.Fp;
      View rowView17 = ViewBindings.findChildViewById(rootView, id);
      if (rowView17 == null) {
        break missingId;
      }

      id = R.id.gq;
      View rowView18 = ViewBindings.findChildViewById(rootView, id);
      if (rowView18 == null) {
        break missingId;
      }

      id = R.id.Ts;
      // Looked up as a plain View, because only the nested binding needs its concrete class.
      View historySheet = ViewBindings.findChildViewById(rootView, id);
      if (historySheet == null) {
        break missingId;
      }
      // Any exception thrown by this call propagates straight out of bind and skips the error path
      // at the end.
      SheetImbSecHistoryBinding historySheet_ = SheetImbSecHistoryBinding.bind(historySheet);

      id = R.id.Lu;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Mu;
      // A Group is a helper view, but it still has an id and is required like any other child.
      Group statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.Nu;
      Group alarmGroup = ViewBindings.findChildViewById(rootView, id);
      if (alarmGroup == null) {
        break missingId;
      }

      id = R.id.jw;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.kw;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.lw;
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.eC;
      ReportDetailEditText startDateInput = ViewBindings.findChildViewById(rootView, id);
      if (startDateInput == null) {
        break missingId;
      }

      // endDateInput is checked after startDateInput. When both are absent, only the start id is
      // reported.
      id = R.id.BE;
      ReportDetailEditText endDateInput = ViewBindings.findChildViewById(rootView, id);
      if (endDateInput == null) {
        break missingId;
      }

      id = R.id.ZP;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.PV;
      CustomTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.QV;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.RV;
      CustomTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.SV;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.A50;
      CustomTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.B50;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.C50;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.D50;
      CustomTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.E50;
      AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.F50;
      CustomTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.G50;
      AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.g70;
      CustomTextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.l70;
      CustomTextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.m70;
      CustomTextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.Yf0;
      CustomTextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.Zf0;
      AppCompatTextView text16 = ViewBindings.findChildViewById(rootView, id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.ag0;
      AppCompatTextView text17 = ViewBindings.findChildViewById(rootView, id);
      if (text17 == null) {
        break missingId;
      }

      id = R.id.bg0;
      CustomTextView text18 = ViewBindings.findChildViewById(rootView, id);
      if (text18 == null) {
        break missingId;
      }

      id = R.id.cg0;
      AppCompatTextView text19 = ViewBindings.findChildViewById(rootView, id);
      if (text19 == null) {
        break missingId;
      }

      id = R.id.dg0;
      CustomTextView text20 = ViewBindings.findChildViewById(rootView, id);
      if (text20 == null) {
        break missingId;
      }

      id = R.id.eg0;
      CustomTextView text21 = ViewBindings.findChildViewById(rootView, id);
      if (text21 == null) {
        break missingId;
      }

      id = R.id.fg0;
      AppCompatTextView text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. Adding a required view means
      // adding a lookup, a parameter, a field and an argument, each in the matching position.
      id = R.id.lt0;
      View rowView19 = ViewBindings.findChildViewById(rootView, id);
      if (rowView19 == null) {
        break missingId;
      }

      id = R.id.mt0;
      View rowView20 = ViewBindings.findChildViewById(rootView, id);
      if (rowView20 == null) {
        break missingId;
      }

      id = R.id.Cu0;
      View rowView21 = ViewBindings.findChildViewById(rootView, id);
      if (rowView21 == null) {
        break missingId;
      }

      id = R.id.Du0;
      View rowView22 = ViewBindings.findChildViewById(rootView, id);
      if (rowView22 == null) {
        break missingId;
      }

      id = R.id.Eu0;
      View rowView23 = ViewBindings.findChildViewById(rootView, id);
      if (rowView23 == null) {
        break missingId;
      }

      id = R.id.Fu0;
      View rowView24 = ViewBindings.findChildViewById(rootView, id);
      if (rowView24 == null) {
        break missingId;
      }

      id = R.id.Gu0;
      View rowView25 = ViewBindings.findChildViewById(rootView, id);
      if (rowView25 == null) {
        break missingId;
      }

      id = R.id.Ou0;
      View rowView26 = ViewBindings.findChildViewById(rootView, id);
      if (rowView26 == null) {
        break missingId;
      }

      id = R.id.Rv0;
      View rowView27 = ViewBindings.findChildViewById(rootView, id);
      if (rowView27 == null) {
        break missingId;
      }

      id = R.id.Sv0;
      View rowView28 = ViewBindings.findChildViewById(rootView, id);
      if (rowView28 == null) {
        break missingId;
      }

      id = R.id.Tv0;
      View rowView29 = ViewBindings.findChildViewById(rootView, id);
      if (rowView29 == null) {
        break missingId;
      }

      id = R.id.Uv0;
      View rowView30 = ViewBindings.findChildViewById(rootView, id);
      if (rowView30 == null) {
        break missingId;
      }

      // Last required lookup. Getting past it means every child exists and was accepted by its
      // assignment.
      id = R.id.Vv0;
      View rowView31 = ViewBindings.findChildViewById(rootView, id);
      if (rowView31 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. rootView itself was never
      // searched by id; only its children were.
      return new ActivityImmobilizeSecurityBinding((ConstraintLayout) rootView, appBar, backImage,
          shareImage, rowView1, rowView2, rowView3, rowView4, rowView5, rowView6, rowView7, rowView8,
          rowView9, rowView10, rowView11, rowView12, rowView13, rowView14, rowView15, rowView16,
          rowView17, rowView18, historySheet_, contentLayout, statusGroup, alarmGroup, detailsLayout,
          detailsGroup, historyGroup, startDateInput, endDateInput, refreshLayout, text1, text2,
          text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14,
          text15, text16, text17, text18, text19, text20, text21, text22, rowView19, rowView20,
          rowView21, rowView22, rowView23, rowView24, rowView25, rowView26, rowView27, rowView28,
          rowView29, rowView30, rowView31);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // string so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, which keeps every
    // field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of layout R.layout.o0 so callers can reach them without
 * repeated lookups. The inflate overloads build the view tree and then hand its root to bind. An
 * already-inflated tree can also be passed to bind directly. bind looks up every required child by
 * id in a fixed order and builds the binding only when all of them are found. Otherwise it throws
 * a NullPointerException that names the first absent id. All fields are final, set once by the
 * private constructor and never reassigned.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, exposed only through getRoot. It is typed as CoordinatorLayout
   * because bind casts the view it receives to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * First of six ReportDetailEditText children (editTextC through editTextH). bind fills them from
   * ids IB, dD, aE, mE, sE and jF in that order.
   */
  @NonNull
  public final ReportDetailEditText editTextC;

  @NonNull
  public final ReportDetailEditText editTextD;

  @NonNull
  public final ReportDetailEditText editTextE;

  @NonNull
  public final ReportDetailEditText editTextF;

  @NonNull
  public final ReportDetailEditText editTextG;

  @NonNull
  public final ReportDetailEditText editTextH;

  /**
   * First of twelve ReportDetailTextView children (textViewI through textViewT). bind looks them
   * up after the edit texts, so a missing edit text is reported before any missing text view.
   */
  @NonNull
  public final ReportDetailTextView textViewI;

  @NonNull
  public final ReportDetailTextView textViewJ;

  @NonNull
  public final ReportDetailTextView textViewK;

  @NonNull
  public final ReportDetailTextView textViewL;

  @NonNull
  public final ReportDetailTextView textViewM;

  @NonNull
  public final ReportDetailTextView textViewN;

  @NonNull
  public final ReportDetailTextView textViewO;

  @NonNull
  public final ReportDetailTextView textViewP;

  @NonNull
  public final ReportDetailTextView textViewQ;

  @NonNull
  public final ReportDetailTextView textViewR;

  @NonNull
  public final ReportDetailTextView textViewS;

  @NonNull
  public final ReportDetailTextView textViewT;

  private ActivityInvoiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ReportDetailEditText editTextC,
      @NonNull ReportDetailEditText editTextD, @NonNull ReportDetailEditText editTextE,
      @NonNull ReportDetailEditText editTextF, @NonNull ReportDetailEditText editTextG,
      @NonNull ReportDetailEditText editTextH, @NonNull ReportDetailTextView textViewI,
      @NonNull ReportDetailTextView textViewJ, @NonNull ReportDetailTextView textViewK,
      @NonNull ReportDetailTextView textViewL, @NonNull ReportDetailTextView textViewM,
      @NonNull ReportDetailTextView textViewN, @NonNull ReportDetailTextView textViewO,
      @NonNull ReportDetailTextView textViewP, @NonNull ReportDetailTextView textViewQ,
      @NonNull ReportDetailTextView textViewR, @NonNull ReportDetailTextView textViewS,
      @NonNull ReportDetailTextView textViewT) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.editTextC = editTextC;
    this.editTextD = editTextD;
    this.editTextE = editTextE;
    this.editTextF = editTextF;
    this.editTextG = editTextG;
    this.editTextH = editTextH;
    this.textViewI = textViewI;
    this.textViewJ = textViewJ;
    this.textViewK = textViewK;
    this.textViewL = textViewL;
    this.textViewM = textViewM;
    this.textViewN = textViewN;
    this.textViewO = textViewO;
    this.textViewP = textViewP;
    this.textViewQ = textViewQ;
    this.textViewR = textViewR;
    this.textViewS = textViewS;
    this.textViewT = textViewT;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the same view that was passed to bind, so it owns every bound child.
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. With attachToRoot set to true,
    // LayoutInflater.inflate returns the parent instead of the new root, and bind needs the
    // layout's own top view. Passing parent still lets the inflater build matching layout params
    // for the root.
    View root = inflater.inflate(R.layout.o0, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block used as an early exit. Each step assigns id before its lookup, so after a
    // break id holds the id that failed. On success the method returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      id = R.id.e0;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      // The null check turns that into a break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.IB;
      ReportDetailEditText editTextC = ViewBindings.findChildViewById(rootView, id);
      if (editTextC == null) {
        break missingId;
      }

      id = R.id.dD;
      ReportDetailEditText editTextD = ViewBindings.findChildViewById(rootView, id);
      if (editTextD == null) {
        break missingId;
      }

      id = R.id.aE;
      ReportDetailEditText editTextE = ViewBindings.findChildViewById(rootView, id);
      if (editTextE == null) {
        break missingId;
      }

      id = R.id.mE;
      ReportDetailEditText editTextF = ViewBindings.findChildViewById(rootView, id);
      if (editTextF == null) {
        break missingId;
      }

      id = R.id.sE;
      ReportDetailEditText editTextG = ViewBindings.findChildViewById(rootView, id);
      if (editTextG == null) {
        break missingId;
      }

      id = R.id.jF;
      ReportDetailEditText editTextH = ViewBindings.findChildViewById(rootView, id);
      if (editTextH == null) {
        break missingId;
      }

      id = R.id.AH;
      ReportDetailTextView textViewI = ViewBindings.findChildViewById(rootView, id);
      if (textViewI == null) {
        break missingId;
      }

      id = R.id.FH;
      ReportDetailTextView textViewJ = ViewBindings.findChildViewById(rootView, id);
      if (textViewJ == null) {
        break missingId;
      }

      id = R.id.pI;
      ReportDetailTextView textViewK = ViewBindings.findChildViewById(rootView, id);
      if (textViewK == null) {
        break missingId;
      }

      id = R.id.KI;
      ReportDetailTextView textViewL = ViewBindings.findChildViewById(rootView, id);
      if (textViewL == null) {
        break missingId;
      }

      id = R.id.LJ;
      ReportDetailTextView textViewM = ViewBindings.findChildViewById(rootView, id);
      if (textViewM == null) {
        break missingId;
      }

      id = R.id.cK;
      ReportDetailTextView textViewN = ViewBindings.findChildViewById(rootView, id);
      if (textViewN == null) {
        break missingId;
      }

      id = R.id.HK;
      ReportDetailTextView textViewO = ViewBindings.findChildViewById(rootView, id);
      if (textViewO == null) {
        break missingId;
      }

      id = R.id.IK;
      ReportDetailTextView textViewP = ViewBindings.findChildViewById(rootView, id);
      if (textViewP == null) {
        break missingId;
      }

      id = R.id.LK;
      ReportDetailTextView textViewQ = ViewBindings.findChildViewById(rootView, id);
      if (textViewQ == null) {
        break missingId;
      }

      id = R.id.GL;
      ReportDetailTextView textViewR = ViewBindings.findChildViewById(rootView, id);
      if (textViewR == null) {
        break missingId;
      }

      id = R.id.HL;
      ReportDetailTextView textViewS = ViewBindings.findChildViewById(rootView, id);
      if (textViewS == null) {
        break missingId;
      }

      id = R.id.ZL;
      ReportDetailTextView textViewT = ViewBindings.findChildViewById(rootView, id);
      if (textViewT == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new ActivityInvoiceBinding((CoordinatorLayout) rootView, appBarLayout, editTextC,
          editTextD, editTextE, editTextF, editTextG, editTextH, textViewI, textViewJ, textViewK,
          textViewL, textViewM, textViewN, textViewO, textViewP, textViewQ, textViewR, textViewS,
          textViewT);
    }
    // getResourceName gives the id's full name in the form package:type/entry. For example, if the
    // app bar is found but R.id.IB is not, the message ends with the full resource name of
    // R.id.IB.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one inflated layout whose root is a NestedScrollView: an
 * app bar, a check box, an edit text, a radio button, eighteen text views and a LinearLayout.
 * Callers can inflate the layout through either of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up each view by id in a
 * fixed order and constructs the binding only when every lookup succeeds. The first id that finds
 * nothing ends the search and is reported in a NullPointerException naming that resource. The
 * fields are final, so a binding keeps the views found at bind time.
 */
package welratec.trakzee.databinding;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * Instances come only from bind, because the constructor is private, so each public field refers
 * to a view that was actually found under the root.
 */
public final class ActivityAddAnnouncementWasteBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ReportDetailCheckBox checkBox;

  @NonNull
  public final ReportDetailEditText editText;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  @NonNull
  public final ReportDetailTextView textView1;

  @NonNull
  public final ReportDetailTextView textView2;

  @NonNull
  public final ReportDetailTextView textView3;

  @NonNull
  public final ReportDetailTextView textView4;

  @NonNull
  public final ReportDetailTextView textView5;

  @NonNull
  public final ReportDetailTextView textView6;

  @NonNull
  public final ReportDetailTextView textView7;

  @NonNull
  public final ReportDetailTextView textView8;

  @NonNull
  public final ReportDetailTextView textView9;

  @NonNull
  public final ReportDetailTextView textView10;

  @NonNull
  public final ReportDetailTextView textView11;

  @NonNull
  public final ReportDetailTextView textView12;

  @NonNull
  public final ReportDetailTextView textView13;

  @NonNull
  public final ReportDetailTextView textView14;

  @NonNull
  public final ReportDetailTextView textView15;

  @NonNull
  public final ReportDetailTextView textView16;

  @NonNull
  public final ReportDetailTextView textView17;

  @NonNull
  public final ReportDetailTextView textView18;
  /**
   * Looked up last in bind, so a layout that lacks only this view still runs every earlier lookup
   * before it fails.
   */
  @NonNull
  public final LinearLayout layoutReceiver;

  /**
   * Stores each argument unchanged. The argument order must match the call at the end of bind,
   * because most parameters share a type and a swapped pair would still compile but attach fields
   * to the wrong views.
   */
  private ActivityAddAnnouncementWasteBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBar, @NonNull ReportDetailCheckBox checkBox,
      @NonNull ReportDetailEditText editText, @NonNull ReportDetailRadioButton radioButton,
      @NonNull ReportDetailTextView textView1, @NonNull ReportDetailTextView textView2,
      @NonNull ReportDetailTextView textView3, @NonNull ReportDetailTextView textView4,
      @NonNull ReportDetailTextView textView5, @NonNull ReportDetailTextView textView6,
      @NonNull ReportDetailTextView textView7, @NonNull ReportDetailTextView textView8,
      @NonNull ReportDetailTextView textView9, @NonNull ReportDetailTextView textView10,
      @NonNull ReportDetailTextView textView11, @NonNull ReportDetailTextView textView12,
      @NonNull ReportDetailTextView textView13, @NonNull ReportDetailTextView textView14,
      @NonNull ReportDetailTextView textView15, @NonNull ReportDetailTextView textView16,
      @NonNull ReportDetailTextView textView17, @NonNull ReportDetailTextView textView18, @NonNull LinearLayout layoutReceiver) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.checkBox = checkBox;
    this.editText = editText;
    this.radioButton = radioButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.layoutReceiver = layoutReceiver;
  }

  /**
   * Returns the same root that was passed to bind, typed as NestedScrollView rather than plain
   * View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAnnouncementWasteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached. The
    // result is the same as calling bind on a freshly inflated tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAnnouncementWasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while still letting it build
    // layout params from parent when one is given. Attachment is done separately below.
    View root = inflater.inflate(R.layout.g, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddAnnouncementWasteBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds exactly the id of the view that was
    // missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with a
    // single break, skipping all later lookups and the constructor.
    missingId: {
      id = R.id.f0;
      // The generic lookup result is implicitly cast to the local's type. A view that has this id
      // but a different class therefore throws ClassCastException here instead of producing null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Example: if this lookup returns null, id still equals R.id.iB when control leaves the
      // block, and the thrown message ends with that resource's full name.
      id = R.id.iB;
      ReportDetailCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.uD;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.aH;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.JH;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.KH;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.PH;
      ReportDetailTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.RH;
      ReportDetailTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.hI;
      ReportDetailTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.iI;
      ReportDetailTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.HI;
      ReportDetailTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.MI;
      ReportDetailTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.OJ;
      ReportDetailTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.JK;
      ReportDetailTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.KK;
      ReportDetailTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.PK;
      ReportDetailTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.QK;
      ReportDetailTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.fL;
      ReportDetailTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.pL;
      ReportDetailTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.DL;
      ReportDetailTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.dM;
      ReportDetailTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.gM;
      ReportDetailTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // This last lookup is required like all the others; no view in this class is optional.
      id = R.id.layoutReceiver;
      LinearLayout layoutReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiver == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded. The cast assumes the given root
      // is a NestedScrollView and throws ClassCastException if it is not.
      return new ActivityAddAnnouncementWasteBinding((NestedScrollView) rootView, appBar, checkBox,
          editText, radioButton, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, textView9, textView10, textView11, textView12, textView13,
          textView14, textView15, textView16, textView17, textView18, layoutReceiver);
    }
    // Reached only through a break, so id holds the missing view's resource id. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that every field of a returned binding is
    // non-null, as the @NonNull annotations state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ScrollView form to six ReportDetailEditText and five ReportDetailTextView children. bind
 * resolves the edit texts first and then the text views, each by a fixed id, and builds the
 * binding only when all eleven exist, so every public field is non-null once bind returns. getRoot
 * returns the scroll view passed in. The first absent child ends the search and raises a
 * NullPointerException naming its id, leaving the later ids unchecked.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayAddCompanyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ReportDetailEditText editText1;

  @NonNull
  public final ReportDetailEditText editText2;

  @NonNull
  public final ReportDetailEditText editText3;

  @NonNull
  public final ReportDetailEditText editText4;

  @NonNull
  public final ReportDetailEditText editText5;

  @NonNull
  public final ReportDetailEditText editText6;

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

  private LayAddCompanyBinding(@NonNull ScrollView rootView,
      @NonNull ReportDetailEditText editText1, @NonNull ReportDetailEditText editText2,
      @NonNull ReportDetailEditText editText3, @NonNull ReportDetailEditText editText4,
      @NonNull ReportDetailEditText editText5, @NonNull ReportDetailEditText editText6,
      @NonNull ReportDetailTextView textView1, @NonNull ReportDetailTextView textView2,
      @NonNull ReportDetailTextView textView3, @NonNull ReportDetailTextView textView4,
      @NonNull ReportDetailTextView textView5) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookup order is LB, UB, ZD, iE, JE, mF for editText1 to editText6, then JH, rI, JK, kL, qL for
   * textView1 to textView5. A layout lacking both iE and qL, for example, is reported as missing
   * iE, since the search stops at the first null.
   */
  @NonNull
  public static LayAddCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.LB;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.UB;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.ZD;
      ReportDetailEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.iE;
      ReportDetailEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.JE;
      ReportDetailEditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.mF;
      ReportDetailEditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      // From here the search switches to text views. rI and kL are also looked up by
      // LayAddDriverBinding, where they fill textView3 and textView7.
      id = R.id.JH;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.rI;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.JK;
      ReportDetailTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.kL;
      ReportDetailTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.qL;
      ReportDetailTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order. All six edit texts share
      // one type and all five text views another, so a swap would still compile yet bind the wrong
      // views.
      return new LayAddCompanyBinding((ScrollView) rootView, editText1, editText2, editText3,
          editText4, editText5, editText6, textView1, textView2, textView3, textView4, textView5);
    }
    // getResourceName resolves the failed id against the root's Resources, giving the entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

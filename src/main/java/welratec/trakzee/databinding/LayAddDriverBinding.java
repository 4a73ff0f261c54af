/*
 * Binds a ScrollView form holding two ReportDetailCheckBox, eleven ReportDetailEditText and eight
 * ReportDetailTextView children to public final fields. bind searches for all twenty-one in a
 * fixed order (check boxes, then edit texts, then text views) and passes them to the private
 * constructor only when every one is found, so no field is null on a returned binding. getRoot
 * gives back the scroll view. The first missing child ends the search and becomes a
 * NullPointerException naming its resource id.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class LayAddDriverBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * checkBox1 and checkBox2 come from ids EA and PA, the first two lookups in bind.
   */
  @NonNull
  public final ReportDetailCheckBox checkBox1;

  @NonNull
  public final ReportDetailCheckBox checkBox2;

  /**
   * editText1 to editText11 map in order to DB, KB, PB, QB, lC, mC, yC, gD, vE, VE and EF.
   */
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
  public final ReportDetailEditText editText7;

  @NonNull
  public final ReportDetailEditText editText8;

  @NonNull
  public final ReportDetailEditText editText9;

  @NonNull
  public final ReportDetailEditText editText10;

  @NonNull
  public final ReportDetailEditText editText11;

  /**
   * textView1 to textView8 map in order to WH, hI, rI, wI, aL, bL, kL and rL; rI and kL are shared
   * with LayAddCompanyBinding.
   */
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

  /**
   * Within this class only bind calls this constructor, after every lookup has succeeded, which is
   * what lets each field carry NonNull.
   */
  private LayAddDriverBinding(@NonNull ScrollView rootView,
      @NonNull ReportDetailCheckBox checkBox1, @NonNull ReportDetailCheckBox checkBox2,
      @NonNull ReportDetailEditText editText1, @NonNull ReportDetailEditText editText2,
      @NonNull ReportDetailEditText editText3, @NonNull ReportDetailEditText editText4,
      @NonNull ReportDetailEditText editText5, @NonNull ReportDetailEditText editText6,
      @NonNull ReportDetailEditText editText7, @NonNull ReportDetailEditText editText8,
      @NonNull ReportDetailEditText editText9, @NonNull ReportDetailEditText editText10,
      @NonNull ReportDetailEditText editText11, @NonNull ReportDetailTextView textView1,
      @NonNull ReportDetailTextView textView2, @NonNull ReportDetailTextView textView3,
      @NonNull ReportDetailTextView textView4, @NonNull ReportDetailTextView textView5,
      @NonNull ReportDetailTextView textView6, @NonNull ReportDetailTextView textView7,
      @NonNull ReportDetailTextView textView8) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.editText7 = editText7;
    this.editText8 = editText8;
    this.editText9 = editText9;
    this.editText10 = editText10;
    this.editText11 = editText11;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The labelled block missingId lets each failed lookup jump straight past the constructor call.
   * Because id is reassigned just before each search, at the break it holds exactly the id that
   * returned null. For example, if EA and PA resolve but DB does not, id equals R.id.DB and the
   * edit text and text view ids after it are never searched.
   */
  @NonNull
  public static LayAddDriverBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and reaches the error path.
    int id;
    missingId: {
      id = R.id.EA;
      ReportDetailCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.PA;
      ReportDetailCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      // The edit text searches begin here. ViewBindings.findChildViewById looks through the root's
      // children rather than the root itself, so none of these ids can match the ScrollView.
      id = R.id.DB;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.KB;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.PB;
      ReportDetailEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.QB;
      ReportDetailEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.lC;
      ReportDetailEditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.mC;
      ReportDetailEditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.yC;
      ReportDetailEditText editText7 = ViewBindings.findChildViewById(rootView, id);
      if (editText7 == null) {
        break missingId;
      }

      id = R.id.gD;
      ReportDetailEditText editText8 = ViewBindings.findChildViewById(rootView, id);
      if (editText8 == null) {
        break missingId;
      }

      id = R.id.vE;
      ReportDetailEditText editText9 = ViewBindings.findChildViewById(rootView, id);
      if (editText9 == null) {
        break missingId;
      }

      id = R.id.VE;
      ReportDetailEditText editText10 = ViewBindings.findChildViewById(rootView, id);
      if (editText10 == null) {
        break missingId;
      }

      id = R.id.EF;
      ReportDetailEditText editText11 = ViewBindings.findChildViewById(rootView, id);
      if (editText11 == null) {
        break missingId;
      }

      // Text view searches start only after all eleven edit texts are confirmed, so a missing text
      // view is reported only once every earlier child has been found.
      id = R.id.WH;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.hI;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rI is the textView2 id in LayAddCompanyBinding; here the same id fills textView3.
      id = R.id.rI;
      ReportDetailTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.wI;
      ReportDetailTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.aL;
      ReportDetailTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.bL;
      ReportDetailTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.kL;
      ReportDetailTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.rL;
      ReportDetailTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Twenty-two arguments go in constructor order. The ScrollView cast runs only now, so a root
      // of another type surfaces as a ClassCastException only after every child was found.
      return new LayAddDriverBinding((ScrollView) rootView, checkBox1, checkBox2, editText1,
          editText2, editText3, editText4, editText5, editText6, editText7, editText8, editText9,
          editText10, editText11, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8);
    }
    // Naming this local missingId is legal because Java keeps labels and local variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the children of one layout, whose root is a ScrollView, to typed public fields so callers
 * can use them without looking them up by id. The static bind method takes that root and looks up
 * each of the thirty-three required children by resource id in a fixed order. Only when every
 * lookup succeeds does it pass them, with the root, to the private constructor. The finished
 * object just holds these references and returns the root through getRoot. The first child that
 * cannot be found stops the lookups and becomes a NullPointerException naming its id, so no partly
 * filled binding is ever returned.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once there, so the references stay fixed for the life of the object and point into the view tree
 * that was passed to bind.
 */
public final class LayObjectGeneralBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed through getRoot. bind casts it to
   * ScrollView, so a root of any other type fails there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * editText1 to editText14 are filled from general_edit_text_1 to general_edit_text_14 with
   * matching numbers; for example, editText7 comes from general_edit_text_7.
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

  @NonNull
  public final ReportDetailEditText editText12;

  @NonNull
  public final ReportDetailEditText editText13;

  @NonNull
  public final ReportDetailEditText editText14;

  /**
   * Taken from general_radio_button. It is looked up after all the edit texts and before the text
   * views.
   */
  @NonNull
  public final ReportDetailRadioButton radioButton;

  /**
   * textView1 to textView17 map to general_text_view_1 to general_text_view_17 in the same way,
   * keeping the number.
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

  /**
   * Only stores its arguments; all checks happen in bind before this is called. Many parameters
   * share a type, so the compiler cannot catch two of them being swapped. The argument order in
   * bind must match this list exactly; otherwise, for instance, editText2 could end up holding the
   * view of general_edit_text_3.
   */
  private LayObjectGeneralBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView imageView, @NonNull ReportDetailEditText editText1,
      @NonNull ReportDetailEditText editText2, @NonNull ReportDetailEditText editText3,
      @NonNull ReportDetailEditText editText4, @NonNull ReportDetailEditText editText5,
      @NonNull ReportDetailEditText editText6, @NonNull ReportDetailEditText editText7,
      @NonNull ReportDetailEditText editText8, @NonNull ReportDetailEditText editText9,
      @NonNull ReportDetailEditText editText10, @NonNull ReportDetailEditText editText11,
      @NonNull ReportDetailEditText editText12, @NonNull ReportDetailEditText editText13,
      @NonNull ReportDetailEditText editText14, @NonNull ReportDetailRadioButton radioButton,
      @NonNull ReportDetailTextView textView1, @NonNull ReportDetailTextView textView2,
      @NonNull ReportDetailTextView textView3, @NonNull ReportDetailTextView textView4,
      @NonNull ReportDetailTextView textView5, @NonNull ReportDetailTextView textView6,
      @NonNull ReportDetailTextView textView7, @NonNull ReportDetailTextView textView8,
      @NonNull ReportDetailTextView textView9, @NonNull ReportDetailTextView textView10,
      @NonNull ReportDetailTextView textView11, @NonNull ReportDetailTextView textView12,
      @NonNull ReportDetailTextView textView13, @NonNull ReportDetailTextView textView14,
      @NonNull ReportDetailTextView textView15, @NonNull ReportDetailTextView textView16,
      @NonNull ReportDetailTextView textView17) {
    this.rootView = rootView;
    this.imageView = imageView;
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
    this.editText12 = editText12;
    this.editText13 = editText13;
    this.editText14 = editText14;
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
  }

  /**
   * Returns the same ScrollView that was passed to bind, typed as ScrollView rather than plain
   * View through the covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from an already inflated tree; the given view must be the layout root and
   * must be a ScrollView. Each child is searched for below that view with
   * ViewBindings.findChildViewById, which returns null when the id is absent. The lookups run in
   * the order imageView, editText1 to 14, radioButton, then textView1 to 17. Only the first absent
   * id is reported, even when several are missing.
   */
  @NonNull
  public static LayObjectGeneralBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress, so at the break it names the child that was not
    // found. It is declared outside the labeled block because the code after the block reads it.
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // Each step sets id before its lookup. A new step added without updating id would make the
      // error name the previous child.
      id = R.id.general_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.general_edit_text_1;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(view, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_2;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(view, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_3;
      ReportDetailEditText editText3 = ViewBindings.findChildViewById(view, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_4;
      ReportDetailEditText editText4 = ViewBindings.findChildViewById(view, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_5;
      ReportDetailEditText editText5 = ViewBindings.findChildViewById(view, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_6;
      ReportDetailEditText editText6 = ViewBindings.findChildViewById(view, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_7;
      ReportDetailEditText editText7 = ViewBindings.findChildViewById(view, id);
      if (editText7 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_8;
      ReportDetailEditText editText8 = ViewBindings.findChildViewById(view, id);
      if (editText8 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_9;
      ReportDetailEditText editText9 = ViewBindings.findChildViewById(view, id);
      if (editText9 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_10;
      ReportDetailEditText editText10 = ViewBindings.findChildViewById(view, id);
      if (editText10 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_11;
      ReportDetailEditText editText11 = ViewBindings.findChildViewById(view, id);
      if (editText11 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_12;
      ReportDetailEditText editText12 = ViewBindings.findChildViewById(view, id);
      if (editText12 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_13;
      ReportDetailEditText editText13 = ViewBindings.findChildViewById(view, id);
      if (editText13 == null) {
        break missingId;
      }

      id = R.id.general_edit_text_14;
      ReportDetailEditText editText14 = ViewBindings.findChildViewById(view, id);
      if (editText14 == null) {
        break missingId;
      }

      id = R.id.general_radio_button;
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(view, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.general_text_view_1;
      ReportDetailTextView textView1 = ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.general_text_view_2;
      ReportDetailTextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.general_text_view_3;
      ReportDetailTextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.general_text_view_4;
      ReportDetailTextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.general_text_view_5;
      ReportDetailTextView textView5 = ViewBindings.findChildViewById(view, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.general_text_view_6;
      ReportDetailTextView textView6 = ViewBindings.findChildViewById(view, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.general_text_view_7;
      ReportDetailTextView textView7 = ViewBindings.findChildViewById(view, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.general_text_view_8;
      ReportDetailTextView textView8 = ViewBindings.findChildViewById(view, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.general_text_view_9;
      ReportDetailTextView textView9 = ViewBindings.findChildViewById(view, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.general_text_view_10;
      ReportDetailTextView textView10 = ViewBindings.findChildViewById(view, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.general_text_view_11;
      ReportDetailTextView textView11 = ViewBindings.findChildViewById(view, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.general_text_view_12;
      ReportDetailTextView textView12 = ViewBindings.findChildViewById(view, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.general_text_view_13;
      ReportDetailTextView textView13 = ViewBindings.findChildViewById(view, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.general_text_view_14;
      ReportDetailTextView textView14 = ViewBindings.findChildViewById(view, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.general_text_view_15;
      ReportDetailTextView textView15 = ViewBindings.findChildViewById(view, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.general_text_view_16;
      ReportDetailTextView textView16 = ViewBindings.findChildViewById(view, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.general_text_view_17;
      ReportDetailTextView textView17 = ViewBindings.findChildViewById(view, id);
      if (textView17 == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The cast to ScrollView comes after
      // them, so a missing child is reported as a NullPointerException before a root of the wrong
      // type could raise a ClassCastException.
      return new LayObjectGeneralBinding((ScrollView) view, imageView, editText1, editText2,
          editText3, editText4, editText5, editText6, editText7, editText8, editText9, editText10,
          editText11, editText12, editText13, editText14, radioButton, textView1, textView2,
          textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10,
          textView11, textView12, textView13, textView14, textView15, textView16, textView17);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form. If
    // general_edit_text_3 were the first absent child, this would be the name ending in
    // id/general_edit_text_3.
    String missingId = view.getResources().getResourceName(id);
    // Fails rather than returning a binding with null fields, so the @NonNull markings on the
    // fields hold for every instance. The message is the fixed prefix followed by that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

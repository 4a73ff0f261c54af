/*
 * Binds the R.layout.W0 tree, rooted at a LinearLayout, to an app bar, a button, six edit texts
 * and a radio button. inflate builds the tree and hands it to bind, which resolves the nine ids
 * one at a time in declaration order. The first lookup that returns null ends the search, and its
 * id is named in the thrown NullPointerException. When every lookup succeeds, the views are passed
 * to the constructor by position.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

import welratec.trakzee.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBarLayout;

  public final AppCompatButton button;

  public final ReportDetailEditText firstEditText;

  public final ReportDetailEditText secondEditText;

  public final ReportDetailEditText thirdEditText;

  public final ReportDetailEditText fourthEditText;

  public final ReportDetailEditText fifthEditText;

  public final ReportDetailEditText sixthEditText;

  public final ReportDetailRadioButton radioButton;

  private ActivityRegistrationBinding(LinearLayout rootView,
      AppBarLayout appBarLayout, AppCompatButton button,
      ReportDetailEditText firstEditText, ReportDetailEditText secondEditText,
      ReportDetailEditText thirdEditText, ReportDetailEditText fourthEditText,
      ReportDetailEditText fifthEditText, ReportDetailEditText sixthEditText,
      ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.fifthEditText = fifthEditText;
    this.sixthEditText = sixthEditText;
    this.radioButton = radioButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRegistrationBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachment off.
    return inflate(inflater, null, false);
  }

  public static ActivityRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the root is attached
    // separately below. A true flag with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.W0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegistrationBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.Z2;
      // The assignment casts to AppCompatButton through the generic return type. A different view
      // class under Z2 throws ClassCastException rather than breaking out.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.DD;
      // The six edit texts are told apart only by id. The constructor takes them by position, so
      // their order here and in the constructor call must match.
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.GD;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.OD;
      ReportDetailEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.ZD;
      ReportDetailEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.iE;
      ReportDetailEditText fifthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fifthEditText == null) {
        break missingId;
      }

      id = R.id.mF;
      ReportDetailEditText sixthEditText = ViewBindings.findChildViewById(rootView, id);
      if (sixthEditText == null) {
        break missingId;
      }

      id = R.id.bH;
      // This is the last required view; passing this check means all nine ids resolved.
      ReportDetailRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since six of them share
      // one type and a swap would still compile.
      return new ActivityRegistrationBinding((LinearLayout) rootView, appBarLayout, button,
          firstEditText, secondEditText, thirdEditText, fourthEditText, fifthEditText, sixthEditText,
          radioButton);
    }
    // For example, if DD and GD resolve but OD does not, id is R.id.OD here and the message names
    // its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

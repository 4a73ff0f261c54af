/*
 * Binds the R.layout.K3 tree, rooted at a ConstraintLayout, to a pay button, a content
 * LinearLayout, a separator and four ReportDetailEditText plus four ReportDetailTextView fields.
 * inflate builds the tree and calls bind, which looks up eleven children by id in a fixed order
 * and throws a NullPointerException naming the first one missing. The lookup and error mechanics
 * match the offline payment binding, but this layout has no app bar, checkbox or toolbar.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentAddPaymentPostpaidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final ReportDetailTextView firstTextView;

  /**
   * Filled from R.id.o7, while the same-named field in the offline binding comes from R.id.l7, so
   * equal field names across these classes do not mean equal ids.
   */
  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailEditText thirdEditText;

  @NonNull
  public final ReportDetailEditText fourthEditText;

  @NonNull
  public final ReportDetailTextView secondTextView;

  @NonNull
  public final ReportDetailTextView thirdTextView;

  @NonNull
  public final ReportDetailTextView fourthTextView;

  @NonNull
  public final View separator;

  /**
   * The root itself rather than a searched child: bind assigns rootView here, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Only bind calls this; adjacent parameters share types, so swapped arguments there would
   * compile and silently bind one view to another's field.
   */
  private FragmentAddPaymentPostpaidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton payButton, @NonNull ReportDetailTextView firstTextView,
      @NonNull ReportDetailEditText firstEditText, @NonNull ReportDetailEditText secondEditText,
      @NonNull ReportDetailEditText thirdEditText, @NonNull ReportDetailEditText fourthEditText,
      @NonNull ReportDetailTextView secondTextView, @NonNull ReportDetailTextView thirdTextView,
      @NonNull ReportDetailTextView fourthTextView, @NonNull View separator,
      @NonNull ConstraintLayout container, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.firstTextView = firstTextView;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.separator = separator;
    this.container = container;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentPostpaidBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Any null lookup leaves this block early and skips the constructor; for example, if R.id.C7
    // is absent, id stays R.id.C7 and the message names that resource even when later ids are
    // missing too.
    missingId: {
      id = R.id.N2;
      // The target type is inferred from the variable, so a view with this id but a different
      // class throws ClassCastException rather than breaking.
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.m7;
      ReportDetailTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.o7;
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.s7;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.u7;
      ReportDetailEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.v7;
      ReportDetailEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.C7;
      ReportDetailTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.D7;
      ReportDetailTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.E7;
      ReportDetailTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.Tp;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // rootView; a root of another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.Ev;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new FragmentAddPaymentPostpaidBinding((ConstraintLayout) rootView, payButton,
          firstTextView, firstEditText, secondEditText, thirdEditText, fourthEditText,
          secondTextView, thirdTextView, fourthTextView, separator, container, contentLayout);
    }
    // Only reached through a break; getResourceName converts the saved int id into a readable
    // resource name, or throws Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAddPaymentPostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; when attachToParent is true, addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.K3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws while the root stays added to
    // parent.
    return bind(root);
  }
}

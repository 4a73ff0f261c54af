/*
 * Binds the R.layout.Y0 tree, rooted at a CoordinatorLayout, to an app bar, a linear layout, one
 * edit text and four text views. Both inflate overloads end in bind, which resolves the seven ids
 * in declaration order. It breaks out at the first missing id and throws naming it; otherwise it
 * passes every view to the private constructor.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class ActivityReminderStatusAcknowledgeBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final LinearLayout linearLayout;

  public final ReportDetailEditText editText;

  public final ReportDetailTextView firstTextView;

  public final ReportDetailTextView secondTextView;

  public final ReportDetailTextView thirdTextView;

  public final ReportDetailTextView fourthTextView;

  private ActivityReminderStatusAcknowledgeBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, LinearLayout linearLayout,
      ReportDetailEditText editText, ReportDetailTextView firstTextView,
      ReportDetailTextView secondTextView, ReportDetailTextView thirdTextView,
      ReportDetailTextView fourthTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.linearLayout = linearLayout;
    this.editText = editText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityReminderStatusAcknowledgeBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent, leaving layout params to whoever adds the root later.
    return inflate(inflater, null, false);
  }

  public static ActivityReminderStatusAcknowledgeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater, but attachment is done by hand. With attachToParent
    // false the root stays detached; with true the parent must not be null.
    View root = inflater.inflate(R.layout.Y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReminderStatusAcknowledgeBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.pt;
      // The generic lookup implies a cast, so a view of another class under pt throws
      // ClassCastException rather than breaking out.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.VB;
      ReportDetailEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.zH;
      // The four text views share one type and differ only by id, so these assignments and the
      // constructor argument order must stay aligned.
      ReportDetailTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.QI;
      ReportDetailTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.QJ;
      ReportDetailTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.FL;
      ReportDetailTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout and LinearLayout roots of the sibling bindings, this root must
      // be a CoordinatorLayout or the cast throws.
      return new ActivityReminderStatusAcknowledgeBinding((CoordinatorLayout) rootView, appBarLayout,
          linearLayout, editText, firstTextView, secondTextView, thirdTextView, fourthTextView);
    }
    // For example, if every view through QI resolves but QJ is absent, id is R.id.QJ and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * View binding for the fuel expense detail info dialog layout.
 *
 * <p>Provides direct access to the views of the layout and fails loudly if any required
 * view is missing.</p>
 */
public final class FuelExpenseDetailInfoDialogBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final AppCompatTextView firstTextView;

  public final AppCompatTextView secondTextView;

  public final AppCompatTextView thirdTextView;

  public final AppCompatTextView fourthTextView;

  /**
   * Private, so instances come only from bind once all four text views are found.
   */
  private FuelExpenseDetailInfoDialogBinding(ConstraintLayout rootLayout,
      AppCompatTextView firstTextView, AppCompatTextView secondTextView,
      AppCompatTextView thirdTextView, AppCompatTextView fourthTextView) {
    this.rootLayout = rootLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflate the view hierarchy for this binding and optionally attach it to a parent.
   */
  public static FuelExpenseDetailInfoDialogBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The caller's parent only supplies layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.P4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate the view hierarchy for this binding without attaching it to a parent.
   */
  public static FuelExpenseDetailInfoDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params, so the root's layout attributes have
    // no effect until it is added to a container. Passing false keeps addView from being called on
    // null.
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Bind the provided root view to this binding.
   */
  public static FuelExpenseDetailInfoDialogBinding bind(View rootView) {
    // Holds the ID of the lookup in progress so the throw can name the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.x10;
      AppCompatTextView firstTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.y10;
      AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.we0;
      AppCompatTextView thirdTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.xe0;
      AppCompatTextView fourthTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FuelExpenseDetailInfoDialogBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, thirdTextView, fourthTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and it names just the first missing view even if others are
    // absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * View binding for the VOR available vehicle fragment layout.
 *
 * <p>Provides direct access to the views of the layout and fails loudly if any required
 * view is missing.</p>
 */
public final class FragmentVorAvailableVehicleBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final AppCompatButton button;

  /**
   * Binding for an included layout. It is built from the include's root view, not from this
   * binding's root.
   */
  public final LayBaseReportTableViewBinding reportTableBinding;

  private FragmentVorAvailableVehicleBinding(ConstraintLayout rootLayout, AppCompatButton button,
      LayBaseReportTableViewBinding reportTableBinding) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.reportTableBinding = reportTableBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflate the view hierarchy for this binding and optionally attach it to a parent.
   */
  public static FragmentVorAvailableVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.N4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the provided root view to this binding.
   */
  public static FragmentVorAvailableVehicleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.P2;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Only the presence of the include root is checked here. Anything thrown by the nested bind
      // call propagates directly and does not pass through the missing-view message below.
      id = R.id.Dw;
      View reportTableView = ViewBindings.findChildViewById(rootView, id);
      if (reportTableView == null) {
        break missingId;
      }
      LayBaseReportTableViewBinding reportTableBinding = LayBaseReportTableViewBinding.bind(reportTableView);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentVorAvailableVehicleBinding((ConstraintLayout) rootView, button,
          reportTableBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

/**
 * View binding for the temperature sensor port detail fragment layout.
 *
 * <p>Provides direct access to the views of the layout and fails loudly if any required
 * view is missing.</p>
 */
public final class FragmentTemperatureSensorPortDetailBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ReportDetailRadioButton radioButton;

  public final ReportDetailTextView textView;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private FragmentTemperatureSensorPortDetailBinding(ConstraintLayout rootLayout,
      ReportDetailRadioButton radioButton, ReportDetailTextView textView) {
    this.rootLayout = rootLayout;
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflate the view hierarchy for this binding and optionally attach it to a parent.
   */
  public static FragmentTemperatureSensorPortDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.J4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the provided root view to this binding.
   */
  public static FragmentTemperatureSensorPortDetailBinding bind(View rootView) {
    // Kept outside the block so the throw can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.lH;
      ReportDetailRadioButton radioButton = (ReportDetailRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.VH;
      ReportDetailTextView textView = (ReportDetailTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentTemperatureSensorPortDetailBinding((ConstraintLayout) rootView,
          radioButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout root to the single text view it must contain. The binding is built
 * either by inflate, which inflates the layout and optionally attaches it, or by bind on an
 * existing root.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentAmbientTemperatureSensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportDetailTextView textView;

  private FragmentAmbientTemperatureSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmbientTemperatureSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.N3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmbientTemperatureSensorBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block: the failure path throws directly, naming
    // that ID's resource name.
    String missingId;
    int id;

    id = R.id.rM;
    ReportDetailTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a missing text view is reported before a
    // wrong root type would be.
    return new FragmentAmbientTemperatureSensorBinding((ConstraintLayout) rootView, textView);
  }
}

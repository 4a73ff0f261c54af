/*
 * Wraps the lay_job_status layout, which exposes no child views, so the binding holds only its
 * root LinearLayout; inflate builds the view and hands it to bind, which checks and wraps the
 * root.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_job_status: the job status section of an alert.
 */
public final class LayJobStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayJobStatusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayJobStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_job_status, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobStatusBinding bind(@NonNull View rootView) {
    // bind looks up no children, so this null check and the LinearLayout cast below are its only
    // checks on the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayJobStatusBinding((LinearLayout) rootView);
  }
}

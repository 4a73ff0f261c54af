/*
 * Binds a ConstraintLayout item layout holding a Guideline and two divider views, giving callers
 * typed references to each. inflate creates the views and hands the root to bind. bind resolves
 * the three children by ID in order and throws with the first one that is missing.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayReportTableShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible ConstraintLayout helper that other views constrain to; moving it,
   * for example with setGuidelinePercent, shifts every view anchored to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  private LayReportTableShimmerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull View firstDivider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReportTableShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayReportTableShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets inflation use parent only for layout params; adding is done below when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.pb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayReportTableShimmerItemBinding bind(@NonNull View rootView) {
    // id tracks the ID of the lookup in progress, so after a break it names the first missing
    // child.
    int id;
    missingId: {
      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ht0;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.st0;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root isn't a ConstraintLayout.
      return new LayReportTableShimmerItemBinding((ConstraintLayout) rootView, guideline,
          firstDivider, secondDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a ConstraintLayout root and three ReportDetailTextView widgets to final
 * fields. inflate builds the tree from R.layout.f4, adds it to parent when asked, then calls bind.
 * bind finds the views by ids VH, CJ and uL in that order. It throws a NullPointerException naming
 * the first id that is missing, and otherwise creates the object through the private constructor.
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

public final class FragmentFuelPortDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three fields share one type. Swapping ids in bind would still compile and would silently
   * bind the wrong views.
   */
  @NonNull
  public final ReportDetailTextView textViewFirst;

  @NonNull
  public final ReportDetailTextView textViewSecond;

  @NonNull
  public final ReportDetailTextView textViewThird;

  private FragmentFuelPortDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportDetailTextView textViewFirst, @NonNull ReportDetailTextView textViewSecond,
      @NonNull ReportDetailTextView textViewThird) {
    this.rootView = rootView;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelPortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view itself. parent, when given, only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.f4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelPortDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Any break leaves id set to the failing lookup. The return at the end is the only exit on
    // success.
    missingId: {
      id = R.id.VH;
      ReportDetailTextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.CJ;
      ReportDetailTextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.uL;
      ReportDetailTextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is another class, even when all
      // three views were found.
      return new FragmentFuelPortDetailBinding((ConstraintLayout) rootView, textViewFirst,
          textViewSecond, textViewThird);
    }
    // getResourceName converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

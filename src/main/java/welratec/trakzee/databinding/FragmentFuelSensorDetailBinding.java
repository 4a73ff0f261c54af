/*
 * Wraps one inflated layout whose root is a NestedScrollView and keeps typed references to six
 * required child views, two ReportDetailEditText and four ReportDetailTextView. A caller either
 * calls inflate, which builds the view tree and hands it to bind, or calls bind directly on a tree
 * it already has. bind looks up each child in a fixed order and stops at the first one that is
 * absent, throwing an exception that names that id. Once constructed, the binding never looks
 * anything up again; every field is final and points at the views found during bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.R;

public final class FragmentFuelSensorDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ReportDetailEditText editTextFirst;

  @NonNull
  public final ReportDetailEditText editTextSecond;

  @NonNull
  public final ReportDetailTextView textViewFirst;

  @NonNull
  public final ReportDetailTextView textViewSecond;

  @NonNull
  public final ReportDetailTextView textViewThird;

  @NonNull
  public final ReportDetailTextView textViewFourth;

  private FragmentFuelSensorDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ReportDetailEditText editTextFirst, @NonNull ReportDetailEditText editTextSecond,
      @NonNull ReportDetailTextView textViewFirst, @NonNull ReportDetailTextView textViewSecond,
      @NonNull ReportDetailTextView textViewThird, @NonNull ReportDetailTextView textViewFourth) {
    this.rootView = rootView;
    this.editTextFirst = editTextFirst;
    this.editTextSecond = editTextSecond;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelSensorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view to it, so adding the view is left to the next step.
    View root = inflater.inflate(R.layout.g4, parent, false);
    // When attachToParent is true the view is added here, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelSensorDetailBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so after a break it still holds the id that was
    // not found. Any missing view ends the block and falls through to the throw below.
    missingId: {
      id = R.id.GE;
      ReportDetailEditText editTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirst == null) {
        break missingId;
      }

      id = R.id.HE;
      ReportDetailEditText editTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecond == null) {
        break missingId;
      }

      id = R.id.JJ;
      ReportDetailTextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.TK;
      ReportDetailTextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.UK;
      ReportDetailTextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.XK;
      ReportDetailTextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      // The cast expects the root to be a NestedScrollView; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new FragmentFuelSensorDetailBinding((NestedScrollView) rootView, editTextFirst,
          editTextSecond, textViewFirst, textViewSecond, textViewThird, textViewFourth);
    }
    // getResourceName turns the int id into its full "package:type/name" form so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a LinearLayout that holds two text views. bind reuses the root
 * itself as contentLayout and looks up both text views by id. It returns the binding only when
 * both are found; otherwise it throws NullPointerException with the missing id's resource name. No
 * inflate method is offered, so callers pass a view tree that is already inflated.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayCreateAreaMeasurementBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final AppCompatTextView areaText;

  public final AppCompatTextView measureText;

  private LayCreateAreaMeasurementBinding(LinearLayout rootView,
      LinearLayout contentLayout, AppCompatTextView areaText,
      AppCompatTextView measureText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.areaText = areaText;
    this.measureText = measureText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayCreateAreaMeasurementBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root serves as contentLayout and is cast rather than looked up, because
      // findChildViewById does not match the root itself. A root that is not a LinearLayout fails
      // here with ClassCastException before any lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.IW;
      AppCompatTextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.w90;
      AppCompatTextView measureText = ViewBindings.findChildViewById(rootView, id);
      if (measureText == null) {
        break missingId;
      }

      // rootView and contentLayout refer to the same object, so either field reaches the root.
      return new LayCreateAreaMeasurementBinding((LinearLayout) rootView, contentLayout, areaText,
          measureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

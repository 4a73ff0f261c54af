/*
 * Takes an already inflated view whose root is a LinearLayout and exposes its one required edit
 * field as a final field. bind is the only way to build an instance, and it throws a
 * NullPointerException naming the resource when that field is absent.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayUnauthorizedElockAccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ReportDetailEditText accessInput;

  public static LayUnauthorizedElockAccessBinding bind(View view) {
    int id;
    // id is set before the lookup, so when the block is left by break it still holds the ID that
    // failed, and the message below can name it.
    missingId: {
      id = R.id.eC;
      ReportDetailEditText accessInput = ViewBindings.findChildViewById(view, id);
      if (accessInput == null) {
        break missingId;
      }

      return new LayUnauthorizedElockAccessBinding((LinearLayout) view, accessInput);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayUnauthorizedElockAccessBinding(LinearLayout rootView,
      ReportDetailEditText accessInput) {
    this.rootView = rootView;
    this.accessInput = accessInput;
  }
}

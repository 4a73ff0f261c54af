/*
 * Binds a LinearLayout-rooted layout to its two ReportDetailEditText children. It only offers
 * bind, so the caller must already have the view tree. bind finds both fields by id, in order, and
 * throws naming the first one it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayElockStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText editText1;

  @NonNull
  public final ReportDetailEditText editText2;

  /**
   * Private, so an instance always holds two fields that bind has located.
   */
  private LayElockStateBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText editText1, @NonNull ReportDetailEditText editText2) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayElockStateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // With R.id.iC checked first, a tree lacking both ids reports R.id.iC, because id still holds
    // it when the break happens.
    missingId: {
      id = R.id.iC;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.pF;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout.
      return new LayElockStateBinding((LinearLayout) rootView, editText1, editText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

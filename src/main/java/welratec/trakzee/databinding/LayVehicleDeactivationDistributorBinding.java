/*
 * Wraps an already inflated ScrollView layout in an object with typed references to one image view
 * and seven ReportDetailEditText fields, so callers use fields instead of repeated lookups. The
 * constructor is private and only bind calls it. bind looks up each child by resource id in a
 * fixed order and either returns a complete binding or throws when any child is absent, so no
 * field of a returned binding is null. getRoot returns the same view that was passed to bind.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class LayVehicleDeactivationDistributorBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the view given to bind, cast to ScrollView.
   */
  private final ScrollView rootView;

  public final AppCompatImageView imageView;

  public final ReportDetailEditText editText1;

  public final ReportDetailEditText editText2;

  public final ReportDetailEditText editText3;

  public final ReportDetailEditText editText4;

  public final ReportDetailEditText editText5;

  public final ReportDetailEditText editText6;

  public final ReportDetailEditText editText7;

  private LayVehicleDeactivationDistributorBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView imageView, @NonNull ReportDetailEditText editText1,
      @NonNull ReportDetailEditText editText2, @NonNull ReportDetailEditText editText3,
      @NonNull ReportDetailEditText editText4, @NonNull ReportDetailEditText editText5,
      @NonNull ReportDetailEditText editText6, @NonNull ReportDetailEditText editText7) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.editText7 = editText7;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleDeactivationDistributorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried; after a failed lookup it still holds that id, which
    // the code after the block turns into a resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the constructor
    // runs only when all eight lookups succeed. For example, if R.id.Td is found but R.id.aC is
    // not, id is left at R.id.aC and the exception names that resource, the first missing view in
    // lookup order.
    missingId: {
      id = R.id.Td;
      // ViewBindings.findChildViewById searches the subtrees of rootView's direct children, not
      // rootView itself, and returns null when rootView is not a ViewGroup, so such a root fails
      // at this first lookup.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.aC;
      ReportDetailEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.VC;
      ReportDetailEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.XD;
      ReportDetailEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.CF;
      ReportDetailEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.JH;
      ReportDetailEditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.hI;
      ReportDetailEditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.JK;
      ReportDetailEditText editText7 = ViewBindings.findChildViewById(rootView, id);
      if (editText7 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ScrollView; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new LayVehicleDeactivationDistributorBinding((ScrollView) rootView, imageView,
          editText1, editText2, editText3, editText4, editText5, editText6, editText7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

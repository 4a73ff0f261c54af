/*
 * Binds a bottom-sheet layout to typed fields: two icons, a title, a divider, an inner
 * ConstraintLayout, a LinearLayout holding a RecyclerView, two value texts, a CustomTextView and
 * two spacers. bind resolves each child by ID in a fixed order and throws a NullPointerException
 * naming the first absent one. Only after every check succeeds does it call the private
 * constructor. The root ConstraintLayout itself fills the headerLayout field, so headerLayout and
 * getRoot() are one object. There is no inflate method here, so callers inflate the layout and
 * pass the root to bind.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayBottomSheetFindNearByVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the same object as rootView, not a separate child, so layout changes made through
   * headerLayout apply to the whole sheet.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * The RecyclerView is looked up directly from the root, not from listContainer, so the lookup
   * succeeds wherever that ID sits under the root.
   */
  @NonNull
  public final RecyclerView vehicleList;

  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final AppCompatTextView valueText2;

  /**
   * CustomTextView comes from the report detail widget package. A view with this ID of another
   * class fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView customText;

  @NonNull
  public final View spacerView1;

  @NonNull
  public final View spacerView2;

  private LayBottomSheetFindNearByVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatTextView titleText, @NonNull View divider,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView vehicleList,
      @NonNull AppCompatTextView valueText1, @NonNull AppCompatTextView valueText2,
      @NonNull CustomTextView customText, @NonNull View spacerView1, @NonNull View spacerView2) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.titleText = titleText;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.listContainer = listContainer;
    this.vehicleList = vehicleList;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.customText = customText;
    this.spacerView1 = spacerView1;
    this.spacerView2 = spacerView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBottomSheetFindNearByVehicleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.oi;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.Xj;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.Wo;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.gp;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast comes after the first four lookups. So if the root is not a ConstraintLayout but
      // one of those four children is absent, the missing-view error is thrown instead of
      // ClassCastException.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.dv;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Uw;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.EN;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      id = R.id.Z70;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.Ha0;
      CustomTextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.ts0;
      View spacerView1 = ViewBindings.findChildViewById(rootView, id);
      if (spacerView1 == null) {
        break missingId;
      }

      id = R.id.ot0;
      View spacerView2 = ViewBindings.findChildViewById(rootView, id);
      if (spacerView2 == null) {
        break missingId;
      }

      // rootView and headerLayout are the same object, passed in twice.
      return new LayBottomSheetFindNearByVehicleBinding((ConstraintLayout) rootView, icon1, icon2,
          titleText, divider, headerLayout, contentLayout, listContainer, vehicleList, valueText1,
          valueText2, customText, spacerView1, spacerView2);
    }
    // id still holds the ID that failed. getResourceName turns it into the full resource name for
    // the message, and throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

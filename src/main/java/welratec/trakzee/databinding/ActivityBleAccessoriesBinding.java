/*
 * Holds typed references into the inflated activity_ble_accessories layout: a back button, an
 * image, a device RecyclerView, an empty-state text and a tooltip label, all under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up the five
 * children in a fixed order, casts the root, and constructs the binding. If a child is missing,
 * bind throws a NullPointerException naming the first id it could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ActivityBleAccessoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final CustomTextView emptyText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TooltipLabelTextView tooltipLabel;

  /**
   * image is the second parameter but the fourth field. bind passes its arguments in this
   * parameter order.
   */
  private ActivityBleAccessoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull AppCompatImageView image,
      @NonNull RecyclerView deviceList, @NonNull CustomTextView emptyText,
      @NonNull TooltipLabelTextView tooltipLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deviceList = deviceList;
    this.emptyText = emptyText;
    this.image = image;
    this.tooltipLabel = tooltipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; with attach set to false, the
    // result is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_ble_accessories, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleAccessoriesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.deviceList;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      CustomTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tooltipLabel;
      TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, only after all five children were found.
      return new ActivityBleAccessoriesBinding((ConstraintLayout) rootView, backButton, image,
          deviceList, emptyText, tooltipLabel);
    }
    // id holds the last id assigned, which is the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

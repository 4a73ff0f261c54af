/*
 * Binds one lay_widget_status_item layout, rooted at a ConstraintLayout, to a Guideline, an image,
 * a DashboardLabelTextView and a count text view. inflate creates the tree and hands it to bind.
 * bind checks the four ids in order and either constructs the object or throws, naming the first
 * one not found.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final DashboardLabelTextView tvStatusName;

  @NonNull
  public final AppCompatTextView tvStatusCount;

  private LayWidgetStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineIcon, @NonNull AppCompatImageView ivStatusIcon,
      @NonNull DashboardLabelTextView tvStatusName, @NonNull AppCompatTextView tvStatusCount) {
    this.rootView = rootView;
    this.guidelineIcon = guidelineIcon;
    this.ivStatusIcon = ivStatusIcon;
    this.tvStatusName = tvStatusName;
    this.tvStatusCount = tvStatusCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The sole inflate form. Pass a null parent with attachToParent false for a detached root, since
   * attachToParent true calls addView on parent.
   */
  @NonNull
  public static LayWidgetStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_widget_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it names the absent view for the
    // message below.
    missingId: {
      id = R.id.guidelineIcon;
      Guideline guidelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIcon == null) {
        break missingId;
      }

      id = R.id.ivStatusIcon;
      AppCompatImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      DashboardLabelTextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvStatusCount;
      AppCompatTextView tvStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCount == null) {
        break missingId;
      }

      // Casting here means the root must be a ConstraintLayout. A different root class throws
      // ClassCastException after all four children were found.
      return new LayWidgetStatusItemBinding((ConstraintLayout) rootView, guidelineIcon,
          ivStatusIcon, tvStatusName, tvStatusCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the views of another dashboard card: a CardView with a
 * title, a content ConstraintLayout, two icons, an included progress layout, two ProgressBars,
 * label and value texts, and separators. Both inflate methods inflate R.layout.Nf and end in bind,
 * which can also be called on an existing root. bind checks each id in a fixed order and wraps the
 * included progress layout in LayProgressWidgetBinding. The first missing id stops binding with an
 * exception naming it, so the constructor only ever receives found views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * Instances are fixed once built, and all fields are non-null for the same reason as in the other
 * card bindings: bind builds nothing while any lookup has failed.
 */
public final class LayWidgetVehicleJobRuntimeStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage1;

  /**
   * Binding object of the included progress layout whose root carries R.id.sx. Its own views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final LayProgressWidgetBinding progressWidget;

  /**
   * Plain framework ProgressBars. Only the references are kept here, and setting their progress is
   * left to whoever holds the binding.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final DashboardLabelTextView label1;

  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final DashboardLabelTextView label2;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final DashboardLabelTextView label3;

  @NonNull
  public final DashboardLabelTextView label4;

  @NonNull
  public final AppCompatTextView valueText3;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final AppCompatImageView iconImage2;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance. It does
   * no checks of its own.
   */
  private LayWidgetVehicleJobRuntimeStatusBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView titleText, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage1,
      @NonNull LayProgressWidgetBinding progressWidget, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull DashboardLabelTextView label1,
      @NonNull AppCompatTextView valueText1, @NonNull DashboardLabelTextView label2,
      @NonNull AppCompatTextView valueText2, @NonNull DashboardLabelTextView label3,
      @NonNull DashboardLabelTextView label4, @NonNull AppCompatTextView valueText3,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
      @NonNull View separator4, @NonNull View separator5, @NonNull AppCompatImageView iconImage2) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.iconImage1 = iconImage1;
    this.progressWidget = progressWidget;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.label1 = label1;
    this.valueText1 = valueText1;
    this.label2 = label2;
    this.valueText2 = valueText2;
    this.label3 = label3;
    this.label4 = label4;
    this.valueText3 = valueText3;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.iconImage2 = iconImage2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetVehicleJobRuntimeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetVehicleJobRuntimeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params. The separate addView keeps
    // the returned binding rooted at the inflated card rather than the parent the inflater would
    // return on attach.
    View root = inflater.inflate(R.layout.Nf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetVehicleJobRuntimeStatusBinding bind(@NonNull View rootView) {
    // Tracks the id tried most recently, so the error path after the block can name exactly the
    // lookup that failed.
    int id;
    missingId: {
      // Several ids here, such as U1, Pj0, Kr0 and zw0, are the same ones the halt-area binding
      // uses. Resource ids are shared across layouts, and each lookup searches only under this
      // rootView, so the two cards never resolve each other's views.
      id = R.id.U1;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.e3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.e5;
      // Typed as ConstraintLayout. If the view with id e5 is another kind of layout, this generic
      // assignment throws ClassCastException instead of breaking to the missing-id path.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Wg;
      AppCompatImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.sx;
      // Checked for null before wrapping, so a missing include is reported by this method with
      // R.id.sx in the message.
      View progressWidget = ViewBindings.findChildViewById(rootView, id);
      if (progressWidget == null) {
        break missingId;
      }
      LayProgressWidgetBinding binding_progressWidget = LayProgressWidgetBinding.bind(progressWidget);

      id = R.id.wy;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.xy;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.zb0;
      DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.Ab0;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.Fb0;
      DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.Gb0;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.zl0;
      DashboardLabelTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.Kl0;
      AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.nt0;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.gu0;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.nv0;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.ov0;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage2 == null) {
        break missingId;
      }

      // rootView is cast to CardView only at this point. A root of another type passes every
      // lookup and then fails with ClassCastException.
      return new LayWidgetVehicleJobRuntimeStatusBinding((CardView) rootView, titleText, divider,
          contentLayout, iconImage1, binding_progressWidget, progressBar1, progressBar2, label1,
          valueText1, label2, valueText2, label3, label4, valueText3, separator1, separator2,
          separator3, separator4, separator5, iconImage2);
    }
    // Runs only after a break. getResourceName turns the last tried id into a readable name so
    // that the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException because every field is declared non-null. Returning a
    // binding with gaps would break that promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

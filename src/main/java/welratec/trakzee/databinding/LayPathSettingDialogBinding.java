/*
 * Gives typed access to a dialog layout rooted in a FrameLayout, with a close icon, a content
 * container, two custom switches, a title and three dividers. The one-argument inflate delegates
 * to the three-argument one, which builds the tree and hands it to bind. bind resolves all eight
 * children and builds the object only when each one was found. The references are fixed once
 * constructed.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomSwitchCompat;

import welratec.trakzee.R;

public final class LayPathSettingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Both switches share one custom type, so only their order in bind and in the constructor call
   * keeps them apart; swapping them would still compile.
   */
  @NonNull
  public final CustomSwitchCompat firstSwitch;

  @NonNull
  public final CustomSwitchCompat secondSwitch;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  private LayPathSettingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull CustomSwitchCompat firstSwitch, @NonNull CustomSwitchCompat secondSwitch,
      @NonNull AppCompatTextView titleText, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * layout_ attributes are not applied. Passing false also keeps the addView call from being
   * reached with a null parent.
   */
  @NonNull
  public static LayPathSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPathSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root rather than the
    // parent, and bind needs that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.Ea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPathSettingDialogBinding bind(@NonNull View rootView) {
    // Records the ID under search so that the failure path reports the view that was actually
    // absent.
    int id;
    // Lookups run in field order, and the first null breaks out of this block, so when several
    // views are absent only the earliest one is reported.
    missingId: {
      id = R.id.Bf;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.gv;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.FP;
      CustomSwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.HP;
      CustomSwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Js0;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.Ps0;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.ot0;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayPathSettingDialogBinding((FrameLayout) rootView, closeIcon, contentLayout,
          firstSwitch, secondSwitch, titleText, firstDivider, secondDivider, thirdDivider);
    }
    // getResourceName converts the failed ID to its package:type/name form and throws
    // Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

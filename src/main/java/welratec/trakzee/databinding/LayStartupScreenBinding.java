/*
 * Binds the lay_startup_screen layout, exposing its top, middle and bottom views, three
 * CustomRadioButton instances and a MyRadioGroup, plus the root under two names: getRoot() and
 * contentLayout. inflate hands the new root to bind. bind looks up each child by ID below the root
 * in a fixed order and throws, naming the first one missing. There is no parentless inflate
 * overload here, so callers pass a parent or null explicitly.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomRadioButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.MyRadioGroup;

public final class LayStartupScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills both from the root it is given, not from a lookup by
   * ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomRadioButton firstRadioButton;

  @NonNull
  public final CustomRadioButton secondRadioButton;

  @NonNull
  public final CustomRadioButton thirdRadioButton;

  @NonNull
  public final MyRadioGroup radioGroup;

  @NonNull
  public final View topView;

  @NonNull
  public final View middleView;

  @NonNull
  public final View bottomView;

  private LayStartupScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomRadioButton firstRadioButton,
      @NonNull CustomRadioButton secondRadioButton, @NonNull CustomRadioButton thirdRadioButton,
      @NonNull MyRadioGroup radioGroup, @NonNull View topView, @NonNull View middleView,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.radioGroup = radioGroup;
    this.topView = topView;
    this.middleView = middleView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStartupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself while still taking layout
    // params from parent. Attaching then happens by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_startup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStartupScreenBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // id tracks the lookup in progress, so a break leaves it holding the ID that came back null.
    // For example, if middle_view is absent, top_view was found and the message names middle_view.
    missingId: {
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.middle_view;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The cast sits after the first three lookups. A root that is not a ConstraintLayout
      // therefore surfaces as ClassCastException only when top, middle and bottom views were all
      // found; a missing one of those raises the NullPointerException first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.first_radio_button;
      CustomRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.second_radio_button;
      CustomRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.third_radio_button;
      CustomRadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      MyRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root is cast a second time here for the private field; both casts act on the same
      // object that contentLayout already holds.
      return new LayStartupScreenBinding((ConstraintLayout) rootView, contentLayout,
          firstRadioButton, secondRadioButton, thirdRadioButton, radioGroup, topView, middleView,
          bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the second trip classification start layout, inflated
 * from R.layout.lay_trip_classification_start_v2. inflate builds the tree and passes it to bind.
 * bind finds ten child views and stops at the first missing one; otherwise it hands them all to
 * the private constructor. Unlike the other classification binding, the root is a FrameLayout and
 * only the three-argument inflate exists, so callers must always give a parent and say whether to
 * attach.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import welratec.trakzee.R;

public final class LayTripClassificationStartV2Binding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * thirdButton and fourthButton are bound to R.id.btnBusiness and R.id.btnPersonal, and
   * buttonToggleGroup is bound separately to R.id.option_toggle_group.
   */
  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButtonToggleGroup buttonToggleGroup;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Private, so that only bind creates instances, after it has checked each view.
   */
  private LayTripClassificationStartV2Binding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull AppCompatEditText input, @NonNull AppCompatImageView imageView,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull MaterialButtonToggleGroup buttonToggleGroup, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
    this.root = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.input = input;
    this.imageView = imageView;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.buttonToggleGroup = buttonToggleGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayTripClassificationStartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.lay_trip_classification_start_v2, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTripClassificationStartV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed; e.g. if first_button, second_button and
    // input_text resolve but icon_image does not, the thrown message names icon_image.
    missingId: {
      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.input_text;
      // Bound to R.id.input_text, the same id the other classification binding uses for its
      // password field, but typed here as AppCompatEditText.
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.btnBusiness;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.btnPersonal;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.option_toggle_group;
      MaterialButtonToggleGroup buttonToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleGroup == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new LayTripClassificationStartV2Binding((FrameLayout) rootView, firstButton,
          secondButton, input, imageView, thirdButton, fourthButton, buttonToggleGroup, titleText,
          subtitleText, footerText);
    }
    // The message uses the resource name rather than the raw integer, so it reads as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

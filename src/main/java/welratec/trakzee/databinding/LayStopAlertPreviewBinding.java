/*
 * Binds an already inflated view tree whose root is a ConstraintLayout, exposing an app bar, a
 * constraint Group, an icon, an inner content layout, and title, time, address, speed and
 * description texts. Only bind is provided, so the tree must be inflated elsewhere before its root
 * is passed in. bind checks the nine children in a fixed order, and the first that is missing ends
 * it with a NullPointerException naming its ID.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayStopAlertPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * alertGroup's visibility affects those views together.
   */
  @NonNull
  public final Group alertGroup;

  @NonNull
  public final ImageView iconImage;

  /**
   * Found by the content_layout ID below the root, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final CustomTextView descriptionText;

  private LayStopAlertPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Group alertGroup, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView speedText, @NonNull CustomTextView descriptionText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.alertGroup = alertGroup;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.speedText = speedText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStopAlertPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // id is set before each lookup and kept on a break, so the error reports the first missing
    // view. For example, with app_bar present but alert_group absent, the message names
    // alert_group.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.alert_group;
      Group alertGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertGroup == null) {
        break missingId;
      }

      id = R.id.alert_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.address_text;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.speed_text;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.description_text;
      CustomTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Arguments are positional. titleText, timeText, addressText and speedText share a type, so
      // a swap would compile and bind the wrong views. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayStopAlertPreviewBinding((ConstraintLayout) rootView, appBar, alertGroup,
          iconImage, contentLayout, titleText, timeText, addressText, speedText, descriptionText);
    }
    // Only reached through a break; getResourceName gives a name such as
    // welratec.trakzee:id/speed_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a ConstraintLayout-rooted screen: an app bar, an overlay view, an image,
 * an included map-buttons layout, a nested container, a frame and four text views. inflate creates
 * the layout and passes its root to bind. bind searches the ids in a fixed order and stops at the
 * first one missing, reporting it by resource name. Only when every lookup succeeds does bind call
 * the private constructor, so each public field is non-null once a binding exists.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityStoppageDetailMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding wrapped around the included view found under its id, not the raw view
   * itself.
   */
  @NonNull
  public final LayMapButtonsBinding mapButtons;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final CustomTextView customText;

  @NonNull
  public final AppCompatTextView detailText;

  private ActivityStoppageDetailMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View overlayView, @NonNull ImageView imageView,
      @NonNull LayMapButtonsBinding mapButtons, @NonNull ConstraintLayout container,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView statusText, @NonNull CustomTextView customText,
      @NonNull AppCompatTextView detailText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.overlayView = overlayView;
    this.imageView = imageView;
    this.mapButtons = mapButtons;
    this.container = container;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.statusText = statusText;
    this.customText = customText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoppageDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from the
    // parent. parent must be non-null when attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoppageDetailMapBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, and any null result breaks out of the
    // block. For example, if the app bar and overlay are found but the image view is not, id still
    // holds R.id.wk at the break, so the exception names that resource.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.e1;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.wk;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tn;
      View mapButtons = ViewBindings.findChildViewById(rootView, id);
      if (mapButtons == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups run.
      // Any exception from LayMapButtonsBinding.bind is therefore raised ahead of a missing view
      // further down.
      LayMapButtonsBinding binding_mapButtons = LayMapButtonsBinding.bind(mapButtons);

      id = R.id.do_;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.Wq;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.fX;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.nX;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.zZ;
      CustomTextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.Wh0;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. The cast throws ClassCastException otherwise,
      // even after every child was found.
      return new ActivityStoppageDetailMapBinding((ConstraintLayout) rootView, appBarLayout,
          overlayView, imageView, binding_mapButtons, container, frameLayout, titleText, statusText,
          customText, detailText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

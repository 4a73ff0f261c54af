/*
 * Gives typed access to the views of the layout inflated from R.layout.M: an app bar, a submit
 * button, a status image and three ReportDetailEditText fields. Either inflate overload builds the
 * view tree and passes it to bind, or a caller hands an existing tree to bind directly. bind looks
 * up all six children before the private constructor runs, so a returned instance never has a null
 * field, and a missing child ends in a NullPointerException instead.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

public final class ActivityDeviceActivationBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailEditText thirdEditText;

  private ActivityDeviceActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatButton submitButton,
      @NonNull AppCompatImageView statusImage, @NonNull ReportDetailEditText firstEditText,
      @NonNull ReportDetailEditText secondEditText, @NonNull ReportDetailEditText thirdEditText) {
    this.root = rootView;
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.statusImage = statusImage;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityDeviceActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so a caller passing attachToParent as true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.M, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceActivationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.e0;
      // findChildViewById returns a generic type, so this assignment adds a cast: a view of
      // another class under this ID throws ClassCastException rather than counting as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.k1;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.nh;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.zB;
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.ZD;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.mF;
      ReportDetailEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityDeviceActivationBinding((ConstraintLayout) rootView, appBar, submitButton,
          statusImage, firstEditText, secondEditText, thirdEditText);
    }
    // Reached only through a break, with id still set to the lookup that failed. If statusImage is
    // absent, for example, id is R.id.nh, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_kycverification layout under a RelativeLayout root. The layout holds an app
 * bar, a submit button, a progress bar, five image views, a LinearLayout, three
 * ReportDetailEditText fields and ten ReportDetailTextView labels. The inflate overloads create
 * the tree and delegate to bind. bind resolves all 22 child views by ID, in the order the
 * constructor takes them, and wraps them in one holder of final fields. Binding is all or nothing:
 * the first ID with no matching view throws a NullPointerException, and no partial binding is
 * returned.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.widget.CustomButton;

import welratec.trakzee.R;

public final class ActivityKycverificationBinding implements ViewBinding {
  /**
   * This is the same object bind received, kept under its RelativeLayout type. All other fields
   * are descendants of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomButton submitButton;

  /**
   * Filled from the view whose ID is kycProgressBar, not progressBar. The layout must keep that ID
   * for binding to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * Lookups match on the ID only, so these three must be ReportDetailEditText instances in the
   * layout. A view of another class under the same ID throws ClassCastException during bind.
   */
  @NonNull
  public final ReportDetailEditText firstEditText;

  @NonNull
  public final ReportDetailEditText secondEditText;

  @NonNull
  public final ReportDetailEditText thirdEditText;

  /**
   * The ten labels are each required separately. Removing any one of them from the layout makes
   * every bind of this screen fail.
   */
  @NonNull
  public final ReportDetailTextView labelOne;

  @NonNull
  public final ReportDetailTextView labelTwo;

  @NonNull
  public final ReportDetailTextView labelThree;

  @NonNull
  public final ReportDetailTextView labelFour;

  @NonNull
  public final ReportDetailTextView labelFive;

  @NonNull
  public final ReportDetailTextView labelSix;

  @NonNull
  public final ReportDetailTextView labelSeven;

  @NonNull
  public final ReportDetailTextView labelEight;

  @NonNull
  public final ReportDetailTextView labelNine;

  @NonNull
  public final ReportDetailTextView labelTen;

  private ActivityKycverificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CustomButton submitButton,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
      @NonNull LinearLayout formLayout, @NonNull ReportDetailEditText firstEditText,
      @NonNull ReportDetailEditText secondEditText, @NonNull ReportDetailEditText thirdEditText,
      @NonNull ReportDetailTextView labelOne, @NonNull ReportDetailTextView labelTwo,
      @NonNull ReportDetailTextView labelThree, @NonNull ReportDetailTextView labelFour,
      @NonNull ReportDetailTextView labelFive, @NonNull ReportDetailTextView labelSix,
      @NonNull ReportDetailTextView labelSeven, @NonNull ReportDetailTextView labelEight,
      @NonNull ReportDetailTextView labelNine, @NonNull ReportDetailTextView labelTen) {
    // bind has already null-checked every argument. The constructor stays private so that no
    // instance can hold a null view.
    this.rootView = rootView;
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.formLayout = formLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root exactly as passed to bind. Callers attach or display this view, and the
    // field views are reached through the binding itself.
    return rootView;
  }

  @NonNull
  public static ActivityKycverificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container. The caller
    // is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. bind
    // needs that root, because it casts it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_kycverification, parent, false);
    if (attachToParent) {
      // Runs only when requested. A null parent combined with attachToParent set to true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycverificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in constructor order. When several views are missing, only the first one in
      // this sequence appears in the exception message.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.submitButton;
      CustomButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The ID differs from the field name. Renaming it in the layout without changing this lookup
      // makes binding fail.
      id = R.id.kycProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, not rootView itself. If two descendants share
      // an ID, it returns the one reached first.
      id = R.id.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.imageFour;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.imageFive;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      // Only the LinearLayout itself is required here. Views placed inside it but not listed in
      // this method are not bound.
      id = R.id.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      ReportDetailEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      ReportDetailEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.thirdEditText;
      ReportDetailEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.labelOne;
      ReportDetailTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      ReportDetailTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      ReportDetailTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      ReportDetailTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      ReportDetailTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.labelSix;
      ReportDetailTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.labelSeven;
      ReportDetailTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.labelEight;
      ReportDetailTextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.labelNine;
      ReportDetailTextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.labelTen;
      ReportDetailTextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      // Every lookup has passed at this point. The cast requires a RelativeLayout root and throws
      // ClassCastException for any other root.
      return new ActivityKycverificationBinding((RelativeLayout) rootView, appBar, submitButton,
          progressBar, imageOne, imageTwo, imageThree, imageFour, imageFive, formLayout,
          firstEditText, secondEditText, thirdEditText, labelOne, labelTwo, labelThree, labelFour,
          labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen);
    }
    // The message carries the resource name rather than the raw integer ID. For example, a missing
    // labelTen reads as package:id/labelTen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

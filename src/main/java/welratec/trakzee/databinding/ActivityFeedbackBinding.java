/*
 * Holds final references to the children of a LinearLayout-rooted form: an app bar, two images, a
 * button, a labelled edit text, a guideline, a nested LinearLayout, five radio buttons and three
 * labelled text views. Both inflate overloads end in bind. bind looks the 15 children up by ID in
 * a fixed order and calls the private constructor only if each one is found. The first absent ID
 * stops the lookups and is reported in a NullPointerException, so a binding is never returned with
 * a null field.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelEditText;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final DashboardLabelEditText labelEditText;

  /**
   * Bound like any other child, so removing the guideline from the layout makes bind throw even
   * though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * A child found under R.id.Xv, separate from the private root although both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * radioButton1 to radioButton5 follow lookup order, matching R.id.mz, nz, Kz, iA and qA.
   */
  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final AppCompatRadioButton radioButton3;

  @NonNull
  public final AppCompatRadioButton radioButton4;

  @NonNull
  public final AppCompatRadioButton radioButton5;

  /**
   * labelTextView1 to labelTextView3 map to R.id.S10, I40 and Sa0, in that order.
   */
  @NonNull
  public final DashboardLabelTextView labelTextView1;

  @NonNull
  public final DashboardLabelTextView labelTextView2;

  @NonNull
  public final DashboardLabelTextView labelTextView3;

  /**
   * Private, so instances exist only after bind has checked every reference for null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatButton button, @NonNull DashboardLabelEditText labelEditText,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageView2,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatRadioButton radioButton1,
      @NonNull AppCompatRadioButton radioButton2, @NonNull AppCompatRadioButton radioButton3,
      @NonNull AppCompatRadioButton radioButton4, @NonNull AppCompatRadioButton radioButton5,
      @NonNull DashboardLabelTextView labelTextView1,
      @NonNull DashboardLabelTextView labelTextView2,
      @NonNull DashboardLabelTextView labelTextView3) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView1 = imageView1;
    this.button = button;
    this.labelEditText = labelEditText;
    this.guideline = guideline;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.labelTextView1 = labelTextView1;
    this.labelTextView2 = labelTextView2;
    this.labelTextView3 = labelTextView3;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView. Inflating with attach false keeps
   * the returned view as the layout root, which bind needs, while the parent still supplies layout
   * params.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must contain all 15 IDs below it. A root of another type
   * passes the lookups and then fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break carries the failing ID out. Example: if
    // R.id.x3 is absent, the app bar and first image are found, the button lookup returns null,
    // and the message names x3's resource.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.j0;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.x3;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.N7;
      DashboardLabelEditText labelEditText = ViewBindings.findChildViewById(rootView, id);
      if (labelEditText == null) {
        break missingId;
      }

      id = R.id.Xc;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Bd;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Xv;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mz;
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.nz;
      AppCompatRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.Kz;
      AppCompatRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.iA;
      AppCompatRadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.qA;
      AppCompatRadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.S10;
      DashboardLabelTextView labelTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView1 == null) {
        break missingId;
      }

      id = R.id.I40;
      DashboardLabelTextView labelTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView2 == null) {
        break missingId;
      }

      id = R.id.Sa0;
      DashboardLabelTextView labelTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView3 == null) {
        break missingId;
      }

      // Reached only after all 15 lookups returned non-null views.
      return new ActivityFeedbackBinding((LinearLayout) rootView, appBarLayout, imageView1, button,
          labelEditText, guideline, imageView2, linearLayout, radioButton1, radioButton2,
          radioButton3, radioButton4, radioButton5, labelTextView1, labelTextView2, labelTextView3);
    }
    // Reached only by a break; converts the failing numeric id to its resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

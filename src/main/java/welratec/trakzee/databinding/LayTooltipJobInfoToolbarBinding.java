/*
 * Wraps a job info toolbar view that is already inflated. bind is the only way this class offers
 * to get an instance, so inflating the layout is left to the caller. bind resolves thirteen
 * children under the root in declaration order. It stops at the first absent id and throws a
 * NullPointerException that names it; otherwise it returns a binding with every field set. The
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import welratec.trakzee.R;

public final class LayTooltipJobInfoToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * group1 and group2 are ConstraintLayout Group helpers. Setting a Group's visibility applies it
   * to the views the Group references, so toggling one can show or hide several of these fields at
   * once.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Material ShapeableImageView found by R.id.jobInfoShapeableImageView. Its class in the layout
   * must match, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  /**
   * Declared as a plain View, so any view class at R.id.jobInfoDivider is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Parameters are positional and several share a type, so the order in the call at the end of
   * bind must match this list exactly.
   */
  private LayTooltipJobInfoToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group1, @NonNull AppCompatImageButton imageButton, @NonNull Group group2,
      @NonNull AppCompatImageView imageView, @NonNull ShapeableImageView shapeImageView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull View divider) {
    this.rootView = rootView;
    this.group1 = group1;
    this.imageButton = imageButton;
    this.group2 = group2;
    this.imageView = imageView;
    this.shapeImageView = shapeImageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only the descendants of rootView, so none of these ids can match the root itself.
   */
  @NonNull
  public static LayTooltipJobInfoToolbarBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so it can be reported below.
    int id;
    missingId: {
      id = R.id.jobInfoGroup1;
      // Groups are found by id like ordinary children, so each must sit somewhere under the root.
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.jobInfoImageButton;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.jobInfoGroup2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.jobInfoImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jobInfoShapeableImageView;
      ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }

      id = R.id.jobInfoFirstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.jobInfoSecondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.jobInfoTextView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.jobInfoTextView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.jobInfoTextView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.jobInfoTextView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.jobInfoTextView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Example: if every view is present except the divider, the twelve earlier lookups succeed.
      // id stays R.id.jobInfoDivider, and the exception message ends with that id's resource name.
      id = R.id.jobInfoDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayTooltipJobInfoToolbarBinding((ConstraintLayout) rootView, group1, imageButton,
          group2, imageView, shapeImageView, firstLayout, secondLayout, textView1, textView2,
          textView3, textView4, textView5, divider);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

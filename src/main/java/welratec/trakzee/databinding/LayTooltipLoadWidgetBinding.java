/*
 * Binds the load widget tooltip layout, whose ConstraintLayout root holds a Group, an image and
 * twelve tooltip labels. Callers either inflate R.layout.laytooltiploadwidget through one of the
 * inflate overloads or pass an existing view to bind. bind looks up the fourteen ids one by one in
 * declaration order. The first null result exits the labelled block with id still pointing at that
 * view, and the method throws a NullPointerException carrying its resource name. Otherwise it
 * returns a binding whose final fields are all non-null.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipLoadWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to all the views it references, so
   * one call can show or hide several labels together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * labelTextView1 through labelTextView12 map one to one to R.id.loadWidgetLabel1 through
   * R.id.loadWidgetLabel12. Adding or removing a label means changing the field, the constructor
   * parameter, the lookup and the constructor call together, keeping their order aligned.
   */
  @NonNull
  public final TooltipLabelTextView labelTextView1;

  @NonNull
  public final TooltipLabelTextView labelTextView2;

  @NonNull
  public final TooltipLabelTextView labelTextView3;

  @NonNull
  public final TooltipLabelTextView labelTextView4;

  @NonNull
  public final TooltipLabelTextView labelTextView5;

  @NonNull
  public final TooltipLabelTextView labelTextView6;

  @NonNull
  public final TooltipLabelTextView labelTextView7;

  @NonNull
  public final TooltipLabelTextView labelTextView8;

  @NonNull
  public final TooltipLabelTextView labelTextView9;

  @NonNull
  public final TooltipLabelTextView labelTextView10;

  @NonNull
  public final TooltipLabelTextView labelTextView11;

  @NonNull
  public final TooltipLabelTextView labelTextView12;

  /**
   * Twelve parameters share one type, so swapping two of them in the call in bind would still
   * compile but would store labels in the wrong fields.
   */
  private LayTooltipLoadWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView imageView, @NonNull TooltipLabelTextView labelTextView1,
      @NonNull TooltipLabelTextView labelTextView2, @NonNull TooltipLabelTextView labelTextView3,
      @NonNull TooltipLabelTextView labelTextView4, @NonNull TooltipLabelTextView labelTextView5,
      @NonNull TooltipLabelTextView labelTextView6, @NonNull TooltipLabelTextView labelTextView7,
      @NonNull TooltipLabelTextView labelTextView8, @NonNull TooltipLabelTextView labelTextView9,
      @NonNull TooltipLabelTextView labelTextView10, @NonNull TooltipLabelTextView labelTextView11,
      @NonNull TooltipLabelTextView labelTextView12) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.labelTextView1 = labelTextView1;
    this.labelTextView2 = labelTextView2;
    this.labelTextView3 = labelTextView3;
    this.labelTextView4 = labelTextView4;
    this.labelTextView5 = labelTextView5;
    this.labelTextView6 = labelTextView6;
    this.labelTextView7 = labelTextView7;
    this.labelTextView8 = labelTextView8;
    this.labelTextView9 = labelTextView9;
    this.labelTextView10 = labelTextView10;
    this.labelTextView11 = labelTextView11;
    this.labelTextView12 = labelTextView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no container layout params.
   * The caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static LayTooltipLoadWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipLoadWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so it returns the inflated root rather than
    // the parent. Passing parent still lets the inflater build the root's layout params from the
    // parent.
    View root = inflater.inflate(R.layout.laytooltiploadwidget, parent, false);
    // attachToParent true requires a non-null parent. The root is added before bind runs, so if
    // bind throws, the root remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the root's descendants with ViewBindings.findChildViewById, so the root
   * itself never matches an id here.
   */
  @NonNull
  public static LayTooltipLoadWidgetBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so it can be reported below.
    int id;
    missingId: {
      // Example: in a layout that has every view except loadWidgetLabel7, the first eight lookups
      // succeed and id is set to R.id.loadWidgetLabel7. The null check then exits the block, and
      // labels 8 to 12 are never searched.
      id = R.id.loadWidgetGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.loadWidgetImageView;
      // If the view at this id is not an AppCompatImageView, the assignment from the generic
      // lookup throws ClassCastException instead of reporting a missing view.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel1;
      TooltipLabelTextView labelTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView1 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel2;
      TooltipLabelTextView labelTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView2 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel3;
      TooltipLabelTextView labelTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView3 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel4;
      TooltipLabelTextView labelTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView4 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel5;
      TooltipLabelTextView labelTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView5 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel6;
      TooltipLabelTextView labelTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView6 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel7;
      TooltipLabelTextView labelTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView7 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel8;
      TooltipLabelTextView labelTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView8 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel9;
      TooltipLabelTextView labelTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView9 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel10;
      TooltipLabelTextView labelTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView10 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel11;
      TooltipLabelTextView labelTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView11 == null) {
        break missingId;
      }

      id = R.id.loadWidgetLabel12;
      TooltipLabelTextView labelTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView12 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new LayTooltipLoadWidgetBinding((ConstraintLayout) rootView, group, imageView,
          labelTextView1, labelTextView2, labelTextView3, labelTextView4, labelTextView5,
          labelTextView6, labelTextView7, labelTextView8, labelTextView9, labelTextView10,
          labelTextView11, labelTextView12);
    }
    // getResourceName turns the leftover integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads declare it. It
    // surfaces when the binding is built, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of layout R.layout.tf, whose root is a CardView. The inflate
 * overloads only produce a root view and pass it on to bind. bind resolves fourteen child ids in a
 * fixed order, wraps the included progress view in LayProgressWidgetBinding, and stops with a
 * NullPointerException at the first absent id. The fields mix AppCompatTextView and
 * DashboardLabelTextView, and the declared type at each lookup decides which class each view must
 * have.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetObjectRechargeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final LayProgressWidgetBinding progress;

  /**
   * Typed as AppCompatTextView, unlike the DashboardLabelTextView labels, so a view with this id
   * must be an AppCompatTextView or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final DashboardLabelTextView label1;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final DashboardLabelTextView label2;

  @NonNull
  public final DashboardLabelTextView label3;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Resolved from R.id.zw0, an id that other bindings in this package also look up for an image;
   * here it is looked up last.
   */
  @NonNull
  public final AppCompatImageView imageFour;

  /**
   * The parameter order must match the call in bind. textOne, label1, textTwo, textThree, label2
   * and label3 alternate between two view types, and neighbours of the same type could be swapped
   * without a compile error.
   */
  private LayWidgetObjectRechargeBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull LayProgressWidgetBinding progress, @NonNull AppCompatTextView textOne,
      @NonNull DashboardLabelTextView label1, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull DashboardLabelTextView label2,
      @NonNull DashboardLabelTextView label3, @NonNull View divider1, @NonNull View divider2,
      @NonNull AppCompatImageView imageFour) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.progress = progress;
    this.textOne = textOne;
    this.label1 = label1;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.label2 = label2;
    this.label3 = label3;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageFour = imageFour;
  }

  /**
   * Returns the CardView that bind cast and stored; the same instance comes back on every call.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetObjectRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetObjectRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; attaching, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetObjectRechargeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the message after the block names the first view that
    // was missing.
    int id;
    missingId: {
      id = R.id.A5;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.Sg;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.Li;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.bk;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // Found as a plain View and null-checked before LayProgressWidgetBinding.bind builds the
      // nested binding from it.
      id = R.id.ts;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      id = R.id.M10;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.R10;
      DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.m20;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.Pg0;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.Qg0;
      DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // R.id.Pj0 is bound here as label3, while LayWidgetMoreAlertHorizontalChartBinding binds it
      // as label6 and LayWidgetOnOffJobBinding as label1; the field name a view gets depends on
      // the binding, not on the id.
      id = R.id.Pj0;
      DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.Kr0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // If both dividers are missing, the error names R.id.Kr0, because divider1 is checked before
      // divider2's R.id.ev0.
      id = R.id.ev0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root must also be a
      // CardView, or the cast throws ClassCastException.
      return new LayWidgetObjectRechargeBinding((CardView) rootView, layout, imageOne, imageTwo,
          imageThree, binding_progress, textOne, label1, textTwo, textThree, label2, label3,
          divider1, divider2, imageFour);
    }
    // The NullPointerException message gives the full resource name of the id that broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the thirteen child views of one inflated layout onto public final fields, with a
 * ConstraintLayout root behind getRoot. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, then delegate to bind. bind resolves the ids in a fixed
 * sequence and stops at the first missing one, throwing with its resource name. Otherwise it
 * passes every view to the private constructor.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipRpmWidgetBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final AppCompatTextView fifthTextView;

  @NonNull
  public final AppCompatTextView sixthTextView;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  /**
   * Private, so the only way to obtain an instance is through bind's complete lookup sequence.
   */
  private LayTooltipRpmWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView,
      @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
      @NonNull TooltipLabelTextView firstLabel, @NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull TooltipLabelTextView secondLabel,
      @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView fourthTextView,
      @NonNull AppCompatTextView fifthTextView, @NonNull AppCompatTextView sixthTextView,
      @NonNull TooltipLabelTextView thirdLabel) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstLabel = firstLabel;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondLabel = secondLabel;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipRpmWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipRpmWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.zd, parent, false);
    // When this is true, parent must be non-null, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows attachment, so a failed lookup throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayTooltipRpmWidgetBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw can name the id that failed.
    int id;
    // A break here jumps past the return inside to the error path.
    missingId: {
      id = R.id.N6;
      // Declared as View, so any view class carrying this id satisfies the lookup.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.Ke;
      // The result of the generic lookup is cast at assignment. A view with this id of another
      // class raises ClassCastException rather than a break.
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.Ih;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.w40;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.y40;
      // R.id.z40 and R.id.b90 are AppCompatTextView here but TooltipLabelTextView in the rpm info
      // binding. Each binding's types hold only for its own layout.
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.z40;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.Y80;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.a90;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.b90;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.pf0;
      AppCompatTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.qf0;
      AppCompatTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.Pj0;
      // R.id.Pj0 is bound as TooltipLabelTextView here and in the rpm info and second reminder
      // bindings.
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, even though
      // all lookups passed.
      return new LayTooltipRpmWidgetBinding((ConstraintLayout) rootView, firstView, firstImageView,
          secondImageView, firstLabel, firstTextView, secondTextView, secondLabel, thirdTextView,
          fourthTextView, fifthTextView, sixthTextView, thirdLabel);
    }
    // Only the first absent id in sequence is named. Without both R.id.Ih and R.id.qf0, the
    // message names R.id.Ih.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stands in for a null binding, so each public field is non-null whenever an
    // instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

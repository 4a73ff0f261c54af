/*
 * Gives typed access to the thirteen required child views of one inflated layout, plus its
 * ConstraintLayout root. Both inflate overloads inflate without attaching, optionally add the root
 * to the parent, and then call bind. bind looks up each id in turn, keeps the last id it tried,
 * and on the first miss throws with that id's resource name. On success it passes all views to the
 * private constructor, which only stores them.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipReminderWidgetV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final TooltipLabelTextView fourthLabel;

  @NonNull
  public final AppCompatTextView thirdTextView;

  /**
   * Reachable only from bind, so callers cannot build an instance with views that were never
   * found.
   */
  private LayTooltipReminderWidgetV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View firstView, @NonNull View secondView, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull AppCompatImageView imageView,
      @NonNull TooltipLabelTextView firstLabel, @NonNull AppCompatTextView firstTextView,
      @NonNull TooltipLabelTextView secondLabel, @NonNull AppCompatTextView secondTextView,
      @NonNull TooltipLabelTextView thirdLabel, @NonNull TooltipLabelTextView fourthLabel,
      @NonNull AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.imageView = imageView;
    this.firstLabel = firstLabel;
    this.firstTextView = firstTextView;
    this.secondLabel = secondLabel;
    this.secondTextView = secondTextView;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipReminderWidgetV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipReminderWidgetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root itself is returned and given layout params
    // from parent when one is supplied.
    View root = inflater.inflate(R.layout.xd, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so a bind failure leaves it attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayTooltipReminderWidgetV2Binding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path knows which id failed.
    int id;
    // Any break leaves this block and reaches the throw after it. Only full success reaches the
    // return inside.
    missingId: {
      id = R.id.N6;
      // Typed as View, so this lookup and the next accept any view class with the id.
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.O6;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.ra;
      // R.id.ra, R.id.ub and R.id.mc are also read as Group by the other reminder binding. Each
      // binding searches only the tree it is given, so a shared constant never crosses layouts.
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.ub;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.mc;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nZ;
      // R.id.nZ is cast to TooltipLabelTextView here but to AppCompatTextView in the other
      // reminder binding. The same holds for R.id.Sb0 and R.id.on0 further down. Each cast holds
      // only for the layout this binding reads.
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.sZ;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.Sb0;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.Vb0;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.Pj0;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.on0;
      TooltipLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.qn0;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout uses another
      // root type.
      return new LayTooltipReminderWidgetV2Binding((ConstraintLayout) rootView, firstView, secondView,
          firstGroup, secondGroup, thirdGroup, imageView, firstLabel, firstTextView, secondLabel,
          secondTextView, thirdLabel, fourthLabel, thirdTextView);
    }
    // Only the first missing id in lookup order is named. A root lacking both R.id.O6 and R.id.qn0
    // reports R.id.O6.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of null keeps every public field guaranteed present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

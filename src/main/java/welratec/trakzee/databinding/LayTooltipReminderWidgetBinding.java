/*
 * Holds typed references to the views of one inflated layout so callers reach them without
 * repeated lookups. Callers either use one of the two inflate overloads, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up thirteen child views by
 * id in a fixed order, stops at the first one that is absent, and throws with that id's resource
 * name. Otherwise it hands every view to the private constructor. The object keeps no other state,
 * and getRoot returns the ConstraintLayout root.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipReminderWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final TooltipLabelTextView thirdLabel;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final TooltipLabelTextView fourthLabel;

  @NonNull
  public final View separatorView;

  /**
   * Private, so instances come only from bind, which has already proved that every argument
   * exists. The constructor stores the references without checking them again.
   */
  private LayTooltipReminderWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull CardView cardView,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup,
      @NonNull AppCompatTextView firstTextView, @NonNull TooltipLabelTextView firstLabel,
      @NonNull TooltipLabelTextView secondLabel, @NonNull AppCompatTextView secondTextView,
      @NonNull TooltipLabelTextView thirdLabel, @NonNull AppCompatTextView thirdTextView,
      @NonNull TooltipLabelTextView fourthLabel, @NonNull View separatorView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.cardView = cardView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.firstTextView = firstTextView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.secondTextView = secondTextView;
    this.thirdLabel = thirdLabel;
    this.thirdTextView = thirdTextView;
    this.fourthLabel = fourthLabel;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipReminderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipReminderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds layout params from the
    // parent and still returns the inflated root. With true, the call would return the parent
    // instead, and bind is not written to receive that.
    View root = inflater.inflate(R.layout.wd, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if a view is missing, bind throws while the root
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static LayTooltipReminderWidgetBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path
    // after it.
    missingId: {
      id = R.id.m0;
      // findChildViewById searches under the root, not the root itself. Its generic result is cast
      // at this assignment, so a view with this id but of another class throws ClassCastException
      // instead of breaking.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.t1;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ra;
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

      id = R.id.nZ;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.qZ;
      TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.I60;
      TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.Sb0;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.Tb0;
      TooltipLabelTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.on0;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.pn0;
      TooltipLabelTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.Dt0;
      // Declared as plain View, so a view of any class with this id is accepted and no cast can
      // fail here.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new LayTooltipReminderWidgetBinding((ConstraintLayout) rootView, imageView, cardView,
          firstGroup, secondGroup, thirdGroup, firstTextView, firstLabel, secondLabel,
          secondTextView, thirdLabel, thirdTextView, fourthLabel, separatorView);
    }
    // Lookups run in the order above, so only the first absent view is reported. For example, a
    // root lacking both R.id.t1 and R.id.Dt0 reports the name of R.id.t1, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on every public field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

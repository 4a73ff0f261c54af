/*
 * Holds typed references to the views of a card layout: a ConstraintLayout root, a CardView, three
 * image views, an inner ConstraintLayout, six text views and one plain view. inflate creates the
 * tree and passes it to bind. bind looks up the twelve children in field order and either builds
 * the binding or throws, naming the first id it could not find. Several of these ids are also used
 * by the summary card and speed-distance bindings, where the same view positions are bound under
 * different field names.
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

public final class LaySmsemailDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView successIcon;

  @NonNull
  public final AppCompatImageView contactIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final ConstraintLayout contactInfoContainer;

  @NonNull
  public final AppCompatTextView contactNumber;

  @NonNull
  public final AppCompatTextView successTitle;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView successDate;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final View dividerView;

  /**
   * Called only from bind after all twelve lookups succeeded, so none of the arguments is null.
   */
  private LaySmsemailDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView successIcon,
      @NonNull AppCompatImageView contactIcon, @NonNull AppCompatImageView statusIcon,
      @NonNull ConstraintLayout contactInfoContainer, @NonNull AppCompatTextView contactNumber,
      @NonNull AppCompatTextView successTitle, @NonNull AppCompatTextView detailText,
      @NonNull AppCompatTextView successDate, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.successIcon = successIcon;
    this.contactIcon = contactIcon;
    this.statusIcon = statusIcon;
    this.contactInfoContainer = contactInfoContainer;
    this.contactNumber = contactNumber;
    this.successTitle = successTitle;
    this.detailText = detailText;
    this.successDate = successDate;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySmsemailDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.Db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySmsemailDetailCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The twelve lookups stop at the first failure. For example, if everything up to contactNumber
    // is found but successTitle is not, id holds the value set just before the successTitle
    // lookup, and the views after it are never searched.
    missingId: {
      id = R.id.t6;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      // This id is also looked up, for ivDelivered, in the summary card binding.
      AppCompatImageView successIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.Ag;
      AppCompatImageView contactIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.Yj;
      AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.ho;
      // The inner container is a child found by id, unlike the root, which is taken from the
      // argument.
      ConstraintLayout contactInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = R.id.UR;
      AppCompatTextView contactNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.tX;
      AppCompatTextView successTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.b00;
      AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.Og0;
      AppCompatTextView successDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (successDate == null) {
        break missingId;
      }

      id = R.id.pl0;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.ql0;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.Js0;
      // Only a plain View is needed here, so there is no cast and any view class with this id is
      // accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new LaySmsemailDetailCardItemBinding((ConstraintLayout) rootView, cardView,
          successIcon, contactIcon, statusIcon, contactInfoContainer, contactNumber, successTitle,
          detailText, successDate, labelText, valueText, dividerView);
    }
    // Reached only through a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

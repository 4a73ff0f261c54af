/*
 * Gives typed access to the views of one geofence address-wise summary card: a card view, an image
 * view, a content layout and four summary text views. inflate builds the tree from its layout
 * resource and hands the root to bind, which checks the seven required children one by one. bind
 * returns a binding only when all are present. Otherwise it throws a NullPointerException carrying
 * the resource name of the first absent view, so callers never receive a partly filled binding.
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

public final class LayGeofenceAddresswiseSummaryCardItemBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, returned through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout summaryContentLayout;

  @NonNull
  public final AppCompatTextView summaryFirstText;

  @NonNull
  public final AppCompatTextView summarySecondText;

  @NonNull
  public final AppCompatTextView summaryThirdText;

  @NonNull
  public final AppCompatTextView summaryFourthText;

  private LayGeofenceAddresswiseSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout summaryContentLayout, @NonNull AppCompatTextView summaryFirstText,
      @NonNull AppCompatTextView summarySecondText, @NonNull AppCompatTextView summaryThirdText,
      @NonNull AppCompatTextView summaryFourthText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.summaryContentLayout = summaryContentLayout;
    this.summaryFirstText = summaryFirstText;
    this.summarySecondText = summarySecondText;
    this.summaryThirdText = summaryThirdText;
    this.summaryFourthText = summaryFourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The false argument keeps the inflater from attaching the root while still using parent for
   * layout parameters. attachToParent decides whether addView runs, and it needs a non-null parent
   * when true.
   */
  @NonNull
  public static LayGeofenceAddresswiseSummaryCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_geofence_addresswise_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: card, image, content layout, then the four texts. A layout missing
   * several of them reports the earliest in that order, and rootView must itself be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static LayGeofenceAddresswiseSummaryCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.summaryContentLayout;
      ConstraintLayout summaryContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryContentLayout == null) {
        break missingId;
      }

      id = R.id.summaryFirstText;
      AppCompatTextView summaryFirstText = ViewBindings.findChildViewById(rootView, id);
      if (summaryFirstText == null) {
        break missingId;
      }

      id = R.id.summarySecondText;
      AppCompatTextView summarySecondText = ViewBindings.findChildViewById(rootView, id);
      if (summarySecondText == null) {
        break missingId;
      }

      id = R.id.summaryThirdText;
      AppCompatTextView summaryThirdText = ViewBindings.findChildViewById(rootView, id);
      if (summaryThirdText == null) {
        break missingId;
      }

      id = R.id.summaryFourthText;
      AppCompatTextView summaryFourthText = ViewBindings.findChildViewById(rootView, id);
      if (summaryFourthText == null) {
        break missingId;
      }

      return new LayGeofenceAddresswiseSummaryCardItemBinding((ConstraintLayout) rootView, cardView,
          imageView, summaryContentLayout, summaryFirstText, summarySecondText, summaryThirdText,
          summaryFourthText);
    }
    // Reached only through a break, with id holding the failed lookup. For example, a missing
    // imageView leaves id at R.id.imageView, and getResourceName turns it into the text appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

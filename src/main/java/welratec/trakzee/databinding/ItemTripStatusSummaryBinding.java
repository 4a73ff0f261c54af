/*
 * Holds typed references to the views of the item_trip_status_summary layout, whose root is a
 * CardView. inflate builds the view tree and passes its root to bind. bind collects 21 required
 * children by ID, adds the root itself, and hands them all to the private constructor for storage
 * in final fields. Any missing child makes bind throw NullPointerException naming that ID, so a
 * returned binding never has an unset field. The root appears twice, as rootView and as
 * statusSummaryCard, both referring to the same CardView.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;
import welratec.trakzee.widget.school.WidgetCheckPoint;

public final class ItemTripStatusSummaryBinding implements ViewBinding {
  /**
   * The CardView passed to bind; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton first2Button;

  @NonNull
  public final MaterialButton first2Button1;

  /**
   * bind requires five WidgetCheckPoint views, with IDs first4CheckPoint and second1CheckPoint
   * through second4CheckPoint; a view with one of these IDs but another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final WidgetCheckPoint first4CheckPoint;

  @NonNull
  public final WidgetCheckPoint second1CheckPoint;

  @NonNull
  public final WidgetCheckPoint second2CheckPoint;

  @NonNull
  public final WidgetCheckPoint second3CheckPoint;

  @NonNull
  public final WidgetCheckPoint second4CheckPoint;

  /**
   * Not a child lookup: bind assigns the root CardView itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final CardView statusSummaryCard;

  /**
   * Looked up under ID separatorView, not under an ID named statusSummaryCardView.
   */
  @NonNull
  public final View statusSummaryCardView;

  /**
   * An invisible ConstraintLayout positioning anchor, still required by bind, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline statusSummaryGuideLine;

  @NonNull
  public final AppCompatImageView statusSummaryImage1;

  @NonNull
  public final AppCompatImageView statusSummaryImage2;

  @NonNull
  public final AppCompatImageView statusSummaryImage3;

  @NonNull
  public final LinearLayoutCompat statusSummaryLayout;

  @NonNull
  public final AppCompatTextView statusSummaryText1;

  @NonNull
  public final AppCompatTextView statusSummaryText2;

  @NonNull
  public final AppCompatTextView statusSummaryText3;

  @NonNull
  public final AppCompatTextView statusSummaryText4;

  @NonNull
  public final AppCompatTextView statusSummaryText5;

  @NonNull
  public final TooltipLabelTextView tooltipLabel4;

  @NonNull
  public final View view9;

  @NonNull
  public final View view12;

  /**
   * Receives the root CardView twice, once as rootView and once as statusSummaryCard, and stores
   * both without checks.
   */
  private ItemTripStatusSummaryBinding(@NonNull CardView rootView,
      @NonNull MaterialButton first2Button, @NonNull MaterialButton first2Button1,
      @NonNull WidgetCheckPoint first4CheckPoint, @NonNull WidgetCheckPoint second1CheckPoint,
      @NonNull WidgetCheckPoint second2CheckPoint, @NonNull WidgetCheckPoint second3CheckPoint,
      @NonNull WidgetCheckPoint second4CheckPoint, @NonNull CardView statusSummaryCard,
      @NonNull View statusSummaryCardView, @NonNull Guideline statusSummaryGuideLine,
      @NonNull AppCompatImageView statusSummaryImage1,
      @NonNull AppCompatImageView statusSummaryImage2,
      @NonNull AppCompatImageView statusSummaryImage3,
      @NonNull LinearLayoutCompat statusSummaryLayout,
      @NonNull AppCompatTextView statusSummaryText1,
      @NonNull AppCompatTextView statusSummaryText2,
      @NonNull AppCompatTextView statusSummaryText3,
      @NonNull AppCompatTextView statusSummaryText4,
      @NonNull AppCompatTextView statusSummaryText5, @NonNull TooltipLabelTextView tooltipLabel4,
      @NonNull View view9, @NonNull View view12) {
    this.rootView = rootView;
    this.first2Button = first2Button;
    this.first2Button1 = first2Button1;
    this.first4CheckPoint = first4CheckPoint;
    this.second1CheckPoint = second1CheckPoint;
    this.second2CheckPoint = second2CheckPoint;
    this.second3CheckPoint = second3CheckPoint;
    this.second4CheckPoint = second4CheckPoint;
    this.statusSummaryCard = statusSummaryCard;
    this.statusSummaryCardView = statusSummaryCardView;
    this.statusSummaryGuideLine = statusSummaryGuideLine;
    this.statusSummaryImage1 = statusSummaryImage1;
    this.statusSummaryImage2 = statusSummaryImage2;
    this.statusSummaryImage3 = statusSummaryImage3;
    this.statusSummaryLayout = statusSummaryLayout;
    this.statusSummaryText1 = statusSummaryText1;
    this.statusSummaryText2 = statusSummaryText2;
    this.statusSummaryText3 = statusSummaryText3;
    this.statusSummaryText4 = statusSummaryText4;
    this.statusSummaryText5 = statusSummaryText5;
    this.tooltipLabel4 = tooltipLabel4;
    this.view9 = view9;
    this.view12 = view12;
  }

  /**
   * Typed as CardView so callers can use card features of the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the root to the parent afterwards, so bind receives the
   * CardView root rather than the parent. parent supplies layout params and must be non-null when
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ItemTripStatusSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_status_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CardView containing the 21 IDs looked up below; the first
   * missing one in this order is named in a NullPointerException.
   */
  @NonNull
  public static ItemTripStatusSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing ID available to the
    // message after the block.
    missingId: {
      id = R.id.first2Button;
      MaterialButton first2Button = ViewBindings.findChildViewById(rootView, id);
      if (first2Button == null) {
        break missingId;
      }

      id = R.id.first2Button1;
      MaterialButton first2Button1 = ViewBindings.findChildViewById(rootView, id);
      if (first2Button1 == null) {
        break missingId;
      }

      id = R.id.first4CheckPoint;
      WidgetCheckPoint first4CheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (first4CheckPoint == null) {
        break missingId;
      }

      id = R.id.second1CheckPoint;
      WidgetCheckPoint second1CheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (second1CheckPoint == null) {
        break missingId;
      }

      id = R.id.second2CheckPoint;
      WidgetCheckPoint second2CheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (second2CheckPoint == null) {
        break missingId;
      }

      id = R.id.second3CheckPoint;
      WidgetCheckPoint second3CheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (second3CheckPoint == null) {
        break missingId;
      }

      id = R.id.second4CheckPoint;
      WidgetCheckPoint second4CheckPoint = ViewBindings.findChildViewById(rootView, id);
      if (second4CheckPoint == null) {
        break missingId;
      }

      // The root is cast here rather than found by ID, and id is left unchanged. If rootView is
      // not a CardView, ClassCastException is thrown at this point, after the seven checkpoint and
      // button lookups but before the remaining 14.
      CardView statusSummaryCard = (CardView) rootView;

      // separatorView is also the ID behind firstView in the status detail card binding; here it
      // fills statusSummaryCardView.
      id = R.id.separatorView;
      View statusSummaryCardView = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryCardView == null) {
        break missingId;
      }

      id = R.id.statusSummaryGuideLine;
      Guideline statusSummaryGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryGuideLine == null) {
        break missingId;
      }

      id = R.id.statusSummaryImage1;
      AppCompatImageView statusSummaryImage1 = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryImage1 == null) {
        break missingId;
      }

      id = R.id.statusSummaryImage2;
      AppCompatImageView statusSummaryImage2 = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryImage2 == null) {
        break missingId;
      }

      id = R.id.statusSummaryImage3;
      AppCompatImageView statusSummaryImage3 = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryImage3 == null) {
        break missingId;
      }

      id = R.id.statusSummaryLayout;
      LinearLayoutCompat statusSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryLayout == null) {
        break missingId;
      }

      id = R.id.statusSummaryText1;
      AppCompatTextView statusSummaryText1 = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryText1 == null) {
        break missingId;
      }

      id = R.id.statusSummaryText2;
      AppCompatTextView statusSummaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryText2 == null) {
        break missingId;
      }

      id = R.id.statusSummaryText3;
      AppCompatTextView statusSummaryText3 = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryText3 == null) {
        break missingId;
      }

      id = R.id.statusSummaryText4;
      AppCompatTextView statusSummaryText4 = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryText4 == null) {
        break missingId;
      }

      id = R.id.statusSummaryText5;
      AppCompatTextView statusSummaryText5 = ViewBindings.findChildViewById(rootView, id);
      if (statusSummaryText5 == null) {
        break missingId;
      }

      id = R.id.tooltipLabel4;
      TooltipLabelTextView tooltipLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel4 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // rootView is cast again for the rootView parameter, while statusSummaryCard, the same
      // object, is passed separately.
      return new ItemTripStatusSummaryBinding((CardView) rootView, first2Button, first2Button1,
          first4CheckPoint, second1CheckPoint, second2CheckPoint, second3CheckPoint,
          second4CheckPoint, statusSummaryCard, statusSummaryCardView, statusSummaryGuideLine,
          statusSummaryImage1, statusSummaryImage2, statusSummaryImage3, statusSummaryLayout,
          statusSummaryText1, statusSummaryText2, statusSummaryText3, statusSummaryText4,
          statusSummaryText5, tooltipLabel4, view9, view12);
    }
    // Converts the int ID to its package:id/name form so the exception names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

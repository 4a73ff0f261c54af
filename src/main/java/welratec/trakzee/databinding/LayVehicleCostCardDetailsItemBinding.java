/*
 * Binds a ConstraintLayout item that contains a card, an icon, an inner ConstraintLayout and seven
 * text views, and exposes each as a final field. inflate builds the view from its layout resource
 * and hands it to bind. bind alone resolves the ten children in order, throwing on the first one
 * absent, and then passes them to the private constructor. A returned instance therefore always
 * holds ten non-null children plus the root.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayVehicleCostCardDetailsItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cardView;

  public final AppCompatImageView iconImage;

  /**
   * Typed as ConstraintLayout, so the view with this ID must be one; a different view type under
   * the same ID fails at assignment with ClassCastException.
   */
  public final ConstraintLayout detailsLayout;

  /**
   * The seven texts are separate fields, and their numbering follows the lookup order in bind, not
   * any index.
   */
  public final AppCompatTextView detailText1;

  public final AppCompatTextView detailText2;

  public final AppCompatTextView detailText3;

  public final AppCompatTextView detailText4;

  public final AppCompatTextView detailText5;

  public final AppCompatTextView detailText6;

  public final AppCompatTextView detailText7;

  public static LayVehicleCostCardDetailsItemBinding bind(View view) {
    int id;
    // Each lookup sets id first, so on break id still holds the missing child's ID. For example,
    // if the card is found but the icon is not, id is R.id.Ke when the error is built.
    missingId: {
      id = R.id.E5;
      CardView cardView = ViewBindings.findChildViewById(view, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(view, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.no;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(view, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.yX;
      AppCompatTextView detailText1 = ViewBindings.findChildViewById(view, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.zX;
      AppCompatTextView detailText2 = ViewBindings.findChildViewById(view, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.xY;
      AppCompatTextView detailText3 = ViewBindings.findChildViewById(view, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.DY;
      AppCompatTextView detailText4 = ViewBindings.findChildViewById(view, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.F40;
      AppCompatTextView detailText5 = ViewBindings.findChildViewById(view, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.G40;
      AppCompatTextView detailText6 = ViewBindings.findChildViewById(view, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.Wn0;
      AppCompatTextView detailText7 = ViewBindings.findChildViewById(view, id);
      if (detailText7 == null) {
        break missingId;
      }

      // The view is cast to ConstraintLayout only after all ten lookups succeed, and a root of any
      // other type throws ClassCastException here.
      return new LayVehicleCostCardDetailsItemBinding((ConstraintLayout) view, cardView, iconImage,
          detailsLayout, detailText1, detailText2, detailText3, detailText4, detailText5,
          detailText6, detailText7);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayVehicleCostCardDetailsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view while still using parent's layout
    // params. The add happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.Be, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayVehicleCostCardDetailsItemBinding(ConstraintLayout rootView,
      CardView cardView, AppCompatImageView iconImage,
      ConstraintLayout detailsLayout, AppCompatTextView detailText1,
      AppCompatTextView detailText2, AppCompatTextView detailText3,
      AppCompatTextView detailText4, AppCompatTextView detailText5,
      AppCompatTextView detailText6, AppCompatTextView detailText7) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
  }
}

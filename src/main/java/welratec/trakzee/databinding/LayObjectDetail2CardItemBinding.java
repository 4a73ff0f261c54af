/*
 * Holds direct references to the views of one inflated card layout so callers can set images and
 * texts without looking views up again. inflate turns the layout resource into a view tree and
 * passes it to bind. bind finds thirty-two child views by id in a fixed order. Only if every one
 * is found does it hand them, with the root, to the private constructor. Callers either use
 * inflate or call bind on a tree they already have, then read the public final fields and getRoot.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Every field is final and set once from bind's lookups, so a binding keeps pointing at the same
 * view objects for its whole life.
 */
public final class LayObjectDetail2CardItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the object bind received, narrowed to
   * ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types must match the view classes at their ids. findChildViewById is generic, so the
   * assignment in bind casts, and a mismatch throws ClassCastException at bind time rather than
   * returning null.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView firstImage;

  /**
   * Declared as AppCompatImageView, unlike the ImageView fields around it, so the view at its id
   * must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final AppCompatTextView valueText3;

  @NonNull
  public final AppCompatTextView valueText4;

  @NonNull
  public final AppCompatTextView valueText5;

  @NonNull
  public final AppCompatTextView valueText6;

  @NonNull
  public final AppCompatTextView valueText7;

  @NonNull
  public final AppCompatTextView valueText8;

  /**
   * Plain TextView fields accept any TextView, AppCompat subclasses included, so they bind to a
   * wider set of views than the AppCompatTextView fields do.
   */
  @NonNull
  public final TextView plainText1;

  @NonNull
  public final TextView plainText2;

  @NonNull
  public final AppCompatTextView valueText9;

  @NonNull
  public final AppCompatTextView valueText10;

  @NonNull
  public final TextView plainText3;

  @NonNull
  public final TextView plainText4;

  @NonNull
  public final AppCompatTextView valueText11;

  @NonNull
  public final AppCompatTextView valueText12;

  @NonNull
  public final AppCompatTextView valueText13;

  @NonNull
  public final AppCompatTextView valueText14;

  @NonNull
  public final AppCompatTextView valueText15;

  @NonNull
  public final AppCompatTextView valueText16;

  @NonNull
  public final AppCompatTextView valueText17;

  @NonNull
  public final AppCompatTextView valueText18;

  /**
   * Typed only as View, so any view class at these ids binds, and callers get no text or image
   * methods through these fields.
   */
  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final View dividerView4;

  /**
   * Private, so instances come only from bind, and from inflate through bind. The argument order
   * must match the call in bind exactly: many arguments share a type, and a swap would still
   * compile but wire the wrong view to a field.
   */
  private LayObjectDetail2CardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView valueText1, @NonNull AppCompatTextView valueText2,
      @NonNull AppCompatTextView valueText3, @NonNull AppCompatTextView valueText4,
      @NonNull AppCompatTextView valueText5, @NonNull AppCompatTextView valueText6,
      @NonNull AppCompatTextView valueText7, @NonNull AppCompatTextView valueText8,
      @NonNull TextView plainText1, @NonNull TextView plainText2,
      @NonNull AppCompatTextView valueText9, @NonNull AppCompatTextView valueText10,
      @NonNull TextView plainText3, @NonNull TextView plainText4,
      @NonNull AppCompatTextView valueText11, @NonNull AppCompatTextView valueText12,
      @NonNull AppCompatTextView valueText13, @NonNull AppCompatTextView valueText14,
      @NonNull AppCompatTextView valueText15, @NonNull AppCompatTextView valueText16,
      @NonNull AppCompatTextView valueText17, @NonNull AppCompatTextView valueText18,
      @NonNull View dividerView1, @NonNull View dividerView2, @NonNull View dividerView3,
      @NonNull View dividerView4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.contentLayout = contentLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.plainText1 = plainText1;
    this.plainText2 = plainText2;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.plainText3 = plainText3;
    this.plainText4 = plainText4;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.valueText13 = valueText13;
    this.valueText14 = valueText14;
    this.valueText15 = valueText15;
    this.valueText16 = valueText16;
    this.valueText17 = valueText17;
    this.valueText18 = valueText18;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
  }

  /**
   * Returns the narrowed ConstraintLayout type, which the ViewBinding contract allows as a
   * covariant return. This is the view to add to the screen when inflate was called with
   * attachToParent false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static LayObjectDetail2CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type without attaching. The returned value is then the layout's own root, not the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.ma, parent, false);
    // Attaching here, after inflation, keeps the binding tied to this layout's root rather than to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from inflate or on one inflated elsewhere. The root must itself be a
   * ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static LayObjectDetail2CardItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The normal path returns from inside the block, so the code after it runs only when a break
    // left the block, that is, for a missing view.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id that failed. Example: if
      // the third lookup returns null, id equals R.id.Ke, and the remaining lookups and the
      // constructor never run.
      id = R.id.E6;
      // findChildViewById returns null when no view with this id is found. The first null ends the
      // binding, so only the earliest missing id in this order is reported.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.pd;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.Le;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.hj;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.co;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.VR;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.oX;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.CX;
      AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.EX;
      AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.xY;
      AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.hZ;
      AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.wZ;
      AppCompatTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = R.id.FZ;
      TextView plainText1 = ViewBindings.findChildViewById(rootView, id);
      if (plainText1 == null) {
        break missingId;
      }

      id = R.id.HZ;
      TextView plainText2 = ViewBindings.findChildViewById(rootView, id);
      if (plainText2 == null) {
        break missingId;
      }

      id = R.id.a60;
      AppCompatTextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      id = R.id.b60;
      AppCompatTextView valueText10 = ViewBindings.findChildViewById(rootView, id);
      if (valueText10 == null) {
        break missingId;
      }

      id = R.id.Eb0;
      TextView plainText3 = ViewBindings.findChildViewById(rootView, id);
      if (plainText3 == null) {
        break missingId;
      }

      id = R.id.Gb0;
      TextView plainText4 = ViewBindings.findChildViewById(rootView, id);
      if (plainText4 == null) {
        break missingId;
      }

      id = R.id.Hb0;
      AppCompatTextView valueText11 = ViewBindings.findChildViewById(rootView, id);
      if (valueText11 == null) {
        break missingId;
      }

      id = R.id.Jb0;
      AppCompatTextView valueText12 = ViewBindings.findChildViewById(rootView, id);
      if (valueText12 == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView valueText13 = ViewBindings.findChildViewById(rootView, id);
      if (valueText13 == null) {
        break missingId;
      }

      id = R.id.gm0;
      AppCompatTextView valueText14 = ViewBindings.findChildViewById(rootView, id);
      if (valueText14 == null) {
        break missingId;
      }

      id = R.id.Km0;
      AppCompatTextView valueText15 = ViewBindings.findChildViewById(rootView, id);
      if (valueText15 == null) {
        break missingId;
      }

      id = R.id.Nm0;
      AppCompatTextView valueText16 = ViewBindings.findChildViewById(rootView, id);
      if (valueText16 == null) {
        break missingId;
      }

      id = R.id.Co0;
      AppCompatTextView valueText17 = ViewBindings.findChildViewById(rootView, id);
      if (valueText17 == null) {
        break missingId;
      }

      id = R.id.Go0;
      AppCompatTextView valueText18 = ViewBindings.findChildViewById(rootView, id);
      if (valueText18 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.Uw0;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.Vw0;
      View dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = R.id.Ww0;
      View dividerView4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView4 == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded.
      return new LayObjectDetail2CardItemBinding((ConstraintLayout) rootView, cardView, firstImage,
          secondImage, thirdImage, fourthImage, contentLayout, valueText1, valueText2, valueText3,
          valueText4, valueText5, valueText6, valueText7, valueText8, plainText1, plainText2,
          valueText9, valueText10, plainText3, plainText4, valueText11, valueText12, valueText13,
          valueText14, valueText15, valueText16, valueText17, valueText18, dividerView1,
          dividerView2, dividerView3, dividerView4);
    }
    // getResourceName gives the id's full name (package, type and entry) for the message. An id
    // these Resources do not know makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, rather than later at a field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

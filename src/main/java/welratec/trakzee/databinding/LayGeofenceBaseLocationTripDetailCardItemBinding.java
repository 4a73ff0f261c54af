/*
 * Gives typed access to the views of one geofence base-location trip detail card: a card view, two
 * image views, two constraint layouts, fifteen text views and three separators. inflate builds the
 * tree from its layout resource and passes the root to bind. bind performs twenty-three lookups in
 * a fixed order and returns a binding only when every one succeeds; a failed lookup ends the
 * search at once and throws with that view's resource name. Several fields are filled from ids
 * whose names differ from the field names, so bind, not the field name, tells which layout id each
 * field holds.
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

public final class LayGeofenceBaseLocationTripDetailCardItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  @NonNull
  public final AppCompatTextView text8;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text12;

  @NonNull
  public final AppCompatTextView text13;

  @NonNull
  public final AppCompatTextView text14;

  @NonNull
  public final AppCompatTextView text15;

  /**
   * Separators are typed as plain View, so any view class carrying the matching id satisfies the
   * lookup.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  /**
   * Private so that bind, after checking all twenty-three references for null, is the only caller.
   * Arguments are assigned to fields one to one in parameter order.
   */
  private LayGeofenceBaseLocationTripDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
      @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7,
      @NonNull AppCompatTextView text8, @NonNull AppCompatTextView text9,
      @NonNull AppCompatTextView text10, @NonNull AppCompatTextView text11,
      @NonNull AppCompatTextView text12, @NonNull AppCompatTextView text13,
      @NonNull AppCompatTextView text14, @NonNull AppCompatTextView text15,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only provides layout parameters. The root is then added
   * to parent when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static LayGeofenceBaseLocationTripDetailCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_geofence_base_location_trip_detail_card_item, parent,
        false);
    // Attaching happens only after inflation, so the returned binding's root is the same object
    // whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView in this order: card, images, layouts, texts
   * one to fifteen, then separators. The first failure in that order is the one reported.
   */
  @NonNull
  public static LayGeofenceBaseLocationTripDetailCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // The cardView field is filled from the tripCardView id.
      id = R.id.tripCardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Both images come from tripImageView ids and are bound to imageView1 and imageView2 in that
      // order.
      id = R.id.tripImageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.tripImageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tripLayout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      // layout2 comes from the contentLayout id rather than a trip-prefixed id, so renaming
      // contentLayout in the layout changes which view this field binds.
      id = R.id.contentLayout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tripText1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tripText2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tripText3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tripText4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tripText5;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tripText6;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tripText7;
      AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.tripText8;
      AppCompatTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // text9 is filled from the summaryThirdText id, unlike its neighbours, which use tripText
      // ids. The layout must define summaryThirdText for bind to succeed.
      id = R.id.summaryThirdText;
      AppCompatTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.tripText10;
      AppCompatTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.tripText11;
      AppCompatTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.tripText12;
      AppCompatTextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.tripText13;
      AppCompatTextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.tripText14;
      AppCompatTextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.tripText15;
      AppCompatTextView text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      // Separator lookups come last, so a layout missing both a text view and a separator reports
      // the text view.
      id = R.id.tripSeparator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.tripSeparator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      // Last check before construction; reaching the return below means all twenty-three views
      // were found.
      id = R.id.tripSeparator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is a ConstraintLayout. Any other root throws
      // ClassCastException here, even though all children were found.
      return new LayGeofenceBaseLocationTripDetailCardItemBinding((ConstraintLayout) rootView,
          cardView, imageView1, imageView2, layout1, layout2, text1, text2, text3, text4, text5,
          text6, text7, text8, text9, text10, text11, text12, text13, text14, text15, separator1,
          separator2, separator3);
    }
    // For example, if the layout has everything except tripText4, the break at that lookup leaves
    // id at R.id.tripText4. The message names that resource, even though later views were never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

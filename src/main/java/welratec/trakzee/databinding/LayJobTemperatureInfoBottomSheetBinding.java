/*
 * Holds typed references to the views of the lay_job_temperature_info_bottom_sheet layout: one
 * card, five image views, twenty-two text views and five plain views under a ConstraintLayout
 * root. inflate inflates that layout and forwards the tree to bind, and bind can also be called on
 * a tree inflated elsewhere. bind resolves each child by an explicit resource id, checking them
 * one by one in a fixed order, and constructs the object only when every one is present. Otherwise
 * it throws naming the first missing id. Fields are assigned once in the private constructor and
 * getRoot exposes the root for placing the sheet.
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

/**
 * Compared with the detail sheet binding alongside it, this sheet has one more image view and four
 * more plain views, and most of its lookups use different ids.
 */
public final class LayJobTemperatureInfoBottomSheetBinding implements ViewBinding {
  /**
   * bind casts the received view to ConstraintLayout only after all child lookups pass. A root of
   * another type therefore fails with a ClassCastException even when every child exists.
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
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * imageView5 has no counterpart in the detail binding, so code shared between the two sheets
   * cannot rely on it.
   */
  @NonNull
  public final AppCompatImageView imageView5;

  /**
   * The text view fields, constructor parameters and lookups sort by name as text. So textView10
   * through textView19 sit between textView1 and textView2, and textView20 through textView22 sit
   * between textView2 and textView3.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  /**
   * The five plain views are typed only as View: any view class carrying the looked-up id
   * satisfies bind, and using widget-specific methods needs a cast.
   */
  @NonNull
  public final View viewPlain1;

  @NonNull
  public final View viewPlain2;

  @NonNull
  public final View viewPlain3;

  @NonNull
  public final View viewPlain4;

  @NonNull
  public final View viewPlain5;

  private LayJobTemperatureInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16,
      @NonNull AppCompatTextView textView17, @NonNull AppCompatTextView textView18,
      @NonNull AppCompatTextView textView19, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView20, @NonNull AppCompatTextView textView21,
      @NonNull AppCompatTextView textView22, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull View viewPlain1, @NonNull View viewPlain2, @NonNull View viewPlain3,
      @NonNull View viewPlain4, @NonNull View viewPlain5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.viewPlain1 = viewPlain1;
    this.viewPlain2 = viewPlain2;
    this.viewPlain3 = viewPlain3;
    this.viewPlain4 = viewPlain4;
    this.viewPlain5 = viewPlain5;
  }

  /**
   * Returns the root passed to bind, not a new view, so changes made through it affect the sheet
   * that is on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not resolved against any container, and
   * attaching the root is left to the caller.
   */
  @NonNull
  public static LayJobTemperatureInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params; the root is
   * added by hand when attachToParent is true. With attachToParent true, parent must be non-null,
   * otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static LayJobTemperatureInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_job_temperature_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. So a missing child throws only after the root has
    // already joined parent.
    return bind(root);
  }

  /**
   * Walks the child ids in a fixed order and stops at the first one not found. At that point id
   * still holds the failing id, which the throw after the block reports.
   */
  @NonNull
  public static LayJobTemperatureInfoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed check breaks out to the throw, and full success returns from
    // inside, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Most lookups here use ids with an info prefix while the fields drop it. The id set just
      // above each lookup, not the field's name, decides which view the field receives and what
      // the layout must define.
      id = R.id.infoImageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.infoImageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.infoImageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.infoImageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The text view lookups run in the same text order as the fields. So if both infoTextView2
      // and infoTextView3 were missing, the error would name infoTextView2, because it is checked
      // first.
      id = R.id.infoTextView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.infoTextView10;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.infoTextView11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.infoTextView12;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.infoTextView13;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.infoTextView14;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.infoTextView15;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.infoTextView16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.infoTextView17;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.infoTextView18;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.infoTextView19;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.infoTextView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.infoTextView20;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.infoTextView21;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.infoTextView22;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.infoTextView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.infoTextView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.infoTextView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.infoTextView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.infoTextView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.infoTextView8;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.infoTextView9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The plain view lookups come last. Any one of them is reported only when the card, all five
      // image views and all twenty-two text views were already found.
      id = R.id.infoViewPlain1;
      View viewPlain1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPlain1 == null) {
        break missingId;
      }

      id = R.id.infoViewPlain2;
      View viewPlain2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPlain2 == null) {
        break missingId;
      }

      id = R.id.viewPlain;
      View viewPlain3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPlain3 == null) {
        break missingId;
      }

      id = R.id.infoViewPlain4;
      View viewPlain4 = ViewBindings.findChildViewById(rootView, id);
      if (viewPlain4 == null) {
        break missingId;
      }

      id = R.id.infoViewPlain5;
      View viewPlain5 = ViewBindings.findChildViewById(rootView, id);
      if (viewPlain5 == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeeded. The arguments follow the constructor's name
      // order, with the five plain views at the end.
      return new LayJobTemperatureInfoBottomSheetBinding((ConstraintLayout) rootView, cardView,
          imageView1, imageView2, imageView3, imageView4, imageView5, textView1, textView10,
          textView11, textView12, textView13, textView14, textView15, textView16, textView17,
          textView18, textView19, textView2, textView20, textView21, textView22, textView3,
          textView4, textView5, textView6, textView7, textView8, textView9, viewPlain1, viewPlain2,
          viewPlain3, viewPlain4, viewPlain5);
    }
    // getResourceName maps the numeric id back to its full name. For example, if infoViewPlain4
    // were absent, id would equal R.id.infoViewPlain4 and the message would end in
    // :id/infoViewPlain4.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view shows up as an unchecked exception at inflate or bind time, instead of as a
    // null field that fails later in use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the lay_job_temperature_detail_info_bottom_sheet layout:
 * one card, four image views, twenty-two text views and one plain view, all under a
 * ConstraintLayout root. Callers either use inflate, which inflates the layout and passes the new
 * tree to bind, or call bind directly on a tree already inflated from that layout. bind looks up
 * every child by id in a fixed order and builds the object only when all of them are found.
 * Because of that, each public field is set once, at construction, and is never null afterwards.
 * getRoot hands back the root so the caller can place the whole sheet.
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
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete class.
 */
public final class LayJobTemperatureDetailInfoBottomSheetBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts the view it receives to this type.
   * This cast happens only after every child lookup has passed, so a missing child is reported
   * before a root of the wrong type.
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
   * The text view fields, the constructor parameters and the lookups in bind all sort by name as
   * text. So textView10 through textView19 come before textView2, and textView20 through
   * textView22 come before textView3. Keep this in mind when matching a constructor argument to
   * its field.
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
   * This field is typed only as View, so any view class carrying this id in the layout satisfies
   * the lookup, and callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewPlain;

  private LayJobTemperatureDetailInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView15,
      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView19,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView20,
      @NonNull AppCompatTextView textView21, @NonNull AppCompatTextView textView22,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9, @NonNull View viewPlain) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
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
    this.viewPlain = viewPlain;
  }

  /**
   * Returns the same root object that was handed to bind, so changes made through it show in the
   * displayed sheet.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes from the XML are not resolved
   * against any container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static LayJobTemperatureDetailInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, so parent serves only to supply layout params;
   * the root is added by hand when attachToParent is true. With attachToParent true, parent must
   * be non-null, otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static LayJobTemperatureDetailInfoBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_job_temperature_detail_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. So if a child view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one that is missing. id always
   * holds the id of the last lookup tried, so after a break it names exactly the view that was
   * absent.
   */
  @NonNull
  public static LayJobTemperatureDetailInfoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break leaves it and falls to the throw below, while full success returns
    // from inside. This means the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView20;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      AppCompatTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // viewPlain is checked last, so it is named in the error only when all 27 earlier views were
      // found.
      id = R.id.viewPlain;
      View viewPlain = ViewBindings.findChildViewById(rootView, id);
      if (viewPlain == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The arguments follow the constructor's name
      // order, not the layout's visual order.
      return new LayJobTemperatureDetailInfoBottomSheetBinding((ConstraintLayout) rootView,
          cardView, imageView1, imageView2, imageView3, imageView4, textView1, textView10,
          textView11, textView12, textView13, textView14, textView15, textView16, textView17,
          textView18, textView19, textView2, textView20, textView21, textView22, textView3,
          textView4, textView5, textView6, textView7, textView8, textView9, viewPlain);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if textView5
    // were absent, id would still equal R.id.textView5 and the message would end in :id/textView5.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception at inflate or bind time rather than as a null
    // field discovered later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an efficiency detail card layout. The binding holds a card, two guidelines, a nested
 * content layout, twenty-one text views and four dividers. inflate produces the tree and defers to
 * bind. bind resolves all twenty-nine children in a fixed order before calling the private
 * constructor, and fails fast on the first id it cannot find. Callers then read the final fields
 * or take the root from getRoot.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Immutable once built; each public field refers to a view inside the tree returned by getRoot.
 */
public final class LayObjectEfficiencyDetailCardItemBinding implements ViewBinding {
  /**
   * Holds the object passed to bind, narrowed to ConstraintLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Guideline is a View, so it is found by id like the other children. The field type must match,
   * or the cast in bind fails.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * A nested ConstraintLayout. The lookup searches the root's descendants, so views deeper in the
   * tree are found as well.
   */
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

  @NonNull
  public final AppCompatTextView valueText9;

  @NonNull
  public final AppCompatTextView valueText10;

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

  @NonNull
  public final AppCompatTextView valueText19;

  @NonNull
  public final AppCompatTextView valueText20;

  @NonNull
  public final AppCompatTextView valueText21;

  /**
   * Typed as plain View, so any view class placed at these ids binds without a cast error.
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
   * Private constructor fed only by bind. Twenty-one consecutive arguments share the
   * AppCompatTextView type, so reordering either list would compile yet attach texts to the wrong
   * fields.
   */
  private LayObjectEfficiencyDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView valueText1, @NonNull AppCompatTextView valueText2,
      @NonNull AppCompatTextView valueText3, @NonNull AppCompatTextView valueText4,
      @NonNull AppCompatTextView valueText5, @NonNull AppCompatTextView valueText6,
      @NonNull AppCompatTextView valueText7, @NonNull AppCompatTextView valueText8,
      @NonNull AppCompatTextView valueText9, @NonNull AppCompatTextView valueText10,
      @NonNull AppCompatTextView valueText11, @NonNull AppCompatTextView valueText12,
      @NonNull AppCompatTextView valueText13, @NonNull AppCompatTextView valueText14,
      @NonNull AppCompatTextView valueText15, @NonNull AppCompatTextView valueText16,
      @NonNull AppCompatTextView valueText17, @NonNull AppCompatTextView valueText18,
      @NonNull AppCompatTextView valueText19, @NonNull AppCompatTextView valueText20,
      @NonNull AppCompatTextView valueText21, @NonNull View dividerView1,
      @NonNull View dividerView2, @NonNull View dividerView3, @NonNull View dividerView4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.contentLayout = contentLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.valueText13 = valueText13;
    this.valueText14 = valueText14;
    this.valueText15 = valueText15;
    this.valueText16 = valueText16;
    this.valueText17 = valueText17;
    this.valueText18 = valueText18;
    this.valueText19 = valueText19;
    this.valueText20 = valueText20;
    this.valueText21 = valueText21;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
  }

  /**
   * Returns the root typed as ConstraintLayout; add it to a container when inflate was called with
   * attachToParent false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only with attachToParent false; true calls parent.addView.
   */
  @NonNull
  public static LayObjectEfficiencyDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root, not the parent, while
    // still taking layout params from the parent's type.
    View root = inflater.inflate(R.layout.oa, parent, false);
    // Attaching by hand after inflation keeps the value handed to bind as the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that contains these ids. The root must be a ConstraintLayout for the final
   * cast to succeed.
   */
  @NonNull
  public static LayObjectEfficiencyDetailCardItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Success returns from inside the block, so only a break reaches the lines after it.
    missingId: {
      // Each step sets id first, then looks the view up. Example: if the guideline at R.id.fd is
      // absent, id stays R.id.fd, the break skips the other twenty-seven lookups, and the message
      // names that entry.
      id = R.id.E5;
      // A null result means no view with this id exists under the root. Only the first such miss
      // is reported, because the break leaves at once.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fd;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.id;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.bo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.hY;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.iY;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.jY;
      AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.kY;
      AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.lY;
      AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.KZ;
      AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.LZ;
      AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.MZ;
      AppCompatTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = R.id.NZ;
      AppCompatTextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      id = R.id.OZ;
      AppCompatTextView valueText10 = ViewBindings.findChildViewById(rootView, id);
      if (valueText10 == null) {
        break missingId;
      }

      id = R.id.PZ;
      AppCompatTextView valueText11 = ViewBindings.findChildViewById(rootView, id);
      if (valueText11 == null) {
        break missingId;
      }

      id = R.id.T40;
      AppCompatTextView valueText12 = ViewBindings.findChildViewById(rootView, id);
      if (valueText12 == null) {
        break missingId;
      }

      id = R.id.fa0;
      AppCompatTextView valueText13 = ViewBindings.findChildViewById(rootView, id);
      if (valueText13 == null) {
        break missingId;
      }

      id = R.id.ga0;
      AppCompatTextView valueText14 = ViewBindings.findChildViewById(rootView, id);
      if (valueText14 == null) {
        break missingId;
      }

      id = R.id.ha0;
      AppCompatTextView valueText15 = ViewBindings.findChildViewById(rootView, id);
      if (valueText15 == null) {
        break missingId;
      }

      id = R.id.ia0;
      AppCompatTextView valueText16 = ViewBindings.findChildViewById(rootView, id);
      if (valueText16 == null) {
        break missingId;
      }

      id = R.id.ja0;
      AppCompatTextView valueText17 = ViewBindings.findChildViewById(rootView, id);
      if (valueText17 == null) {
        break missingId;
      }

      id = R.id.tf0;
      AppCompatTextView valueText18 = ViewBindings.findChildViewById(rootView, id);
      if (valueText18 == null) {
        break missingId;
      }

      id = R.id.jh0;
      AppCompatTextView valueText19 = ViewBindings.findChildViewById(rootView, id);
      if (valueText19 == null) {
        break missingId;
      }

      id = R.id.Uh0;
      AppCompatTextView valueText20 = ViewBindings.findChildViewById(rootView, id);
      if (valueText20 == null) {
        break missingId;
      }

      id = R.id.wj0;
      AppCompatTextView valueText21 = ViewBindings.findChildViewById(rootView, id);
      if (valueText21 == null) {
        break missingId;
      }

      // Ids are resolved within this tree only, so the same id used in another layout does not
      // affect this lookup.
      id = R.id.Js0;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.Bt0;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.cu0;
      View dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = R.id.Zw0;
      View dividerView4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView4 == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new LayObjectEfficiencyDetailCardItemBinding((ConstraintLayout) rootView, cardView,
          startGuideline, endGuideline, contentLayout, valueText1, valueText2, valueText3,
          valueText4, valueText5, valueText6, valueText7, valueText8, valueText9, valueText10,
          valueText11, valueText12, valueText13, valueText14, valueText15, valueText16, valueText17,
          valueText18, valueText19, valueText20, valueText21, dividerView1, dividerView2,
          dividerView3, dividerView4);
    }
    // getResourceName turns the numeric id into its full resource name; an id unknown to these
    // Resources would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing in bind surfaces a layout that lacks a required view before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the 33 child views of a card layout rooted in a ConstraintLayout: a
 * card view, an inner content layout, an icon, twenty-four text views, four divider views and two
 * guidelines. inflate builds the layout and passes its root to bind. bind looks up every view by
 * id under that root, stops at the first one that is absent and throws with its resource name. On
 * success the private constructor stores each reference in a final field, so the binding never
 * changes after creation.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayEfficiencySummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are plain Views with ids divider1 to divider4. bind checks them last, so a missing
   * divider is reported only once every other view was found.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * cardView and clContent are each resolved directly under rootView, not through one another, so
   * their nesting in the layout does not affect lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The twenty-four text fields are named only by number. The numeric suffix, not field order,
   * ties each field to its id, since the declarations run 1, 10 to 19, 2, 20 to 24, 3 to 9.
   */
  @NonNull
  public final AppCompatTextView summaryText1;

  @NonNull
  public final AppCompatTextView summaryText10;

  @NonNull
  public final AppCompatTextView summaryText11;

  @NonNull
  public final AppCompatTextView summaryText12;

  @NonNull
  public final AppCompatTextView summaryText13;

  @NonNull
  public final AppCompatTextView summaryText14;

  @NonNull
  public final AppCompatTextView summaryText15;

  @NonNull
  public final AppCompatTextView summaryText16;

  @NonNull
  public final AppCompatTextView summaryText17;

  @NonNull
  public final AppCompatTextView summaryText18;

  @NonNull
  public final AppCompatTextView summaryText19;

  @NonNull
  public final AppCompatTextView summaryText2;

  @NonNull
  public final AppCompatTextView summaryText20;

  @NonNull
  public final AppCompatTextView summaryText21;

  @NonNull
  public final AppCompatTextView summaryText22;

  @NonNull
  public final AppCompatTextView summaryText23;

  @NonNull
  public final AppCompatTextView summaryText24;

  @NonNull
  public final AppCompatTextView summaryText3;

  @NonNull
  public final AppCompatTextView summaryText4;

  @NonNull
  public final AppCompatTextView summaryText5;

  @NonNull
  public final AppCompatTextView summaryText6;

  @NonNull
  public final AppCompatTextView summaryText7;

  @NonNull
  public final AppCompatTextView summaryText8;

  @NonNull
  public final AppCompatTextView summaryText9;

  /**
   * Guidelines are Views too, so bind requires them like any other child; removing one from the
   * layout makes every bind of this layout throw.
   */
  @NonNull
  public final Guideline tvLabelGuideline;

  @NonNull
  public final Guideline tvValueGuideline;

  /**
   * All parameters are positional and most share the type AppCompatTextView, so the call in bind
   * must list them in exactly this order. A swap still compiles but wires text views to the wrong
   * fields.
   */
  private LayEfficiencySummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull CardView cardView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView summaryText1, @NonNull AppCompatTextView summaryText2,
      @NonNull AppCompatTextView summaryText3, @NonNull AppCompatTextView summaryText4,
      @NonNull AppCompatTextView summaryText5, @NonNull AppCompatTextView summaryText6,
      @NonNull AppCompatTextView summaryText7, @NonNull AppCompatTextView summaryText8,
      @NonNull AppCompatTextView summaryText9, @NonNull AppCompatTextView summaryText10,
      @NonNull AppCompatTextView summaryText11, @NonNull AppCompatTextView summaryText12,
      @NonNull AppCompatTextView summaryText13, @NonNull AppCompatTextView summaryText14,
      @NonNull AppCompatTextView summaryText15, @NonNull AppCompatTextView summaryText16,
      @NonNull AppCompatTextView summaryText17, @NonNull AppCompatTextView summaryText18,
      @NonNull AppCompatTextView summaryText19, @NonNull AppCompatTextView summaryText20,
      @NonNull AppCompatTextView summaryText21, @NonNull AppCompatTextView summaryText22,
      @NonNull AppCompatTextView summaryText23, @NonNull AppCompatTextView summaryText24,
      @NonNull Guideline tvLabelGuideline, @NonNull Guideline tvValueGuideline) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.cardView = cardView;
    this.clContent = clContent;
    this.icon = icon;
    this.summaryText1 = summaryText1;
    this.summaryText2 = summaryText2;
    this.summaryText3 = summaryText3;
    this.summaryText4 = summaryText4;
    this.summaryText5 = summaryText5;
    this.summaryText6 = summaryText6;
    this.summaryText7 = summaryText7;
    this.summaryText8 = summaryText8;
    this.summaryText9 = summaryText9;
    this.summaryText10 = summaryText10;
    this.summaryText11 = summaryText11;
    this.summaryText12 = summaryText12;
    this.summaryText13 = summaryText13;
    this.summaryText14 = summaryText14;
    this.summaryText15 = summaryText15;
    this.summaryText16 = summaryText16;
    this.summaryText17 = summaryText17;
    this.summaryText18 = summaryText18;
    this.summaryText19 = summaryText19;
    this.summaryText20 = summaryText20;
    this.summaryText21 = summaryText21;
    this.summaryText22 = summaryText22;
    this.summaryText23 = summaryText23;
    this.summaryText24 = summaryText24;
    this.tvLabelGuideline = tvLabelGuideline;
    // Every field is final and set only here, so a binding always reflects the views found when
    // bind ran.
    this.tvValueGuideline = tvValueGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which is the view inflate created
    // when inflate was used.
    return rootView;
  }

  @NonNull
  public static LayEfficiencySummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets its layout params from parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.lay_efficiency_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEfficiencySummaryCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of this block it still
    // names the missing view for the message built after the block.
    missingId: {
      // The lookup order differs from the field order: cardView, tvValueGuideline,
      // tvLabelGuideline, icon, clContent, then summaryText1 to summaryText24, then divider1 to
      // divider4. With both icon and divider2 absent, the exception names icon because it is
      // checked fourth.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The value guideline is checked before the label guideline, the reverse of their field
      // order.
      id = R.id.tvValueGuideline;
      Guideline tvValueGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tvValueGuideline == null) {
        break missingId;
      }

      id = R.id.tvLabelGuideline;
      Guideline tvLabelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGuideline == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // findChildViewById returns its generic type, so the cast to ConstraintLayout happens at
      // this assignment. A view with this id but of another type fails here with
      // ClassCastException.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The twenty-four text lookups run in numeric order, so with summaryText7 and summaryText12
      // both absent the message names summaryText7.
      id = R.id.summaryText1;
      AppCompatTextView summaryText1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText1 == null) {
        break missingId;
      }

      id = R.id.summaryText2;
      AppCompatTextView summaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText2 == null) {
        break missingId;
      }

      id = R.id.summaryText3;
      AppCompatTextView summaryText3 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText3 == null) {
        break missingId;
      }

      id = R.id.summaryText4;
      AppCompatTextView summaryText4 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText4 == null) {
        break missingId;
      }

      id = R.id.summaryText5;
      AppCompatTextView summaryText5 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText5 == null) {
        break missingId;
      }

      id = R.id.summaryText6;
      AppCompatTextView summaryText6 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText6 == null) {
        break missingId;
      }

      id = R.id.summaryText7;
      AppCompatTextView summaryText7 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText7 == null) {
        break missingId;
      }

      id = R.id.summaryText8;
      AppCompatTextView summaryText8 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText8 == null) {
        break missingId;
      }

      id = R.id.summaryText9;
      AppCompatTextView summaryText9 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText9 == null) {
        break missingId;
      }

      id = R.id.summaryText10;
      AppCompatTextView summaryText10 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText10 == null) {
        break missingId;
      }

      id = R.id.summaryText11;
      AppCompatTextView summaryText11 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText11 == null) {
        break missingId;
      }

      id = R.id.summaryText12;
      AppCompatTextView summaryText12 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText12 == null) {
        break missingId;
      }

      id = R.id.summaryText13;
      AppCompatTextView summaryText13 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText13 == null) {
        break missingId;
      }

      id = R.id.summaryText14;
      AppCompatTextView summaryText14 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText14 == null) {
        break missingId;
      }

      id = R.id.summaryText15;
      AppCompatTextView summaryText15 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText15 == null) {
        break missingId;
      }

      id = R.id.summaryText16;
      AppCompatTextView summaryText16 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText16 == null) {
        break missingId;
      }

      id = R.id.summaryText17;
      AppCompatTextView summaryText17 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText17 == null) {
        break missingId;
      }

      id = R.id.summaryText18;
      AppCompatTextView summaryText18 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText18 == null) {
        break missingId;
      }

      id = R.id.summaryText19;
      AppCompatTextView summaryText19 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText19 == null) {
        break missingId;
      }

      id = R.id.summaryText20;
      AppCompatTextView summaryText20 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText20 == null) {
        break missingId;
      }

      id = R.id.summaryText21;
      AppCompatTextView summaryText21 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText21 == null) {
        break missingId;
      }

      id = R.id.summaryText22;
      AppCompatTextView summaryText22 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText22 == null) {
        break missingId;
      }

      id = R.id.summaryText23;
      AppCompatTextView summaryText23 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText23 == null) {
        break missingId;
      }

      // summaryText24 is the last text lookup; a miss here means all twenty-eight earlier lookups
      // succeeded.
      id = R.id.summaryText24;
      AppCompatTextView summaryText24 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText24 == null) {
        break missingId;
      }

      // The dividers are held as plain Views, so a view of any type with these ids satisfies the
      // check.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Once divider4 is found, all 33 child lookups have succeeded and nothing further can break
      // out.
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Reaching this line means no lookup returned null. The cast of rootView still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayEfficiencySummaryCardItemBinding((ConstraintLayout) rootView, divider1,
          divider2, divider3, divider4,
          cardView, clContent, icon, summaryText1, summaryText2, summaryText3, summaryText4,
          summaryText5, summaryText6, summaryText7, summaryText8, summaryText9, summaryText10,
          summaryText11, summaryText12, summaryText13, summaryText14, summaryText15, summaryText16,
          summaryText17, summaryText18, summaryText19, summaryText20, summaryText21, summaryText22,
          summaryText23, summaryText24, tvLabelGuideline, tvValueGuideline);
    }
    // Runs only after a break, when id holds the missing view's id. getResourceName yields its
    // package:type/entry name, so a missing icon gives a message ending in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

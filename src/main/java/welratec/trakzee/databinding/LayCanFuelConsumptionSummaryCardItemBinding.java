/*
 * Wraps an inflated card layout and keeps typed references to its child views, so callers can fill
 * the card without looking views up again. inflate builds the view tree from the layout resource,
 * can add it to a parent, and hands the root to bind. bind finds each child by its resource ID in
 * a fixed order and passes them all to the private constructor. Every reference is final and set
 * once, so a binding stays tied to the one view tree it was built from. If a child is missing,
 * binding stops with an exception that names that ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

/**
 * Implements ViewBinding so generic code can reach the card's root through getRoot without knowing
 * this concrete type.
 */
public final class LayCanFuelConsumptionSummaryCardItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image view looked up first in bind; if it is absent, binding stops before any other lookup.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Held so callers can attach click handling; this class sets no listener on it.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * A CardView below the root, distinct from rootView itself, which is the ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Plain View with no subtype requirement, so a view of any class with this ID satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group: setting its visibility applies to all the views it references in the
   * layout, so it shows or hides them together.
   */
  @NonNull
  public final Group group;

  /**
   * First of five image views, firstIcon through fifthIcon, looked up in that order in bind.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatImageView fifthIcon;

  /**
   * Nested ConstraintLayout below the root; it has the same type as rootView, so only which field
   * holds it tells them apart.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * First of 39 text views, valueText1 through valueText39; the number in each name matches its
   * position in the constructor's argument list and in bind's lookup order.
   */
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

  @NonNull
  public final AppCompatTextView valueText22;

  @NonNull
  public final AppCompatTextView valueText23;

  @NonNull
  public final AppCompatTextView valueText24;

  @NonNull
  public final AppCompatTextView valueText25;

  @NonNull
  public final AppCompatTextView valueText26;

  @NonNull
  public final AppCompatTextView valueText27;

  @NonNull
  public final AppCompatTextView valueText28;

  @NonNull
  public final AppCompatTextView valueText29;

  @NonNull
  public final AppCompatTextView valueText30;

  @NonNull
  public final AppCompatTextView valueText31;

  @NonNull
  public final AppCompatTextView valueText32;

  @NonNull
  public final AppCompatTextView valueText33;

  @NonNull
  public final AppCompatTextView valueText34;

  @NonNull
  public final AppCompatTextView valueText35;

  @NonNull
  public final AppCompatTextView valueText36;

  @NonNull
  public final AppCompatTextView valueText37;

  @NonNull
  public final AppCompatTextView valueText38;

  @NonNull
  public final AppCompatTextView valueText39;

  /**
   * First of five plain View separators, separator1 through separator5, which are the last lookups
   * in bind.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores the references and does no validation of its own.
   */
  private LayCanFuelConsumptionSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialButton actionButton,
      @NonNull CardView cardView, @NonNull View divider, @NonNull Group group,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
      @NonNull AppCompatImageView fifthIcon, @NonNull ConstraintLayout contentLayout,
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
      @NonNull AppCompatTextView valueText21, @NonNull AppCompatTextView valueText22,
      @NonNull AppCompatTextView valueText23, @NonNull AppCompatTextView valueText24,
      @NonNull AppCompatTextView valueText25, @NonNull AppCompatTextView valueText26,
      @NonNull AppCompatTextView valueText27, @NonNull AppCompatTextView valueText28,
      @NonNull AppCompatTextView valueText29, @NonNull AppCompatTextView valueText30,
      @NonNull AppCompatTextView valueText31, @NonNull AppCompatTextView valueText32,
      @NonNull AppCompatTextView valueText33, @NonNull AppCompatTextView valueText34,
      @NonNull AppCompatTextView valueText35, @NonNull AppCompatTextView valueText36,
      @NonNull AppCompatTextView valueText37, @NonNull AppCompatTextView valueText38,
      @NonNull AppCompatTextView valueText39, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull View separator5) {
    // Each reference is stored as given; the fields are final, so these are the only assignments
    // and the binding can never be pointed at another view tree.
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.divider = divider;
    this.group = group;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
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
    this.valueText22 = valueText22;
    this.valueText23 = valueText23;
    this.valueText24 = valueText24;
    this.valueText25 = valueText25;
    this.valueText26 = valueText26;
    this.valueText27 = valueText27;
    this.valueText28 = valueText28;
    this.valueText29 = valueText29;
    this.valueText30 = valueText30;
    this.valueText31 = valueText31;
    this.valueText32 = valueText32;
    this.valueText33 = valueText33;
    this.valueText34 = valueText34;
    this.valueText35 = valueText35;
    this.valueText36 = valueText36;
    this.valueText37 = valueText37;
    this.valueText38 = valueText38;
    this.valueText39 = valueText39;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout because bind casts it
   * to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the card layout and returns its binding, adding the root to parent first if asked.
   */
  @NonNull
  public static LayCanFuelConsumptionSummaryCardItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent, while still returning the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.m6, parent, false);
    // When this is true, parent must be non-null because addView is called on it; bind works the
    // same whether or not the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root here means a missing child shows up at inflation time as the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * Finds each child below rootView by its ID and builds the binding, or throws if any child is
   * absent. rootView must be the layout's root ConstraintLayout; a root of another type fails the
   * cast at the end with a ClassCastException, even when all children are found.
   */
  @NonNull
  public static LayCanFuelConsumptionSummaryCardItemBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was not
    // found, so the code after the block knows which view is missing. For example, if iconImage
    // and actionButton are found but cardView is not, id holds R.id.H5 and the exception names
    // that resource.
    missingId: {
      id = R.id.l0;
      // findChildViewById returns null when no view below rootView has this ID; if a view with
      // this ID has a different class, the assignment throws ClassCastException before the null
      // check is reached.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        // The break leaves the labeled block at once, skipping all remaining lookups and the
        // constructor call.
        break missingId;
      }

      id = R.id.o2;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.H5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.I6;
      // Declared as plain View, so unlike the typed lookups this one cannot fail with a
      // ClassCastException; only absence stops it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.X8;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.gg;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.hg;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.Bg;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.gk;
      AppCompatImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.oo;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The text views follow the same pattern in numeric order and are checked one at a time, so
      // when several are absent the reported ID is the first missing one in this sequence.
      id = R.id.TS;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.US;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.VS;
      AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.WS;
      AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.ZS;
      AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.aT;
      AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.eT;
      AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.fT;
      AppCompatTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = R.id.yW;
      AppCompatTextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      id = R.id.uY;
      AppCompatTextView valueText10 = ViewBindings.findChildViewById(rootView, id);
      if (valueText10 == null) {
        break missingId;
      }

      id = R.id.xY;
      AppCompatTextView valueText11 = ViewBindings.findChildViewById(rootView, id);
      if (valueText11 == null) {
        break missingId;
      }

      id = R.id.q00;
      AppCompatTextView valueText12 = ViewBindings.findChildViewById(rootView, id);
      if (valueText12 == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView valueText13 = ViewBindings.findChildViewById(rootView, id);
      if (valueText13 == null) {
        break missingId;
      }

      id = R.id.o30;
      AppCompatTextView valueText14 = ViewBindings.findChildViewById(rootView, id);
      if (valueText14 == null) {
        break missingId;
      }

      id = R.id.Y40;
      AppCompatTextView valueText15 = ViewBindings.findChildViewById(rootView, id);
      if (valueText15 == null) {
        break missingId;
      }

      id = R.id.e50;
      AppCompatTextView valueText16 = ViewBindings.findChildViewById(rootView, id);
      if (valueText16 == null) {
        break missingId;
      }

      id = R.id.f50;
      AppCompatTextView valueText17 = ViewBindings.findChildViewById(rootView, id);
      if (valueText17 == null) {
        break missingId;
      }

      id = R.id.g50;
      AppCompatTextView valueText18 = ViewBindings.findChildViewById(rootView, id);
      if (valueText18 == null) {
        break missingId;
      }

      id = R.id.k50;
      AppCompatTextView valueText19 = ViewBindings.findChildViewById(rootView, id);
      if (valueText19 == null) {
        break missingId;
      }

      id = R.id.l50;
      AppCompatTextView valueText20 = ViewBindings.findChildViewById(rootView, id);
      if (valueText20 == null) {
        break missingId;
      }

      id = R.id.x90;
      AppCompatTextView valueText21 = ViewBindings.findChildViewById(rootView, id);
      if (valueText21 == null) {
        break missingId;
      }

      id = R.id.y90;
      AppCompatTextView valueText22 = ViewBindings.findChildViewById(rootView, id);
      if (valueText22 == null) {
        break missingId;
      }

      id = R.id.Q90;
      AppCompatTextView valueText23 = ViewBindings.findChildViewById(rootView, id);
      if (valueText23 == null) {
        break missingId;
      }

      id = R.id.X90;
      AppCompatTextView valueText24 = ViewBindings.findChildViewById(rootView, id);
      if (valueText24 == null) {
        break missingId;
      }

      id = R.id.uf0;
      AppCompatTextView valueText25 = ViewBindings.findChildViewById(rootView, id);
      if (valueText25 == null) {
        break missingId;
      }

      id = R.id.wf0;
      AppCompatTextView valueText26 = ViewBindings.findChildViewById(rootView, id);
      if (valueText26 == null) {
        break missingId;
      }

      id = R.id.xf0;
      AppCompatTextView valueText27 = ViewBindings.findChildViewById(rootView, id);
      if (valueText27 == null) {
        break missingId;
      }

      id = R.id.yf0;
      AppCompatTextView valueText28 = ViewBindings.findChildViewById(rootView, id);
      if (valueText28 == null) {
        break missingId;
      }

      id = R.id.zf0;
      AppCompatTextView valueText29 = ViewBindings.findChildViewById(rootView, id);
      if (valueText29 == null) {
        break missingId;
      }

      id = R.id.Af0;
      AppCompatTextView valueText30 = ViewBindings.findChildViewById(rootView, id);
      if (valueText30 == null) {
        break missingId;
      }

      id = R.id.ph0;
      AppCompatTextView valueText31 = ViewBindings.findChildViewById(rootView, id);
      if (valueText31 == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView valueText32 = ViewBindings.findChildViewById(rootView, id);
      if (valueText32 == null) {
        break missingId;
      }

      id = R.id.dj0;
      AppCompatTextView valueText33 = ViewBindings.findChildViewById(rootView, id);
      if (valueText33 == null) {
        break missingId;
      }

      id = R.id.jj0;
      AppCompatTextView valueText34 = ViewBindings.findChildViewById(rootView, id);
      if (valueText34 == null) {
        break missingId;
      }

      id = R.id.kj0;
      AppCompatTextView valueText35 = ViewBindings.findChildViewById(rootView, id);
      if (valueText35 == null) {
        break missingId;
      }

      id = R.id.Ck0;
      AppCompatTextView valueText36 = ViewBindings.findChildViewById(rootView, id);
      if (valueText36 == null) {
        break missingId;
      }

      id = R.id.Sk0;
      AppCompatTextView valueText37 = ViewBindings.findChildViewById(rootView, id);
      if (valueText37 == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView valueText38 = ViewBindings.findChildViewById(rootView, id);
      if (valueText38 == null) {
        break missingId;
      }

      id = R.id.po0;
      AppCompatTextView valueText39 = ViewBindings.findChildViewById(rootView, id);
      if (valueText39 == null) {
        break missingId;
      }

      // Separators are checked last, so a missing separator is reported only after every earlier
      // lookup has succeeded.
      id = R.id.Et0;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.Ft0;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.Gt0;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.Ht0;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      // The last check; getting past it means all 55 children were found.
      id = R.id.It0;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to ConstraintLayout happens
      // here, after all children are found.
      return new LayCanFuelConsumptionSummaryCardItemBinding((ConstraintLayout) rootView,
          iconImage, actionButton, cardView, divider, group, firstIcon, secondIcon, thirdIcon,
          fourthIcon, fifthIcon, contentLayout, valueText1, valueText2, valueText3, valueText4,
          valueText5, valueText6, valueText7, valueText8, valueText9, valueText10, valueText11,
          valueText12, valueText13, valueText14, valueText15, valueText16, valueText17, valueText18,
          valueText19, valueText20, valueText21, valueText22, valueText23, valueText24, valueText25,
          valueText26, valueText27, valueText28, valueText29, valueText30, valueText31, valueText32,
          valueText33, valueText34, valueText35, valueText36, valueText37, valueText38, valueText39,
          separator1, separator2, separator3, separator4, separator5);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its resource name for the
    // message, and itself throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the binding never holds a null reference, which matches the @NonNull
    // annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of one inflated layout resource to typed, final fields, so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up each child view by resource ID in a fixed
 * order inside a labelled block. Only when every lookup returns non-null does it call the private
 * constructor, which copies each view into its field. If any lookup fails, the ID of the first
 * missing view is turned into a resource name and thrown in a NullPointerException, so a binding
 * object never exists with a null field.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * Meets the ViewBinding contract by returning the layout's top-level ConstraintLayout from
 * getRoot; every field is final, so an instance cannot change after construction.
 */
public final class LayTooltipTodayActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot. bind casts the
   * view it receives to this type, so binding a root that is not a ConstraintLayout fails with a
   * ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart view from the MPAndroidChart library. Like every public field here, it is non-null
   * because bind constructs the binding only after each lookup has returned a view.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * ConstraintLayout helper Group. A Group draws nothing itself and applies its visibility and
   * elevation to the views it references, so one call on it changes several views at once.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  /**
   * Image and text views are bound by their AppCompat types, so callers use AppCompat methods
   * without casting. The inflated view must be of this class or a subclass, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageSix;

  /**
   * Typed as plain View, so the binding requires nothing of this element beyond being found.
   */
  @NonNull
  public final View separatorView;

  /**
   * Each container is bound as its own field, so callers can change it directly rather than
   * through findViewById.
   */
  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final CardView cardThree;

  /**
   * findChildViewById returns its result through an unchecked generic cast, so a layout element of
   * another class carrying this ID makes bind fail with a ClassCastException at the assignment
   * rather than at the lookup.
   */
  @NonNull
  public final TooltipLabelTextView tooltipLabelOne;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final TooltipLabelTextView tooltipLabelTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatTextView textTen;

  @NonNull
  public final AppCompatTextView textEleven;

  @NonNull
  public final AppCompatTextView textTwelve;

  @NonNull
  public final AppCompatTextView textThirteen;

  @NonNull
  public final AppCompatTextView textFourteen;

  @NonNull
  public final AppCompatTextView textFifteen;

  @NonNull
  public final TooltipLabelTextView tooltipLabelThree;

  @NonNull
  public final TooltipLabelTextView tooltipLabelFour;

  @NonNull
  public final TooltipLabelTextView tooltipLabelFive;

  @NonNull
  public final TooltipLabelTextView tooltipLabelSix;

  @NonNull
  public final TooltipLabelTextView tooltipLabelSeven;

  @NonNull
  public final TooltipLabelTextView tooltipLabelEight;

  @NonNull
  public final TooltipLabelTextView tooltipLabelNine;

  /**
   * Private, so bind, which first proves that every view exists, is the only way to create an
   * instance. The parameter order matches the field order and the call in bind. Many parameters
   * share a type, such as the text views, so swapping two of them would still compile but would
   * bind the wrong views.
   */
  private LayTooltipTodayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull Group groupOne, @NonNull Group groupTwo,
      @NonNull Group groupThree, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
      @NonNull AppCompatImageView imageSix, @NonNull View separatorView,
      @NonNull ConstraintLayout layoutOne, @NonNull CardView cardOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull CardView cardTwo,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout layoutThree,
      @NonNull CardView cardThree, @NonNull TooltipLabelTextView tooltipLabelOne,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull TooltipLabelTextView tooltipLabelTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven,
      @NonNull AppCompatTextView textEight, @NonNull AppCompatTextView textNine,
      @NonNull AppCompatTextView textTen, @NonNull AppCompatTextView textEleven,
      @NonNull AppCompatTextView textTwelve, @NonNull AppCompatTextView textThirteen,
      @NonNull AppCompatTextView textFourteen, @NonNull AppCompatTextView textFifteen,
      @NonNull TooltipLabelTextView tooltipLabelThree,
      @NonNull TooltipLabelTextView tooltipLabelFour,
      @NonNull TooltipLabelTextView tooltipLabelFive, @NonNull TooltipLabelTextView tooltipLabelSix,
      @NonNull TooltipLabelTextView tooltipLabelSeven,
      @NonNull TooltipLabelTextView tooltipLabelEight,
      @NonNull TooltipLabelTextView tooltipLabelNine) {
    // Plain field copies; no view is read or modified here.
    this.rootView = rootView;
    this.barChart = barChart;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.separatorView = separatorView;
    this.layoutOne = layoutOne;
    this.cardOne = cardOne;
    this.layoutTwo = layoutTwo;
    this.cardTwo = cardTwo;
    this.linearLayout = linearLayout;
    this.layoutThree = layoutThree;
    this.cardThree = cardThree;
    this.tooltipLabelOne = tooltipLabelOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.tooltipLabelTwo = tooltipLabelTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.tooltipLabelThree = tooltipLabelThree;
    this.tooltipLabelFour = tooltipLabelFour;
    this.tooltipLabelFive = tooltipLabelFive;
    this.tooltipLabelSix = tooltipLabelSix;
    this.tooltipLabelSeven = tooltipLabelSeven;
    this.tooltipLabelEight = tooltipLabelEight;
    this.tooltipLabelNine = tooltipLabelNine;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, which Java's covariant overrides
   * allow; each call returns the same root instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build layout params, so the
   * layout_ attributes on the XML root are dropped rather than applied.
   */
  @NonNull
  public static LayTooltipTodayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipTodayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The inflater still uses parent to
    // generate layout params, but it returns the layout's own root rather than parent, and that
    // root is what bind must search.
    View root = inflater.inflate(R.layout.Pd, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned binding's views are already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayTooltipTodayActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each search, so after a break
    // it still names the view that was not found.
    int id;
    // Labelled block used as a single failure exit: each failed lookup breaks out to the error
    // path below and skips the return. Only running through to the return at the end of the block
    // produces a binding.
    missingId: {
      id = R.id.U0;
      // findChildViewById searches among rootView's children and their descendants and returns
      // null when no view has the ID. The first null ends the search, so later IDs are never
      // checked.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.rb;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.ec;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.jc;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.Ih;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.ci;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.di;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.oi;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.Tk;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.gm;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.fp;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.Zt;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.Ju;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.av;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.gv;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.wv;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.dw;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.Cx;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent the error names whichever
      // comes earliest in this sequence; this one would be reported before any view looked up
      // after it.
      id = R.id.u20;
      TooltipLabelTextView tooltipLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelOne == null) {
        break missingId;
      }

      id = R.id.v20;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.w20;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.q70;
      TooltipLabelTextView tooltipLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelTwo == null) {
        break missingId;
      }

      id = R.id.r70;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.s70;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.pb0;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.qb0;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.rb0;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.sb0;
      AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.tb0;
      AppCompatTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.ub0;
      AppCompatTextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.vb0;
      AppCompatTextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.Bj0;
      AppCompatTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.Uj0;
      AppCompatTextView textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.Vj0;
      AppCompatTextView textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.Wj0;
      AppCompatTextView textFifteen = ViewBindings.findChildViewById(rootView, id);
      if (textFifteen == null) {
        break missingId;
      }

      id = R.id.bk0;
      TooltipLabelTextView tooltipLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelThree == null) {
        break missingId;
      }

      id = R.id.ck0;
      TooltipLabelTextView tooltipLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelFour == null) {
        break missingId;
      }

      id = R.id.dk0;
      TooltipLabelTextView tooltipLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelFive == null) {
        break missingId;
      }

      id = R.id.Nl0;
      TooltipLabelTextView tooltipLabelSix = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelSix == null) {
        break missingId;
      }

      id = R.id.Ol0;
      TooltipLabelTextView tooltipLabelSeven = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelSeven == null) {
        break missingId;
      }

      id = R.id.Pl0;
      TooltipLabelTextView tooltipLabelEight = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelEight == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.xp0;
      TooltipLabelTextView tooltipLabelNine = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelNine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the view passed in and not one of
      // its descendants. This cast is the only check made on its type.
      return new LayTooltipTodayActivityBinding((ConstraintLayout) rootView, barChart, groupOne,
          groupTwo, groupThree, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix,
          separatorView, layoutOne, cardOne, layoutTwo, cardTwo, linearLayout, layoutThree,
          cardThree, tooltipLabelOne, textOne, textTwo, tooltipLabelTwo, textThree, textFour,
          textFive, textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve,
          textThirteen, textFourteen, textFifteen, tooltipLabelThree, tooltipLabelFour,
          tooltipLabelFive, tooltipLabelSix, tooltipLabelSeven, tooltipLabelEight,
          tooltipLabelNine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form. For example, if barChart is found but the lookup for R.id.rb
    // returns null, id still equals R.id.rb, and the message ends in that entry's full name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches whoever called bind or inflate, and no partial binding is returned;
    // after an inflate with attachToParent true, the root has already been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the history layout, whose root is a CardView, to typed final fields: two constraint
 * groups, an inner ConstraintLayout, four icons, twelve text views and two plain views. Inflate
 * creates the layout and hands it to bind. Bind looks up the twenty-one child ids in a fixed
 * order, stops at the first one that is absent and reports it by resource name, so a returned
 * binding never carries a null field. Only the three-argument inflate exists here, so callers
 * always pass a parent and an attach flag.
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

import welratec.trakzee.R;

public final class LayHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView textEight;

  @NonNull
  public final AppCompatTextView textEleven;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textNine;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textTen;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwelve;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Parameters follow the lookup order in bind rather than the field order. Most are
   * AppCompatTextView, so swapping two text arguments in the call would still compile and silently
   * bind the wrong views.
   */
  private LayHistoryBinding(@NonNull CardView rootView, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
      @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight,
      @NonNull AppCompatTextView textNine, @NonNull AppCompatTextView textTen,
      @NonNull AppCompatTextView textEleven, @NonNull AppCompatTextView textTwelve,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.layout = layout;
    this.textOne = textOne;
    this.textTwo = textTwo;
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
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout params, and the
    // explicit addView attaches it. This requires a non-null parent when attachToParent is true,
    // and bind runs after attachment.
    View root = inflater.inflate(R.layout.lay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break leaves id at the view that was missing.
    // For example, if history_icon_three is absent, the group and first two icon lookups succeed,
    // id equals R.id.history_icon_three, and no later view is searched.
    missingId: {
      id = R.id.history_group_first;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.history_group_second;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.history_icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.history_icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.history_icon_three;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.history_icon_four;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.history_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.history_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.history_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.history_text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.history_text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.history_text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.history_text_six;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.history_text_seven;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.history_text_eight;
      AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.history_text_nine;
      AppCompatTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.history_text_ten;
      AppCompatTextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.history_text_eleven;
      AppCompatTextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.history_text_twelve;
      AppCompatTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.history_view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.history_view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a CardView, even
      // when every child id is found.
      return new LayHistoryBinding((CardView) rootView, firstGroup, secondGroup, iconOne, iconTwo,
          iconThree, iconFour, layout, textOne, textTwo, textThree, textFour, textFive, textSix,
          textSeven, textEight, textNine, textTen, textEleven, textTwelve, viewOne, viewTwo);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message. Callers
    // that want to catch this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

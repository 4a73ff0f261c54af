/*
 * Binds the bottom_sheet_dialog_map_functionality layout, which has a ConstraintLayout root, two
 * ConstraintLayout Groups, three numbered sets of layouts, image views and switches, six text
 * views and a divider. bind casts the root, which also becomes contentLayout, then resolves
 * nineteen children in a fixed order. It leaves at the first null lookup to throw a
 * NullPointerException naming that id. inflate builds the tree, attaches it only on request and
 * calls bind.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class BottomSheetDialogMapFunctionalityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; no separate child lookup backs it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under R.id.divider_three.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  /**
   * Found under R.id.image_view. Only the second and third image views use numbered ids,
   * image_view_two and image_view_three.
   */
  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  /**
   * layoutOne, layoutTwo and layoutThree come from R.id.layout_one, layout_two and layout_three
   * and are looked up after the image views.
   */
  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchThree;

  @NonNull
  public final SwitchCompat switchTwo;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textOne;

  /**
   * Found under R.id.title_text, not a text_six id; textOne to textFive match text_one to
   * text_five.
   */
  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * Parameters follow the numbered order one, two, three, while the fields are declared
   * alphabetically. Many neighbouring parameters share a type, so a swapped argument would compile
   * unnoticed.
   */
  private BottomSheetDialogMapFunctionalityBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final Group groupOne,
      @NonNull final Group groupTwo, @NonNull final AppCompatImageView imageViewOne,
      @NonNull final AppCompatImageView imageViewTwo,
      @NonNull final AppCompatImageView imageViewThree,
      @NonNull final ConstraintLayout layoutOne, @NonNull final ConstraintLayout layoutTwo,
      @NonNull final ConstraintLayout layoutThree, @NonNull final SwitchCompat switchOne,
      @NonNull final SwitchCompat switchTwo, @NonNull final SwitchCompat switchThree,
      @NonNull final AppCompatTextView textOne, @NonNull final AppCompatTextView textTwo,
      @NonNull final AppCompatTextView textThree, @NonNull final AppCompatTextView textFour,
      @NonNull final AppCompatTextView textFive, @NonNull final AppCompatTextView textSix,
      @NonNull final View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.imageViewOne = imageViewOne;
    this.imageViewThree = imageViewThree;
    this.imageViewTwo = imageViewTwo;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.switchOne = switchOne;
    this.switchThree = switchThree;
    this.switchTwo = switchTwo;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogMapFunctionalityBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the branch below, which needs
    // a non-null parent.
    final View root = inflater.inflate(R.layout.bottom_sheet_dialog_map_functionality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogMapFunctionalityBinding bind(@NonNull final View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Groups are checked first, so a layout lacking group_one reports that id even if everything
      // else is absent too.
      id = R.id.group_one;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_two;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.image_view_two;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.image_view_three;
      AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = R.id.layout_one;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      // Switches are checked after all three layouts. If switch_two were missing, the nine lookups
      // before it would have passed, and id would be R.id.switch_two in the message.
      id = R.id.switch_one;
      SwitchCompat switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switch_two;
      SwitchCompat switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.switch_three;
      SwitchCompat switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // The sixth text view uses the shared title id, so this lookup and the field name do not
      // line up.
      id = R.id.title_text;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Argument order mirrors the constructor signature, which differs from the field declaration
      // order; keep both in step when adding a view.
      return new BottomSheetDialogMapFunctionalityBinding((ConstraintLayout) rootView, contentLayout,
          groupOne, groupTwo, imageViewOne, imageViewTwo, imageViewThree, layoutOne, layoutTwo,
          layoutThree, switchOne, switchTwo, switchThree, textOne, textTwo, textThree, textFour,
          textFive, textSix, divider);
    }
    // id names whichever lookup last set it and failed. getResourceName resolves it against
    // rootView's resources, so the message shows the readable name instead of the integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

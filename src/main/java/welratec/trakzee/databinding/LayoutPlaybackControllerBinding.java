/*
 * Binds a ConstraintLayout root with an image view, a checkbox, a seek bar, three LinearLayout
 * groups, a card, an ExpandableFabView, six text views and two plain Views to final typed fields.
 * Only bind is offered, so the caller supplies a root it has already inflated. bind resolves the
 * sixteen children one by one below that root and stops at the first one that is absent. Otherwise
 * it casts the root and passes every view to the private constructor in lookup order.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import welratec.trakzee.R;
import welratec.trakzee.widget.ExpandableFabView;

public final class LayoutPlaybackControllerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast to ConstraintLayout happens only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final LinearLayout controlsCenter;

  @NonNull
  public final LinearLayout controlsLeft;

  @NonNull
  public final LinearLayout controlsRight;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ExpandableFabView fab;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView totalTime;

  /**
   * Parameters are in lookup order; the three LinearLayouts and the six text views are runs of one
   * type, so a misordered argument in bind compiles and silently binds the wrong view.
   */
  private LayoutPlaybackControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView playIcon, @NonNull MaterialCheckBox checkBox,
      @NonNull LinearLayout controlsLeft, @NonNull LinearLayout controlsCenter,
      @NonNull LinearLayout controlsRight, @NonNull CardView card, @NonNull ExpandableFabView fab,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView startTime,
      @NonNull AppCompatTextView endTime, @NonNull AppCompatTextView currentTime,
      @NonNull AppCompatTextView totalTime, @NonNull AppCompatTextView speedText,
      @NonNull AppCompatTextView dateText, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.checkBox = checkBox;
    this.controlsLeft = controlsLeft;
    this.controlsCenter = controlsCenter;
    this.controlsRight = controlsRight;
    this.card = card;
    this.fab = fab;
    this.seekBar = seekBar;
    this.startTime = startTime;
    this.endTime = endTime;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
    this.speedText = speedText;
    this.dateText = dateText;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaybackControllerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // findChildViewById skips the root and searches its descendants; null here means no
      // descendant has the ID, and a view of another class throws ClassCastException on assignment
      // instead.
      id = R.id.S2;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.T2;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.Gn;
      LinearLayout controlsLeft = ViewBindings.findChildViewById(rootView, id);
      if (controlsLeft == null) {
        break missingId;
      }

      id = R.id.In;
      LinearLayout controlsCenter = ViewBindings.findChildViewById(rootView, id);
      if (controlsCenter == null) {
        break missingId;
      }

      id = R.id.Kn;
      LinearLayout controlsRight = ViewBindings.findChildViewById(rootView, id);
      if (controlsRight == null) {
        break missingId;
      }

      // The card is resolved by the same R.id.ct constant that LayoutPlaybackControllerV2Binding
      // reads as a plain View; here the view must be a CardView.
      id = R.id.ct;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tw;
      ExpandableFabView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.MO;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Six AppCompatTextView lookups follow in a row; each variable must stay paired with its own
      // ID, since the compiler cannot tell them apart.
      id = R.id.Sc0;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.Tc0;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.Uc0;
      AppCompatTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.Vc0;
      AppCompatTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.Wc0;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.Xc0;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The two divider lookups need only View, so any widget class with these IDs passes.
      id = R.id.mw0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.nw0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Argument order must match the constructor, not the field declarations.
      return new LayoutPlaybackControllerBinding((ConstraintLayout) rootView, playIcon, checkBox,
          controlsLeft, controlsCenter, controlsRight, card, fab, seekBar, startTime, endTime,
          currentTime, totalTime, speedText, dateText, divider1, divider2);
    }
    // Reached only by a break; getResourceName gives the ID's package:type/entry name for the
    // message, or throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout root to typed fields, reusing most ID constants of
 * LayoutPlaybackControllerBinding, including S2, T2, ct, tw, MO and Sc0 to Xc0. It adds U2, tx and
 * do0 and expects an ExpandableFabViewV2 under tw. Only bind exists, as in that binding. It takes
 * an inflated root, resolves fourteen children below it in order, reports the first absent ID and
 * otherwise builds the binding.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import welratec.trakzee.R;
import welratec.trakzee.widget.ExpandableFabViewV2;

public final class LayoutPlaybackControllerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Looked up under R.id.tx below the root, so it is a nested ConstraintLayout, not rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Typed as View and read from R.id.ct, which the other playback binding requires to be a
   * CardView; here any view class with that ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final ExpandableFabViewV2 fab;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final AppCompatTextView totalTime;

  @NonNull
  public final AppCompatTextView extraText;

  /**
   * Parameters follow bind's lookup order; iconFirst and iconSecond, like the six text views,
   * share a type, so a swap in bind would compile.
   */
  private LayoutPlaybackControllerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconFirst, @NonNull MaterialCheckBox checkBox,
      @NonNull AppCompatImageView iconSecond, @NonNull View divider,
      @NonNull ExpandableFabViewV2 fab, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView startTime,
      @NonNull AppCompatTextView endTime, @NonNull AppCompatTextView currentTime,
      @NonNull AppCompatTextView totalTime, @NonNull AppCompatTextView speedText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView extraText) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.checkBox = checkBox;
    this.iconSecond = iconSecond;
    this.divider = divider;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.seekBar = seekBar;
    this.startTime = startTime;
    this.endTime = endTime;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
    this.speedText = speedText;
    this.dateText = dateText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaybackControllerV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Null means no descendant of the root has this ID; a view of another class fails the
      // implicit cast with ClassCastException instead.
      id = R.id.S2;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.T2;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // iconSecond comes from R.id.U2, an ID the other playback binding does not read.
      id = R.id.U2;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.ct;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tw;
      ExpandableFabViewV2 fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tx;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.MO;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Same six text ID constants as the other playback binding, read in the same order.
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

      // extraText under R.id.do0 is the one text view this layout adds beyond the other binding's
      // six.
      id = R.id.do0;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout fails here.
      return new LayoutPlaybackControllerV2Binding((ConstraintLayout) rootView, iconFirst, checkBox,
          iconSecond, divider, fab, contentLayout, seekBar, startTime, endTime, currentTime,
          totalTime, speedText, dateText, extraText);
    }
    // Reached only by a break; the message names the ID left in id by the failed lookup, via
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

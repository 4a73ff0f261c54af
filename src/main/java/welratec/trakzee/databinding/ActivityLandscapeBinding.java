/*
 * Binds the activity_landscape layout under a ConstraintLayout root. The layout holds a
 * NodePlayerView with a loading bar, image and toggle buttons, two Groups, a Guideline, text views
 * for status and detail values, five divider views and a CheckBox. inflate creates the tree and
 * calls bind, which resolves 22 child views by ID in one fixed sequence and returns them as final
 * fields. A missing view ends binding with a NullPointerException that names its ID, and no
 * partial binding is returned.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.nodemedia.NodePlayerView;

import welratec.trakzee.R;

public final class ActivityLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final AppCompatImageButton toggleButton;

  /**
   * Group and Guideline are ConstraintLayout helper views but are looked up like any other child.
   * A layout that drops either one fails to bind.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed as the NodePlayerView class from the cn.nodemedia library, so the layout must declare
   * exactly that view class under playerView.
   */
  @NonNull
  public final NodePlayerView playerView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Filled from the view whose ID is detailText, not speedText. It is typed as a plain TextView,
   * while the other text fields are AppCompatTextView.
   */
  @NonNull
  public final TextView speedText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView latText;

  @NonNull
  public final AppCompatTextView lngText;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView durationText;

  /**
   * The dividers are typed only as View, so any view class under these IDs passes. Only their
   * absence can fail binding.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final CheckBox checkBox;

  private ActivityLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButton, @NonNull AppCompatImageButton toggleButton,
      @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull Guideline guideline,
      @NonNull NodePlayerView playerView, @NonNull ProgressBar loadingBar,
      @NonNull AppCompatTextView statusText, @NonNull TextView speedText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView latText, @NonNull AppCompatTextView lngText,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView distanceText,
      @NonNull AppCompatTextView durationText, @NonNull View dividerTop,
      @NonNull View dividerMiddle, @NonNull View dividerBottom, @NonNull View dividerLeft,
      @NonNull View dividerRight, @NonNull CheckBox checkBox) {
    // Stores references already checked by bind. Every field is final, so the binding never points
    // at a different view after construction.
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.toggleButton = toggleButton;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.guideline = guideline;
    this.playerView = playerView;
    this.loadingBar = loadingBar;
    this.statusText = statusText;
    this.speedText = speedText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.latText = latText;
    this.lngText = lngText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent. The root's layout attributes are then not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching the root.
    // Attaching waits for addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // From here on, each lookup assigns id first. The exit path can then report whichever view
      // was being searched when the break happened.
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      AppCompatImageButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.groupFirst;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.groupSecond;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.playerView;
      // A view of another class under this ID makes the typed assignment throw ClassCastException.
      // That happens before the null check can report it.
      NodePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The lookup ID differs from the field name. The same detailText ID is also bound in
      // ActivityLive2g4gFullScreenImageBinding, but that binding uses its own layout.
      id = R.id.detailText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.latText;
      AppCompatTextView latText = ViewBindings.findChildViewById(rootView, id);
      if (latText == null) {
        break missingId;
      }

      id = R.id.lngText;
      AppCompatTextView lngText = ViewBindings.findChildViewById(rootView, id);
      if (lngText == null) {
        break missingId;
      }

      id = R.id.addressText;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.durationText;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The five divider lookups follow the same required pattern. A single absent divider stops
      // the checkBox lookup from running.
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityLandscapeBinding((ConstraintLayout) rootView, imageButton, toggleButton,
          groupFirst, groupSecond, guideline, playerView, loadingBar, statusText, speedText,
          dateText, timeText, latText, lngText, addressText, distanceText, durationText, dividerTop,
          dividerMiddle, dividerBottom, dividerLeft, dividerRight, checkBox);
    }
    // getResourceName expands the integer ID into a readable name, such as package:id/checkBox,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lay_playback_timeline_load_event_item_v2 layout, whose root is a ConstraintLayout, to
 * five required text views. inflate builds the layout and delegates to bind. bind casts the root,
 * looks up each text view by ID in order, and either builds the binding or throws a
 * NullPointerException naming the first ID it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayPlaybackTimelineLoadEventItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * thirdText to fifthText are filled from load_event_fifth_text, load_event_sixth_text and
   * load_event_seventh_text, IDs the non-v2 load event layout also uses; each lookup searches only
   * within this root, so the shared IDs do not clash.
   */
  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  private LayPlaybackTimelineLoadEventItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fifthText) {
    this.rootView = rootView;
    this.layout = layout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without attaching keeps the item view as the result for bind; attaching it by hand
   * afterwards needs a non-null parent.
   */
  @NonNull
  public static LayPlaybackTimelineLoadEventItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_playback_timeline_load_event_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPlaybackTimelineLoadEventItemV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any ID is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.load_event_v2_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.load_event_v2_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.load_event_fifth_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.load_event_sixth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.load_event_seventh_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      return new LayPlaybackTimelineLoadEventItemV2Binding((ConstraintLayout) rootView, layout,
          firstText, secondText, thirdText, fourthText, fifthText);
    }
    // Reached only through a break, when id still holds the ID of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

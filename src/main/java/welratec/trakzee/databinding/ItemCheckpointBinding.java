/*
 * Binds a checkpoint card: a CardView root holding a Group, two icons, three MaterialButtons,
 * three text views and a divider view. inflate builds the card from its layout, attaches it to the
 * parent when asked and hands it to bind. bind resolves the ten children one id at a time, in the
 * order the fields are declared. It leaves its labeled block at the first absent one and throws a
 * NullPointerException carrying that id's resource name; otherwise it casts the root to CardView
 * and builds the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class ItemCheckpointBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Group drives the visibility of the views it references by id, so visibility
   * set on a single member can be overridden by the group.
   */
  @NonNull
  public final Group checkpointGroup;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MaterialButton firstActionButton;

  @NonNull
  public final MaterialButton secondActionButton;

  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Typed as plain View, so any view carrying id Su0 satisfies the lookup whatever its class.
   */
  @NonNull
  public final View dividerView;

  private ItemCheckpointBinding(@NonNull CardView rootView, @NonNull Group checkpointGroup,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull MaterialButton editButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull MaterialButton firstActionButton,
      @NonNull MaterialButton secondActionButton, @NonNull AppCompatTextView detailText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.checkpointGroup = checkpointGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.editButton = editButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstActionButton = firstActionButton;
    this.secondActionButton = secondActionButton;
    this.detailText = detailText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView rather than by the inflater, so
    // bind always receives the card itself; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.W4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckpointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if the Group and both icons resolve but AQ does not, the method breaks out
      // with id set to AQ and the exception names that entry; the text and button ids after it are
      // never searched.
      id = R.id.Yb;
      Group checkpointGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkpointGroup == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.oi;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.AQ;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.I60;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.I80;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.sd0;
      MaterialButton firstActionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstActionButton == null) {
        break missingId;
      }

      id = R.id.tl0;
      MaterialButton secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = R.id.zm0;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.Su0;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The CardView cast runs last, so a root of another type raises ClassCastException rather
      // than the missing-view error.
      return new ItemCheckpointBinding((CardView) rootView, checkpointGroup, firstIcon, secondIcon,
          editButton, titleText, subtitleText, firstActionButton, secondActionButton, detailText,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

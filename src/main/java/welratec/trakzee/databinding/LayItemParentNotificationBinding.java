/*
 * Holds the views of a parent notification item: a card, two icons and five text views under a
 * ConstraintLayout root, with no divider. inflate builds lay_item_parent_notification and hands it
 * to bind. bind checks the eight children in order and throws, naming the first one that is
 * absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayItemParentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * firstIcon and secondIcon are resolved from fifth_icon and sixth_icon. The access summary
   * binding uses the same ids for its last two icons.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * labelText1, 2, 4 and 5 come from notification_text_1 to notification_text_4. labelText3 alone
   * comes from label_text_14.
   */
  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final AppCompatTextView labelText4;

  @NonNull
  public final AppCompatTextView labelText5;

  private LayItemParentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatTextView labelText1,
      @NonNull AppCompatTextView labelText2, @NonNull AppCompatTextView labelText3,
      @NonNull AppCompatTextView labelText4, @NonNull AppCompatTextView labelText5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayItemParentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflation never attaches the view. If attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.lay_item_parent_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemParentNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Example: a root that holds the card but neither icon fails on fifth_icon, the second lookup.
    // sixth_icon is never searched.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fifth_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.sixth_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.notification_text_1;
      AppCompatTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.notification_text_2;
      AppCompatTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      // This lookup sits between notification_text_2 and notification_text_3. The order of the
      // fields, not the numbering of the ids, decides where label_text_14 lands.
      id = R.id.label_text_14;
      AppCompatTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.notification_text_3;
      AppCompatTextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.notification_text_4;
      AppCompatTextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. When called through
      // inflate, that holds only if the layout's top element is one.
      return new LayItemParentNotificationBinding((ConstraintLayout) rootView, cardView, firstIcon,
          secondIcon, labelText1, labelText2, labelText3, labelText4, labelText5);
    }
    // Looks up the resource name of the id held at the break, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

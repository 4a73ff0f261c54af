/*
 * Holds the views of a device data interval item: an action button, a card, an icon, a nested
 * RecyclerView, four text views and a divider, all under a ConstraintLayout root. inflate creates
 * lay_item_device_data_interval and passes it to bind, so both entry points share the same id
 * checks. bind resolves nine children in a fixed order and stops at the first absent one. It turns
 * that child's id into the message of a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class LayItemDeviceDataIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Only the reference is kept. This class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  @NonNull
  public final AppCompatTextView quaternaryText;

  /**
   * Filled from R.id.divider_one, an id not named after this field.
   */
  @NonNull
  public final View dividerView;

  private LayItemDeviceDataIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull CardView cardView,
      @NonNull AppCompatImageView iconImage, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull AppCompatTextView tertiaryText, @NonNull AppCompatTextView quaternaryText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayItemDeviceDataIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater never attaches the view itself. If attachToParent is true,
    // parent must be non-null because addView is then called on it directly.
    View root = inflater.inflate(R.layout.lay_item_device_data_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemDeviceDataIntervalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Example: a layout lacking both recycler_view and divider_one fails with the name of
    // recycler_view. The checks run top to bottom and leave at the first null.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // card_view is a constant that other item bindings here also look up. Each search is limited
      // to the root passed in.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The iconImage field is read from interval_icon. Renaming that id in the layout means
      // editing this line, not the field.
      id = R.id.interval_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.primary_text;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiary_text;
      AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.quaternary_text;
      AppCompatTextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // All nine lookups succeeded if control reaches this line. The cast then requires the root
      // to be a ConstraintLayout, or ClassCastException is thrown.
      return new LayItemDeviceDataIntervalBinding((ConstraintLayout) rootView, actionButton,
          cardView, iconImage, recyclerView, primaryText, secondaryText, tertiaryText,
          quaternaryText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

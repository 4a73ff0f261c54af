/*
 * Binds a lay_tooltip_tanker_door_widget tree to six children: an icon, a ConstraintLayout
 * container, a CardView, a RecyclerView, a text view and a label. The two inflate overloads end in
 * bind, which looks each child up in a fixed order and builds the object only when all are found,
 * so every public reference is non-null afterwards. This class sets no adapter or layout manager
 * on the RecyclerView; that is left to whoever holds the binding.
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

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

/**
 * The {@code lay_tooltip_tanker_door_widget} layout.
 */
public final class LayTooltipTankerDoorWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Bound from R.id.doorContainer.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView card;

  /**
   * Typed as a plain RecyclerView, while the V2 door layout binds the same doorRecycler id as
   * BaseRecyclerView.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TooltipLabelTextView label;

  private LayTooltipTankerDoorWidgetBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout container, @NonNull CardView card,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView text,
      @NonNull TooltipLabelTextView label) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.card = card;
    this.recycler = recycler;
    this.text = text;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayTooltipTankerDoorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params, and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipTankerDoorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's top view; a non-null parent
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.lay_tooltip_tanker_door_widget, parent, false);
    // Passing true requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipTankerDoorWidgetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The lookup order is icon, doorContainer, doorCard, doorRecycler, widgetText, doorLabel; the
    // first one that comes back null leaves its id here for the message.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.doorContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.doorCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.doorRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.widgetText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.doorLabel;
      TooltipLabelTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout top view; a layout with another root type throws
      // ClassCastException.
      return new LayTooltipTankerDoorWidgetBinding((ConstraintLayout) rootView, icon, container,
          card, recycler, text, label);
    }
    // getResourceName turns the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a lay_tooltip_temperature_info tree to six children: a ConstraintLayout Group, three image
 * views, a RecyclerView and a text view. Unlike the other tooltip bindings here, it has no
 * TooltipLabelTextView. The inflate overloads lead to bind, which looks up the six children in
 * order and throws on the first one missing, so a constructed binding always holds every one of
 * them.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * The {@code lay_tooltip_temperature_info} layout.
 */
public final class LayTooltipTemperatureInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to the views it
   * references, so this field lets callers show or hide that set together.
   */
  @NonNull
  public final Group group;

  /**
   * Bound from R.id.infoIcon; iconTwo comes from temperatureIcon and iconThree from extraIcon, so
   * field numbers do not follow the ids.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  /**
   * Typed as a plain RecyclerView, whereas the temperature widget binding types its list as
   * BaseRecyclerView.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView text;

  private LayTooltipTemperatureInfoBinding(@NonNull ConstraintLayout root, @NonNull Group group,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView text) {
    this.root = root;
    this.group = group;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.recycler = recycler;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayTooltipTemperatureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No container supplies layout params, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipTemperatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's top view and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.lay_tooltip_temperature_info, parent, false);
    // Passing true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipTemperatureInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The ids are checked in the order group, infoIcon, temperatureIcon, extraIcon,
    // temperatureRecycler, temperatureText; the first missing one is the one reported.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.temperatureIcon;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.extraIcon;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.temperatureRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a ConstraintLayout, even when
      // all six children exist.
      return new LayTooltipTemperatureInfoBinding((ConstraintLayout) rootView, group, iconOne,
          iconTwo, iconThree, recycler, text);
    }
    // The int id is turned into a resource name so the exception text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

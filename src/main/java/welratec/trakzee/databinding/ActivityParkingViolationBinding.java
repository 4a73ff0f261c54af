/*
 * Binds the views of layout R.layout.L0 to typed public fields, so callers reach them without
 * their own lookups or casts. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or they call bind on a root view they already hold. bind looks up seven
 * children by ID in a fixed order and gives up at the first one missing. Otherwise the private
 * constructor stores them together with the root, which getRoot returns.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityParkingViolationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final CustomTextView textView;

  /**
   * Private, so an instance exists only after bind has found every view, and none of the public
   * fields can be null.
   */
  private ActivityParkingViolationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout container, @NonNull BaseRecyclerView recyclerView,
      @NonNull CustomTextView textView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false. The parent, when given, still supplies layout params, and
    // the root is then added by hand, so the inflater returns the layout's own root rather than
    // the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.L0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingViolationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // id is written before each lookup, so a break leaves it holding the ID that was not found.
      // Example: if R.id.e2 and R.id.L3 resolve but R.id.L4 does not, the block exits with id =
      // R.id.L4, and R.id.km and the later IDs are never searched.
      id = R.id.e2;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.L3;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.L4;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.km;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iq;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.IO;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iq0;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type fails here
      // with ClassCastException.
      return new ActivityParkingViolationBinding((NestedScrollView) rootView, primaryButton,
          secondaryButton, checkBox, imageView, container, recyclerView, textView);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

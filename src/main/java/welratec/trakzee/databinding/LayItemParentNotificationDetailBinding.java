/*
 * Binds a notification row layout: a root LinearLayout plus four text views reached by field.
 * Callers inflate through either inflate method or pass an existing root to bind, and every route
 * ends in bind. bind looks for the four ids in a fixed order and either returns a binding with all
 * four set or throws for the first absent id.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Views of R.layout.lay_item_parent_notification_detail: one notification sent to a parent.
 */
public final class LayItemParentNotificationDetailBinding implements ViewBinding {
  /**
   * The only reference to the root; the public child fields are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other text views, final and assigned once, so a kept binding keeps pointing at the
   * views bind found.
   */
  @NonNull
  public final AppCompatTextView alertNoText;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView generatedTimeText;

  private LayItemParentNotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alertNoText,
      @NonNull AppCompatTextView typeText,
      @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView generatedTimeText) {
    this.rootView = rootView;
    this.alertNoText = alertNoText;
    this.typeText = typeText;
    this.descriptionText = descriptionText;
    this.generatedTimeText = generatedTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayItemParentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form of inflate(inflater, null, false): inflated alone, not attached, with the
    // root's layout params left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayItemParentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_item_parent_notification_detail, parent, false);
    // Must not be reached with a null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayItemParentNotificationDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.alertNoText;
      AppCompatTextView alertNoText = ViewBindings.findChildViewById(rootView, id);
      if (alertNoText == null) {
        break missingId;
      }

      id = R.id.typeText;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.generatedTimeText;
      AppCompatTextView generatedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (generatedTimeText == null) {
        break missingId;
      }

      return new LayItemParentNotificationDetailBinding((LinearLayout) rootView, alertNoText, typeText, descriptionText, generatedTimeText);
    }
    // Builds the message from the id's full resource name, e.g. ending in id/typeText when
    // typeText was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

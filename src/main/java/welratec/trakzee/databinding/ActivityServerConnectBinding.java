/*
 * Binds the activity_server_connect layout under a ConstraintLayout root: two
 * MaterialAutoCompleteTextView dropdowns, two TextInputLayouts, a TabLayout, an icon, a status
 * label and a connect button. Both inflate overloads end in bind, which fetches the eight children
 * by id and builds the binding from them without setting any listeners or state. A missing child
 * stops bind with a NullPointerException before any object exists, so a partially bound instance
 * cannot be returned.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import welratec.trakzee.R;

public final class ActivityServerConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView firstDropdown;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final MaterialAutoCompleteTextView secondDropdown;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final AppCompatTextView statusTextView;

  private ActivityServerConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView firstDropdown, @NonNull Button connectButton,
      @NonNull MaterialAutoCompleteTextView secondDropdown, @NonNull AppCompatImageView iconView,
      @NonNull TabLayout tabLayout, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull AppCompatTextView statusTextView) {
    this.rootView = rootView;
    this.firstDropdown = firstDropdown;
    this.connectButton = connectButton;
    this.secondDropdown = secondDropdown;
    this.iconView = iconView;
    this.tabLayout = tabLayout;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_server_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root itself, so the lookups search its descendants whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityServerConnectBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.firstDropdown;
      // The lookup result is assigned to the declared type, so a view of the wrong class surfaces
      // here as a ClassCastException rather than as the missing-view error below.
      MaterialAutoCompleteTextView firstDropdown = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      id = R.id.connectButton;
      Button connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.secondDropdown;
      MaterialAutoCompleteTextView secondDropdown = ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      AppCompatTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the constructor takes the views in the same
      // order they were looked up.
      return new ActivityServerConnectBinding((ConstraintLayout) rootView, firstDropdown,
          connectButton, secondDropdown, iconView, tabLayout, firstInputLayout, secondInputLayout,
          statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

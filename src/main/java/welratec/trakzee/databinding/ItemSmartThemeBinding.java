/*
 * Binds a ConstraintLayout-rooted theme item to a Material card, an icon, a divider and a label,
 * each typed and non-null. inflate creates the tree and hands its root to bind. bind resolves the
 * four children by ID and either builds the binding with all of them or throws naming the first ID
 * it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import welratec.trakzee.R;

public final class ItemSmartThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialCardView themeCard;

  @NonNull
  public final AppCompatImageView themeIcon;

  @NonNull
  public final View themeDivider;

  @NonNull
  public final AppCompatTextView themeLabel;

  private ItemSmartThemeBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView themeCard, @NonNull AppCompatImageView themeIcon,
      @NonNull View themeDivider, @NonNull AppCompatTextView themeLabel) {
    this.root = root;
    this.themeCard = themeCard;
    this.themeIcon = themeIcon;
    this.themeDivider = themeDivider;
    this.themeLabel = themeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSmartThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the new root as the value bind receives,
    // while using the parent's layout params. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.k5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartThemeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.Z3;
      // The view under this ID must be a MaterialCardView or a subclass, since the assignment
      // casts the result and throws ClassCastException otherwise.
      MaterialCardView themeCard = ViewBindings.findChildViewById(rootView, id);
      if (themeCard == null) {
        break missingId;
      }

      id = R.id.zh;
      AppCompatImageView themeIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeIcon == null) {
        break missingId;
      }

      id = R.id.CP;
      View themeDivider = ViewBindings.findChildViewById(rootView, id);
      if (themeDivider == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView themeLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeLabel == null) {
        break missingId;
      }

      return new ItemSmartThemeBinding((ConstraintLayout) rootView, themeCard, themeIcon,
          themeDivider, themeLabel);
    }
    // Reached only via break, so id still holds the failed lookup's ID. getResourceName renders it
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

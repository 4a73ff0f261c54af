/*
 * Binds the views of layout R.layout.u2 into one object: a ConstraintLayout root, two
 * AppCompatButton fields, an AppCompatEditText and a TextInputLayout. Both inflate overloads build
 * the tree and pass its root to bind. bind finds each child by id and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import welratec.trakzee.R;

public final class DialogAddSubTypeNameBinding implements ViewBinding {
  /**
   * The view root.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  /**
   * The name text field.
   */
  @NonNull
  public final AppCompatEditText nameEditText;

  /**
   * The name input layout.
   */
  @NonNull
  public final TextInputLayout nameInputLayout;

  private DialogAddSubTypeNameBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull AppCompatEditText nameEditText, @NonNull TextInputLayout nameInputLayout) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAddSubTypeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSubTypeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which is what bind needs;
    // parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.u2, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSubTypeNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its id.
    int id;
    // break leaves this block and goes to the throw below, and the return is the only other exit;
    // id keeps the last id tried. Example: J1 is found and g3 is missing, so id is R.id.g3, and s8
    // and EP are never looked up.
    missingId: {
      id = R.id.J1;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.g3;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.s8;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.EP;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogAddSubTypeNameBinding((ConstraintLayout) rootView, firstButton, secondButton,
          nameEditText, nameInputLayout);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

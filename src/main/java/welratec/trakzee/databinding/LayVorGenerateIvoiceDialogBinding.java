/*
 * Holds typed references to the ConstraintLayout root and two CustomButton children of the layout
 * R.layout.Te. Callers either inflate that layout through one of the inflate overloads, which end
 * in bind, or pass an already inflated view straight to bind. In both paths bind finds each button
 * by id and throws a NullPointerException naming the first id it cannot find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomButton;

import welratec.trakzee.R;

public final class LayVorGenerateIvoiceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton firstButton;

  @NonNull
  public final CustomButton secondButton;

  private LayVorGenerateIvoiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton firstButton, @NonNull CustomButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVorGenerateIvoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayVorGenerateIvoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Te, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws a NullPointerException, so
      // callers must supply a parent when asking to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVorGenerateIvoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so when a lookup breaks out of this block the message
    // below names exactly the view that was missing.
    missingId: {
      id = R.id.i3;
      CustomButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.l3;
      CustomButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new LayVorGenerateIvoiceDialogBinding((ConstraintLayout) rootView, firstButton,
          secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

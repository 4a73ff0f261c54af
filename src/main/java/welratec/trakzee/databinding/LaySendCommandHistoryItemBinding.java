/*
 * Binds a history row whose root is a CardView holding one image and three text views. inflate
 * builds the row from its layout resource and passes it to bind, and bind checks each child in
 * turn. The first absent child ends the lookup with a NullPointerException that names its ID. A
 * binding therefore exists only when all four views were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LaySendCommandHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  /**
   * The constructor is private and used only by bind, so every field it stores has already been
   * checked for null.
   */
  private LaySendCommandHistoryItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySendCommandHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the card root is
    // returned. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.xb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySendCommandHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after any break it names the lookup that failed. For
    // example, a missing third text view leaves id at R.id.Nh0.
    missingId: {
      id = R.id.rl;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.oX;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.N90;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.Nh0;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout rows, this root is cast to CardView, and the cast throws
      // ClassCastException if the layout root has another type.
      return new LaySendCommandHistoryItemBinding((CardView) rootView, iconImage, firstText,
          secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

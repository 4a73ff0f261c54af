/*
 * Binds a command-history card row with a ConstraintLayout root, a CardView, a Guideline and six
 * text views, so callers can fill the row without searching the hierarchy themselves. inflate
 * creates the row from its layout resource and passes it to bind. Callers that already hold an
 * inflated row call bind directly. bind resolves the eight children in declaration order and stops
 * at the first one it cannot find. The binding is built only when every lookup succeeds, so every
 * public field is non-null once a binding exists.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LaySendCommandHistoryAis140CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing, yet bind
   * still requires it, and a layout without it makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView label1Text;

  @NonNull
  public final AppCompatTextView label2Text;

  @NonNull
  public final AppCompatTextView label3Text;

  @NonNull
  public final AppCompatTextView label4Text;

  @NonNull
  public final AppCompatTextView label5Text;

  @NonNull
  public final AppCompatTextView label6Text;

  /**
   * The parameters follow the field order. The private constructor is reached only through bind,
   * after all eight views have been checked for null.
   */
  private LaySendCommandHistoryAis140CardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull Guideline guideline, @NonNull AppCompatTextView label1Text,
      @NonNull AppCompatTextView label2Text, @NonNull AppCompatTextView label3Text,
      @NonNull AppCompatTextView label4Text, @NonNull AppCompatTextView label5Text,
      @NonNull AppCompatTextView label6Text) {
    this.rootView = rootView;
    this.card = card;
    this.guideline = guideline;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySendCommandHistoryAis140CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it create layout params for the card root. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySendCommandHistoryAis140CardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Each null result breaks out with id still set to
    // the ID that failed, so later lookups are skipped.
    missingId: {
      id = R.id.K5;
      // findChildViewById is generic, so its result is cast to CardView on assignment. A view with
      // this ID but another type throws ClassCastException here rather than yielding null.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.y50;
      AppCompatTextView label1Text = ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = R.id.z50;
      AppCompatTextView label2Text = ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.if0;
      AppCompatTextView label3Text = ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.jf0;
      AppCompatTextView label4Text = ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = R.id.vj0;
      AppCompatTextView label5Text = ViewBindings.findChildViewById(rootView, id);
      if (label5Text == null) {
        break missingId;
      }

      id = R.id.xj0;
      AppCompatTextView label6Text = ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      // This is reached only after the eight null checks pass. The root cast fails with
      // ClassCastException if the row root is not a ConstraintLayout.
      return new LaySendCommandHistoryAis140CardItemBinding((ConstraintLayout) rootView, card,
          guideline, label1Text, label2Text, label3Text, label4Text, label5Text, label6Text);
    }
    // getResourceName turns the failing integer ID into its full resource name, so the message
    // shows the resource name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

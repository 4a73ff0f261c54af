/*
 * Binds a card layout: a ConstraintLayout root holding a nested ConstraintLayout, a CardView, ten
 * text views and a plain divider view. inflate creates the layout from its resource and delegates
 * to bind. bind resolves the thirteen children one by one, in the same order as the constructor's
 * parameters. The first lookup that comes back null ends the sequence and raises an exception
 * naming that ID, so a returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTireEventDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final AppCompatTextView fifthTextView;

  @NonNull
  public final AppCompatTextView sixthTextView;

  @NonNull
  public final AppCompatTextView seventhTextView;

  @NonNull
  public final AppCompatTextView eighthTextView;

  @NonNull
  public final AppCompatTextView ninthTextView;

  @NonNull
  public final AppCompatTextView tenthTextView;

  /**
   * Typed as View, so any widget under this ID passes the lookup; no specific subclass is
   * required.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, after every child has been checked non-null.
   */
  private LayTireEventDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView fourthTextView,
      @NonNull AppCompatTextView fifthTextView, @NonNull AppCompatTextView sixthTextView,
      @NonNull AppCompatTextView seventhTextView, @NonNull AppCompatTextView eighthTextView,
      @NonNull AppCompatTextView ninthTextView, @NonNull AppCompatTextView tenthTextView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTireEventDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always
    // receives the new root whether or not it ends up attached. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTireEventDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups matters only for the error. With several views absent, the one reported
    // is the earliest in this sequence; for example, contentLayout's ID is reported when both it
    // and the divider are missing.
    missingId: {
      id = R.id.bn;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // LayTireEventSummaryCardBinding also uses pQ as its CardView ID. Each binding searches only
      // under the rootView it is given, so the shared ID does not clash.
      id = R.id.pQ;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.oX;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.wX;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.QX;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.g10;
      AppCompatTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.h10;
      AppCompatTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.t10;
      AppCompatTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.Q90;
      AppCompatTextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.Z90;
      AppCompatTextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.gb0;
      AppCompatTextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = R.id.hb0;
      AppCompatTextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenthTextView == null) {
        break missingId;
      }

      // The divider is looked up last, so its absence is reported only when all twelve earlier
      // children were found.
      id = R.id.Js0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here, after all thirteen lookups have succeeded.
      return new LayTireEventDetailCardBinding((ConstraintLayout) rootView, contentLayout, cardView,
          firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
          seventhTextView, eighthTextView, ninthTextView, tenthTextView, divider);
    }
    // id still holds the ID whose lookup returned null; getResourceName renders it as
    // package:type/entry text for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

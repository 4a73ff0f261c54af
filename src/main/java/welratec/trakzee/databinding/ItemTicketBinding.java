/*
 * Binds the views of the ticket item layout into one holder so callers reach them as typed fields
 * instead of repeated id lookups. inflate builds R.layout.item_ticket, optionally adds it to a
 * parent, and hands the root to bind. bind resolves each child by resource id in a fixed order,
 * then passes them to the private constructor. The object never changes after that: every field is
 * final and set once, and the layout root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

/**
 * Holds references only, so setting text or visibility through a field acts directly on the live
 * view in the inflated hierarchy.
 */
public final class ItemTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * one field can show or hide several views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView seventhText;

  @NonNull
  public final AppCompatTextView eighthText;

  @NonNull
  public final AppCompatTextView ninthText;

  /**
   * Private so that instances come only from bind, which checks each lookup for null before
   * calling here.
   */
  private ItemTicketBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton button,
      @NonNull CardView cardView, @NonNull View divider, @NonNull Group group,
      @NonNull AppCompatImageView imageView, @NonNull View firstView, @NonNull View secondView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText,
      @NonNull AppCompatTextView seventhText, @NonNull AppCompatTextView eighthText,
      @NonNull AppCompatTextView ninthText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.cardView = cardView;
    this.divider = divider;
    this.group = group;
    this.imageView = imageView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params from it,
    // and returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id that failed, which
    // the message below reports.
    int id;
    // The labeled block gives one exit for any missing view: a break skips the constructor call
    // and falls through to the throw.
    missingId: {
      id = R.id.ticket_button;
      // findChildViewById searches the views beneath rootView; null means the inflated layout has
      // no view with this id.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ticket_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ticket_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ticket_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The image field is named imageView but is found under icon_image, an id the summary card
      // binding also looks up.
      id = R.id.icon_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ticket_first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.ticket_second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.ticket_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ticket_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.ticket_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.ticket_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.ticket_fifth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.ticket_sixth_text;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.ticket_seventh_text;
      AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.ticket_eighth_text;
      AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ticket_ninth_text;
      AppCompatTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was already found.
      return new ItemTicketBinding((ConstraintLayout) rootView, button, cardView, divider, group,
          imageView, firstView, secondView, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText, seventhText, eighthText, ninthText);
    }
    // Example: if ticket_third_text were absent, lookups stop there, id still holds
    // R.id.ticket_third_text, and getResourceName returns a name of the form
    // package:id/ticket_third_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the missing one are discarded, so a broken layout fails at bind time
    // rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

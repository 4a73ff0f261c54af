/*
 * Binds a share-location dialog with a ConstraintLayout root that holds a title, four constraint
 * Groups, a Guideline, a close icon, eight text views, a share button and four dividers. inflate
 * builds the dialog content from its layout resource and passes it to bind. bind resolves all
 * twenty children in a fixed order and stops at the first absent one with a NullPointerException
 * naming its ID. Callers therefore get either a binding whose twenty-one fields, the root
 * included, are non-null, or an exception. Changing a Group's visibility changes the visibility of
 * every view the Group references.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;

public final class LayShareLocationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A ConstraintLayout Group draws nothing itself. It exists to set visibility or elevation on the
   * views it references all at once.
   */
  @NonNull
  public final Group locationGroup;

  @NonNull
  public final Group shareGroup;

  @NonNull
  public final Group expiryGroup;

  @NonNull
  public final Group actionGroup;

  /**
   * A Guideline only anchors positions for other views. It is invisible but still required by
   * bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView closeIcon;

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

  @NonNull
  public final AppCompatTextView label7Text;

  @NonNull
  public final AppCompatTextView label8Text;

  /**
   * This is a MaterialButton, so callers can use its material styling such as icons and stroke,
   * which a plain Button lacks.
   */
  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * The constructor is private and only bind calls it. The parameter order matches the field
   * order, and the argument list in bind must keep that order.
   */
  private LayShareLocationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull Group locationGroup, @NonNull Group shareGroup,
      @NonNull Group expiryGroup, @NonNull Group actionGroup, @NonNull Guideline guideline,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView label1Text,
      @NonNull AppCompatTextView label2Text, @NonNull AppCompatTextView label3Text,
      @NonNull AppCompatTextView label4Text, @NonNull AppCompatTextView label5Text,
      @NonNull AppCompatTextView label6Text, @NonNull AppCompatTextView label7Text,
      @NonNull AppCompatTextView label8Text, @NonNull MaterialButton shareButton,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.locationGroup = locationGroup;
    this.shareGroup = shareGroup;
    this.expiryGroup = expiryGroup;
    this.actionGroup = actionGroup;
    this.guideline = guideline;
    this.closeIcon = closeIcon;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.label7Text = label7Text;
    this.label8Text = label8Text;
    this.shareButton = shareButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShareLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to create layout params for the dialog root. Attaching is manual,
    // and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.Ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShareLocationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups run inside this block. Each one sets id first, so whichever comes back null
    // leaves its ID in id, and the statements after the block report that view.
    missingId: {
      id = R.id.H0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ga;
      // The generic lookup casts to Group on assignment, so a view with this ID but another type
      // throws ClassCastException rather than reaching the null check.
      Group locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.pa;
      Group shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.ab;
      Group expiryGroup = ViewBindings.findChildViewById(rootView, id);
      if (expiryGroup == null) {
        break missingId;
      }

      id = R.id.mb;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.ad;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.jm;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // This ID is also bound as a text view in the command-history row. Lookups are scoped to
      // this dialog's root, so the two uses do not collide.
      id = R.id.oX;
      AppCompatTextView label1Text = ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = R.id.rX;
      AppCompatTextView label2Text = ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.cZ;
      AppCompatTextView label3Text = ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.fZ;
      AppCompatTextView label4Text = ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = R.id.j80;
      AppCompatTextView label5Text = ViewBindings.findChildViewById(rootView, id);
      if (label5Text == null) {
        break missingId;
      }

      id = R.id.k80;
      AppCompatTextView label6Text = ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      id = R.id.qa0;
      AppCompatTextView label7Text = ViewBindings.findChildViewById(rootView, id);
      if (label7Text == null) {
        break missingId;
      }

      id = R.id.ra0;
      AppCompatTextView label8Text = ViewBindings.findChildViewById(rootView, id);
      if (label8Text == null) {
        break missingId;
      }

      id = R.id.Cg0;
      // A plain Button under this ID would fail the cast to MaterialButton with
      // ClassCastException.
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.Lr0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.Wr0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.cs0;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ds0;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // This is reached only after all twenty null checks pass. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new LayShareLocationDialogBinding((ConstraintLayout) rootView, titleText, locationGroup,
          shareGroup, expiryGroup, actionGroup, guideline, closeIcon, label1Text, label2Text,
          label3Text, label4Text, label5Text, label6Text, label7Text, label8Text, shareButton,
          divider1, divider2, divider3, divider4);
    }
    // getResourceName converts the failing integer ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

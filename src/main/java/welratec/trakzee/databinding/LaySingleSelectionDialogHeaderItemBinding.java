/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root, two plain
 * views, two ConstraintLayout containers, a radio button, a CustomTextView and a text view.
 * inflate builds the view tree from a layout resource and passes the root to bind. bind looks up
 * each child by id and either returns a binding that holds them all or throws, naming the first id
 * it could not find. The fields are set once in the private constructor and are final, so a
 * binding always refers to the same views.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LaySingleSelectionDialogHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View logoutDivider;

  @NonNull
  public final ConstraintLayout parentMainLayout;

  @NonNull
  public final ConstraintLayout parentSubLayout;

  @NonNull
  public final AppCompatRadioButton selectionRadioButton;

  @NonNull
  public final CustomTextView subItemText;

  @NonNull
  public final AppCompatTextView txtHistory;

  /**
   * Private, and called only from bind after every lookup has succeeded, so each field really is
   * non-null as annotated.
   */
  private LaySingleSelectionDialogHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerTop, @NonNull View logoutDivider,
      @NonNull ConstraintLayout parentMainLayout, @NonNull ConstraintLayout parentSubLayout,
      @NonNull AppCompatRadioButton selectionRadioButton, @NonNull CustomTextView subItemText,
      @NonNull AppCompatTextView txtHistory) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.logoutDivider = logoutDivider;
    this.parentMainLayout = parentMainLayout;
    this.parentSubLayout = parentSubLayout;
    this.selectionRadioButton = selectionRadioButton;
    this.subItemText = subItemText;
    this.txtHistory = txtHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySingleSelectionDialogHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is false, so attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.Bb, parent, false);
    if (attachToParent) {
      // parent is nullable, but it must be non-null whenever attachToParent is true, because
      // addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySingleSelectionDialogHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order, and each one sets id before it searches. For example, if
    // dividerTop and logoutDivider are found but parentMainLayout is not, the break leaves id
    // holding the value assigned just before the parentMainLayout lookup, and the message names
    // that id.
    missingId: {
      id = R.id.gp;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.rp;
      View logoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (logoutDivider == null) {
        break missingId;
      }

      id = R.id.Du;
      // If a view with this id exists but has another class, this cast throws ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout parentMainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentMainLayout == null) {
        break missingId;
      }

      id = R.id.Ru;
      ConstraintLayout parentSubLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentSubLayout == null) {
        break missingId;
      }

      id = R.id.Dy;
      AppCompatRadioButton selectionRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (selectionRadioButton == null) {
        break missingId;
      }

      id = R.id.p40;
      CustomTextView subItemText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (subItemText == null) {
        break missingId;
      }

      id = R.id.xa0;
      AppCompatTextView txtHistory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type fails this cast even after all the
      // children were found.
      return new LaySingleSelectionDialogHeaderItemBinding((LinearLayout) rootView, dividerTop,
          logoutDivider, parentMainLayout, parentSubLayout, selectionRadioButton, subItemText,
          txtHistory);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

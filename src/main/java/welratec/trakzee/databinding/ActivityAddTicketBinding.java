/*
 * Wraps the activity_add_ticket layout, giving typed access to its app bar, three
 * ReportDetailEditText inputs, an image list, an add-image view, a remove-image text and a save
 * button. inflate builds the tree and passes it to bind; bind checks each view in order and throws
 * at the first one that is absent. There are no included layouts, so every field is a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import welratec.trakzee.R;

/**
 * Immutable once built; bind is the only path to the private constructor.
 */
public final class ActivityAddTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it from the root cast in its return statement.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from R.id.ticketAppBarLayout, an id that differs from this field's name, so a rename in
   * the layout needs a matching change in bind.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final AppCompatImageView imageViewAddTicket;

  @NonNull
  public final ReportDetailEditText reportDetailEditTextDescription;

  @NonNull
  public final ReportDetailEditText reportDetailEditTextSubject;

  @NonNull
  public final ReportDetailEditText reportDetailEditTextType;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final AppCompatTextView txtRemoveImage;

  /**
   * Several parameters share the type ReportDetailEditText, so the call in bind must keep this
   * order; a swap compiles and mixes up description, subject and type.
   */
  private ActivityAddTicketBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonSave,
      @NonNull AppCompatImageView imageViewAddTicket,
      @NonNull ReportDetailEditText reportDetailEditTextDescription,
      @NonNull ReportDetailEditText reportDetailEditTextSubject,
      @NonNull ReportDetailEditText reportDetailEditTextType, @NonNull RecyclerView rvImages,
      @NonNull AppCompatTextView txtRemoveImage) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.buttonSave = buttonSave;
    this.imageViewAddTicket = imageViewAddTicket;
    this.reportDetailEditTextDescription = reportDetailEditTextDescription;
    this.reportDetailEditTextSubject = reportDetailEditTextSubject;
    this.reportDetailEditTextType = reportDetailEditTextType;
    this.rvImages = rvImages;
    this.txtRemoveImage = txtRemoveImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException;
   * bind runs after the add.
   */
  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while leaving the
    // attachment to the check below.
    View root = inflater.inflate(R.layout.activity_add_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other screens, this layout keeps no separate field for the root: the cast to
   * ConstraintLayout happens only in the return, so a wrong root type fails with
   * ClassCastException only after all the lookups succeed.
   */
  @NonNull
  public static ActivityAddTicketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The first absent view ends the block; if buttonSave and rvImages are both absent, only
    // buttonSave is reported, because it is checked first.
    missingId: {
      id = R.id.ticketAppBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.imageViewAddTicket;
      AppCompatImageView imageViewAddTicket = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddTicket == null) {
        break missingId;
      }

      id = R.id.reportDetailEditTextDescription;
      ReportDetailEditText reportDetailEditTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailEditTextDescription == null) {
        break missingId;
      }

      id = R.id.reportDetailEditTextSubject;
      ReportDetailEditText reportDetailEditTextSubject = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailEditTextSubject == null) {
        break missingId;
      }

      id = R.id.reportDetailEditTextType;
      ReportDetailEditText reportDetailEditTextType = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailEditTextType == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.txtRemoveImage;
      AppCompatTextView txtRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveImage == null) {
        break missingId;
      }

      return new ActivityAddTicketBinding((ConstraintLayout) rootView, appBarLayout, buttonSave,
          imageViewAddTicket, reportDetailEditTextDescription, reportDetailEditTextSubject,
          reportDetailEditTextType, rvImages, txtRemoveImage);
    }
    // Names the last id attempted, for example "welratec.trakzee:id/rvImages".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

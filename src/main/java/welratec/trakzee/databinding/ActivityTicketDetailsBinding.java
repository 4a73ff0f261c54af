/*
 * Gives typed, ready-made references to the views of the activity_ticket_details layout. The
 * inflate overloads build that layout and pass its root to bind. bind looks up each of the twelve
 * required children by id in a fixed order, then either returns a fully filled instance or throws
 * an exception naming the first id it could not find. The toolbar child is not stored as a plain
 * view: it is wrapped by ToolbarBinding.bind, so callers reach it through a nested binding. Every
 * field is final and set once in the private constructor, and only bind calls that constructor.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityTicketDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imgAttachment;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText edtComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final AppCompatImageView ticketImage;

  /**
   * Holds the object returned by ToolbarBinding.bind for the view with id toolbar, not that view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final CustomTextView tvTicketDetails;

  @NonNull
  public final View viewDivider;

  /**
   * The parameter order must match the argument order in bind. imgAttachment and ticketImage share
   * a type, as do rvComment and rvImageList, so swapping either pair would still compile but would
   * bind the wrong views.
   */
  private ActivityTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView imgAttachment,
      @NonNull MaterialButton btnSubmit, @NonNull ConstraintLayout container,
      @NonNull AppCompatEditText edtComment, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvImageList, @NonNull AppCompatImageView ticketImage,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvComment,
      @NonNull CustomTextView tvTicketDetails, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgAttachment = imgAttachment;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.edtComment = edtComment;
    this.rvComment = rvComment;
    this.rvImageList = rvImageList;
    this.ticketImage = ticketImage;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvTicketDetails = tvTicketDetails;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run top to bottom, and before each one id is set to the id being searched for. When a
   * lookup returns null, control leaves the block with id still holding that value. Example: if
   * every view up to ticketImage resolves but R.id.toolbar does not, the exception names the
   * toolbar resource, the views already found are dropped, and no partial binding is returned.
   */
  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out to report its resource name.
    missingId: {
      // The appBar field is filled from the id appBarLayout, so a rename on either side must keep
      // this pairing.
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      AppCompatImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edtComment;
      AppCompatEditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvImageList;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.ticketImage;
      AppCompatImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar view is found, before tvComment,
      // tvTicketDetails and viewDivider are checked. If one of those later views is missing, the
      // nested binding is built and then discarded.
      ToolbarBinding bindingToolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvTicketDetails;
      CustomTextView tvTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDetails == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityTicketDetailsBinding((ConstraintLayout) rootView, appBar, imgAttachment,
          btnSubmit, container, edtComment, rvComment, rvImageList, ticketImage, bindingToolbar,
          tvComment, tvTicketDetails, viewDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, LayoutInflater returns the layout's own root instead of the
    // parent, and bind needs that root. Attaching is then done by hand. Passing attachToParent as
    // true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps the root ConstraintLayout of a tooltip detail layout and exposes twenty-seven typed child
 * views. These are an image button, two constraint Groups, three images, a nested
 * ConstraintLayout, a recycler view, fifteen TooltipLabelTextView labels and four plain divider
 * views. Callers either inflate it, optionally into a parent, or bind an existing tree. Both
 * routes go through bind, which resolves every child by id in a fixed order and constructs the
 * binding only once all are found. A single missing id aborts the whole bind with a
 * NullPointerException naming it, so no partially filled binding is ever returned.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class ActivityDvrTooltipWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton button;

  /**
   * A ConstraintLayout Group only references other views by id, and changing its visibility
   * changes that of the views it references. It is a child view with no content of its own.
   */
  @NonNull
  public final Group firstGroup;

  /**
   * Looked up separately from firstGroup under R.id.X9; both must exist for bind to succeed.
   */
  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  /**
   * A nested ConstraintLayout found under R.id.wq, distinct from the private root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * The fifteen labels share one type, but each is found under its own id. The number in each
   * field name follows the order in which bind looks them up, from R.id.DR to R.id.jp0.
   */
  @NonNull
  public final TooltipLabelTextView tooltipLabel1;

  @NonNull
  public final TooltipLabelTextView tooltipLabel2;

  @NonNull
  public final TooltipLabelTextView tooltipLabel3;

  @NonNull
  public final TooltipLabelTextView tooltipLabel4;

  @NonNull
  public final TooltipLabelTextView tooltipLabel5;

  @NonNull
  public final TooltipLabelTextView tooltipLabel6;

  @NonNull
  public final TooltipLabelTextView tooltipLabel7;

  @NonNull
  public final TooltipLabelTextView tooltipLabel8;

  @NonNull
  public final TooltipLabelTextView tooltipLabel9;

  @NonNull
  public final TooltipLabelTextView tooltipLabel10;

  @NonNull
  public final TooltipLabelTextView tooltipLabel11;

  @NonNull
  public final TooltipLabelTextView tooltipLabel12;

  @NonNull
  public final TooltipLabelTextView tooltipLabel13;

  @NonNull
  public final TooltipLabelTextView tooltipLabel14;

  @NonNull
  public final TooltipLabelTextView tooltipLabel15;

  /**
   * Declared as plain View, so the lookup succeeds whatever widget class the layout uses for these
   * four dividers.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * twenty-seven child arguments is null.
   */
  private ActivityDvrTooltipWidgetDetailBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageButton button, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull ConstraintLayout layout,
      @NonNull BaseRecyclerView recyclerView, @NonNull TooltipLabelTextView tooltipLabel1,
      @NonNull TooltipLabelTextView tooltipLabel2, @NonNull TooltipLabelTextView tooltipLabel3,
      @NonNull TooltipLabelTextView tooltipLabel4, @NonNull TooltipLabelTextView tooltipLabel5,
      @NonNull TooltipLabelTextView tooltipLabel6, @NonNull TooltipLabelTextView tooltipLabel7,
      @NonNull TooltipLabelTextView tooltipLabel8, @NonNull TooltipLabelTextView tooltipLabel9,
      @NonNull TooltipLabelTextView tooltipLabel10, @NonNull TooltipLabelTextView tooltipLabel11,
      @NonNull TooltipLabelTextView tooltipLabel12, @NonNull TooltipLabelTextView tooltipLabel13,
      @NonNull TooltipLabelTextView tooltipLabel14, @NonNull TooltipLabelTextView tooltipLabel15,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4) {
    this.root = root;
    this.button = button;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.tooltipLabel1 = tooltipLabel1;
    this.tooltipLabel2 = tooltipLabel2;
    this.tooltipLabel3 = tooltipLabel3;
    this.tooltipLabel4 = tooltipLabel4;
    this.tooltipLabel5 = tooltipLabel5;
    this.tooltipLabel6 = tooltipLabel6;
    this.tooltipLabel7 = tooltipLabel7;
    this.tooltipLabel8 = tooltipLabel8;
    this.tooltipLabel9 = tooltipLabel9;
    this.tooltipLabel10 = tooltipLabel10;
    this.tooltipLabel11 = tooltipLabel11;
    this.tooltipLabel12 = tooltipLabel12;
    this.tooltipLabel13 = tooltipLabel13;
    this.tooltipLabel14 = tooltipLabel14;
    this.tooltipLabel15 = tooltipLabel15;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDvrTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDvrTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is passed only so the inflater can build layout params for the
    // root. Attaching is left to the explicit addView so that bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.U, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // Binding after attaching means a bind failure leaves the view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDvrTooltipWidgetDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each successful lookup falls through to the next, and the first null breaks out here to the
    // throw. Later lookups are never attempted and only that one id is reported; for example, a
    // missing R.id.X9 is reported even if R.id.uf is also absent.
    missingId: {
      id = R.id.C1;
      // findChildViewById searches the children of rootView, not rootView itself, so none of these
      // ids may be the root's own id.
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.W9;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.X9;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.uf;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.vf;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.fm;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.wq;
      // Typed ConstraintLayout, so a view under R.id.wq of another class fails with
      // ClassCastException at this assignment rather than returning null.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.SM;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.DR;
      TooltipLabelTextView tooltipLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel1 == null) {
        break missingId;
      }

      id = R.id.FR;
      TooltipLabelTextView tooltipLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel2 == null) {
        break missingId;
      }

      id = R.id.PU;
      TooltipLabelTextView tooltipLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel3 == null) {
        break missingId;
      }

      id = R.id.RU;
      TooltipLabelTextView tooltipLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel4 == null) {
        break missingId;
      }

      id = R.id.SU;
      TooltipLabelTextView tooltipLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel5 == null) {
        break missingId;
      }

      id = R.id.UU;
      TooltipLabelTextView tooltipLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel6 == null) {
        break missingId;
      }

      id = R.id.WU;
      TooltipLabelTextView tooltipLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel7 == null) {
        break missingId;
      }

      id = R.id.XU;
      TooltipLabelTextView tooltipLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel8 == null) {
        break missingId;
      }

      id = R.id.kV;
      TooltipLabelTextView tooltipLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel9 == null) {
        break missingId;
      }

      id = R.id.YW;
      TooltipLabelTextView tooltipLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel10 == null) {
        break missingId;
      }

      id = R.id.I90;
      TooltipLabelTextView tooltipLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel11 == null) {
        break missingId;
      }

      id = R.id.K90;
      TooltipLabelTextView tooltipLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel12 == null) {
        break missingId;
      }

      id = R.id.se0;
      TooltipLabelTextView tooltipLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel13 == null) {
        break missingId;
      }

      id = R.id.te0;
      TooltipLabelTextView tooltipLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel14 == null) {
        break missingId;
      }

      id = R.id.jp0;
      TooltipLabelTextView tooltipLabel15 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel15 == null) {
        break missingId;
      }

      // The four dividers are checked last, so a layout missing one of them still passes every
      // earlier lookup before failing.
      id = R.id.Dt0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.Ft0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.Gt0;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.Ht0;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Arguments go in the same order as the constructor parameters. Because many share a type,
      // swapping two labels or dividers here would still compile and would mix up the fields.
      return new ActivityDvrTooltipWidgetDetailBinding((ConstraintLayout) rootView, button,
          firstGroup, secondGroup, firstImage, secondImage, thirdImage, layout, recyclerView,
          tooltipLabel1, tooltipLabel2, tooltipLabel3, tooltipLabel4, tooltipLabel5, tooltipLabel6,
          tooltipLabel7, tooltipLabel8, tooltipLabel9, tooltipLabel10, tooltipLabel11,
          tooltipLabel12, tooltipLabel13, tooltipLabel14, tooltipLabel15, divider1, divider2,
          divider3, divider4);
    }
    // id still holds the failing lookup's id, which getResourceName turns into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

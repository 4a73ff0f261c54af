/*
 * Binds a card-rooted layout to typed fields, so callers can reach its title, icons, divider
 * lines, label and value texts and an embedded progress sub-layout without repeated lookups. The
 * two inflate overloads build the view tree from R.layout.gf and pass its root to bind, which is
 * the only caller of the private constructor. bind resolves every child by resource ID in a fixed
 * order and wraps the progress child in its own binding. It then either returns a fully populated
 * object or throws, naming the first ID it failed to find. Instances hold only final references,
 * so they carry no state beyond the view tree.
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
import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after all lookups succeed; callers can read the fields without null checks.
 */
public final class LayWidgetFleetIdleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It refers to the same object as cardContainer, since
   * bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatImageView imageIconLeft;

  @NonNull
  public final AppCompatImageView imageIconMiddle;

  @NonNull
  public final AppCompatImageView imageIconRight;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * This is a nested binding, not a view. It is built around the child found by R.id.fu, so the
   * sub-layout's own views are reached through it rather than directly.
   */
  @NonNull
  public final LayProgressWidgetBinding layProgressWidget;

  @NonNull
  public final View lineMid1;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so changes made to this card
   * apply to the whole layout.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final DashboardLabelTextView dashboardLabelIdleHours;

  @NonNull
  public final AppCompatTextView textIdleHours;

  @NonNull
  public final DashboardLabelTextView dashboardLabelVehicle;

  @NonNull
  public final AppCompatTextView textVehicle;

  @NonNull
  public final DashboardLabelTextView dashboardLabelVehicleAvg;

  @NonNull
  public final DashboardLabelTextView dashboardLabelStop;

  @NonNull
  public final AppCompatTextView textStop;

  @NonNull
  public final View lineMid2;

  @NonNull
  public final AppCompatImageView imageStatusIcon;

  /**
   * Private, so instances come only from bind. It stores the references as given and does no
   * checking of its own.
   */
  private LayWidgetFleetIdleBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatImageView imageIconLeft,
      @NonNull AppCompatImageView imageIconMiddle, @NonNull AppCompatImageView imageIconRight,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LayProgressWidgetBinding layProgressWidget, @NonNull View lineMid1,
      @NonNull CardView cardContainer, @NonNull DashboardLabelTextView dashboardLabelIdleHours,
      @NonNull AppCompatTextView textIdleHours,
      @NonNull DashboardLabelTextView dashboardLabelVehicle,
      @NonNull AppCompatTextView textVehicle,
      @NonNull DashboardLabelTextView dashboardLabelVehicleAvg,
      @NonNull DashboardLabelTextView dashboardLabelStop, @NonNull AppCompatTextView textStop,
      @NonNull View lineMid2, @NonNull AppCompatImageView imageStatusIcon) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.imageIconLeft = imageIconLeft;
    this.imageIconMiddle = imageIconMiddle;
    this.imageIconRight = imageIconRight;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.layProgressWidget = layProgressWidget;
    this.lineMid1 = lineMid1;
    this.cardContainer = cardContainer;
    this.dashboardLabelIdleHours = dashboardLabelIdleHours;
    this.textIdleHours = textIdleHours;
    this.dashboardLabelVehicle = dashboardLabelVehicle;
    this.textVehicle = textVehicle;
    this.dashboardLabelVehicleAvg = dashboardLabelVehicleAvg;
    this.dashboardLabelStop = dashboardLabelStop;
    this.textStop = textStop;
    this.lineMid2 = lineMid2;
    this.imageStatusIcon = imageStatusIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayWidgetFleetIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetFleetIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. LayoutInflater still builds LayoutParams from
    // the parent, but the call returns the inflated root rather than the parent, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.gf, parent, false);
    // Attaching appends the root as the parent's last child; this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object describes the same tree whether or not
    // the root was added.
    return bind(root);
  }

  @NonNull
  public static LayWidgetFleetIdleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A labelled block: each break skips the constructor call and lands on the throw, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.U1;
      // findChildViewById searches the root's descendants. The target type comes from the
      // assignment, so a view of another class under this ID fails with ClassCastException instead
      // of the missing-view error.
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageIconLeft == null) {
        break missingId;
      }

      id = R.id.Zg;
      AppCompatImageView imageIconMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imageIconMiddle == null) {
        break missingId;
      }

      id = R.id.ah;
      AppCompatImageView imageIconRight = ViewBindings.findChildViewById(rootView, id);
      if (imageIconRight == null) {
        break missingId;
      }

      id = R.id.gp;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rp;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.zp;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.eu;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.fu;
      // Looked up as a plain View because the included layout is wrapped next by its own binding
      // class.
      View _layProgressWidget = ViewBindings.findChildViewById(rootView, id);
      if (_layProgressWidget == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later ID in
      // this layout turns out to be missing.
      LayProgressWidgetBinding layProgressWidget = LayProgressWidgetBinding.bind(_layProgressWidget);

      id = R.id.uu;
      View lineMid1 = ViewBindings.findChildViewById(rootView, id);
      if (lineMid1 == null) {
        break missingId;
      }

      // The cast comes after the first ten lookups. A root that is not a CardView but has those
      // children fails here with ClassCastException and never reaches the remaining checks.
      CardView cardContainer = (CardView) rootView;

      id = R.id.F20;
      DashboardLabelTextView dashboardLabelIdleHours = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelIdleHours == null) {
        break missingId;
      }

      id = R.id.G20;
      AppCompatTextView textIdleHours = ViewBindings.findChildViewById(rootView, id);
      if (textIdleHours == null) {
        break missingId;
      }

      id = R.id.H20;
      DashboardLabelTextView dashboardLabelVehicle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelVehicle == null) {
        break missingId;
      }

      id = R.id.Xa0;
      AppCompatTextView textVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textVehicle == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView dashboardLabelVehicleAvg = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelVehicleAvg == null) {
        break missingId;
      }

      id = R.id.Nk0;
      DashboardLabelTextView dashboardLabelStop = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLabelStop == null) {
        break missingId;
      }

      id = R.id.Ok0;
      AppCompatTextView textStop = ViewBindings.findChildViewById(rootView, id);
      if (textStop == null) {
        break missingId;
      }

      id = R.id.iv0;
      View lineMid2 = ViewBindings.findChildViewById(rootView, id);
      if (lineMid2 == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView imageStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusIcon == null) {
        break missingId;
      }

      // cardContainer is passed twice, once as the private root and once as the public field, so
      // both name the same card.
      return new LayWidgetFleetIdleBinding(cardContainer, textTitle, imageIconLeft,
          imageIconMiddle, imageIconRight, line1, line2, line3, line4, layProgressWidget,
          lineMid1, cardContainer, dashboardLabelIdleHours, textIdleHours, dashboardLabelVehicle,
          textVehicle, dashboardLabelVehicleAvg, dashboardLabelStop, textStop, lineMid2,
          imageStatusIcon);
    }
    // Example: if textTitle resolves but R.id.Ke does not, id still equals R.id.Ke, and its full
    // resource name in package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

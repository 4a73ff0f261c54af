/*
 * Ties the views of the lay_tooltip_elock_widget layout to typed fields so callers can reach each
 * child without repeated lookups. Every way in ends in bind. inflate hands off to inflateAndAttach
 * with no parent, and inflateAndAttach inflates the layout and may append it to a parent. bind
 * then looks up eighteen child views by ID, stops at the first one missing, and passes the rest
 * with the root to the private constructor. The object only holds references into the inflated
 * tree, so it is useful for as long as that tree is.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipElockWidgetBinding implements ViewBinding {
  /**
   * The inflated layout root itself, kept private and reached through getRoot; bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * progressIndicator and loadingIndicator are both CircularProgressIndicator fields but are
   * separate views found under distinct IDs, so changing one does not affect the other.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final View placeholderViewTwo;

  /**
   * A ConstraintLayout Group applies visibility to every view it references, so toggling
   * groupPrimary or groupSecondary changes several children at once.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The TooltipLabelTextView fields take whatever view bind finds under their IDs, so the layout
   * must declare those IDs with that class or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TooltipLabelTextView valueLabel;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final TooltipLabelTextView secondaryLabel;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final TooltipLabelTextView firstLabel;

  @NonNull
  public final TooltipLabelTextView secondLabel;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Private, so bind is the only way to build an instance, and every field is set from a lookup
   * that has already passed its null check.
   */
  private LayTooltipElockWidgetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull View placeholderView,
      @NonNull View placeholderViewTwo,
      @NonNull Group groupPrimary,
      @NonNull Group groupSecondary,
      @NonNull AppCompatImageView startIcon,
      @NonNull AppCompatImageView endIcon,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull TooltipLabelTextView valueLabel,
      @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView footerText,
      @NonNull TooltipLabelTextView secondaryLabel,
      @NonNull AppCompatTextView detailText,
      @NonNull TooltipLabelTextView firstLabel,
      @NonNull TooltipLabelTextView secondLabel,
      @NonNull AppCompatTextView statusText
  ) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.placeholderView = placeholderView;
    this.placeholderViewTwo = placeholderViewTwo;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.loadingIndicator = loadingIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueLabel = valueLabel;
    this.captionText = captionText;
    this.footerText = footerText;
    this.secondaryLabel = secondaryLabel;
    this.detailText = detailText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.statusText = statusText;
  }

  /**
   * Returns the same view that was passed to bind, the top of the inflated tree, which callers add
   * to a container or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_* attributes on the root are not turned into LayoutParams
   * until something else adds the view to a container.
   */
  @NonNull
  public static LayTooltipElockWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root and uses parent only
   * to build its LayoutParams, then adds the view by hand. When attachToParent is true, parent is
   * dereferenced, so it must be non-null in that case.
   */
  @NonNull
  public static LayTooltipElockWidgetBinding inflateAndAttach(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    View view = inflater.inflate(R.layout.lay_tooltip_elock_widget, parent, false);
    if (attachToParent) {
      // addView without an index appends the root after the parent's existing children.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches below view, in a fixed
   * order. The first ID not found raises a NullPointerException naming that ID's resource, and no
   * binding is built. For example, a layout lacking loadingIndicator passes the first seven checks
   * and throws on the eighth.
   */
  @NonNull
  public static LayTooltipElockWidgetBinding bind(@NonNull View view) {
    // id is reused for every lookup so the error message can resolve the name of whichever ID just
    // failed.
    int id = R.id.progressIndicator;
    CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, id);
    if (progressIndicator == null) {
      // getResourceName turns the int ID into its package:type/name form for the message.
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.placeholderView;
    View placeholderView = ViewBindings.findChildViewById(view, id);
    if (placeholderView == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.placeholderViewTwo;
    View placeholderViewTwo = ViewBindings.findChildViewById(view, id);
    if (placeholderViewTwo == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.groupPrimary;
    Group groupPrimary = ViewBindings.findChildViewById(view, id);
    if (groupPrimary == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.groupSecondary;
    Group groupSecondary = ViewBindings.findChildViewById(view, id);
    if (groupSecondary == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.startIcon;
    AppCompatImageView startIcon = ViewBindings.findChildViewById(view, id);
    if (startIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.endIcon;
    AppCompatImageView endIcon = ViewBindings.findChildViewById(view, id);
    if (endIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.loadingIndicator;
    CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(view, id);
    if (loadingIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.titleText;
    AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.subtitleText;
    AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.valueLabel;
    TooltipLabelTextView valueLabel = ViewBindings.findChildViewById(view, id);
    if (valueLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.captionText;
    AppCompatTextView captionText = ViewBindings.findChildViewById(view, id);
    if (captionText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.footerText;
    AppCompatTextView footerText = ViewBindings.findChildViewById(view, id);
    if (footerText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.secondaryLabel;
    TooltipLabelTextView secondaryLabel = ViewBindings.findChildViewById(view, id);
    if (secondaryLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.detailText;
    AppCompatTextView detailText = ViewBindings.findChildViewById(view, id);
    if (detailText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.firstLabel;
    TooltipLabelTextView firstLabel = ViewBindings.findChildViewById(view, id);
    if (firstLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.secondLabel;
    TooltipLabelTextView secondLabel = ViewBindings.findChildViewById(view, id);
    if (secondLabel == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    id = R.id.statusText;
    AppCompatTextView statusText = ViewBindings.findChildViewById(view, id);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // The cast requires the bound view to be a ConstraintLayout; any other root type throws
    // ClassCastException here, after all eighteen lookups have succeeded.
    return new LayTooltipElockWidgetBinding(
        (ConstraintLayout) view,
        progressIndicator,
        placeholderView,
        placeholderViewTwo,
        groupPrimary,
        groupSecondary,
        startIcon,
        endIcon,
        loadingIndicator,
        titleText,
        subtitleText,
        valueLabel,
        captionText,
        footerText,
        secondaryLabel,
        detailText,
        firstLabel,
        secondLabel,
        statusText
    );
  }
}

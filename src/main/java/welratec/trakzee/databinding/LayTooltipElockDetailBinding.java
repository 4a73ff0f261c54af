/*
 * Inflates R.layout.Vc and collects its root ConstraintLayout plus 20 required children: one
 * group, seven image icons, two inner ConstraintLayouts, a card view and nine label views.
 * Construction runs through bind, which both inflate overloads call after inflating. bind fetches
 * each child by id in declaration order and calls the private constructor only once none is
 * missing. The first missing child aborts with a NullPointerException whose message carries the
 * id's resource name. The resulting object exposes the views as public final fields and the root
 * through getRoot.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipElockDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility changes all the views it references
   * together.
   */
  @NonNull
  public final Group group;

  /**
   * The seven icon fields follow bind's lookup order; each refers to the child found under its own
   * distinct id.
   */
  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final AppCompatImageView icon7;

  /**
   * Two ConstraintLayouts nested under the root; as descendants of rootView they are found by the
   * same lookup as the leaf views.
   */
  @NonNull
  public final ConstraintLayout panelLayout1;

  @NonNull
  public final ConstraintLayout panelLayout2;

  @NonNull
  public final CardView cardView;

  /**
   * labelView1 through labelView9 are numbered in lookup order; being final, they keep pointing at
   * this one hierarchy for the binding's whole life.
   */
  @NonNull
  public final TooltipLabelTextView labelView1;

  @NonNull
  public final TooltipLabelTextView labelView2;

  @NonNull
  public final TooltipLabelTextView labelView3;

  @NonNull
  public final TooltipLabelTextView labelView4;

  @NonNull
  public final TooltipLabelTextView labelView5;

  @NonNull
  public final TooltipLabelTextView labelView6;

  @NonNull
  public final TooltipLabelTextView labelView7;

  @NonNull
  public final TooltipLabelTextView labelView8;

  @NonNull
  public final TooltipLabelTextView labelView9;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked
   * against null.
   */
  private LayTooltipElockDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull AppCompatImageView icon5, @NonNull AppCompatImageView icon6,
      @NonNull AppCompatImageView icon7, @NonNull ConstraintLayout panelLayout1,
      @NonNull ConstraintLayout panelLayout2, @NonNull CardView cardView,
      @NonNull TooltipLabelTextView labelView1, @NonNull TooltipLabelTextView labelView2,
      @NonNull TooltipLabelTextView labelView3, @NonNull TooltipLabelTextView labelView4,
      @NonNull TooltipLabelTextView labelView5, @NonNull TooltipLabelTextView labelView6,
      @NonNull TooltipLabelTextView labelView7, @NonNull TooltipLabelTextView labelView8,
      @NonNull TooltipLabelTextView labelView9) {
    this.rootView = rootView;
    this.group = group;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.panelLayout1 = panelLayout1;
    this.panelLayout2 = panelLayout2;
    this.cardView = cardView;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.labelView5 = labelView5;
    this.labelView6 = labelView6;
    this.labelView7 = labelView7;
    this.labelView8 = labelView8;
    this.labelView9 = labelView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root's layout attributes are not applied as layout
   * params until a caller adds the view with its own.
   */
  @NonNull
  public static LayTooltipElockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipElockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the layout params and
    // attachment is left to the branch below.
    View root = inflater.inflate(R.layout.Vc, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view inflated elsewhere, provided it is a ConstraintLayout containing every
   * required id; otherwise it throws.
   */
  @NonNull
  public static LayTooltipElockDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup; if the group is absent, the block exits at once with id still equal to
      // R.id.wa, and no other view is checked.
      id = R.id.wa;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.Me;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.df;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.gf;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.wg;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.wh;
      AppCompatImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.ai;
      AppCompatImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.Oq;
      ConstraintLayout panelLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout1 == null) {
        break missingId;
      }

      id = R.id.It;
      ConstraintLayout panelLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout2 == null) {
        break missingId;
      }

      id = R.id.Kt;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Label lookups start only after the icons, panels and card are found, so a layout missing
      // one of those fails before any label is checked.
      id = R.id.RZ;
      TooltipLabelTextView labelView1 = ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      id = R.id.SZ;
      TooltipLabelTextView labelView2 = ViewBindings.findChildViewById(rootView, id);
      if (labelView2 == null) {
        break missingId;
      }

      id = R.id.VZ;
      TooltipLabelTextView labelView3 = ViewBindings.findChildViewById(rootView, id);
      if (labelView3 == null) {
        break missingId;
      }

      id = R.id.WZ;
      TooltipLabelTextView labelView4 = ViewBindings.findChildViewById(rootView, id);
      if (labelView4 == null) {
        break missingId;
      }

      id = R.id.XZ;
      TooltipLabelTextView labelView5 = ViewBindings.findChildViewById(rootView, id);
      if (labelView5 == null) {
        break missingId;
      }

      id = R.id.a00;
      TooltipLabelTextView labelView6 = ViewBindings.findChildViewById(rootView, id);
      if (labelView6 == null) {
        break missingId;
      }

      id = R.id.V70;
      TooltipLabelTextView labelView7 = ViewBindings.findChildViewById(rootView, id);
      if (labelView7 == null) {
        break missingId;
      }

      id = R.id.pi0;
      TooltipLabelTextView labelView8 = ViewBindings.findChildViewById(rootView, id);
      if (labelView8 == null) {
        break missingId;
      }

      id = R.id.ri0;
      TooltipLabelTextView labelView9 = ViewBindings.findChildViewById(rootView, id);
      if (labelView9 == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeed; the cast to ConstraintLayout happens here, after
      // every child check.
      return new LayTooltipElockDetailBinding((ConstraintLayout) rootView, group, icon1, icon2,
          icon3, icon4, icon5, icon6, icon7, panelLayout1, panelLayout2, cardView, labelView1,
          labelView2, labelView3, labelView4, labelView5, labelView6, labelView7, labelView8,
          labelView9);
    }
    // For example, if every view through labelView6 is found but R.id.V70 is not, id holds
    // R.id.V70 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates to the caller of bind or inflate; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

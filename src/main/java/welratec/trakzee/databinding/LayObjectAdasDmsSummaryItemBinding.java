/*
 * Wraps one inflated view tree and keeps typed references to nine of its children, so callers
 * reach them through fields instead of repeated id lookups. Callers enter through inflate or bind:
 * inflate creates the tree and passes it to bind, which looks up every child by id before calling
 * the private constructor. An instance therefore holds non-null views, and getRoot returns the top
 * ConstraintLayout they were found in.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayObjectAdasDmsSummaryItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as ViewBinding requires; bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ConstraintLayout containerLayout;
  @NonNull
  public final AppCompatTextView detailText;

  /**
   * Parameters are not in field order, so bind's argument list must follow this signature. Most
   * are AppCompatTextView, so swapping two would still compile and silently wire the wrong view.
   */
  private LayObjectAdasDmsSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView detailText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.countText = countText;
    this.labelText = labelText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectAdasDmsSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated layout itself rather than parent. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.ga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectAdasDmsSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves id
    // naming the first child that was not found. A view of the wrong class under an id throws
    // ClassCastException at that assignment instead of breaking.
    missingId: {
      id = R.id.X5;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Ic;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.se;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Zf;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.bo;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.wR;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.GY;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.do0;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayObjectAdasDmsSummaryItemBinding((ConstraintLayout) rootView, cardView,
          guideline, iconImage, containerLayout, titleText, valueText, countText, labelText, detailText);
    }
    // The label and this local share a name but live in separate namespaces; getResourceName turns
    // the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

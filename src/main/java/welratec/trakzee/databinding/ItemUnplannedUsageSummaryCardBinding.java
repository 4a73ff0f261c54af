/*
 * Binds the views of one inflated card layout to typed final fields, so callers reach them without
 * repeated lookups. inflate builds the view tree from the layout resource and passes it to bind.
 * bind casts the root to CardView and looks up eight required children by id in a fixed order. It
 * then either builds the binding or throws an exception naming the first id it could not find. The
 * constructor is private, so instances come only from bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.school.WidgetCheckPoint;

public final class ItemUnplannedUsageSummaryCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind passes the cast root for both arguments, so getRoot() and this
   * field refer to one card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final WidgetCheckPoint checkPoint;

  @NonNull
  public final WidgetCheckPoint checkPoint2;

  @NonNull
  public final WidgetCheckPoint checkPoint3;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  private ItemUnplannedUsageSummaryCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView, @NonNull WidgetCheckPoint checkPoint,
      @NonNull WidgetCheckPoint checkPoint2, @NonNull WidgetCheckPoint checkPoint3,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.textView = textView;
    this.checkPoint = checkPoint;
    this.checkPoint2 = checkPoint2;
    this.checkPoint3 = checkPoint3;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnplannedUsageSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. The view is attached below only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.w5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnplannedUsageSummaryCardBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a CardView fails with
    // ClassCastException instead of the missing-id message.
    CardView cardView = (CardView) rootView;

    int id;
    // id holds the last id tried. Each failed lookup breaks out of this block with it still set,
    // so the message below names that view. The lookup order decides only which missing view gets
    // reported when several are absent.
    missingId: {
      id = R.id.Ec;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bp;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.uY;
      WidgetCheckPoint checkPoint = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint == null) {
        break missingId;
      }

      id = R.id.cZ;
      WidgetCheckPoint checkPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint2 == null) {
        break missingId;
      }

      id = R.id.wZ;
      WidgetCheckPoint checkPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint3 == null) {
        break missingId;
      }

      id = R.id.I60;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.Fl0;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ItemUnplannedUsageSummaryCardBinding((CardView) rootView, cardView, guideline,
          imageView, textView, checkPoint, checkPoint2, checkPoint3, textView2, textView3);
    }
    // Reached only through a break. For example, if the lookup for R.id.uY returns null, id still
    // equals R.id.uY and its resource name is put in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

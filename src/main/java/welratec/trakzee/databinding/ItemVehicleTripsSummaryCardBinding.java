/*
 * Binds another card layout to typed final fields: a guideline, an image, three text views and
 * four check points. inflate creates the view tree and passes it to bind. bind casts the root to
 * CardView, resolves each child by id in a fixed order, and throws naming the first id it cannot
 * find. The first three lookups use the same ids as the unplanned usage card binding; the later
 * ones differ. The private constructor leaves bind as the only way to create an instance.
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

public final class ItemVehicleTripsSummaryCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card itself, because bind passes the same cast view for rootView and
   * cardView.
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
  public final WidgetCheckPoint checkPoint4;

  @NonNull
  public final AppCompatTextView textView3;

  private ItemVehicleTripsSummaryCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView, @NonNull WidgetCheckPoint checkPoint,
      @NonNull WidgetCheckPoint checkPoint2, @NonNull WidgetCheckPoint checkPoint3,
      @NonNull AppCompatTextView textView2, @NonNull WidgetCheckPoint checkPoint4,
      @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.textView = textView;
    this.checkPoint = checkPoint;
    this.checkPoint2 = checkPoint2;
    this.checkPoint3 = checkPoint3;
    this.textView2 = textView2;
    this.checkPoint4 = checkPoint4;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTripsSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params. Adding the view
    // to parent is done here on request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.y5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTripsSummaryCardBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of another class fails with ClassCastException before any
    // child is looked up.
    CardView cardView = (CardView) rootView;

    int id;
    // id is reassigned before each lookup and left unchanged on break, so after the block it holds
    // the id whose view came back null.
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

      // From this lookup on, the ids differ from those of the unplanned usage card, and this
      // layout adds a fourth check point looked up further down.
      id = R.id.VR;
      WidgetCheckPoint checkPoint = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint == null) {
        break missingId;
      }

      id = R.id.CX;
      WidgetCheckPoint checkPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint2 == null) {
        break missingId;
      }

      id = R.id.uY;
      WidgetCheckPoint checkPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint3 == null) {
        break missingId;
      }

      id = R.id.I60;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.Hb0;
      WidgetCheckPoint checkPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint4 == null) {
        break missingId;
      }

      id = R.id.rk0;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ItemVehicleTripsSummaryCardBinding((CardView) rootView, cardView, guideline,
          imageView, textView, checkPoint, checkPoint2, checkPoint3, textView2, checkPoint4,
          textView3);
    }
    // Reached only through a break. For example, a missing view under R.id.Hb0 leaves id equal to
    // R.id.Hb0, so the thrown message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a larger card layout to typed final fields: four check points, six text views, three image
 * views, a button, a tooltip label and three plain views. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up each required child in a fixed order and throws on
 * the first one it cannot find. The root itself is exposed both through getRoot() and as cardView.
 * Instances come only from bind, because the constructor is private.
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

import com.google.android.material.button.MaterialButton;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;
import welratec.trakzee.widget.school.WidgetCheckPoint;

public final class ItemVehicleTripsStatusDetailCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final WidgetCheckPoint checkPoint;

  @NonNull
  public final WidgetCheckPoint checkPoint2;

  @NonNull
  public final WidgetCheckPoint checkPoint3;

  /**
   * Not a child view: bind assigns the cast root here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, like view2 and view3, so whatever view class the layout uses under these
   * ids is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final WidgetCheckPoint checkPoint4;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final TooltipLabelTextView tooltipLabel;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ItemVehicleTripsStatusDetailCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageView, @NonNull MaterialButton button,
      @NonNull WidgetCheckPoint checkPoint, @NonNull WidgetCheckPoint checkPoint2,
      @NonNull WidgetCheckPoint checkPoint3, @NonNull CardView cardView, @NonNull View view,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull WidgetCheckPoint checkPoint4, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull TooltipLabelTextView tooltipLabel,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.button = button;
    this.checkPoint = checkPoint;
    this.checkPoint2 = checkPoint2;
    this.checkPoint3 = checkPoint3;
    this.cardView = cardView;
    this.view = view;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.checkPoint4 = checkPoint4;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tooltipLabel = tooltipLabel;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTripsStatusDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attachment happens only
    // below, where attachToParent true calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTripsStatusDetailCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Every null result breaks out of the labelled block with id
    // still naming that view, which the code after the block turns into the error message.
    int id;
    missingId: {
      id = R.id.F2;
      // findChildViewById is generic, so the assignment to a typed local adds a cast. A view of
      // another class found under this id throws ClassCastException here rather than reaching the
      // missing-id path.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.R2;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.x4;
      WidgetCheckPoint checkPoint = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint == null) {
        break missingId;
      }

      id = R.id.A4;
      WidgetCheckPoint checkPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint2 == null) {
        break missingId;
      }

      id = R.id.D4;
      WidgetCheckPoint checkPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint3 == null) {
        break missingId;
      }

      // The cast sits after five lookups. A missing view among those five is reported before a
      // wrong root type is noticed; past this point, a root that is not a CardView throws
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.I6;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.Ig;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.nk;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.FX;
      WidgetCheckPoint checkPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (checkPoint4 == null) {
        break missingId;
      }

      id = R.id.l00;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.v00;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // R.id.I60 is the same id constant that the other two summary card bindings also bind to a
      // text view.
      id = R.id.I60;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.Za0;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.kh0;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.uh0;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.zm0;
      TooltipLabelTextView tooltipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabel == null) {
        break missingId;
      }

      id = R.id.Su0;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.Tu0;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The first argument and cardView are the same root object, cast twice.
      return new ItemVehicleTripsStatusDetailCardBinding((CardView) rootView, imageView, button,
          checkPoint, checkPoint2, checkPoint3, cardView, view, imageView2, imageView3, checkPoint4,
          textView, textView2, textView3, textView4, textView5, textView6, tooltipLabel, view2,
          view3);
    }
    // Runs only after a break. For example, if the lookup for R.id.zm0 finds nothing, id is still
    // R.id.zm0, and its resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of layout R.layout.sf, whose root is a CardView. Both inflate
 * overloads produce a root view and pass it to bind. bind resolves each required child id in a
 * fixed sequence, wraps the included progress view in a LayProgressWidgetBinding, and throws a
 * NullPointerException naming the first id it cannot find. Once built, the object only hands out
 * the references it was given and sets no text, adapter or data on them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class LayWidgetMoreAlertHorizontalChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView titleOne;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final LayProgressWidgetBinding progress;

  /**
   * bind attaches no adapter or layout manager to this list; whatever it has comes from the layout
   * or is set later by the caller.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final DashboardLabelTextView label1;

  @NonNull
  public final DashboardLabelTextView label2;

  @NonNull
  public final DashboardLabelTextView label3;

  @NonNull
  public final DashboardLabelTextView label4;

  @NonNull
  public final AppCompatTextView titleTwo;

  @NonNull
  public final DashboardLabelTextView label5;

  @NonNull
  public final DashboardLabelTextView label6;

  /**
   * The dividers are typed as plain View, so without a cast only View methods such as
   * setVisibility can be used on them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * Stores the references exactly as bind found them. The parameter order must match the call at
   * the end of bind, because several neighbours share a type, and swapping label1 and label2 would
   * still compile.
   */
  private LayWidgetMoreAlertHorizontalChartBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView titleOne, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView imageOne, @NonNull LayProgressWidgetBinding progress,
      @NonNull RecyclerView list, @NonNull DashboardLabelTextView label1,
      @NonNull DashboardLabelTextView label2, @NonNull DashboardLabelTextView label3,
      @NonNull DashboardLabelTextView label4, @NonNull AppCompatTextView titleTwo,
      @NonNull DashboardLabelTextView label5, @NonNull DashboardLabelTextView label6,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull AppCompatImageView imageTwo) {
    this.rootView = rootView;
    this.titleOne = titleOne;
    this.layout = layout;
    this.imageOne = imageOne;
    this.progress = progress;
    this.list = list;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.titleTwo = titleTwo;
    this.label5 = label5;
    this.label6 = label6;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.imageTwo = imageTwo;
  }

  /**
   * Returns the same CardView on each call; this is the view that gets added to a container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes null and false, so the root is left detached and gets no parent layout params.
   */
  @NonNull
  public static LayWidgetMoreAlertHorizontalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayWidgetMoreAlertHorizontalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, because with true the inflater
    // would return the parent rather than the root that bind must receive.
    View root = inflater.inflate(R.layout.sf, parent, false);
    // Attaching by hand after inflation places the root in the parent just as the inflater would
    // have; a null parent combined with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayWidgetMoreAlertHorizontalChartBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.U1;
      AppCompatTextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.e5;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.ov;
      // The included view gets the same null check as the others before
      // LayProgressWidgetBinding.bind is called on it.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayProgressWidgetBinding binding_progress = LayProgressWidgetBinding.bind(progress);

      id = R.id.CN;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.kZ;
      DashboardLabelTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.K60;
      DashboardLabelTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.R60;
      DashboardLabelTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.S60;
      DashboardLabelTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // The titleTwo lookup sits between label4 and label5, so when titleTwo and label5 are both
      // missing the error names R.id.Ha0.
      id = R.id.Ha0;
      AppCompatTextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.he0;
      DashboardLabelTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      DashboardLabelTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      // R.id.Kr0 is also resolved by other bindings in this package; that is harmless because each
      // search is limited to the tree under its own rootView.
      id = R.id.Kr0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.av0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv0;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.zw0;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned non-null; the CardView cast is the
      // last check on the tree.
      return new LayWidgetMoreAlertHorizontalChartBinding((CardView) rootView, titleOne, layout,
          imageOne, binding_progress, list, label1, label2, label3, label4, titleTwo, label5,
          label6, divider1, divider2, divider3, imageTwo);
    }
    // id still holds the first id that failed, so for example a layout missing only divider3
    // reports the resource name of R.id.iv0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the layout inflated from R.layout.P: an app bar, an image,
 * sixteen plain divider views, a nested history sheet binding, an inner ConstraintLayout, two
 * Groups, a SwipeRefreshLayout, and pairs of CustomTextView values and AppCompatTextView labels.
 * inflate builds the tree and delegates to bind, which checks 35 child IDs one after another. When
 * all of them are found, bind calls the private constructor with the root and those children. The
 * first ID that cannot be found stops the walk and is reported in a NullPointerException. No
 * instance ever exists with a null field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView doorImage;

  /**
   * Held as plain View, so any view class under this ID is accepted. Only its presence is checked,
   * never its type. The same holds for the other divider fields.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * A nested binding rather than a view. Its child views are reached through this object's own
   * fields, not through fields of ActivityDoorBinding.
   */
  @NonNull
  public final SheetImbSecHistoryBinding historySheet;

  /**
   * A second ConstraintLayout found inside the tree, separate from root, which is the layout's
   * outermost view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group that changes the visibility of the views it references together.
   * secondGroup below works the same way.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  /**
   * The pull-to-refresh container. Any refresh listener must be set by the code that uses this
   * binding.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Value views are CustomTextView and label views are AppCompatTextView. The numbered names pair
   * them, but the fields are not declared in strict pairs, for example labelText3 comes before
   * valueText3.
   */
  @NonNull
  public final CustomTextView valueText1;

  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final CustomTextView valueText2;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView labelText3;

  @NonNull
  public final CustomTextView valueText3;

  @NonNull
  public final AppCompatTextView labelText4;

  @NonNull
  public final CustomTextView valueText4;

  @NonNull
  public final AppCompatTextView labelText5;

  @NonNull
  public final CustomTextView valueText5;

  @NonNull
  public final CustomTextView valueText6;

  @NonNull
  public final CustomTextView valueText7;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider16;

  /**
   * Many of the 36 parameters share the type View or CustomTextView, so the compiler cannot catch
   * two swapped arguments. The order here must match the argument list in the call at the end of
   * bind.
   */
  private ActivityDoorBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView doorImage, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7, @NonNull View divider8,
      @NonNull View divider9, @NonNull SheetImbSecHistoryBinding historySheet,
      @NonNull ConstraintLayout contentLayout, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CustomTextView valueText1, @NonNull AppCompatTextView labelText1,
      @NonNull CustomTextView valueText2, @NonNull AppCompatTextView labelText2,
      @NonNull AppCompatTextView labelText3, @NonNull CustomTextView valueText3,
      @NonNull AppCompatTextView labelText4, @NonNull CustomTextView valueText4,
      @NonNull AppCompatTextView labelText5, @NonNull CustomTextView valueText5,
      @NonNull CustomTextView valueText6, @NonNull CustomTextView valueText7,
      @NonNull View divider10, @NonNull View divider11, @NonNull View divider12,
      @NonNull View divider13, @NonNull View divider14, @NonNull View divider15,
      @NonNull View divider16) {
    this.root = rootView;
    this.appBar = appBar;
    this.doorImage = doorImage;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.historySheet = historySheet;
    this.contentLayout = contentLayout;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.refreshLayout = refreshLayout;
    this.valueText1 = valueText1;
    this.labelText1 = labelText1;
    this.valueText2 = valueText2;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.valueText3 = valueText3;
    this.labelText4 = labelText4;
    this.valueText4 = valueText4;
    this.labelText5 = labelText5;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider15 = divider15;
    this.divider16 = divider16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Calls the three-argument inflate with no parent, so the root is neither attached nor given
   * parent layout params.
   */
  @NonNull
  public static ActivityDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.P, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.g0;
      // The app bar is looked up under R.id.g0. A view of another class under that ID throws
      // ClassCastException on this assignment rather than being treated as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.eg;
      AppCompatImageView doorImage = ViewBindings.findChildViewById(rootView, id);
      if (doorImage == null) {
        break missingId;
      }

      id = R.id.gp;
      // A plain View lookup, so only absence can make this step fail. Each divider lookup that
      // follows behaves the same way.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.hp;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ip;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.tp;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.Cp;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.Dp;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.Ep;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.Fp;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.gq;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.Ts;
      // The nested layout's root is first found as a plain View and checked for null here, before
      // it is handed to the nested binding.
      View historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If a later child is missing, this nested bind has
      // already run, and its result is simply dropped when the exception is thrown.
      SheetImbSecHistoryBinding historySheet = SheetImbSecHistoryBinding.bind(historyView);

      // id is reassigned after the nested bind, so a failure from this point on reports the new ID
      // rather than R.id.Ts.
      id = R.id.At;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Bt;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.Ct;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.ZP;
      // Cast to SwipeRefreshLayout on assignment, so the view under R.id.ZP must be that class or
      // a subclass.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.NV;
      CustomTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.OV;
      AppCompatTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.OY;
      CustomTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.PY;
      AppCompatTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.QY;
      // labelText3 is looked up before valueText3, following the ID sequence rather than the
      // value-then-label pattern of the earlier pairs.
      AppCompatTextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.RY;
      CustomTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.SY;
      AppCompatTextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.TY;
      CustomTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.UY;
      AppCompatTextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      // The last three value views have no matching label field in this binding.
      id = R.id.g70;
      CustomTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.l70;
      CustomTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.m70;
      CustomTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.kt0;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.Ut0;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.Vt0;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.Wt0;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.Xt0;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.Yt0;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.Ou0;
      // Last lookup. A layout missing only divider16 passes all 34 earlier checks, including the
      // nested sheet bind, and then fails, naming R.id.Ou0.
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityDoorBinding((ConstraintLayout) rootView, appBar, doorImage, divider1,
          divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9,
          historySheet, contentLayout, firstGroup, secondGroup, refreshLayout, valueText1,
          labelText1, valueText2, labelText2, labelText3, valueText3, labelText4, valueText4,
          labelText5, valueText5, valueText6, valueText7, divider10, divider11, divider12, divider13,
          divider14, divider15, divider16);
    }
    // id still holds the ID that failed. getResourceName converts it into the full resource name
    // that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

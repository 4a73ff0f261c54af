/*
 * Binds a larger ConstraintLayout-rooted item layout with 37 required child views: nested layouts,
 * a card, a constraint Group and a Guideline, image views, text views and bare View elements.
 * inflate inflates the layout resource and passes the root to bind. bind looks up every child by
 * ID in a fixed order, then either builds the binding through the private constructor or throws
 * for the first ID it cannot find. The constructor runs only after all lookups succeed, so callers
 * never see a partly filled binding, and all public fields stay final and non-null for the
 * binding's lifetime.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayTodaysJobDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final CardView cardView;

  /**
   * ConstraintLayout applies a Group's visibility and elevation to each view the group references.
   */
  @NonNull
  public final Group group;

  /**
   * A Guideline is a layout helper that is not drawn, yet it is still required: bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageEight;

  @NonNull
  public final AppCompatImageView imageNine;

  /**
   * Typed as plain ImageView, while most image fields are AppCompatImageView. The lookup result is
   * cast to the declared type, so a layout element of an incompatible class fails bind with
   * ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imgDown;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView textEight;

  /**
   * A plain TextView field also accepts an AppCompatTextView from the layout, because that class
   * extends TextView. An AppCompatTextView field needs that class or a subclass.
   */
  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final AppCompatTextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final AppCompatTextView tvJoblNo;

  @NonNull
  public final AppCompatTextView tvJobStatus;

  @NonNull
  public final TextView tvJobathand;

  @NonNull
  public final TextView tvJobdate;

  @NonNull
  public final TextView tvJobtype;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final AppCompatTextView tvTimeduration;

  @NonNull
  public final AppCompatTextView tvcaption1;

  @NonNull
  public final AppCompatTextView tvcaption2;

  @NonNull
  public final AppCompatTextView tvcaption3;

  @NonNull
  public final AppCompatTextView tvcaption4;

  /**
   * viewBottom, viewd1 and viewd2 are typed as bare View, so an element of any class with the
   * matching ID satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewd1;

  @NonNull
  public final View viewd2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor only stores references and does no further checking.
   */
  private LayTodaysJobDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout detailLayout,
      @NonNull CardView cardView, @NonNull Group group, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageEight, @NonNull AppCompatImageView imageNine,
      @NonNull ImageView imageSeven, @NonNull AppCompatImageView imageSix,
      @NonNull ImageView imageThree, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imgDown, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView textEight,
      @NonNull TextView textFive, @NonNull TextView textFour, @NonNull TextView textOne,
      @NonNull AppCompatTextView textSeven, @NonNull TextView textSix, @NonNull TextView textThree,
      @NonNull TextView textTwo, @NonNull TextView tvArriveTime,
      @NonNull AppCompatTextView tvJoblNo,
      @NonNull AppCompatTextView tvJobStatus, @NonNull TextView tvJobathand,
      @NonNull TextView tvJobdate, @NonNull TextView tvJobtype, @NonNull TextView tvPriority,
      @NonNull TextView tvSchedule, @NonNull AppCompatTextView tvTimeduration,
      @NonNull AppCompatTextView tvcaption1, @NonNull AppCompatTextView tvcaption2,
      @NonNull AppCompatTextView tvcaption3, @NonNull AppCompatTextView tvcaption4,
      @NonNull View viewBottom, @NonNull View viewd1,
      @NonNull View viewd2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.cardView = cardView;
    this.group = group;
    this.guideline = guideline;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.imgDown = imgDown;
    this.linearLayout = linearLayout;
    this.textEight = textEight;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.tvArriveTime = tvArriveTime;
    this.tvJoblNo = tvJoblNo;
    this.tvJobStatus = tvJobStatus;
    this.tvJobathand = tvJobathand;
    this.tvJobdate = tvJobdate;
    this.tvJobtype = tvJobtype;
    this.tvPriority = tvPriority;
    this.tvSchedule = tvSchedule;
    this.tvTimeduration = tvTimeduration;
    this.tvcaption1 = tvcaption1;
    this.tvcaption2 = tvcaption2;
    this.tvcaption3 = tvcaption3;
    this.tvcaption4 = tvcaption4;
    this.viewBottom = viewBottom;
    this.viewd1 = viewd1;
    this.viewd2 = viewd2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTodaysJobDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root and not the parent.
    // When attachToParent is true, the root is added to parent afterwards, with parent having
    // already supplied its layout params.
    View root = inflater.inflate(R.layout.tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 37 IDs: either the fresh root from inflate, or a tree
   * the caller already has.
   */
  @NonNull
  public static LayTodaysJobDetailCardItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in a fixed order that differs from the field order, and only the first missing
    // view is reported. If both R.id.d5 and R.id.on are absent, the exception names d5 because it
    // is tried first.
    missingId: {
      id = R.id.d5;
      // findChildViewById searches only beneath rootView and returns null when no descendant
      // carries the ID. The generic result is cast to the declared local type at the assignment.
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.c6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.G9;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.cd;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sd;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.td;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.Je;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.Ff;
      AppCompatImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.th;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.yi;
      AppCompatImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = R.id.em;
      AppCompatImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.on;
      // contentLayout is the second constructor argument but the twelfth lookup. Reordering these
      // blocks changes which ID is reported when several views are missing, not the resulting
      // binding.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Vq;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.OQ;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.PQ;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.QQ;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.RQ;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.ZQ;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.cR;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.BR;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.sV;
      AppCompatTextView tvJoblNo = ViewBindings.findChildViewById(rootView, id);
      if (tvJoblNo == null) {
        break missingId;
      }

      id = R.id.EV;
      AppCompatTextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.FV;
      AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.d40;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.Hc0;
      TextView tvJobathand = ViewBindings.findChildViewById(rootView, id);
      if (tvJobathand == null) {
        break missingId;
      }

      id = R.id.Ic0;
      TextView tvJobdate = ViewBindings.findChildViewById(rootView, id);
      if (tvJobdate == null) {
        break missingId;
      }

      id = R.id.Kc0;
      TextView tvJobtype = ViewBindings.findChildViewById(rootView, id);
      if (tvJobtype == null) {
        break missingId;
      }

      id = R.id.Lc0;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.Nh0;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.fo0;
      AppCompatTextView tvTimeduration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeduration == null) {
        break missingId;
      }

      id = R.id.dp0;
      AppCompatTextView tvcaption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvcaption1 == null) {
        break missingId;
      }

      id = R.id.ep0;
      AppCompatTextView tvcaption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvcaption2 == null) {
        break missingId;
      }

      id = R.id.wq0;
      AppCompatTextView tvcaption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvcaption3 == null) {
        break missingId;
      }

      id = R.id.zq0;
      AppCompatTextView tvcaption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvcaption4 == null) {
        break missingId;
      }

      id = R.id.xs0;
      // The last three lookups resolve bare View elements. Once viewd2 is found, every required
      // child exists and control reaches the constructor.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.Js0;
      View viewd1 = ViewBindings.findChildViewById(rootView, id);
      if (viewd1 == null) {
        break missingId;
      }

      id = R.id.Uw0;
      View viewd2 = ViewBindings.findChildViewById(rootView, id);
      if (viewd2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. The cast
      // requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayTodaysJobDetailCardItemBinding((ConstraintLayout) rootView, contentLayout,
          detailLayout, cardView, group, guideline, imageEight, imageNine, imageSeven, imageSix,
          imageThree, imageTwo, imgDown, linearLayout, textEight, textFive, textFour, textOne,
          textSeven, textSix, textThree, textTwo, tvArriveTime, tvJoblNo, tvJobStatus, tvJobathand,
          tvJobdate, tvJobtype, tvPriority, tvSchedule, tvTimeduration, tvcaption1, tvcaption2,
          tvcaption3, tvcaption4, viewBottom, viewd1, viewd2);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into the
    // package:type/name form so the message identifies the view within the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

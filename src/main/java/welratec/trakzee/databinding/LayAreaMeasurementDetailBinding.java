/*
 * Binds a panel's ConstraintLayout root to four constraint Groups, an image, nine text views and
 * four dividers, and reuses the root as contentLayout. Only bind is offered, so the caller
 * provides the inflated root. bind resolves the children in a fixed order and either returns a
 * complete binding or throws, naming the first id that is missing. Each Group lets a caller change
 * the visibility of a set of the panel's views through a single reference.
 */
package welratec.trakzee.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * Every field is set by the private constructor from bind's lookups, so none can be null once a
 * binding exists.
 */
public final class LayAreaMeasurementDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A Group is a helper of the root ConstraintLayout; setting its visibility applies to the views
   * it references in the layout.
   */
  public final Group group1;

  public final Group group2;

  public final Group group3;

  public final Group group4;

  public final AppCompatImageView imageView;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final AppCompatTextView textView9;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  /**
   * Takes twenty arguments in a fixed order, with runs that share a type (four Groups, nine text
   * views, four dividers); any reorder here must be matched in the call at the end of bind, or
   * fields will point at the wrong views.
   */
  private LayAreaMeasurementDetailBinding(ConstraintLayout rootView, Group group1, Group group2,
      Group group3, Group group4, AppCompatImageView imageView, ConstraintLayout contentLayout,
      AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6,
      AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9,
      View divider1, View divider2, View divider3, View divider4) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayAreaMeasurementDetailBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The Groups are checked first, so a layout missing both a Group and a text view reports the
      // Group's id.
      id = R.id.L9;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.Q9;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.Va;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.xb;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.Sk;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById skips the root view; this
      // step cannot break out, so id stays at R.id.Sk until the next assignment.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.pS;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.sS;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.n20;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.w70;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.x70;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.dc0;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.ec0;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.cn0;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The dividers are typed as plain View, so a view of any class that carries these ids
      // satisfies the lookup.
      id = R.id.ss0;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.Pu0;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.xv0;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.Cw0;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Here contentLayout and rootView are the same object.
      return new LayAreaMeasurementDetailBinding((ConstraintLayout) rootView, group1, group2,
          group3, group4, imageView, contentLayout, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, divider1, divider2, divider3,
          divider4);
    }
    // Reached only through a break; id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

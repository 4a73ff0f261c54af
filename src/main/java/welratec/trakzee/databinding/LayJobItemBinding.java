/*
 * Holds typed references to the views of one job-item layout so callers can reach them without
 * looking each one up. The layout has a ConstraintLayout root with a guideline, five images, a
 * separator, a nested RecyclerView and six text views. inflate builds the view tree from
 * R.layout.lay_job_item and passes it to bind. bind looks up every child id in a fixed order and
 * either builds the holder or throws on the first id it cannot find. All references are final, so
 * a holder stays tied to the one view tree it was bound from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate, and a
 * returned holder has every field filled.
 */
public final class LayJobItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * imageView1 through imageView5 map in order to R.id.job_item_image_1 through
   * R.id.job_item_image_5.
   */
  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  /**
   * Looked up by the unprefixed id R.id.separator_view, while every other child here uses a
   * job_item_ id.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView1;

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

  /**
   * Only stores the references; all lookups and type checks have already happened in bind.
   */
  private LayJobItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull View separatorView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.separatorView = separatorView;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static LayJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root and not parent; parent still supplies the layout params, and the root is attached by
    // hand below, so bind receives the view it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.lay_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order below and stops at the first one absent; if two ids are
   * missing, only the earlier one in this order is reported.
   */
  @NonNull
  public static LayJobItemBinding bind(@NonNull View rootView) {
    // Holds the id under test at each step, so after a break it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor; only a full pass reaches the return.
    missingId: {
      id = R.id.job_item_guideline;
      // findChildViewById searches beneath rootView and its result is cast to the declared type on
      // assignment, so a view with this id but another class throws ClassCastException here rather
      // than taking the null branch.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.job_item_image_1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.job_item_image_2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.job_item_image_3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.job_item_image_4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.job_item_image_5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.job_item_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.job_item_text_1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.job_item_text_2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.job_item_text_3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.job_item_text_4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.job_item_text_5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.job_item_text_6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout and runs only after every child
      // lookup succeeded.
      return new LayJobItemBinding((ConstraintLayout) rootView, guideline, imageView1, imageView2,
          imageView3, imageView4, imageView5, separatorView, recyclerView, textView1, textView2,
          textView3, textView4, textView5, textView6);
    }
    // getResourceName gives the full package:type/entry name; for example, if job_item_text_3 is
    // absent, id still holds R.id.job_item_text_3 and the message ends in id/job_item_text_3.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, not by returning null, so callers never get a partly
    // bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds final references to the children of a ConstraintLayout-rooted screen with an app bar, two
 * card views, two BaseRecyclerView lists, several text views, a separator and an included no-data
 * layout. Both inflate overloads end in bind, which finds each child by ID in a fixed order and
 * builds the binding only when all are present. The first absent ID is reported in a
 * NullPointerException. The included layout is wrapped in its own LayNoDataBinding, and
 * constraintLayout2 is the root itself rather than a looked-up child.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityExpenseWiseCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  /**
   * A nested binding built by LayNoDataBinding.bind from the view found under R.id.vn, not the raw
   * view.
   */
  @NonNull
  public final LayNoDataBinding noDataLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * The same object as rootView and getRoot(); bind casts it from the root rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final BaseRecyclerView recyclerView1;

  @NonNull
  public final BaseRecyclerView recyclerView2;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final CustomTextView customTextView1;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Typed as plain View, so any view class placed under R.id.Js0 satisfies bind.
   */
  @NonNull
  public final View separatorView;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private ActivityExpenseWiseCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull LayNoDataBinding noDataLayout, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RelativeLayout relativeLayout,
      @NonNull BaseRecyclerView recyclerView1, @NonNull BaseRecyclerView recyclerView2,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2,
      @NonNull CustomTextView customTextView1, @NonNull CustomTextView customTextView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.noDataLayout = noDataLayout;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.relativeLayout = relativeLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.customTextView1 = customTextView1;
    this.customTextView2 = customTextView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseWiseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater is told not to attach because it
   * would then return the parent; attaching by addView afterwards keeps root pointing at the
   * inflated layout.
   */
  @NonNull
  public static ActivityExpenseWiseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; it is cast twice, once for constraintLayout2 and once for
   * the constructor.
   */
  @NonNull
  public static ActivityExpenseWiseCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the most recent ID tried, so a break leaves the failing one for the message.
    // For example, if R.id.G6 is missing, the app bar and first card are found and the error names
    // G6.
    missingId: {
      id = R.id.e0;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.F5;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.G6;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.vn;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Binds the included view as soon as it is found; any exception from LayNoDataBinding.bind
      // leaves this method before the remaining lookups run.
      LayNoDataBinding binding_noDataLayout = LayNoDataBinding.bind(noDataLayout);

      id = R.id.oo;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      // No lookup, so nothing can be missing here. id still holds R.id.oo, and a wrong root type
      // fails as ClassCastException rather than the missing-view error.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = R.id.Ww;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.LM;
      BaseRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.DO;
      BaseRecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.sT;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.uT;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.Pj0;
      CustomTextView customTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView1 == null) {
        break missingId;
      }

      id = R.id.yk0;
      CustomTextView customTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView2 == null) {
        break missingId;
      }

      id = R.id.Wm0;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.Xm0;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.Js0;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeeded; the sixteenth field is the root itself.
      return new ActivityExpenseWiseCardBinding((ConstraintLayout) rootView, appBarLayout,
          cardView1, cardView2, binding_noDataLayout, constraintLayout1, constraintLayout2,
          relativeLayout, recyclerView1, recyclerView2, textView1, textView2, customTextView1,
          customTextView2, textView3, textView4, separatorView);
    }
    // Runs only after a break, turning the failing numeric id into a resource name for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the R.layout.T0 view tree, rooted at a LinearLayout, to six typed child references.
 * inflate builds the tree, optionally attaches it, and calls bind. bind resolves each id in the
 * order the fields are declared and stops at the first absent one, so a layout missing several
 * views reports only the earliest. Nothing is stored until every lookup has succeeded, so no
 * partly filled binding is returned.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class ActivityRagscoreDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CardView cardView;

  public final RelativeLayout relativeLayout;

  public final RecyclerView recyclerView;

  public final CustomTextView customTextView;

  public final TextView textView;

  private ActivityRagscoreDetailBinding(LinearLayout rootView,
      AppBarLayout appBarLayout, CardView cardView,
      RelativeLayout relativeLayout, RecyclerView recyclerView,
      CustomTextView customTextView, TextView textView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.customTextView = customTextView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  public static ActivityRagscoreDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRagscoreDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the binding never depends on what inflate returns. The root
    // is added to parent only on request, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.T0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRagscoreDetailBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.f0;
      // Each lookup searches the children of rootView. The inferred generic type inserts a cast,
      // so a view of the wrong class under this id throws ClassCastException instead of breaking
      // out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.p6;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.Yv;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.SN;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Yd0;
      CustomTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.Zd0;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must also be a LinearLayout or this cast throws.
      return new ActivityRagscoreDetailBinding((LinearLayout) rootView, appBarLayout, cardView,
          relativeLayout, recyclerView, customTextView, textView);
    }
    // getResourceName turns the missing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

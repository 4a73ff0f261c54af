/*
 * Turns the layout resource R.layout.R0 into a typed holder of its root ConstraintLayout and three
 * child views. Either inflate overload builds the view tree and passes it to bind, which looks
 * each child up by id in a fixed order. bind either returns a binding whose fields are all
 * non-null or throws naming the first id it could not find.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.R;

public final class ActivityPlaybackVideoChannelListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final BaseRecyclerView recyclerView;

  public final View channelView;

  private ActivityPlaybackVideoChannelListBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, BaseRecyclerView recyclerView,
      View channelView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.channelView = channelView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPlaybackVideoChannelListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlaybackVideoChannelListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is always false lets the inflater build layout params for
    // that parent. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.R0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlaybackVideoChannelListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.e0;
      // findChildViewById is generic, so this assignment casts the found view. A view of another
      // class under this id throws ClassCastException instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.MN;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Js0;
      View channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      return new ActivityPlaybackVideoChannelListBinding((ConstraintLayout) rootView, appBarLayout,
          recyclerView, channelView);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the R.layout.w2 dialog and gives typed references to its seven child views. Either inflate
 * overload creates the view tree and passes it to bind. bind looks up each child by id in a fixed
 * order and builds the binding through the private constructor. A null lookup stops bind at once
 * and throws with that id's resource name, so a half-filled binding is never returned.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import welratec.trakzee.R;

public final class DialogPlaybackSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private DialogPlaybackSpeedBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageView, @NonNull View firstView,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull TabLayout tabLayout, @NonNull View secondView, @NonNull View thirdView) {
    this.root = root;
    this.imageView = imageView;
    this.firstView = firstView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root element gets layout params generated for it. Attaching
    // is left to the addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.w2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackSpeedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the return and falls to the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.Bf;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Ss;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.hO;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only under rootView. Ids that other bindings also use, such as
      // R.id.RO and R.id.vQ, therefore resolve inside this tree alone.
      id = R.id.RO;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.hQ;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vQ;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.ls0;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, after every lookup has passed.
      return new DialogPlaybackSpeedBinding((ConstraintLayout) rootView, imageView, firstView,
          recyclerView, searchView, tabLayout, secondView, thirdView);
    }
    // Example: if the R.id.hO view is absent, id stops at that value, the later lookups never run,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

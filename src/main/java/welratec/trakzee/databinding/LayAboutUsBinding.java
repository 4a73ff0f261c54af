/*
 * Binds a ConstraintLayout screen to typed final fields: a card, four images, four text views and
 * three Group helpers. The root is exposed both through getRoot() and as layout. The inflate
 * overloads create the tree from the layout resource and pass it to bind. bind resolves twelve
 * required children in a fixed order and throws naming the first id it cannot find. Only bind
 * creates instances, because the constructor is private.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;

public final class LayAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Not a child: bind assigns the cast root here, so this is the object getRoot() also returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * Group is a ConstraintLayout helper. Changing its visibility applies to every view it
   * references, so the three group fields toggle sets of views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final Group group3;

  private LayAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull Group group, @NonNull Group group2,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
      @NonNull Group group3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layout = layout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.group = group;
    this.group2 = group2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.group3 = group3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent with no attach means the inflater has no parent to build layout
    // params for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.A5, parent, false);
    // Attachment is done by hand after inflating with attachToRoot false. attachToParent true
    // therefore needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAboutUsBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being looked up; a null result breaks out with it
    // unchanged, and the code after the block reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.c;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root cast follows the card lookup, so a missing card is reported before a root of the
      // wrong type is detected. After that point, a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.zg;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ti;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.Ji;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.dm;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.Tq;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.fs;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.b00;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.qa0;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.mo0;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.ap0;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.vx0;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      // The first argument and layout are the same root object, cast twice.
      return new LayAboutUsBinding((ConstraintLayout) rootView, cardView, layout, imageView,
          imageView2, imageView3, imageView4, group, group2, textView, textView2, textView3,
          textView4, group3);
    }
    // Runs only after a break. For example, if no view exists under R.id.vx0, id keeps that value
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

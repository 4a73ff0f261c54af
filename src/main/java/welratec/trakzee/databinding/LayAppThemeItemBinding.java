/*
 * Binds a row made of a radio button and a CustomTextView inside a ConstraintLayout root. inflate
 * builds R.layout.d6 and passes the root to bind. bind resolves the two children and reuses the
 * root itself as contentLayout, so getRoot and contentLayout return the same view.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.R;

public final class LayAppThemeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatRadioButton radioButton;

  public final ConstraintLayout contentLayout;

  public final CustomTextView textView;

  private LayAppThemeItemBinding(ConstraintLayout rootView, AppCompatRadioButton radioButton,
      ConstraintLayout contentLayout, CustomTextView textView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayAppThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.d6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayAppThemeItemBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.Rj;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // There is no lookup here, because findChildViewById never matches the root itself, so the
      // root is cast and stored instead; this step never breaks out, and id still holds R.id.Rj.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.lj0;
      CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as contentLayout.
      return new LayAppThemeItemBinding((ConstraintLayout) rootView, radioButton, contentLayout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_table layout: inflate builds the tree unattached, optionally adds it to parent,
 * and hands it to bind, which looks up icon and text1 and keeps typed references next to the root.
 * The root LinearLayout doubles as the layout field. If a required child is missing, bind throws
 * NullPointerException naming that id.
 */
package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;

public final class ItemTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView text1;

  private ItemTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout layout, @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind receive the new root itself; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the first missing
    // view is the one reported.
    missingId: {
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = android.R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ItemTableBinding((LinearLayout) rootView, icon, layout, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_table_title layout: inflate builds the tree unattached, optionally adds it to
 * parent, then bind looks up icon, content and title (framework id text1) in that order and keeps
 * typed references. The root LinearLayout serves as container. The first missing child aborts
 * binding with a NullPointerException naming its id.
 */
package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;
import com.welratec.report.detail.widget.CustomTextView;

public final class ItemTableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomTextView title;

  private ItemTableTitleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout content, @NonNull LinearLayout container,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater size the root from parent; a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_table_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableTitleBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // The labelled block exits on the first null lookup with id left at that view, so if icon and
    // title are both missing the message names icon.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the container, and a non-LinearLayout root
      // throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = android.R.id.text1;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTableTitleBinding((LinearLayout) rootView, icon, content, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lay_tooltip_bottom_sheet layout: inflate builds the tree unattached, optionally adds
 * it to a parent, and passes it to bind, which finds action_button, message_text and title_text
 * and keeps them as typed fields with the LinearLayout root. The three lookups run in that order,
 * and the first one returning null ends binding with a NullPointerException naming its id.
 */
package com.welratec.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.R;
import com.welratec.report.detail.widget.CustomButton;
import com.welratec.report.detail.widget.CustomTextView;

public final class LayTooltipBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final CustomTextView messageText;

  @NonNull
  public final CustomTextView titleText;

  private LayTooltipBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton actionButton, @NonNull CustomTextView messageText,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tooltip_bottom_sheet, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // Each break leaves id on the failed view; with message_text and title_text both missing,
    // message_text is reported.
    missingId: {
      id = R.id.action_button;
      CustomButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      CustomTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayTooltipBottomSheetBinding((LinearLayout) rootView, actionButton, messageText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

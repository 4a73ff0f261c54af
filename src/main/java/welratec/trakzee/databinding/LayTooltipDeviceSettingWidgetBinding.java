/*
 * Holds typed references to the nineteen required children of one tooltip layout: a nested
 * ConstraintLayout, four plain views, a constraint Group, an image view, a text view and eleven
 * TooltipLabelTextView instances. Both inflate overloads inflate without attaching, optionally add
 * the root to the parent, then call bind. bind looks each child up by id in a fixed order and
 * either builds the binding with all nineteen references or throws a NullPointerException naming
 * the first id it could not find. Several ids here, such as Ke, Ia0 and Pj0, are also looked up by
 * other tooltip bindings, which is harmless because each binding searches only under its own root.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.R;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class LayTooltipDeviceSettingWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TooltipLabelTextView defoutputView;

  @NonNull
  public final TooltipLabelTextView driverView;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView; bind requires it to be
   * present.
   */
  @NonNull
  public final ConstraintLayout layCurrent;

  /**
   * Typed as a bare View, as are the next three fields, so any widget class under those ids is
   * accepted, and only argument order keeps the four apart.
   */
  @NonNull
  public final View layFreshTime;

  @NonNull
  public final View layFreshTime1;

  @NonNull
  public final View layFreshTime2;

  @NonNull
  public final View layFreshTime3;

  /**
   * A ConstraintLayout Group, which the library uses to apply visibility to the views it
   * references; it is still a required child, and its absence throws like any other.
   */
  @NonNull
  public final Group layoutCut;

  /**
   * Looked up under R.id.Ke and typed as an AppCompatImageView regardless of its name; the detail
   * item, door widget and driver info bindings use the same id for their first image.
   */
  @NonNull
  public final AppCompatImageView listView;

  @NonNull
  public final TooltipLabelTextView llChatBoxList1;

  @NonNull
  public final TooltipLabelTextView llChatBoxList2;

  @NonNull
  public final TooltipLabelTextView llChatBoxList3;

  @NonNull
  public final TooltipLabelTextView llChatBoxList4;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TooltipLabelTextView tooltipLabelView;

  @NonNull
  public final TooltipLabelTextView tooltipLabelView2;

  @NonNull
  public final TooltipLabelTextView tvDigitalInputCoutCurrent;

  @NonNull
  public final TooltipLabelTextView tvDigitalInputCoutCurrent2;

  @NonNull
  public final TooltipLabelTextView tvMaxSpeed;

  /**
   * Eleven parameters share the TooltipLabelTextView type, so the compiler cannot catch a swapped
   * pair; this list and the constructor call in bind must change together.
   */
  private LayTooltipDeviceSettingWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layCurrent, @NonNull View layFreshTime, @NonNull View layFreshTime1,
      @NonNull View layFreshTime2, @NonNull View layFreshTime3, @NonNull Group layoutCut,
      @NonNull AppCompatImageView listView, @NonNull TooltipLabelTextView defoutputView,
      @NonNull TooltipLabelTextView driverView, @NonNull TooltipLabelTextView llChatBoxList1,
      @NonNull TooltipLabelTextView llChatBoxList2, @NonNull TooltipLabelTextView llChatBoxList3,
      @NonNull TooltipLabelTextView llChatBoxList4,
      @NonNull TooltipLabelTextView tvDigitalInputCoutCurrent,
      @NonNull TooltipLabelTextView tvDigitalInputCoutCurrent2, @NonNull AppCompatTextView textView,
      @NonNull TooltipLabelTextView tooltipLabelView,
      @NonNull TooltipLabelTextView tooltipLabelView2, @NonNull TooltipLabelTextView tvMaxSpeed) {
    this.rootView = rootView;
    this.defoutputView = defoutputView;
    this.driverView = driverView;
    this.layCurrent = layCurrent;
    this.layFreshTime = layFreshTime;
    this.layFreshTime1 = layFreshTime1;
    this.layFreshTime2 = layFreshTime2;
    this.layFreshTime3 = layFreshTime3;
    this.layoutCut = layoutCut;
    this.listView = listView;
    this.llChatBoxList1 = llChatBoxList1;
    this.llChatBoxList2 = llChatBoxList2;
    this.llChatBoxList3 = llChatBoxList3;
    this.llChatBoxList4 = llChatBoxList4;
    this.textView = textView;
    this.tooltipLabelView = tooltipLabelView;
    this.tooltipLabelView2 = tooltipLabelView2;
    this.tvDigitalInputCoutCurrent = tvDigitalInputCoutCurrent;
    this.tvDigitalInputCoutCurrent2 = tvDigitalInputCoutCurrent2;
    this.tvMaxSpeed = tvMaxSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipDeviceSettingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipDeviceSettingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; with attachToParent true it must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.Oc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipDeviceSettingWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from g5 through Pj0 in declaration order within the block, so when several
    // children are missing the exception names only the earliest of them.
    missingId: {
      id = R.id.g5;
      ConstraintLayout layCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layCurrent == null) {
        break missingId;
      }

      id = R.id.Q6;
      View layFreshTime = ViewBindings.findChildViewById(rootView, id);
      if (layFreshTime == null) {
        break missingId;
      }

      id = R.id.R6;
      View layFreshTime1 = ViewBindings.findChildViewById(rootView, id);
      if (layFreshTime1 == null) {
        break missingId;
      }

      id = R.id.S6;
      View layFreshTime2 = ViewBindings.findChildViewById(rootView, id);
      if (layFreshTime2 == null) {
        break missingId;
      }

      id = R.id.T6;
      View layFreshTime3 = ViewBindings.findChildViewById(rootView, id);
      if (layFreshTime3 == null) {
        break missingId;
      }

      id = R.id.ja;
      Group layoutCut = ViewBindings.findChildViewById(rootView, id);
      if (layoutCut == null) {
        break missingId;
      }

      id = R.id.Ke;
      AppCompatImageView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.GV;
      TooltipLabelTextView defoutputView = ViewBindings.findChildViewById(rootView, id);
      if (defoutputView == null) {
        break missingId;
      }

      id = R.id.HV;
      TooltipLabelTextView driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      id = R.id.h40;
      TooltipLabelTextView llChatBoxList1 = ViewBindings.findChildViewById(rootView, id);
      if (llChatBoxList1 == null) {
        break missingId;
      }

      id = R.id.i40;
      TooltipLabelTextView llChatBoxList2 = ViewBindings.findChildViewById(rootView, id);
      if (llChatBoxList2 == null) {
        break missingId;
      }

      id = R.id.j40;
      TooltipLabelTextView llChatBoxList3 = ViewBindings.findChildViewById(rootView, id);
      if (llChatBoxList3 == null) {
        break missingId;
      }

      id = R.id.k40;
      TooltipLabelTextView llChatBoxList4 = ViewBindings.findChildViewById(rootView, id);
      if (llChatBoxList4 == null) {
        break missingId;
      }

      id = R.id.l40;
      TooltipLabelTextView tvDigitalInputCoutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalInputCoutCurrent == null) {
        break missingId;
      }

      id = R.id.m40;
      TooltipLabelTextView tvDigitalInputCoutCurrent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalInputCoutCurrent2 == null) {
        break missingId;
      }

      // The same id is bound as the door widget's text view; each binding searches only under its
      // own root, so the two do not clash.
      id = R.id.Ia0;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.eh0;
      TooltipLabelTextView tooltipLabelView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelView == null) {
        break missingId;
      }

      id = R.id.fh0;
      TooltipLabelTextView tooltipLabelView2 = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLabelView2 == null) {
        break missingId;
      }

      // Pj0 is also bound as title in the door widget and as secondLabel in the driver info
      // binding, each time as a TooltipLabelTextView.
      id = R.id.Pj0;
      TooltipLabelTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root; otherwise ClassCastException is
      // thrown after all nineteen lookups have passed.
      return new LayTooltipDeviceSettingWidgetBinding((ConstraintLayout) rootView, layCurrent,
          layFreshTime, layFreshTime1, layFreshTime2, layFreshTime3, layoutCut, listView,
          defoutputView, driverView, llChatBoxList1, llChatBoxList2, llChatBoxList3, llChatBoxList4,
          tvDigitalInputCoutCurrent, tvDigitalInputCoutCurrent2, textView, tooltipLabelView,
          tooltipLabelView2, tvMaxSpeed);
    }
    // Reached only by a break, so id is the first failing id and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers final, typed references to every view of an inflated stoppage panel, so they can
 * fill in, show or hide its parts without their own lookups. The inflate overloads create the
 * tree, optionally add it to a parent, and pass the root to bind. bind searches beneath that root
 * for each child in a fixed order, converts the header child into a nested binding, and builds the
 * object only when every lookup succeeds; the first absent id ends the search with a
 * NullPointerException naming it. Nothing here sets text, visibility, listeners or adapters: the
 * object only holds references.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.widget.OdometerPanel;
import welratec.trakzee.R;

/**
 * Views of R.layout.lay_playback_stoppage: the stoppage panel of the playback screens, with the
 * vehicle header, the previous and next arrows, the alert and data point lists, and the detail of
 * the selected stop, idle, inactive, toll, load, flag, alert or data point.
 */
public final class LayPlaybackStoppageBinding implements ViewBinding {
  /**
   * The root that bind received, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object, not a View: bind builds it from the header child through
   * LayPlaybackVehicleInfoToolbarStoppageBinding.bind, and the header's views are reached through
   * it.
   */
  @NonNull
  public final LayPlaybackVehicleInfoToolbarStoppageBinding panelVehicleHeader;

  @NonNull
  public final AppCompatImageView previousIcon;

  @NonNull
  public final AppCompatImageView nextIcon;

  /**
   * Both lists are bound only as views; no adapter or layout manager is set on them here.
   */
  @NonNull
  public final RecyclerView alertList;

  @NonNull
  public final RecyclerView dataPointList;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tollNoView;

  @NonNull
  public final AppCompatImageView primaryIcon;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final AppCompatImageView stopIcon;

  @NonNull
  public final AppCompatImageView ivLoadEvent;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatImageView showInfoButton;

  @NonNull
  public final AppCompatImageView hideInfoButton;

  @NonNull
  public final LinearLayout collapsedView;

  @NonNull
  public final LinearLayout expandedView;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final AppCompatTextView endText;

  @NonNull
  public final AppCompatTextView driverInfoText;

  @NonNull
  public final AppCompatTextView avgSpeedText;

  @NonNull
  public final AppCompatTextView maxSpeedText;

  @NonNull
  public final AppCompatTextView alertCountText;

  @NonNull
  public final AppCompatTextView totalDistanceText;

  @NonNull
  public final AppCompatTextView distanceFromLastStopText;

  @NonNull
  public final AppCompatTextView differenceDistanceText;

  @NonNull
  public final AppCompatTextView totalDurationText;

  @NonNull
  public final AppCompatTextView durationFromLastStopText;

  @NonNull
  public final AppCompatTextView differenceDurationText;

  @NonNull
  public final AppCompatImageView stopLocationButton;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Declared with the app's own OdometerPanel type, so the view carrying this id in the layout
   * must be that widget or a subclass of it.
   */
  @NonNull
  public final OdometerPanel odometerView;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView speedUnitText;

  @NonNull
  public final AppCompatTextView distanceKmText;

  @NonNull
  public final AppCompatTextView speedUnitLabel;

  @NonNull
  public final AppCompatTextView fuelText;

  @NonNull
  public final View fuelExtraView;

  @NonNull
  public final AppCompatTextView pointLocationText;

  @NonNull
  public final AppCompatTextView tollNameText;

  @NonNull
  public final AppCompatTextView tollArrivalText;

  @NonNull
  public final AppCompatTextView tollLocationText;

  @NonNull
  public final AppCompatTextView tollCostText;

  @NonNull
  public final AppCompatImageView alertDetailButton;

  @NonNull
  public final AppCompatImageView videoButton;

  @NonNull
  public final AppCompatImageView imagesButton;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references in the layout, so these fields switch whole sections at once.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final Group groupDriverInfo;

  @NonNull
  public final Group fuelGroup;

  @NonNull
  public final Group tollGroup;

  @NonNull
  public final Group stopDetailGroup;

  @NonNull
  public final Group alertGroup;

  /**
   * Private so that instances come only from bind, which checks every argument for null first.
   * Many neighbouring parameters share a type, so a swapped argument in the call from bind would
   * still compile; the call must follow this order exactly.
   */
  private LayPlaybackStoppageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayPlaybackVehicleInfoToolbarStoppageBinding panelVehicleHeader,
      @NonNull AppCompatImageView previousIcon,
      @NonNull AppCompatImageView nextIcon,
      @NonNull RecyclerView alertList,
      @NonNull RecyclerView dataPointList,
      @NonNull LinearLayout headerContainer,
      @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tollNoView,
      @NonNull AppCompatImageView primaryIcon,
      @NonNull AppCompatImageView secondaryIcon,
      @NonNull AppCompatImageView stopIcon,
      @NonNull AppCompatImageView ivLoadEvent,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView durationText,
      @NonNull AppCompatImageView showInfoButton,
      @NonNull AppCompatImageView hideInfoButton,
      @NonNull LinearLayout collapsedView,
      @NonNull LinearLayout expandedView,
      @NonNull AppCompatTextView locationText,
      @NonNull AppCompatTextView startText,
      @NonNull AppCompatTextView endText,
      @NonNull AppCompatTextView driverInfoText,
      @NonNull AppCompatTextView avgSpeedText,
      @NonNull AppCompatTextView maxSpeedText,
      @NonNull AppCompatTextView alertCountText,
      @NonNull AppCompatTextView totalDistanceText,
      @NonNull AppCompatTextView distanceFromLastStopText,
      @NonNull AppCompatTextView differenceDistanceText,
      @NonNull AppCompatTextView totalDurationText,
      @NonNull AppCompatTextView durationFromLastStopText,
      @NonNull AppCompatTextView differenceDurationText,
      @NonNull AppCompatImageView stopLocationButton,
      @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView statusText,
      @NonNull OdometerPanel odometerView,
      @NonNull AppCompatTextView speedText,
      @NonNull AppCompatTextView speedUnitText,
      @NonNull AppCompatTextView distanceKmText,
      @NonNull AppCompatTextView speedUnitLabel,
      @NonNull AppCompatTextView fuelText,
      @NonNull View fuelExtraView,
      @NonNull AppCompatTextView pointLocationText,
      @NonNull AppCompatTextView tollNameText,
      @NonNull AppCompatTextView tollArrivalText,
      @NonNull AppCompatTextView tollLocationText,
      @NonNull AppCompatTextView tollCostText,
      @NonNull AppCompatImageView alertDetailButton,
      @NonNull AppCompatImageView videoButton,
      @NonNull AppCompatImageView imagesButton,
      @NonNull Group actionGroup,
      @NonNull Group groupDriverInfo,
      @NonNull Group fuelGroup,
      @NonNull Group tollGroup,
      @NonNull Group stopDetailGroup,
      @NonNull Group alertGroup) {
    // Stores references only; no view is changed, so building the binding has no visible effect on
    // the panel.
    this.rootView = rootView;
    this.panelVehicleHeader = panelVehicleHeader;
    this.previousIcon = previousIcon;
    this.nextIcon = nextIcon;
    this.alertList = alertList;
    this.dataPointList = dataPointList;
    this.headerContainer = headerContainer;
    this.tvCount = tvCount;
    this.tollNoView = tollNoView;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.stopIcon = stopIcon;
    this.ivLoadEvent = ivLoadEvent;
    this.titleText = titleText;
    this.durationText = durationText;
    this.showInfoButton = showInfoButton;
    this.hideInfoButton = hideInfoButton;
    this.collapsedView = collapsedView;
    this.expandedView = expandedView;
    this.locationText = locationText;
    this.startText = startText;
    this.endText = endText;
    this.driverInfoText = driverInfoText;
    this.avgSpeedText = avgSpeedText;
    this.maxSpeedText = maxSpeedText;
    this.alertCountText = alertCountText;
    this.totalDistanceText = totalDistanceText;
    this.distanceFromLastStopText = distanceFromLastStopText;
    this.differenceDistanceText = differenceDistanceText;
    this.totalDurationText = totalDurationText;
    this.durationFromLastStopText = durationFromLastStopText;
    this.differenceDurationText = differenceDurationText;
    this.stopLocationButton = stopLocationButton;
    this.timeText = timeText;
    this.statusText = statusText;
    this.odometerView = odometerView;
    this.speedText = speedText;
    this.speedUnitText = speedUnitText;
    this.distanceKmText = distanceKmText;
    this.speedUnitLabel = speedUnitLabel;
    this.fuelText = fuelText;
    this.fuelExtraView = fuelExtraView;
    this.pointLocationText = pointLocationText;
    this.tollNameText = tollNameText;
    this.tollArrivalText = tollArrivalText;
    this.tollLocationText = tollLocationText;
    this.tollCostText = tollCostText;
    this.alertDetailButton = alertDetailButton;
    this.videoButton = videoButton;
    this.imagesButton = imagesButton;
    this.actionGroup = actionGroup;
    this.groupDriverInfo = groupDriverInfo;
    this.fuelGroup = fuelGroup;
    this.tollGroup = tollGroup;
    this.stopDetailGroup = stopDetailGroup;
    this.alertGroup = alertGroup;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, typed narrower than View so callers can
   * use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout params from the XML; the three-argument
    // form keeps them when the panel goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the panel's own root for bind, whereas true
    // would return the parent; the parent is still used to build layout params.
    View root = inflater.inflate(R.layout.lay_playback_stoppage, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and a child is absent, the exception
    // is thrown with the panel already added to the parent.
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a search returns null the break leaves id naming
   * that child for the message after the block. The first absent child in the listed order is the
   * one reported: if both alertList and tollGroup are missing, the message names alertList.
   */
  @NonNull
  public static LayPlaybackStoppageBinding bind(@NonNull View rootView) {
    // The id of the last lookup; after a break it names the view that was not found.
    int id;
    // The block never ends normally: it either returns the binding or breaks to the throw below.
    missingId: {
      id = R.id.panelVehicleHeader;
      // The header is fetched as a plain View because the nested binding, not this class, decides
      // which root type it accepts.
      View panelVehicleHeader = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleHeader == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught by this block and passes straight to the
      // caller.
      LayPlaybackVehicleInfoToolbarStoppageBinding binding_panelVehicleHeader = LayPlaybackVehicleInfoToolbarStoppageBinding.bind(panelVehicleHeader);

      id = R.id.X2;
      // The variable's type sets the cast, so a view under this id that is not an
      // AppCompatImageView throws ClassCastException here instead of the missing-view error.
      AppCompatImageView previousIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousIcon == null) {
        break missingId;
      }

      id = R.id.E2;
      AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.alertList;
      // A view under this id that is not a RecyclerView is rejected by that cast, not by the null
      // test.
      RecyclerView alertList = ViewBindings.findChildViewById(rootView, id);
      if (alertList == null) {
        break missingId;
      }

      id = R.id.dataPointList;
      RecyclerView dataPointList = ViewBindings.findChildViewById(rootView, id);
      if (dataPointList == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tvCount;
      // Only presence and type are checked; text and visibility stay as the layout defines them.
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tollNoView;
      // Views of the same type are told apart only by id, so bind cannot notice if two
      // AppCompatTextView ids, such as these toll texts, are exchanged in the layout.
      AppCompatTextView tollNoView = ViewBindings.findChildViewById(rootView, id);
      if (tollNoView == null) {
        break missingId;
      }

      id = R.id.primaryIcon;
      AppCompatImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.secondaryIcon;
      AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.stopIcon;
      AppCompatImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.ivLoadEvent;
      AppCompatImageView ivLoadEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadEvent == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.durationText;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.showInfoButton;
      // The show and hide buttons are looked up independently; nothing here links either of them
      // to collapsedView or expandedView.
      AppCompatImageView showInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (showInfoButton == null) {
        break missingId;
      }

      id = R.id.hideInfoButton;
      AppCompatImageView hideInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (hideInfoButton == null) {
        break missingId;
      }

      id = R.id.collapsedView;
      LinearLayout collapsedView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedView == null) {
        break missingId;
      }

      id = R.id.expandedView;
      LinearLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.startText;
      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.endText;
      AppCompatTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.driverInfoText;
      AppCompatTextView driverInfoText = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoText == null) {
        break missingId;
      }

      id = R.id.avgSpeedText;
      AppCompatTextView avgSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedText == null) {
        break missingId;
      }

      id = R.id.maxSpeedText;
      AppCompatTextView maxSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedText == null) {
        break missingId;
      }

      id = R.id.alertCountText;
      AppCompatTextView alertCountText = ViewBindings.findChildViewById(rootView, id);
      if (alertCountText == null) {
        break missingId;
      }

      // Lookups reach any depth beneath the root, not only its direct children, so nesting these
      // texts inside collapsedView or expandedView does not change the search.
      id = R.id.totalDistanceText;
      AppCompatTextView totalDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceText == null) {
        break missingId;
      }

      id = R.id.distanceFromLastStopText;
      AppCompatTextView distanceFromLastStopText = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromLastStopText == null) {
        break missingId;
      }

      // The distance and duration texts are separate views; no value is computed from them here.
      id = R.id.differenceDistanceText;
      AppCompatTextView differenceDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (differenceDistanceText == null) {
        break missingId;
      }

      id = R.id.totalDurationText;
      AppCompatTextView totalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      id = R.id.durationFromLastStopText;
      AppCompatTextView durationFromLastStopText = ViewBindings.findChildViewById(rootView, id);
      if (durationFromLastStopText == null) {
        break missingId;
      }

      id = R.id.differenceDurationText;
      AppCompatTextView differenceDurationText = ViewBindings.findChildViewById(rootView, id);
      if (differenceDurationText == null) {
        break missingId;
      }

      id = R.id.stopLocationButton;
      AppCompatImageView stopLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (stopLocationButton == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.odometerView;
      // This lookup depends on a widget class of this app, so the type here and the view type in
      // the layout must change together.
      OdometerPanel odometerView = ViewBindings.findChildViewById(rootView, id);
      if (odometerView == null) {
        break missingId;
      }

      id = R.id.speedText;
      AppCompatTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.speedUnitText;
      AppCompatTextView speedUnitText = ViewBindings.findChildViewById(rootView, id);
      if (speedUnitText == null) {
        break missingId;
      }

      id = R.id.distanceKmText;
      AppCompatTextView distanceKmText = ViewBindings.findChildViewById(rootView, id);
      if (distanceKmText == null) {
        break missingId;
      }

      id = R.id.speedUnitLabel;
      AppCompatTextView speedUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedUnitLabel == null) {
        break missingId;
      }

      // fuelText must exist even where fuelGroup hides it: bind checks presence, not visibility,
      // so a hidden view still has to be in the layout.
      id = R.id.fuelText;
      AppCompatTextView fuelText = ViewBindings.findChildViewById(rootView, id);
      if (fuelText == null) {
        break missingId;
      }

      id = R.id.fuelExtraView;
      // Because the variable is a plain View, this cast cannot fail; only an absent id stops bind
      // here.
      View fuelExtraView = ViewBindings.findChildViewById(rootView, id);
      if (fuelExtraView == null) {
        break missingId;
      }

      id = R.id.pointLocationText;
      AppCompatTextView pointLocationText = ViewBindings.findChildViewById(rootView, id);
      if (pointLocationText == null) {
        break missingId;
      }

      id = R.id.tollNameText;
      AppCompatTextView tollNameText = ViewBindings.findChildViewById(rootView, id);
      if (tollNameText == null) {
        break missingId;
      }

      id = R.id.tollArrivalText;
      AppCompatTextView tollArrivalText = ViewBindings.findChildViewById(rootView, id);
      if (tollArrivalText == null) {
        break missingId;
      }

      id = R.id.tollLocationText;
      AppCompatTextView tollLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tollLocationText == null) {
        break missingId;
      }

      id = R.id.tollCostText;
      AppCompatTextView tollCostText = ViewBindings.findChildViewById(rootView, id);
      if (tollCostText == null) {
        break missingId;
      }

      id = R.id.alertDetailButton;
      AppCompatImageView alertDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (alertDetailButton == null) {
        break missingId;
      }

      id = R.id.videoButton;
      AppCompatImageView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.imagesButton;
      AppCompatImageView imagesButton = ViewBindings.findChildViewById(rootView, id);
      if (imagesButton == null) {
        break missingId;
      }

      id = R.id.actionGroup;
      // A Group is itself a child view of the ConstraintLayout, so it is found like any other
      // view; a layout that omits a Group throws here even if every view it would reference
      // exists.
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.groupDriverInfo;
      Group groupDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupDriverInfo == null) {
        break missingId;
      }

      id = R.id.fuelGroup;
      Group fuelGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelGroup == null) {
        break missingId;
      }

      id = R.id.tollGroup;
      Group tollGroup = ViewBindings.findChildViewById(rootView, id);
      if (tollGroup == null) {
        break missingId;
      }

      id = R.id.stopDetailGroup;
      Group stopDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (stopDetailGroup == null) {
        break missingId;
      }

      id = R.id.alertGroup;
      // This is the last check, so reaching the return below means every field is non-null.
      Group alertGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertGroup == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout, matching getRoot; a root of
      // another type passes every lookup and then throws ClassCastException here.
      return new LayPlaybackStoppageBinding((ConstraintLayout) rootView, binding_panelVehicleHeader, previousIcon, nextIcon, alertList, dataPointList, headerContainer, tvCount, tollNoView, primaryIcon, secondaryIcon, stopIcon, ivLoadEvent, titleText, durationText, showInfoButton, hideInfoButton, collapsedView, expandedView, locationText, startText, endText, driverInfoText, avgSpeedText, maxSpeedText, alertCountText, totalDistanceText, distanceFromLastStopText, differenceDistanceText, totalDurationText, durationFromLastStopText, differenceDurationText, stopLocationButton, timeText, statusText, odometerView, speedText, speedUnitText, distanceKmText, speedUnitLabel, fuelText, fuelExtraView, pointLocationText, tollNameText, tollArrivalText, tollLocationText, tollCostText, alertDetailButton, videoButton, imagesButton, actionGroup, groupDriverInfo, fuelGroup, tollGroup, stopDetailGroup, alertGroup);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the
    // message reads as package:id/name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException; its message is the only place the missing id
    // appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

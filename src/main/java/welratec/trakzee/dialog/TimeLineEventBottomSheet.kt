/*
 * Shows one timeline event from a chart item in a cancelable bottom sheet and lets the user open
 * another screen from it. When the view is created, the event at dataSetIndex is read once. Its
 * type picks the title icon, the text colour and which detail groups show, and its distance,
 * times, speed, duration, driver and fuel fill the text fields. The status image's click handler
 * uses that same event: it dismisses the sheet, then opens playback for running events or when a
 * sensor id is selected, and otherwise opens the report map unless the event has no location.
 */
package welratec.trakzee.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import welratec.trakzee.R
import welratec.trakzee.databinding.LayChartTimeLineMarkerViewV2Binding
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.TimeLineChartItem
import welratec.trakzee.reports.ReportMapActivity
import welratec.trakzee.widget.BaseBottomSheetFragment

/**
 * Built directly with the chart item, the index of the tapped event and the selected sensor name
 * and id; the inflate lambda tells the base fragment how to create the binding.
 */
class TimeLineEventBottomSheet(
  private val mContext: Context,
  private val timeLineChartItem: TimeLineChartItem,
  private val dataSetIndex: Int,
  private val mSelectedSensor: String,
  private val mSelectedSensorId: String,
  private val timeLineSensorList: ArrayList<*>,
) : BaseBottomSheetFragment<LayChartTimeLineMarkerViewV2Binding>({ inflater, parent, isAttached ->
  LayChartTimeLineMarkerViewV2Binding.inflate(inflater, parent, isAttached)
}) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.i)
    // Lets the user dismiss the sheet with back or an outside tap, unlike the tooltip sheet.
    isCancelable = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // dataSetIndex must select an existing entry in events; every later step, including the click
    // handler, reads this one event.
    val events = timeLineChartItem.events[dataSetIndex]
    binding.txtPlaceRpm.text = events.eventType
    binding.group13.isVisible = false
    binding.group8.isVisible = false

    // Highlight the event type that matches the selected sensor
    if (events.eventType.lowercase() == mSelectedSensor.lowercase()) {
      // The case-insensitive match applies this colour and icon first; for the five types handled
      // by the when below, that branch then sets its own icon and colour.
      binding.txtPlaceRpm.setTextColor(ContextCompat.getColor(requireContext(), R.color.N3))
      binding.txtPlaceRpm.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.E6, 0, 0, 0
      )
      binding.group6.isVisible = false
    }
    // Spaces are removed before matching, so "Engine 1" becomes "engine1"; a type not listed keeps
    // whatever the block above set.
    when (events.eventType.replace(" ", "").lowercase()) {
      "running" -> {
        binding.txtPlaceRpm.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.D6, 0, 0, 0
        )
        binding.group6.isVisible = true
        binding.txtPlaceRpm.setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.L3))
        binding.group13.isVisible = true
        binding.group8.isVisible = true
      }

      "stop" -> {
        binding.txtPlaceRpm.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.F6, 0, 0, 0
        )
        binding.group6.isVisible = false
        binding.txtPlaceRpm.setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.M3))
      }

      "idle" -> {
        binding.txtPlaceRpm.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.z6, 0, 0, 0
        )
        binding.group6.isVisible = true
        binding.txtPlaceRpm.setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.J3))
      }

      "inactive" -> {
        binding.txtPlaceRpm.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.A6, 0, 0, 0
        )
        binding.group6.isVisible = false
        binding.txtPlaceRpm.setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.K3))
      }

      "engine1" -> {
        binding.txtPlaceRpm.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.G6, 0, 0, 0
        )
        binding.group6.isVisible = false
        binding.txtPlaceRpm.setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.N3))
      }
    }

    // This test uses lowercase only, without removing spaces, and is the same test the click
    // handler uses; the two must stay in step so the icon matches the screen it opens.
    if (events.eventType.lowercase() == "running" || mSelectedSensorId.isNotEmpty()) {
      binding.mStatusImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.C6, null))
    } else {
      binding.mStatusImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.B6, null))
    }

    // Gives text such as "12.4 km", with the number bold at 1.2x size in colour u4 and the unit at
    // 0.8x size in colour C4.
    binding.txtEngineStatus.text = buildSpannedString {
      bold{
        inSpans(RelativeSizeSpan(1.2f)) {
          color(ContextCompat.getColor(mContext, R.color.u4)) {
            append(events.eventDistance.toString())
          }
        }
      }
      append(" ")
      inSpans(RelativeSizeSpan(0.8f)) {
        color(ContextCompat.getColor(mContext, R.color.C4)) {
          append(events.distanceUnit)
        }
      }
    }

    binding.txtPlaceRealtimeLocateIn.text = events.eventStartTime
    binding.txtMovingStatus.text = events.eventEndTime
    binding.txtPlaceOdometer.text = events.maxSpeed
    // Adds the R.string.No text after the duration, separated by a space.
    binding.txtIoCard12.text = buildString {
      append(events.eventDuration)
      append(" ")
      append(resources.getString(R.string.No))
    }
    binding.txtIgnitionStatus.text = events.eventDriver
    // group6 ends up shown only when fuelConsumed is non-empty, whatever the event-type branches
    // set earlier.
    binding.group6.isVisible = events.fuelConsumed.isNotEmpty()
    binding.txtPlace3Msg.text = events.fuelConsumed
    // Simplified, this hides group7 (keeping its space) when the type is "inactive" in any case,
    // or contains "engine1" once spaces are removed, e.g. "Engine 1".
    binding.group7.isInvisible =
      !(events.eventType.lowercase() != "inactive" && !events.eventType.replace(" ", "").contains("engine1", true))

    binding.mStatusImage.setOnClickListener {
      // The sheet is dismissed before either branch, so it also closes when the missing-location
      // toast is shown.
      dialog?.dismiss()

      // Running events or a selected sensor open playback, other events open the report map.
      val intent: Intent
      if (events.eventType.lowercase() == "running" || mSelectedSensorId.isNotEmpty()) {
        // getPlaybackClass chooses the playback activity class from sessionHelper.isNewDesign; the
        // playback window is passed through DateUtility.parseDateTimeMillis.
        intent = Intent(mContext, sessionHelper.isNewDesign.getPlaybackClass())
          .putExtra("vehicleId", timeLineChartItem.vehicleId)
          .putExtra("vehicleNo", timeLineChartItem.vehicleNo)
          .putExtra("speedUnit", timeLineChartItem.speedUnit)
          .putExtra("vehicleType",timeLineChartItem.vehicleType)
          .putExtra("fromTripDetail", true)
          .putExtra("from", DateUtility.parseDateTimeMillis(events.playbackEventStartTime))
          .putExtra("to", DateUtility.parseDateTimeMillis(events.playbackEventEndTime))
      }else{
        // "--" and an empty string both mean there is no address, so nothing is started.
        if (events.location == "--" || events.location == "") {
          Toast.makeText(context, getString(R.string.yy), Toast.LENGTH_SHORT).show()
          return@setOnClickListener
        }
        val strReportLatittude = events.latitude.toString()
        val strReportLongitude = events.longitude.toString()
        val toAddress = events.location
        val vehicleNo = timeLineChartItem.vehicleNo
        // Packs the point into one string, e.g. latitude 12.5, longitude 77.25, location "Depot"
        // and vehicle "V1" give "12.5,77.25---Depot---V1".
        val mapData: String = "$strReportLatittude,$strReportLongitude---$toAddress---$vehicleNo"
         intent = Intent(mContext, ReportMapActivity::class.java).putExtra("reportMapData",mapData).putExtra("reportMapTitle",timeLineChartItem.vehicleNo)
      }
      startActivity(intent)
    }
  }
}

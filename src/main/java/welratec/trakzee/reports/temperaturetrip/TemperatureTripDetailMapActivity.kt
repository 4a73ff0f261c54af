/*
 * Shows one temperature trip on a map. It reads the trip summary and vehicle data from the
 * launching intent, fills a bottom sheet with the trip figures, and, once the map is ready,
 * fetches the GPS path for the trip's time window and draws it with start and end markers. The
 * trip's start and end millis go into calendarFrom and calendarTo, which then drive the subtitle,
 * the path request and the playback extras. Bottom sheet state changes adjust the map padding and
 * re-fit the camera to pathPoints, which only the path response fills. Tapping the sheet's icon
 * gathers the driver phone numbers and leads to a call-or-SMS choice.
 */
package welratec.trakzee.reports.temperaturetrip

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityTripDetailMapBinding
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.TemperatureTripDetailItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResult
import welratec.trakzee.util.DialogUtil

class TemperatureTripDetailMapActivity :
    BaseMapActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {

    /**
     * Unit appended to the trip distance in the summary, kept apart from speedUnit, which follows
     * the speed values.
     */
    private var speedUnitFirst: String? = null
    /**
     * Assigned in onCreate before the sheet callback is attached, so every click and state handler
     * can rely on it.
     */
    private lateinit var bsTrip: BottomSheetBehavior<View>
    private var tripDetail: TemperatureTripDetailItem? = null
    private var vehicleNo: String = ""
    /**
     * Appended to average and maximum speed, and forwarded unchanged to the playback screen.
     */
    private var speedUnit: String? = null
    private var vehicleId: Int = 0
    /**
     * Bottom map padding reserved for the sheet; it stays 0 until drawPath reads the sheet layout
     * height.
     */
    private var panelHeight: Int = 0
    /**
     * Cleared and refilled on each path response; the sheet callback reads it to re-fit the
     * camera, and it is skipped while empty.
     */
    val pathPoints = ArrayList<LatLng>()
    private var vehicleType: String? = null

    companion object {}

    override fun getMapLayoutId() = R.id.Wq

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Temperature Trip Detail Map")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()

        // The tooltip root acts as the bottom sheet, and its header layout later sets the peek
        // height.
        bsTrip = BottomSheetBehavior.from(binding.tripVehicleTooltip.root)
        bsTrip.addBottomSheetCallback(MyBottomSheetCallBack())

        intent?.let {
            // From Android 13 the typed overload is used; on older versions the cast with as?
            // yields null when the extra is missing or of another type.
            tripDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("temperatureTripSummaryData", TemperatureTripDetailItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("temperatureTripSummaryData") as? TemperatureTripDetailItem
            }
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo") ?: ""
            speedUnit = it.getStringExtra("speedUnit")
            speedUnitFirst = it.getStringExtra("speedUnitFirst")
            vehicleType = it.getStringExtra("vehicleType")

            // Without trip data the calendars keep the values they already hold, and the subtitle
            // and path request use those.
            tripDetail?.let { trip ->
                calendarFrom.timeInMillis = trip.startMillis
                calendarTo.timeInMillis = trip.endMillis
            }
            // Does nothing when tripDetail is null, so the sheet fields keep their layout
            // defaults.
            bindTripSummary()
        }

        // Date part is fixed, and the time part follows the device's 12- or 24-hour setting.
        val dateFormat = "dd-MM-yyyy ${Utility.getTimePattern(Utility.is24HourFormat())}"
        val subtitle = "${DateUtility.formatDate(dateFormat, calendarFrom.time)} - ${
            DateUtility.formatDate(
                dateFormat,
                calendarTo.time
            )
        }"
        setActionBarTitle(vehicleNo)
        setSubtitle(subtitle)

        // Toggles the sheet: expanded collapses, and any other state, not just collapsed, expands.
        binding.tripVehicleTooltip.constraintLayout.setOnClickListener {
            if (bsTrip.state == BottomSheetBehavior.STATE_EXPANDED) {
                bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bsTrip.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.tripVehicleTooltip.imageView11.setOnClickListener {
            tripDetail?.let {
                if (it.driverInfo.size > 0) {
                    val arrayListOf = arrayListOf<String>()
                    // Each driver adds both numbers, so two drivers give up to four entries before
                    // filtering.
                    for (info in it.driverInfo){
                        val no1 = info.no1
                        val no2 = info.no2
                        arrayListOf.add(no1)
                        arrayListOf.add(no2)
                    }

                    // Drops only empty strings; duplicates stay, and "NONUMBER" entries pass
                    // through to openCallSmsDialog, which rejects them. Example: ["", "98"] leaves
                    // one entry and opens the call/SMS dialog directly.
                    val mobileList = arrayListOf.filter { !it.equals("") }
                    if (mobileList.isEmpty()) {
                        showToast(getString(R.string.mobile_number_not_available))
                    } else if (mobileList.size == 1) {
                        openCallSmsDialog(mobileList.first())
                    } else {
                        DialogUtil.showSingleChoiceAlert(
                            this,
                            getString(R.string.select_phone_number),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            mobileList.toTypedArray(),
                            false,
                            object : DialogUtil.SingleSelectionDialogInterface {
                                override fun onItemSelected(position: Int) {
                                    // Position indexes mobileList in the same order the choices
                                    // were shown.
                                    openCallSmsDialog(mobileList[position])
                                }

                                override fun onDismiss() {
                                }
                            })
                    }
                }else{
                    // Reached when the trip has no driver entries at all.
                    showToast(getString(R.string.mobile_number_not_available))
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_trip_detail_map, menu)
        // Only playback is offered here, so the secondary menu action is hidden.
        menu.findItem(R.id.action_secondary).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_playback) {
            if (isNetworkAvailable()) {
                // Playback gets the same from/to millis so it replays exactly this trip window,
                // and fromTripDetail marks where it was opened from.
                val intent =
                    Intent(applicationContext, sessionHelper.isNewDesign.getPlaybackClass())
                intent.putExtra("vehicleNo", vehicleNo)
                intent.putExtra("vehicleId", vehicleId)
                intent.putExtra("speedUnit", speedUnit)
                intent.putExtra("vehicleType", vehicleType)
                intent.putExtra("fromTripDetail", true)
                intent.putExtra("from", calendarFrom.timeInMillis)
                intent.putExtra("to", calendarTo.timeInMillis)
                startActivity(intent)
            } else {
                openNetworkSettings()
            }
        }
        // The playback item falls through to super as well, like every other item.
        return super.onOptionsItemSelected(item)
    }

    override fun onMapViewReady() {
        // Posted so it runs after the sheet is laid out; at that point panelHeight is usually
        // still 0 because the path has not been drawn yet.
        binding.tripVehicleTooltip.root.post { zoomToFit() }
        // Without a network the path is not requested and no message is shown.
        if (isNetworkAvailable()) {
            loadTripPath()
        }
    }

    private fun zoomToFit() {
        setMapPadding(30, 30, 30, panelHeight)
    }

    private fun loadTripPath() {
        // The request always uses a 24-hour pattern with seconds, whatever the display format.
        val fromData = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calendarFrom.time)
        val toTate = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calendarTo.time)
        showProgress(true)

        vtsService.getTripPath(
            sessionHelper.userId, vehicleId,
            fromData,
            toTate
        ).enqueue(object : Callback<ApiResult> {
            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                showProgress(false)
                showShortToast(getString(R.string.request_failed) + "onFailure")
            }

            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                try {
                    // Clearing first makes each response replace earlier points; the progress
                    // indicator is hidden before any result check so every exit path hides it.
                    pathPoints.clear()
                    showProgress(false)
                    val result = response.body()
                    if (result == null) {
                        showErrorToast()
                        return
                    }
                    // Expected shape: data is a non-empty array whose first object holds a PATH
                    // array of point objects.
                    if (result.isSuccess()) {
                        result.data()?.let { jsonElements ->
                            if (jsonElements.size > 0) {
                                (jsonElements[0] as JsonObject).let {
                                    val pathJsonArray = it["PATH"] as JsonArray
                                    // A path needs at least two points; a single point is reported
                                    // the same as no data.
                                    if (pathJsonArray.size() > 1) {
                                        for (i in 0 until pathJsonArray.size()) {
                                            // Each element is parsed on its own into PlayPathItem,
                                            // and only its position is kept.
                                            val temp = Gson().fromJson(
                                                pathJsonArray[i].toString(),
                                                PlayPathItem::class.java
                                            )
                                            pathPoints.add(temp.position)
                                        }
                                        drawPath(pathPoints)
                                    } else {
                                        showShortToast(getString(R.string.no_data_found))
                                    }
                                }
                            } else {
                                showShortToast(getString(R.string.no_data_found))
                            }
                        } ?: showErrorToast()
                    } else {
                        showErrorToast()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showShortToast("error")
                }
            }
        })
    }

    private fun bindTripSummary() {
        // Any exception while binding is swallowed, so the fields set before the failure keep
        // their values.
        try {
            tripDetail?.let { trip ->
                binding.tripVehicleTooltip.textView3.text = "${trip.distance} ${speedUnitFirst}"
                binding.tripVehicleTooltip.textView4.text = trip.running
                binding.tripVehicleTooltip.textView5.text = trip.idle
                binding.tripVehicleTooltip.textView7.text = "${trip.avgSpeed} ${speedUnit}"
                binding.tripVehicleTooltip.textView8.text = "${trip.maxSpeed} ${speedUnit}"
                binding.tripVehicleTooltip.textView9.text = trip.alerts
                binding.tripVehicleTooltip.customTextView8.text = trip.driverName
                // Start and end lines show the time in the highlight colour, followed by the
                // location in the default colour.
                setColoredText(
                    binding.tripVehicleTooltip.textView,
                    trip.startTime,
                    trip.startLocation
                )
                setColoredText(
                    binding.tripVehicleTooltip.textView2,
                    trip.endTime,
                    trip.endLocation
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the path and points the camera at it; with an empty list nothing changes on the map or
     * the sheet.
     */
    private fun drawPath(alPath: ArrayList<LatLng>) {
        if (alPath.size > 0) {
            // One polyline runs through every point in list order.
            addPolyLine(0, 6, alPath)
            // The start marker goes on the first point and the end marker on the last, so a
            // two-point path gets one marker at each end.
            addMarker(alPath[0], ImageHelper(this).createMarkerIcon("start"), 0.2f, 1.0f)
            addMarker(
                alPath[alPath.size - 1],
                ImageHelper(this).createMarkerIcon("end"),
                0.2f,
                1.0f
            )
            if (alPath.size > 0) {
                // Fits the camera so all points are in view.
                boundCamera(0, alPath, true)
            }
            // The peek height is set after the next layout pass, but panelHeight is read right
            // away, so it reflects the layout height at this moment.
            binding.tripVehicleTooltip.constraintLayout.post { updatePeekHeight() }
            panelHeight = binding.tripVehicleTooltip.constraintLayout.height
            updateMapPadding(0, 0, 0, panelHeight)
        }
    }

    /**
     * Example: colorText "10:05" and value "Main St" give "10:05 Main St", and the span covers
     * indices 0 to 5 exclusive, so only the time is coloured.
     */
    private fun setColoredText(textView: AppCompatTextView, colorText: String, value: String) {
        val text = "$colorText $value"
        val spannable: Spannable = Spannable.Factory.getInstance().newSpannable(text)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.trip_time_text)),
            0,
            colorText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Keeps the path in view whenever the sheet settles, and adjusts the bottom padding to the
     * part of the sheet that covers the map.
     */
    private inner class MyBottomSheetCallBack : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // Expanded: the bottom padding is the full sheet height, so the path fits
                    // above it.
                    setMapPadding(30, 30, 30, bottomSheet.height)
                    if (pathPoints.size > 0) {
                        boundCamera(0, pathPoints, true)
                    }
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Collapsed: the peek height and padding both come from the header layout
                    // height, so the visible strip and the reserved space match.
                    binding.tripVehicleTooltip.constraintLayout.post { updatePeekHeight() }
                    setMapPadding(
                        30, 30, 30,
                        binding.tripVehicleTooltip.constraintLayout.height
                    )
                    if (pathPoints.size > 0) {
                        boundCamera(0, pathPoints, true)
                    }
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    }

    /**
     * Makes the collapsed sheet show exactly the header layout.
     */
    private fun updatePeekHeight() {
        bsTrip.peekHeight = binding.tripVehicleTooltip.constraintLayout.height
    }

    private fun openCallSmsDialog(mobileNumber: String) {
        DialogUtil.showSingleChoiceAlert(
            this,
            mobileNumber,
            getString(R.string.ok),
            getString(R.string.cancel),
            arrayOf(getString(R.string.call), getString(R.string.sms)),
            false,
            object : DialogUtil.SingleSelectionDialogInterface {
                override fun onItemSelected(position: Int) {
                    val intent: Intent
                    if (position == 0) {
                        // Comparison ignores case, so "nonumber" is also treated as no number.
                        // Option 0 opens the dialer with the number filled in and does not place
                        // the call.
                        if (!mobileNumber.equals("NONUMBER", ignoreCase = true)) {
                            intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:$mobileNumber")
                            startActivity(intent)
                        } else {
                            showToast(getString(R.string.mobile_number_not_available))
                        }
                    } else {
                        if (!mobileNumber.equals("NONUMBER", ignoreCase = true)) {
                            // Any other option opens an SMS app addressed to the number through
                            // the sms: URI.
                            intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$mobileNumber"))
                            startActivity(intent)
                        } else {
                            showToast(getString(R.string.mobile_number_not_available))
                        }
                    }
                }

                override fun onDismiss() {
                }
            })
    }
}

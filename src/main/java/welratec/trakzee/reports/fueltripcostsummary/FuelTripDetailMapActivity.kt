/*
 * Shows one fuel trip on a map: it reads the trip and vehicle details from the launching intent,
 * fills a bottom-sheet panel with them, fetches the trip's path and draws it as a polyline with
 * start and end markers. onCreate turns the included tooltip into a bottom sheet and copies the
 * trip's start and end times into calendarFrom and calendarTo. That one time range drives the
 * title, the path request in onMapViewReady and the playback screen opened from the menu.
 * pathPoints is filled by the network callback and read again by the sheet callback, which re-fits
 * the camera whenever the sheet settles expanded or collapsed. The map's bottom padding follows
 * the panel height so the path is not drawn underneath it.
 */
package welratec.trakzee.reports.fueltripcostsummary

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityTripDetailMapBinding
import welratec.trakzee.extension.getMapActivityClass
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResult
import welratec.trakzee.util.DialogUtil

class FuelTripDetailMapActivity :
    BaseMapActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {
    /**
     * Assigned only inside the intent block of onCreate; every later read, including the call
     * button and populateTripDetails, depends on that assignment having happened.
     */
    private lateinit var tripData: FuelTripListItem.TripData
    private var vehicleId: Int = 0
    private var vehicleNo: String = ""
    /**
     * speedUnit, distanceUnit and vehicleType stay null when their extras are absent, and a null
     * unit prints as the text "null" in the panel's string templates.
     */
    private var speedUnit: String? = null
    private var distanceUnit: String? = null
    private var vehicleType: String? = null
    private lateinit var bsTrip: BottomSheetBehavior<View>
    /**
     * Stays 0 until drawPath runs, so any padding taken from it before the path loads has no
     * bottom inset.
     */
    private var sheetHeight: Int = 0
    /**
     * Cleared and refilled by each path response, then reused by the sheet callback to re-fit the
     * camera; until a path arrives it is empty.
     */
    val pathPoints = ArrayList<LatLng>()

    override fun getMapLayoutId(): Int {
        return R.id.Wq
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Fuel Trip Detail Map")
    }

    override fun onMapViewReady() {
        // Posting waits until the panel view has been laid out before the map padding is applied.
        binding.tripVehicleTooltip.root.post {
            fitMapToPath()
        }

        // Without a network connection no request is made, so no path or markers appear and
        // nothing is shown here.
        if (isNetworkAvailable()) {
            fetchTripPath()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeButton()

        // Initialize bottom sheet
        // The trip panel is the included tooltip, made a bottom sheet of the coordinator here.
        (binding.tripVehicleTooltip.root.layoutParams as CoordinatorLayout.LayoutParams).apply {
            // The behavior must be attached to the layout params first, because
            // BottomSheetBehavior.from throws when the view's params carry no BottomSheetBehavior.
            behavior = BottomSheetBehavior<View>()
            gravity = Gravity.BOTTOM
        }
        bsTrip = BottomSheetBehavior.from<View>(binding.tripVehicleTooltip.root)
        bsTrip.addBottomSheetCallback(MyBottomSheetCallBack())

        // Get trip data from intent
        intent?.let {
            // API 33 and later use the typed overload, older versions the deprecated untyped one
            // with a safe cast; both results are then cast to a non-null TripData, so a missing or
            // wrong-typed extra throws here.
            tripData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("fuelTripDetailData", FuelTripListItem.TripData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("fuelTripDetailData") as? FuelTripListItem.TripData
            } as FuelTripListItem.TripData
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo") ?: ""
            speedUnit = it.getStringExtra("speedUnit")
            // The distance unit is read from the "speedUnitFirst" key, not from a key named for
            // distance.
            distanceUnit = it.getStringExtra("speedUnitFirst")
            vehicleType = it.getStringExtra("vehicleType")
            // These base-class calendars hold the trip range that the title, fetchTripPath and the
            // playback intent all read.
            calendarFrom.timeInMillis = tripData.startMillis
            calendarTo.timeInMillis = tripData.endMillis

            // Called after the unit fields are set, because the panel text embeds them.
            populateTripDetails()
        }

        // Set title and subtitle
        val dateRange = "${
            DateUtility.formatDate(
                "dd-MM-yyyy ${Utility.getTimePattern(Utility.is24HourFormat())}",
                calendarFrom.time
            )
        } - ${
            DateUtility.formatDate(
                "dd-MM-yyyy ${Utility.getTimePattern(Utility.is24HourFormat())}",
                calendarTo.time
            )
        }"
        // The vehicle number is the title, and the formatted trip range becomes the subtitle.
        setActionBarTitle(vehicleNo)
        setSubtitle(dateRange)

        // Tapping the panel toggles the sheet, and the state change then triggers
        // MyBottomSheetCallBack to adjust padding and camera.
        binding.tripVehicleTooltip.constraintLayout.setOnClickListener {
            // Toggle between expanded and collapsed
            if (bsTrip.state == BottomSheetBehavior.STATE_EXPANDED) {
                bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bsTrip.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Call drivers
        binding.tripVehicleTooltip.imageView11.setOnClickListener {
            // Both numbers of every driver are collected and empty strings dropped. For example,
            // one driver with no1 set and no2 empty leaves one number and goes straight to the
            // call/SMS choice. Duplicates are kept, so the same number entered twice still opens
            // the chooser.
            if (tripData.driverInfo.size > 0) {
                val mobileNumbers: MutableList<String> = mutableListOf<String>()
                for (driverDetail in tripData.driverInfo) {
                    mobileNumbers.add(driverDetail.no1)
                    mobileNumbers.add(driverDetail.no2)
                }
                mobileNumbers.filter { it != "" }.let {
                    if (it.isEmpty()) {
                        showToast(getString(R.string.mobile_number_not_available))
                    } else if (it.size == 1) {
                        openCallSmsDialog(it.first())
                    } else {
                        // Show single-choice dialog
                        val title = getString(R.string.select_phone_number)
                        val message = getString(R.string.ok)
                        DialogUtil.showSingleChoiceAlert(
                            this,
                            title,
                            message,
                            getString(R.string.cancel),
                            it.toTypedArray(),
                            false,
                            object : DialogUtil.SingleSelectionDialogInterface {
                                override fun onDismiss() {
                                }
                                override fun onItemSelected(index: Int) {
                                    // index refers to the filtered list, so it selects the number
                                    // shown at that position.
                                    openCallSmsDialog(it[index])
                                }
                            }
                        )
                    }
                }
            } else {
                showToast(getString(R.string.mobile_number_not_available))
            }
        }
    }

    /**
     * Fetch playback data for the given trip time range
     */
    private fun fetchTripPath() {
        // The request always uses a 24-hour pattern with seconds, whatever display format the
        // title uses.
        val fromDate: String = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calendarFrom.time)
        val toDate: String = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calendarTo.time)
        showProgress(true)
        vtsService.getTripPath(sessionHelper.userId, vehicleId, fromDate, toDate)
            .enqueue(object : Callback<ApiResult> {
                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    showProgress(false)
                    // The literal "onFailure" is appended directly to the failure text.
                    showShortToast(getString(R.string.request_failed) + "onFailure")
                }

                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    try {
                        // Clearing first keeps a repeated response from appending to the previous
                        // path.
                        pathPoints.clear()
                        showProgress(false)

                        val result = response.body()
                        if (result == null)
                            showErrorToast()
                        else if (result.isSuccess()) { //SUCCESS
                            result.data()?.let {
                                // Only the first data element is read, and its PATH array holds
                                // the path points.
                                if (it.size > 0) {
                                    val alPlayPath =
                                        (it[0] as JsonObject).getAsJsonArray("PATH")
                                    // A path needs at least two points, so a single point is
                                    // reported as no path data.
                                    if (alPlayPath.size() > 1) {
                                        for (i in 0 until alPlayPath.size()) {
                                            // Each element is serialized back to a string and
                                            // parsed into a PlayPathItem with a new Gson instance;
                                            // only its position is kept.
                                            val playPathItem: PlayPathItem = Gson().fromJson(
                                                (alPlayPath.get(i))
                                                    .toString(), PlayPathItem::class.java
                                            )
                                            pathPoints.add(playPathItem.position)
                                        }
                                        drawPath(pathPoints)
                                    } else
                                        showShortToast(getString(R.string.no_path_data))
                                } else {
                                    showShortToast(getString(R.string.no_path_data))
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

    private fun openCallSmsDialog(mobileNumber: String) {
        // The order matters: index 0 in the handler below means Call, and any other index means
        // SMS.
        val options = arrayOf(
            getString(R.string.call),
            getString(R.string.sms),
        ) // Call, SMS
        DialogUtil.showSingleChoiceAlert(
            this,
            mobileNumber,
            getString(R.string.ok),
            getString(R.string.cancel),
            options,
            false,
            object : DialogUtil.SingleSelectionDialogInterface {
                override fun onDismiss() {
                }

                override fun onItemSelected(index: Int) {
                    if (index == 0) {
                        // A number equal to "NONUMBER", in any case, skips both intents and falls
                        // through to the not-available toast.
                        if (!mobileNumber.equals("NONUMBER", ignoreCase = true)) {
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data =
                                Uri.parse("tel:$mobileNumber")
                            startActivity(intent)
                            return
                        }
                    } else {
                        if (!mobileNumber.equals("NONUMBER", ignoreCase = true)) {
                            val smsIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("sms:$mobileNumber")
                            )
                            startActivity(smsIntent)
                            return
                        }
                    }
                    showToast(getString(R.string.mobile_number_not_available))
                }
            })
    }

    /**
     * Fills the bottom sheet panel from TripData
     */
    private fun populateTripDetails() {
        // Because the whole body is in one try block, an exception on one field leaves every later
        // field unfilled.
        try {
            // Map values from bundle to panel views
            binding.tripVehicleTooltip.textView3.text = "${tripData.travelDistance} ${distanceUnit}"
            binding.tripVehicleTooltip.textView4.text = tripData.runningTime
            binding.tripVehicleTooltip.textView5.text = tripData.idleTime
            binding.tripVehicleTooltip.textView6.text = tripData.travelDuration
            binding.tripVehicleTooltip.textView7.text = "${tripData.avrageSpeed} ${speedUnit}"
            binding.tripVehicleTooltip.textView8.text = "${tripData.maxSpeed} $speedUnit"
            binding.tripVehicleTooltip.textView9.text = tripData.alerts
            binding.tripVehicleTooltip.customTextView8.text = tripData.driverName
            setColoredLabel(binding.tripVehicleTooltip.textView, tripData.startTime, tripData.startLocation)
            setColoredLabel(binding.tripVehicleTooltip.textView2, tripData.endTime, tripData.endLocation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For example, colorText "10:05" and value "Depot" give "10:05 Depot", and only indices 0 to
     * 5, the time, are colored. A null value appears as "null".
     */
    private fun setColoredLabel(textView: AppCompatTextView, colorText: String, value: String?) {
        val fullText = "$colorText $value"
        val spannable = Spannable.Factory.getInstance().newSpannable(fullText)
        val color = ContextCompat.getColor(this, R.color.label_highlight)
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,                      // start
            colorText.length,       // end
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * An empty list draws nothing and leaves the padding and sheetHeight unchanged.
     */
    private fun drawPath(alPath: ArrayList<LatLng>) {
        if (alPath.size > 0) {
            addPolyLine(lineWidth = 6, data = alPath)
            // The first point gets the start icon and the last point gets the end icon; with a 0.2
            // x and 1.0 y anchor, the icon's bottom edge sits on the point, a fifth of the way in
            // from its left edge.
            val markerStart = alPath[0]
            addMarker(
                markerStart,
                ImageHelper(this).getMarkerIcon("start"),
                xAnchor = 0.2f,
                yAnchor = 1f
            )
            val markerPause = alPath[alPath.size - 1]
            addMarker(
                markerPause,
                ImageHelper(this).getMarkerIcon("end"),
                xAnchor = 0.2f,
                yAnchor = 1f
            )
            boundCamera(data = alPath, animateCamera = true)
            // The peek height is updated after the next layout pass, while the height below is
            // read at once, so the two can differ if the panel is still being laid out.
            binding.tripVehicleTooltip.constraintLayout.post {
                resizeSheetToPanel(this)
            }
            sheetHeight = binding.tripVehicleTooltip.constraintLayout.height
            // Reset padding bottom to current panel height
            setMapPadding(0, 0, 0, sheetHeight)
        }
    }

    /**
     * Uses 30 on the three other sides, unlike drawPath, which sets them to 0.
     */
    private fun fitMapToPath() {
        // Pad the map bottom by the stored panel height
        setMapPadding(30, 30, 30, sheetHeight)
    }

    /**
     * Making the peek height equal the panel's measured height lets the collapsed sheet show the
     * whole panel.
     */
    private fun resizeSheetToPanel(activity: FuelTripDetailMapActivity) {
        val sheet = activity.bsTrip
        val panelHeight = activity.binding.tripVehicleTooltip.constraintLayout.height    // measure actual panel height
        sheet.setPeekHeight(panelHeight)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_trip_detail_map, menu)
        // The secondary action is always hidden, so playback is the only item handled below.
        menu.findItem(R.id.action_secondary).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_playback) {
            if (isNetworkAvailable()) {
                // getMapActivityClass chooses the playback screen's class from the session's
                // design flag.
                val intent = Intent(
                    applicationContext,
                    getMapActivityClass(sessionHelper.isNewDesign)
                )
                // Pass trip details to the next screen
                intent.putExtra("vehicleNo", vehicleNo)
                intent.putExtra("vehicleId", vehicleId)
                intent.putExtra("speedUnit", speedUnit)
                intent.putExtra("vehicleType", vehicleType)
                // Tells the next screen that it was opened from a trip detail, and "from" and "to"
                // carry this trip's start and end in milliseconds.
                intent.putExtra("fromTripDetail", true)
                intent.putExtra(
                    "from",
                    calendarFrom.timeInMillis
                )
                intent.putExtra(
                    "to",
                    calendarTo.timeInMillis
                )
                startActivity(intent)
            } else {
                // Without a connection, the network settings open instead of the playback screen.
                openNetworkSettings()
            }
        }
        // The superclass result is returned even when playback was handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handle bottom sheet expand/collapse behaviors
     */
    private inner class MyBottomSheetCallBack : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // On collapse the padding uses the live header height. On expand it uses the
                // full sheet height. After each change the camera is re-fitted so the path is not
                // hidden under the sheet.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Reset padding bottom to current panel height
                    binding.tripVehicleTooltip.constraintLayout.post {
                        resizeSheetToPanel(activity = this@FuelTripDetailMapActivity)
                    }
                    // The header height is read now, before the posted peek-height update has run.
                    setMapPadding(30, 30, 30, binding.tripVehicleTooltip.constraintLayout.height)
                    boundCamera(data = pathPoints, animateCamera = true)
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    setMapPadding(
                        30,
                        30,
                        30,
                        bottomSheet.height
                    )
                    boundCamera(data = pathPoints, animateCamera = true)
                }

                else -> {}
            }
        }

        /**
         * Padding and camera change only when the sheet settles, never while it is being dragged.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    companion object
}

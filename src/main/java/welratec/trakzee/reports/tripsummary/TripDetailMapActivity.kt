/*
 * Shows one recorded trip as a route on a map, with the trip's statistics in a bottom sheet.
 * onCreate reads the trip and vehicle details from the launching intent, fills the sheet, and sets
 * the inherited calendarFrom/calendarTo window. Both the subtitle and the path request use that
 * window. Once the map is ready and the network is up, loadTripPath fetches the route into
 * pathPoints, and drawTripPath draws it and fits the camera. drawTripPath and the sheet callback
 * keep the map's bottom padding and the sheet's peek height in step with the sheet header, and the
 * phone icon leads through driver numbers to a call or SMS choice.
 */
package welratec.trakzee.reports.tripsummary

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
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityTripDetailMapBinding
import welratec.trakzee.extension.toActivityClass
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.TripListItem.TripData
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResult
import welratec.trakzee.util.DialogUtil

class TripDetailMapActivity :
    BaseMapActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {

    companion object

    /**
     * Assigned in onCreate before any listener can use it; the header click listener, the callback
     * and updatePeekHeight all act on this one behavior.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Bottom map padding taken from the sheet header's height; it stays 0 until drawTripPath
     * measures the header.
     */
    private var panelHeight = 0
    /**
     * These values come from the launching intent. vehicleNo, vehicleId, speedUnit and vehicleType
     * are passed on by the full-screen menu item, while speedUnitFirst only labels the distance.
     */
    private var vehicleNo = ""
    private var speedUnit: String? = null
    private var speedUnitFirst: String? = null
    private var vehicleType: String? = null
    private var vehicleId = 0

    /**
     * Refilled on each path response and read by the bottom sheet callback to re-fit the camera;
     * while it is empty, state changes only adjust padding.
     */
    val pathPoints = arrayListOf<LatLng>()
    /**
     * Set only when an intent is present; bindTripDetails and the phone icon listener read it, so
     * it must be assigned before either runs.
     */
    private lateinit var tripData: TripData

    override fun getMapLayoutId() = R.id.Wq

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Trip Detail Map")
    }

    override fun onMapViewReady() {
        // Posted so the padding is applied after the sheet has been laid out; it uses whatever
        // panelHeight holds at that moment.
        binding.tripVehicleTooltip.root.post {
            setMapPadding(30, 30, 30, panelHeight)
        }
        // Without a network the path is never requested, so the map stays empty while the sheet
        // still shows the trip figures.
        if (isNetworkAvailable()) {
            loadTripPath()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeButton()

        bottomSheetBehavior = BottomSheetBehavior.from(binding.tripVehicleTooltip.root)
        bottomSheetBehavior.addBottomSheetCallback(MyBottomSheetCallBack())

        if (intent != null) {
            // API 33 and later use the typed getSerializableExtra, and older versions cast the
            // untyped result. The outer cast throws if "tripDetailData" is missing or not a
            // TripData, so every launch must supply it.
            tripData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(
                    "tripDetailData",
                    TripData::class.java
                )
            else
                intent.getSerializableExtra("tripDetailData") as? TripData) as TripData
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNo = intent.getStringExtra("vehicleNo") ?: ""
            speedUnit = intent.getStringExtra("speedUnit")
            speedUnitFirst = intent.getStringExtra("speedUnitFirst")
            vehicleType = intent.getStringExtra("vehicleType")
            // The trip's start and end millis define the window for both the toolbar subtitle and
            // the path request.
            calendarFrom.timeInMillis = (tripData.startMillis)
            calendarTo.timeInMillis = (tripData.endMillis)
            bindTripDetails()
        }
        // Each end is formatted as a dd-MM-yyyy date followed by the time pattern for the device's
        // 12/24-hour setting, and the two are joined with " - ".
        var toolbarTitle =
            DateUtility.formatDate(
                "dd-MM-yyyy ${Utility.getTimePattern(Utility.is24HourFormat())}",
                calendarFrom.time
            )
        toolbarTitle += " - ${
            DateUtility.formatDate(
                "dd-MM-yyyy ${Utility.getTimePattern(Utility.is24HourFormat())}",
                calendarTo.time
            )
        }"
        setActionBarTitle(vehicleNo)
        setSubtitle(toolbarTitle)

        // Tapping the header collapses an expanded sheet; from any other state, including dragging
        // or settling, it expands.
        binding.tripVehicleTooltip.constraintLayout.setOnClickListener { view ->
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Collects no1 and no2 from every driver and drops empty strings, keeping duplicates. For
        // example, one driver with ("X", "") and one with ("", "") leaves ["X"], which opens the
        // call/SMS choice directly.
        binding.tripVehicleTooltip.imageView11.setOnClickListener { view ->
            if (tripData.driverInfo.size > 0) {
                val mobileNoAL = ArrayList<String>()
                for (d in tripData.driverInfo) {
                    mobileNoAL.add(d.no1)
                    mobileNoAL.add(d.no2)
                }
                val mobileNoNotEmptyAL =
                    ArrayList(mobileNoAL.filter { mobile ->
                        mobile != ""
                    })
                // No number shows the not-available message. Exactly one number skips the picker;
                // more go to the selection dialog.
                if (mobileNoNotEmptyAL.isEmpty()) {
                    showToast(getString(R.string.mobile_number_not_available))
                } else if (mobileNoNotEmptyAL.size == 1) {
                    openCallSmsDialog(mobileNoNotEmptyAL.first())
                } else {
                    DialogUtil.showSingleChoiceAlert(
                        this,
                        getString(R.string.select_phone_number),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        mobileNoNotEmptyAL.toTypedArray(),
                        false,
                        object : DialogUtil.SingleSelectionDialogInterface {
                            override fun onItemSelected(selectedPosition: Int) {
                                // selectedPosition indexes the same list that was shown as the
                                // choices, so the chosen number maps back one to one.
                                openCallSmsDialog(mobileNoNotEmptyAL[selectedPosition])

                            }

                            override fun onDismiss() {

                            }
                        }
                    )
                }
            } else {
                showToast(getString(R.string.mobile_number_not_available))
            }
        }
    }

    /**
     * Offers Call at position 0 and SMS at every other position. A number equal to "NONUMBER",
     * ignoring case, only shows the not-available toast.
     */
    private fun openCallSmsDialog(mobileNo: String) {
        val options = arrayOf(
            getString(R.string.call),
            getString(R.string.sms)
        )
        DialogUtil.showSingleChoiceAlert(
            this,
            mobileNo,
            getString(R.string.ok),
            getString(R.string.cancel),
            options,
            false,
            object : DialogUtil.SingleSelectionDialogInterface {
                override fun onItemSelected(selectedPosition: Int) {
                    when (selectedPosition) {
                        0 -> if (!mobileNo.equals("NONUMBER", ignoreCase = true)) {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call.
                            val callIntent = Intent(Intent.ACTION_DIAL)
                            callIntent.data = Uri.parse("tel:$mobileNo")
                            startActivity(callIntent)
                        } else {
                            showToast(getString(R.string.mobile_number_not_available))
                        }
                        else -> if (!mobileNo.equals("NONUMBER", ignoreCase = true)) {
                            // An sms: URI with ACTION_VIEW opens a messaging app addressed to the
                            // number.
                            val uri = Uri.parse("sms:$mobileNo")
                            val smsIntent: Intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(smsIntent)
                        } else {
                            showToast(getString(R.string.mobile_number_not_available))
                        }
                    }
                }
                override fun onDismiss() {

                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_trip_map, menu)
        // The shared trip menu's trip-detail entry is hidden on this screen.
        menu.findItem(R.id.menu_trip_detail).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Full screen opens the activity chosen by toActivityClass for the design flag and hands
        // it the same vehicle and time window, flagged fromTripDetail. Without a network it opens
        // network settings instead.
        if (item.itemId == R.id.menu_full_screen) {
            if (isNetworkAvailable()) {
                val intent = Intent(applicationContext, toActivityClass(sessionHelper.isNewDesign))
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
        // Every item, including the one handled above, still goes to the base class, so home and
        // other items keep their inherited handling.
        return super.onOptionsItemSelected(item)
    }

    private fun loadTripPath() {
        // The request always uses a 24-hour dd-MM-yyyy HH:mm:ss window, whatever the display
        // preference.
        val from = DateUtility.formatDate(
            "dd-MM-yyyy HH:mm:ss",
            calendarFrom.time
        )
        val to = DateUtility.formatDate(
            "dd-MM-yyyy HH:mm:ss",
            calendarTo.time
        )
        StringBuilder().append(" Trip Detail Map fromDate :").append(from).append("\n toDate")
            .append(to).toString()
        // The progress indicator is hidden first on both the failure and response paths, before
        // any result handling.
        showProgress(true)
        vtsService.getTripPath(
            userId = sessionHelper.userId,
            vehicleId = vehicleId,
            startTime = from,
            endTime = to,
        ).enqueue(object : Callback<ApiResult> {
            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                showProgress(false)
                showShortToast(
                    getString(R.string.request_failed) + "onFailure"
                )
            }

            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                try {
                    // Clearing first keeps a repeated response from appending a second copy of the
                    // route.
                    pathPoints.clear()
                    showProgress(false)
                    response.body()?.apply {
                        // A null body, a failed result or null data each show the generic error
                        // toast; an empty data list shows no-data.
                        if (isSuccess()) {
                            data()?.apply {
                                if (size > 0) {
                                    // Only the first data object's "PATH" array is read. A path
                                    // with one point or none counts as no data, since at least two
                                    // points are needed to draw a line.
                                    val jsonObject = get(0)
                                    val pathJsonArray = jsonObject.getAsJsonArray("PATH")
                                    if (pathJsonArray.size() > 1) {
                                        for (index in 0 until pathJsonArray.size()) {
                                            // Each PATH element is reparsed into a PlayPathItem,
                                            // and only its position is kept. A missing or
                                            // non-array PATH, or a malformed element, throws and
                                            // lands in the catch below.
                                            val playPathItem = Gson().fromJson(
                                                pathJsonArray[index].toString(),
                                                PlayPathItem::class.java
                                            )
                                            pathPoints.add(playPathItem.position)
                                        }
                                        drawTripPath(pathPoints)
                                    } else {
                                        showShortToast(getString(R.string.no_data_found))
                                    }
                                } else {
                                    showShortToast(getString(R.string.no_data_found))
                                }
                            } ?: kotlin.run {
                                showErrorToast()
                            }
                        } else {
                            showErrorToast()
                        }
                    } ?: kotlin.run {
                        showErrorToast()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showShortToast("error")
                }
            }
        })
    }

    /**
     * Distance is labelled with speedUnitFirst, and average and max speed with speedUnit. If a
     * field throws, the exception is swallowed, and the fields already set stay as they are.
     */
    private fun bindTripDetails() {
        try {
            binding.tripVehicleTooltip.textView3.text = "${tripData.travelDistance} $speedUnitFirst"
            binding.tripVehicleTooltip.textView4.text = tripData.runningTime
            binding.tripVehicleTooltip.textView5.text = tripData.idleTime
            binding.tripVehicleTooltip.textView6.text = tripData.travelDuration
            binding.tripVehicleTooltip.textView7.text = tripData.avrageSpeed + " " + speedUnit
            binding.tripVehicleTooltip.textView8.text = tripData.maxSpeed + " " + speedUnit
            binding.tripVehicleTooltip.textView9.text = tripData.alerts
            binding.tripVehicleTooltip.customTextView8.text = tripData.driverName
            // The start and end lines each show a coloured time followed by the location.
            setColoredLocationText(binding.tripVehicleTooltip.textView, tripData.startTime, tripData.startLocation)
            setColoredLocationText(binding.tripVehicleTooltip.textView2, tripData.endTime, tripData.endLocation)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing for an empty list. Otherwise it draws a width-6 polyline and marks the first
     * and last points, anchored at 0.2 across and 1 down so the icon's bottom sits on the point.
     */
    private fun drawTripPath(alPath: ArrayList<LatLng>) {
        if (alPath.size > 0) {
            addPolyLine(lineWidth = 6, data = alPath)
            addMarker(
                latLng = alPath[0],
                image = ImageHelper(this).getMarkerIcon("start"),
                xAnchor = 0.2f,
                yAnchor = 1f
            )

            addMarker(
                latLng = alPath[alPath.size - 1],
                image = ImageHelper(this).getMarkerIcon("end"),
                xAnchor = 0.2f,
                yAnchor = 1f
            )

            if (alPath.size > 0) {
                boundCamera(data = alPath, animateCamera = true)
            }

            // Peek height is updated after the next layout pass, but panelHeight is read
            // immediately, so the padding uses the header height as it stands now.
            binding.tripVehicleTooltip.constraintLayout.post {
                updatePeekHeight()
            }
            panelHeight = binding.tripVehicleTooltip.constraintLayout.height
            setMapPadding(0, 0, 0, panelHeight)

        }
    }

    /**
     * Only colorText's characters are coloured. For example, "10:15" and "Main St" give "10:15
     * Main St" with indices 0–5 tinted, while the space and location keep the default colour.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
     */
    private fun setColoredLocationText(
        txtView: AppCompatTextView,
        colorText: String,
        setText: String
    ) {
        val combinedText = "$colorText $setText"
        val spannable: Spannable =
            Spannable.Factory.getInstance().newSpannable(combinedText)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.trip_time_color)),
            0, colorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        txtView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Expanded uses the full sheet height as bottom padding, while collapsed uses the header's
     * live height. Both then re-fit the camera to the loaded path.
     */
    private inner class MyBottomSheetCallBack : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    setMapPadding(30, 30, 30, bottomSheet.height)
                    if (pathPoints.size > 0) {
                        boundCamera(data = pathPoints, animateCamera = true)
                    }

                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    setMapPadding(30, 30, 30, binding.tripVehicleTooltip.constraintLayout.height)
                    if (pathPoints.size > 0) {
                        boundCamera(data = pathPoints, animateCamera = true)
                    }

                    // Refreshing the peek height after layout keeps the next collapse matched to
                    // the header's current height.
                    binding.tripVehicleTooltip.constraintLayout.post {
                        updatePeekHeight()
                    }
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Makes the collapsed sheet show exactly the header. It must run after layout, which is why
     * callers post it, because the height reads 0 before the header is measured.
     */
    private fun updatePeekHeight() {
        bottomSheetBehavior.peekHeight = binding.tripVehicleTooltip.constraintLayout.height
    }

}

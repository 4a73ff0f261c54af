package welratec.trakzee.reports.fuelusage

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityFuelUsageDetailMapBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResult

class FuelUsageDetailMapActivity :
    BaseMapActivity<ActivityFuelUsageDetailMapBinding>(ActivityFuelUsageDetailMapBinding::inflate) {
    private var vehicleId: Int = 0
    private var vehicleNo: String? = null
    private lateinit var bsTrip: BottomSheetBehavior<*>
    private lateinit var alPath: ArrayList<LatLng>
    private var boundsBuilder: LatLngBounds.Builder? = null
    private var sheetPeekHeight: Int = 0

    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var pathPolyline: Any? = null

    private lateinit var fuelUsageDetail: FuelUsageDetailItem

    override fun getMapLayoutId(): Int {
        return R.id.map
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Fuel Usage Detail Map")
    }

    override fun onMapViewReady() {
        // Posted so the sheet's height is read after layout; read earlier, it would still be 0.
        binding.panelBottomSheet.root.post {
            sheetPeekHeight = binding.panelBottomSheet.bottomSheet.height
        }
        if (isNetworkAvailable()) fetchTripPath()
    }

    private fun fetchTripPath() {
        val startTime = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calendarFrom.time)
        val endTime = DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", calendarTo.time)
        // Clear the previous trip's markers and polyline first, so fetching again never stacks a
        // second route on the map.
        startMarker?.let { removeMarkerFromMap(it) }
        endMarker?.let { removeMarkerFromMap(it) }
        pathPolyline?.let { removePolyline(it) }
        showProgress(true)
        vtsService.getTripPath(sessionHelper.userId, vehicleId, startTime, endTime)
            .enqueue(object : Callback<ApiResult> {
                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    showProgress(false)
                    showShortToast(getString(R.string.something_went_wrong) + "onFailure")
                }

                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    try {
                        showProgress(false)
                        val apiResult = response.body()
                        if (apiResult != null) {
                            if (apiResult.isSuccess) {
                                // The path list is emptied before refilling, so a repeated
                                // response replaces the route instead of appending to it.
                                alPath.clear()
                                val data = apiResult.data
                                if (data != null) {
                                    if (data.size > 0) {
                                        val jsonObject = data[0]
                                        // A missing "PATH" key gives null here, and the size call
                                        // below then throws into the catch, showing the generic
                                        // "error" toast.
                                        val jsonArray = jsonObject.getAsJsonArray("PATH")
                                        // A route needs at least two points; a single-point path
                                        // is reported as no data, like an empty one.
                                        if (jsonArray.size() > 1) {
                                            for (i in 0 until jsonArray.size()) {
                                                val playPathItem = Gson().fromJson(
                                                    jsonArray.get(i).toString(),
                                                    PlayPathItem::class.java
                                                )
                                                alPath.add(playPathItem.position)
                                                // Relies on boundsBuilder having been created at the
                                                // end of onCreate.
                                                boundsBuilder!!.include(playPathItem.position)
                                            }
                                            drawRoute()
                                        } else {
                                            showShortToast(getString(R.string.no_data_found))
                                        }
                                    } else {
                                        showShortToast(getString(R.string.no_data_found))
                                    }
                                } else {
                                    showErrorToast()
                                }
                            } else {
                                showErrorToast()
                            }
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

    private fun showTripInfo() {
        try {
            setColoredText(
                binding.panelBottomSheet.tvStartLocation,
                fuelUsageDetail.startTime,
                fuelUsageDetail.startLocation
            )
            setColoredText(
                binding.panelBottomSheet.tvEndLocation,
                fuelUsageDetail.reachTime,
                fuelUsageDetail.reachLocation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawRoute() {
        if (alPath.size > 0) {
            pathPolyline = addPolyLineData(Color.BLUE, 6, alPath)
            try {
                // The first point gets the start marker and the last the end marker; with two or
                // more points these differ.
                val latLngStart = alPath[0]
                startMarker = addMarker(
                    latLngStart,
                    imageHelper.getMarkerBitmap("start"),
                    0f,
                    1f,
                    0f
                )
                val latLngEnd = alPath[alPath.size - 1]
                endMarker =
                    addMarker(latLngEnd, imageHelper.getMarkerBitmap("end"), 0f, 1f, 0f)
                // The camera is fitted to every path point with 150 px of padding.
                boundCamera(150, alPath, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the leading time part is coloured. For from "10:00" and value "Depot" the text is
     * "10:00 Depot"; characters 0 to 5 get the colour, and the space and location keep the
     * default.
     */
    private fun setColoredText(view: AppCompatTextView, from: String, value: String) {
        val text = "$from $value"
        val spannable = Spannable.Factory.getInstance().newSpannable(text)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.time_highlight)),
            /*start*/ 0,
            /*end*/ from.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        bsTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        // Posted so the sheet's measured height is available once layout has run.
        binding.panelBottomSheet.bottomSheet.post {
            bsTrip.W0(binding.panelBottomSheet.bottomSheet.height)
            bsTrip.c(BottomSheetBehavior.STATE_COLLAPSED)
        }
        bsTrip.a1(true)
        bsTrip.N0(null)
        alPath = ArrayList()

        if (intent != null) {
            // API 33 and up use the typed getSerializableExtra; older versions use the untyped one
            // with a safe cast. The outer cast throws if the extra is absent or of another type.
            fuelUsageDetail = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "tripDetailData",
                    FuelUsageDetailItem::class.java
                )
            } else {
                intent.getSerializableExtra("tripDetailData") as? FuelUsageDetailItem
            }) as FuelUsageDetailItem
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNo = intent.getStringExtra("vehicleNo")
            // The fetch window is the trip's own start and reach times, so the path request covers
            // exactly this trip.
            calendarFrom.timeInMillis = fuelUsageDetail.startMillis
            calendarTo.timeInMillis = fuelUsageDetail.reachMillis
            showTripInfo()
        }
        // Throws if the intent carried no "vehicleNo" extra.
        setActionBarTitle(vehicleNo!!)
        boundsBuilder = LatLngBounds.Builder()
    }

    companion object
}

/*
 * Bottom sheet that starts a trip classification for the vehicle carried in a TooltipBeanV2. The
 * bean travels in the fragment arguments under "dataItem", and the view shows the vehicle
 * location. A toggle group chooses business or personal. Saving sends the trimmed trip name, along
 * with the vehicle, user and project ids, to vtsService. On success the sheet closes and the
 * returned trip_id is kept in tripId.
 */
package welratec.trakzee.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.LayTripClassificationStartV2Binding
import welratec.trakzee.extra.Constants
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseBottomSheetFragment

class TripClassificationBottomSheet : BaseBottomSheetFragment<LayTripClassificationStartV2Binding>(LayTripClassificationStartV2Binding::inflate) {

    companion object

    private var tooltipBean: TooltipBeanV2? = null
    /**
     * Trip type sent to the server: 0 for business, 1 for personal. It resets to 0 after a
     * successful start.
     */
    private var selectedType = 0
    private var tripId = 0
    private var tripName = ""

    /**
     * Called on an existing instance, this builds a separate sheet whose bean is stored as a
     * serialized argument under "dataItem".
     */
    fun newInstance(tooltipBean: TooltipBeanV2): TripClassificationBottomSheet {
        val fragment = TripClassificationBottomSheet()
        val args = Bundle()
        args.putSerializable("dataItem", tooltipBean)
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        isCancelable = false
        val args = arguments
        // Falls back to an empty bean when no usable argument was passed
        tooltipBean = (if (args != null) {
            // From API 33 the typed getSerializable is used. Older versions use the untyped
            // overload with a safe cast, so a value of the wrong type yields null and then the
            // empty bean.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                args.getSerializable("dataItem", TooltipBeanV2::class.java)
            else
                args.getSerializable("dataItem") as? TooltipBeanV2
        } else {
            null
        }) ?: TooltipBeanV2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        bindVehicleInfo()
        setupClickListeners()
    }

    private fun bindVehicleInfo() = with(binding) {
        buttonToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            when (checkedId) {
                R.id.btnBusiness -> selectedType = 0
                R.id.btnPersonal -> selectedType = 1
                else -> return@addOnButtonCheckedListener
            }
        }
        tooltipBean?.vehicleInfo?.let { vehicleInfo ->
            titleText.text = vehicleInfo.location
        }
    }

    private fun setupClickListeners(): Unit = with(binding) {

        imageView.setOnClickListener { onBackClick(it) }
        firstButton.setOnClickListener { onDismissClick(it) }
        secondButton.setOnClickListener { onSaveClick(it) }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        // A blank or whitespace-only name shows a toast and sends nothing; when the bean has no
        // vehicleInfo, the tap does nothing.
        if (binding.input.text.toString().trim().isNotEmpty()) {
            tripName  = binding.input.text.toString().trim()
            tooltipBean?.vehicleInfo?.let { vehicleInfo ->
                startTrip(vehicleInfo)
            }
        } else {
            showToast(getString(R.string.please_enter_trip_name))
        }
    }

    private fun startTrip(vehicleInfo: VehicleInfo){
        // Without a network, checkNetwork is called and no request is made.
        if (isNetworkAvailable()) {
            showProgress()
            // The request runs on the IO scheduler and its result arrives on the main thread,
            // where the toast and dismiss are handled.
            vtsService.startTripClassification(
                vehicleInfo.imeiNo,
                selectedType,
                vehicleInfo.location,
                tripName,
                sessionHelper.userId,
                Constants.getProjectId()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this@TripClassificationBottomSheet) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    if (response.isSuccess) {
                        selectedType = 0
                        dismiss()
                        // trip_id is read as an int from the response data; null data leaves
                        // tripId unchanged.
                        response.data?.let { data ->  tripId = data.get("trip_id").asInt}
                        showToast(getString(R.string.trip_started_successfully))
                    } else {
                        // A failed response shows the server message as a toast and keeps the
                        // sheet open for another try.
                        showToast(response.message.toString())
                    }
                }
            })
        } else {
            checkNetwork()
        }
    }

}

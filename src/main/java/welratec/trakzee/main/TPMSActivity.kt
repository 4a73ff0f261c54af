/*
 * Loads one vehicle's tyre data by its "vehicleId" extra through TPMSViewModel and shows it in two
 * places. The non-spare wheels go to TPMSAdapter for the axle drawing, and all wheels go to
 * TPMSBsCardAdapter in the bottom sheet. tpmsData is observed before the request is made, so the
 * answer always finds an observer. A wheel tap in the drawing comes back through onItemClick and
 * expands the sheet.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import welratec.trakzee.adapter.TPMSAdapter
import welratec.trakzee.adapter.TPMSBsCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTpmsBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.TPMSViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * A vehicle's tyres (TPMS): the axles drawn with their wheels, alerting wheels coloured, and below,
 * one card per axle with each wheel's pressure, temperature, distance and battery. Tapping a wheel
 * opens the cards at its axle.
 */
class TPMSActivity : BaseActivity<ActivityTpmsBinding>(ActivityTpmsBinding::inflate),
    TPMSAdapter.RecyclerViewClickListener {

    private lateinit var viewModel: TPMSViewModel
    private lateinit var wheelAdapter: TPMSAdapter
    private lateinit var cardAdapter: TPMSBsCardAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("TPMS Screen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        // The activity is passed both as context and as the click listener, so wheel taps arrive
        // in onItemClick.
        wheelAdapter = TPMSAdapter(this, this)
        binding.recyclerView.adapter = wheelAdapter
        cardAdapter = TPMSBsCardAdapter(this)
        binding.bottomSheet.recyclerView.adapter = cardAdapter
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)

        viewModel = ViewModelProvider(this)[TPMSViewModel::class.java]
        viewModel.tpmsData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> showTpms(result.data)
                is Result.Error -> {
                    // An error hides the drawing and shows the no-data views both on the screen
                    // and in the sheet.
                    showNoData(true)
                    result.showResultError(this)
                }
                else -> {}
            }
        }
        // Offline, nothing is requested and no progress shows. A missing "vehicleId" extra asks
        // for vehicle 0.
        if (isNetworkAvailable()) {
            showProgress()
            viewModel.getTpmsTabData(intent.getIntExtra("vehicleId", 0))
        } else {
            openNetworkSettings()
        }
    }

    private fun showTpms(item: TPMSItem) {
        setActionBarTitle(item.vehicleNumber)
        binding.textValue.text = item.vehicleNumber
        // Spare wheels sit on no axle of the drawing; their cards are still listed.
        val axles = ArrayList(item.tpmsWheels.filter { !it.isSpareWheel })
        // The no-data state follows the full wheel list, so a vehicle whose only wheels are spares
        // still shows its cards, with an empty drawing.
        showNoData(item.tpmsWheels.isEmpty())
        wheelAdapter.setWheelData(axles)
        cardAdapter.setItems(item.tpmsWheels)
    }

    private fun showNoData(noData: Boolean) {
        binding.noData.root.visibility = if (noData) View.VISIBLE else View.GONE
        binding.bottomSheet.noData.root.visibility = if (noData) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (noData) View.GONE else View.VISIBLE
    }

    override fun onItemClick(position: Int, wheelData: TPMSItem.Wheels) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The position the wheel adapter reports is used directly as an index into the card list.
        binding.bottomSheet.recyclerView.scrollToPosition(position)
    }
}

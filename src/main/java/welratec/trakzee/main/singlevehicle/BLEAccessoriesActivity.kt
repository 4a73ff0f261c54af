package welratec.trakzee.main.singlevehicle

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import welratec.trakzee.adapter.card.BleAccessoriesCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityBleAccessoriesBinding
import welratec.trakzee.dialog.ImmobilizeAuthenticationBottomSheet
import welratec.trakzee.extension.showResultError
import welratec.trakzee.models.BLEAccessoriesItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class BLEAccessoriesActivity : BaseActivity<ActivityBleAccessoriesBinding>(
    ActivityBleAccessoriesBinding::inflate
) {
    private val viewModel: TooltipViewModel by viewModels()

    private lateinit var adapter: BleAccessoriesCardAdapter

    private var vehicleId = 0
    private var imeiNo = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null) {
            // Missing extras fall back to 0, and those zeros are still sent to the load call.
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
        }

        // The adapter must exist before observeResults registers the observer, because a LiveData
        // that already holds a value delivers it at once, and setItems on an uninitialized
        // lateinit adapter would throw.
        initAdapter()
        viewModel.loadBleAccessoriesData(vehicleId, imeiNo)
        hideProgressHud()

        binding.backButton.setOnClickListener { onBackClicked() }
        observeResults()
    }

    private fun observeResults() {
        viewModel.bleAccessoriesLiveData.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    adapter.setItems(it.data)
                    binding.tvNoData.visibility =
                        if (it.data.size == 0) View.VISIBLE else View.GONE
                }
                is Result.Error -> {
                    // On error, the list keeps whatever items it last showed.
                    it.showResultError(this)
                }
                else -> {}
            }
        }
    }

    private fun initAdapter() {
        // Confirming the bottom sheet closes this screen.
        adapter = BleAccessoriesCardAdapter { position: Int, item: BLEAccessoriesItem ->
            ImmobilizeAuthenticationBottomSheet(position, vehicleId, imeiNo.toString(), item) { _, _ ->
                finish()
            }.show(supportFragmentManager, "ImmobilizeAuthenticationBottomSheet")
        }.apply {
            binding.deviceList.adapter = this
        }
    }

    private fun onBackClicked() {
        // Going through the dispatcher lets registered back callbacks run first.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem(
            "Tooltip Widget BLE Accessories"
        )
    }
}

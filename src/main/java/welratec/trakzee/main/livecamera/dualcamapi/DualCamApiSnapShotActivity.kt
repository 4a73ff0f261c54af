/*
 * Shows one vehicle's camera snapshots in a two-column grid, loaded through TooltipViewModel, and
 * opens a tapped snapshot in GalleryDetailActivity. onCreate builds the adapter first, then asks
 * the view model for the list, then subscribes to its result, which fills the adapter or shows the
 * empty/error text.
 */
package welratec.trakzee.main.livecamera.dualcamapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.DualCamApiSnapshotAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityDualcamapiSnapshotListBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.SnapshotListItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.GalleryDetailActivity

class DualCamApiSnapShotActivity : BaseActivity<ActivityDualcamapiSnapshotListBinding>(ActivityDualcamapiSnapshotListBinding::inflate),
    DualCamApiSnapshotAdapter.OnFullScreenItemClick {

    private val tooltipViewModel: TooltipViewModel by viewModels()

    private lateinit var mAdapter: DualCamApiSnapshotAdapter


    /**
     * Read lazily, on first use in fetchSnapshots; if the launching intent has no "vehicleId"
     * extra, the request uses 0.
     */
    private val vehicleId by lazy { intent.getIntExtra("vehicleId", 0) }

    private fun setupRecyclerView() {
        mAdapter = DualCamApiSnapshotAdapter(this, this)
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@DualCamApiSnapShotActivity, 2)
            adapter = mAdapter
        }
    }

    private fun fetchSnapshots() {

        // Without a network the list is never requested, and the user is sent to the network
        // settings instead.
        if (isNetworkAvailable()) {
            tooltipViewModel.getSnapShotList(vehicleId)
            hideProgressHud()
        } else {
            openNetworkSettings()
        }
    }

    private fun observeApiData() {
        // Each result first clears the progress indicator; any result that is neither Success nor
        // Error is ignored.
        tooltipViewModel.snapShotListLiveData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    mAdapter.setItems(result.data)
                    // The placeholder text shows only when the delivered list is empty, for
                    // example zero items shows it and three items hide it.
                    binding.customText.isVisible = mAdapter.itemCount == 0

                }

                is Result.Error -> {
                    // The placeholder stays visible alongside the error message so the grid area
                    // is not left blank.
                    binding.customText.isVisible = true
                    result.showResultError(this)
                }

                else -> {

                }
            }
        }
    }

    override fun onFullScreenClick(item: SnapshotListItem, position: Int) {
        startActivity(
            Intent(
                this,
                GalleryDetailActivity::class.java
            ).apply {
                putExtra("toolbarTitle", getString(R.string.live_video))
                // Only the snapshot's URL is passed, under the "attachmentItem" key, with the same
                // title as this screen.
                putExtra("attachmentItem", item.snapshotUrl)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.colorPrimary)
        setHomeAsUpIndicator(R.drawable.ic_back)
        setActionBarTitle(getString(R.string.live_video))
        setupRecyclerView()
        fetchSnapshots()
        observeApiData()
    }

    override fun getDefaultActionItem() = UserActionItem(" API Snapshot Screen DualCam")

}

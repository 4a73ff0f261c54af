/*
 * Shows a vehicle's videos in a two-column grid and opens the one the user taps in a player.
 * onCreate sets up the toolbar and the adapter, asks TooltipViewModel for the list using two
 * values from the launching intent, then observes liveStreamingLiveData. A success fills the
 * adapter, and the no-data text is shown when the list is empty. An error shows that text along
 * with the error message. Taps come back through onItemClick.
 */
package welratec.trakzee.main.livecamera.dualcamapi

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.DualCamApiVideoAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityDualcamapiVideoListBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VideoListItem
import welratec.trakzee.widget.BaseActivity

class DualCamApiVideoListActivity :
    BaseActivity<ActivityDualcamapiVideoListBinding>(ActivityDualcamapiVideoListBinding::inflate),
    DualCamApiVideoAdapter.OnFullScreenItemClick {

    private lateinit var adapter: DualCamApiVideoAdapter
    private val viewModel: TooltipViewModel by viewModels()
    /**
     * Read once, on first use; when the "vehicleId" extra is missing, this is 0.
     */
    private val vehicleId: Int by lazy { intent.getIntExtra("vehicleId", 0) }
    /**
     * The launching intent must carry "video_second"; otherwise the !! throws when fetchVideos
     * first reads it.
     */
    private val videoSecond: String by lazy { intent.getStringExtra("video_second")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.status_bar_color)
        setHomeAsUpIndicator(R.drawable.ic_back)
        setToolbarTitle(getString(R.string.live_video))
        setupRecyclerView()
        fetchVideos()
        // Observing after the request still gets the result, because LiveData hands a newly active
        // observer its latest value.
        observeApiData()
    }

    private fun setupRecyclerView() {
        adapter = DualCamApiVideoAdapter(
            this,
            this
        )
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
    }

    private fun fetchVideos() {
        if (isNetworkAvailable()) {
            viewModel.getLiveStreamingVideoList(vehicleId, videoSecond)
            hideProgressHud()
        } else {
            // Without a network no request is made, so the observer gets no new result and the
            // grid stays empty.
            openNetworkSettings()
        }
    }

    private fun observeApiData() {
        viewModel.liveStreamingLiveData.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    adapter.setItems(it.data)
                    // Show the no-data view when the list is empty
                    binding.customText.visibility = if (adapter.itemCount == 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                is Result.Error -> {
                    // An error reuses the no-data text as the visible empty state, next to the
                    // error message.
                    binding.customText.visibility = View.VISIBLE
                    it.showResultError(this)
                }

                else -> {}
            }
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem(" API Video List Screen DualCam")
    }

    override fun onItemClick(item: VideoListItem, position: Int) {
        // Items whose videoUrl fails URLUtil's check do nothing on tap.
        if (URLUtil.isValidUrl(item.videoUrl)) {
            Intent(this, VideoPlayerActivity::class.java).apply {
                putExtra("videoUrl", item.videoUrl)
                startActivity(this)
            }
        }
    }
}

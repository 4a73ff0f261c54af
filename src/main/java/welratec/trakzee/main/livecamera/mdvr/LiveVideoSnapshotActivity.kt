/*
 * Lists the video channels of one vehicle for taking snapshots and opens LiveImageActivity for the
 * channel the user picks. onCreate reads the vehicle id, IMEI number and option item from the
 * intent extras. setupRecyclerView then fills the adapter from buildChannelList and switches
 * between the list and an empty-state layout. The built rows are cached in videoChannels, and the
 * chosen row is sent on together with the same vehicle extras.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.VideoChannelListAdapter
import welratec.trakzee.databinding.ActivityLiveVideoSnapshotBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.widget.BaseActivity

class LiveVideoSnapshotActivity : BaseActivity<ActivityLiveVideoSnapshotBinding>(ActivityLiveVideoSnapshotBinding::inflate),
    VideoChannelListAdapter.OnChannelClickListener {
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0
    private var vehicleOption: SingleVehicleOptionItem? = null
    private val videoChannels: ArrayList<VideoData> = ArrayList()
    private lateinit var adapter: VideoChannelListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.status_bar_color)
        setHomeAsUpIndicator(R.drawable.ic_back)
        setToolbarTitle(getString(R.string.snapshot))
        // The list and the empty state are only set up when the intent carries extras.
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            // On API 33 and up the typed getSerializableExtra overload is used, and older versions
            // fall back to the untyped call with a safe cast.
            val serializableExtra: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
            } else {
                intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
            }
            vehicleOption = serializableExtra as SingleVehicleOptionItem
            setupRecyclerView()
        }
    }

    /**
     * Generate video data from info
     */
    private fun buildChannelList(): ArrayList<VideoData> {
        // Rows are built only while the cache is empty, so later calls return the same list, which
        // stays empty if vehicleOption or its videoData is null.
        if (videoChannels.size == 0) {
            val info = vehicleOption?.videoData ?: run {
                return videoChannels
            }

            info.channelList.forEach {
                // Channel numbers are zero-padded to two digits, so 3 becomes "03", and
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                val channelNo = String.format(Locale.ENGLISH, "%02d", it.channelNo)
                val item = VideoData().apply {
                    channelNumber = channelNo
                    channelTitle = it.channelName
                    // Storage server and camera type come from the shared info, so every row
                    // carries the same values.
                    storageServer = info.storageServer
                    cameraTypeName = info.cameraTypeName
                }

                videoChannels.add(item)
            }
        }
        return videoChannels
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = VideoChannelListAdapter(this, this)
        binding.recyclerView.adapter = adapter
        adapter.setItems(buildChannelList())

        // empty state when there are no channels
        binding.layNoData.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // This check runs after the adapter is filled, so it sees the list just built.
        if (videoChannels.size == 0) {
            binding.layNoData.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    override fun getDefaultActionItem() = UserActionItem("Snapshot Screen Live Video")


    /**
     * MARK: Adapter callbacks
     */
    override fun onChannelSelected(liveVideoItem: VideoData, channelNum: String) {
        // The first three extras use the same keys that onCreate reads, along with the tapped row
        // and its channel number.
        val intent = Intent(this, LiveImageActivity::class.java).apply {
            putExtra("toolTipModel", vehicleOption)
            putExtra("vehicleId", vehicleId)
            putExtra("imeiNo", imeiNo)
            putExtra("videoData", liveVideoItem)
            putExtra("channelNumber", channelNum)
        }
        startActivity(intent)
    }
}

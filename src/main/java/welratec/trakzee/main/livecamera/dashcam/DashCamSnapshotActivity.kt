/*
 * Fetches a dashcam snapshot for one vehicle over MQTT and shows it in a zoomable view. onCreate
 * reads the vehicle id, IMEI and option item from the intent, labels two channel buttons, and
 * connects MqttCameraHelper only when both session flags allow it. Once connected, the activity
 * subscribes to a topic built from the IMEI and the session id. Each channel tap publishes a JSON
 * request that names that topic, and onSnapshotReceived loads the returned link with Glide. Back
 * and home first hide the snapshot panel and only close the screen when it is already hidden.
 */
package welratec.trakzee.main.livecamera.dashcam

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityDashCamSnapshotBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SnapShotRequestParam
import welratec.trakzee.models.SnapShotResponse
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.MqttCameraHelper
import welratec.trakzee.widget.BaseActivity

class DashCamSnapshotActivity :
    BaseActivity<ActivityDashCamSnapshotBinding>(ActivityDashCamSnapshotBinding::inflate),
    MqttCameraHelper.OnConnectionCallback{
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0
    private var toolTipItem: SingleVehicleOptionItem? = null

    private var mqttHelper: MqttCameraHelper? = null
    private var requestParam: SnapShotRequestParam? = null
    /**
     * Empty until onConnected runs; buildRequestParams copies it into topicName, so only requests
     * sent after connecting name the subscribed reply topic.
     */
    private var sessionKey: String = ""
    /**
     * Holds the channel of the last request that was actually sent; the imageView tap re-requests
     * it, and it is "02" before any request.
     */
    private var selectedChannel = "02"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.status_bar)
        setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        val title = getString(R.string.snapshot)
        setActionBarTitle(title)

        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            toolTipItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("toolTipModel", SingleVehicleOptionItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
            }
        }
        // The first channel entry labels the button that requests "02", and the second labels the
        // one that requests "01". A missing list, or a list with one entry, falls back to the
        // "Channel 02" or "Channel 01" text, e.g. one entry leaves textView1 on the fallback.
        binding.textView2.text = toolTipItem?.videoData?.channelList?.getOrNull(0)?.channelName
            ?: (getString(R.string.channel) + " 02")
        binding.textView1.text = toolTipItem?.videoData?.channelList?.getOrNull(1)?.channelName
            ?: (getString(R.string.channel) + " 01")

        // Both flags must be true; otherwise mqttHelper stays null, so every requestSnapshot call
        // takes its not-connected branch and only toasts.
        if (sessionHelper.isMqttCameraEnable() && sessionHelper.isMqttEnable()) {
            mqttHelper = MqttCameraHelper(this, this)
            mqttHelper?.connect()
        } else {
            showShortToast(getString(R.string.camera_access_disabled))
        }

        // The snapshot panel stays hidden until the first request goes out.
        binding.group.visibility = View.GONE
        binding.textView2.setOnClickListener { onChannel02Click(it) }
        binding.textView1.setOnClickListener { onChannel01Click(it) }
        binding.imageView.setOnClickListener { onSelectedChannelClick(it) }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Snapshot Screen Dashcam")
    }

    private fun onChannel02Click(view: View) {
        requestSnapshot("02")
    }

    private fun onChannel01Click(view: View) {
        requestSnapshot("01")
    }

    private fun onSelectedChannelClick(view: View) {
        requestSnapshot(selectedChannel)
    }

    /**
     * When online, it shows the connection-failed text and then the throwable's message, or ""
     * when there is none; when offline, it shows only the no-internet text.
     */
    private fun showError(e: Throwable?) {
        showShortToast(
            if (isNetworkAvailable()) {
                showShortToast(getString(R.string.connection_failed))
                e?.message ?: ""
            } else {
                getString(R.string.no_internet_connection)
            }
        )
    }

    /**
     * Runs only while the helper reports connected. It resets the view to a loading state: spinner
     * on, placeholder image, and imageView hidden until Glide reports back.
     */
    private fun requestSnapshot(cameraView: String) {
        if (mqttHelper?.isConnected == true) {
            selectedChannel = cameraView
            binding.progressBar.visibility = View.VISIBLE
            binding.group.visibility = View.VISIBLE
            binding.zoomImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    this@DashCamSnapshotActivity,
                    R.drawable.ic_image_placeholder
                )
            )
            binding.imageView.visibility = View.GONE
            buildRequestParams(cameraView)
            // Always non-null here, because buildRequestParams has just assigned a new instance.
            if (requestParam != null){
                Gson().toJson(requestParam)
                // Requests go to a fixed topic; the reply comes back through onSnapshotReceived on
                // the topic carried in topicName.
                mqttHelper?.publish(
                    "/SnapshotCameraServices",
                    Gson().toJson(
                        requestParam
                    )
                )
            }
        } else {
            showShortToast(if (isNetworkAvailable()) getString(R.string.connection_failed) else getString(R.string.no_internet_connection))
        }
    }

    /**
     * Builds a new parameter object for every request. requestTime is the current epoch
     * milliseconds as text, and the camera, device and model fields use fixed defaults when the
     * option item has no video data.
     */
    private fun buildRequestParams(channelNo: String) {
        requestParam = SnapShotRequestParam()

        requestParam?.requestTime = System.currentTimeMillis().toString()
        requestParam?.imeiNo = imeiNo.toString()
        requestParam?.channelNo = channelNo
        requestParam?.cameraType = toolTipItem?.videoData?.cameraTypeName ?: "dashcam"
        requestParam?.deviceType = toolTipItem?.videoData?.deviceType ?: "JC400D"
        requestParam?.modelId = (toolTipItem?.videoData?.modelId ?: "1533")
        requestParam?.videoType = "snapshot_list"
        requestParam?.topicName = sessionKey
    }

    /**
     * A response with no data is ignored. A failed response is shown on the main thread, and a
     * successful one loads its link into zoomImageView.
     */
    override fun onSnapshotReceived(response: ApiResponse<SnapShotResponse>) {
        response.toString()
        val snapShotResponse: SnapShotResponse? = response.getData()
        if (snapShotResponse != null) {
            if (response.isSuccess){
                Glide.with(this).load(snapShotResponse.link)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide put the loaded drawable into zoomImageView
                        // itself.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            binding.imageView.visibility = View.VISIBLE
                            return false
                        }

                        // On a failed load, the placeholder is restored and the imageView is shown
                        // again so the user can retry the same channel.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.zoomImageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@DashCamSnapshotActivity,
                                    R.drawable.ic_image_placeholder
                                )
                            )
                            binding.progressBar.visibility = View.GONE
                            binding.imageView.visibility = View.VISIBLE
                            // Returning true keeps Glide from replacing the restored
                            // placeholder.
                            return true
                        }

                    })
                    .into(binding.zoomImageView)
            }
            else {runOnUiThread{showErrorResponse(response)}
            }
        }
    }

    /**
     * Hides the whole panel and spinner, then shows the server message, or empty text when it has
     * none.
     */
    private fun showErrorResponse(response: ApiResponse<SnapShotResponse>) {
        binding.group.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        showShortToast(response.getMessageOrEmpty())
    }

    override fun onConnected() {
        // For example, IMEI 123 and session id "abc" give "i_123_abc". A null helper or session id
        // is concatenated as "null".
        sessionKey = "i_" +  imeiNo + "_" + mqttHelper?.mSessionId
        mqttHelper?.subscribeToTopic(sessionKey)
    }

    override fun onConnectionLost(disconnectByUser: Boolean) {

    }

    /**
     * Wrapped in runOnUiThread so the toasts run on the main thread, whichever thread the helper
     * calls back on.
     */
    override fun onConnectionFailed(exception: Throwable?) {
        runOnUiThread {
            showError(exception)
        }
    }

    override fun onDestroy() {
        // Disconnects before the activity is torn down so the helper stops delivering callbacks to
        // it.
        mqttHelper?.disconnect()
        super.onDestroy()
    }

    /**
     * The first back or home press hides a visible snapshot panel. When the panel is already
     * hidden, the press falls through to the default back handling, which closes the screen.
     */
    private fun closeSnapshotView() {
        if (binding.group.visibility == View.VISIBLE) {
            binding.group.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                closeSnapshotView()
            }
        }
        // Returns true for every item, so all menu selections count as handled even though only
        // home does anything.
        return true
    }

    override fun onBackPressed() {
        closeSnapshotView()
    }
}

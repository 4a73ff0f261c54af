/*
 * Shows a single still image from one camera channel of a vehicle, requested and delivered over
 * MQTT. On create it reads the vehicle and channel extras, shows a placeholder with a progress
 * bar, and connects an MqttCameraHelper that reports back to this activity. Once connected, it
 * subscribes to a topic built from the IMEI and the helper's session id, then publishes a JSON
 * snapshot request that carries that same topic name. The reply comes back through
 * onSnapshotReceived, which loads the returned link with Coil or shows the response message. The
 * connection is closed in onDestroy.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.google.gson.Gson

import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityLiveImageBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SnapShotRequestParam
import welratec.trakzee.models.SnapShotResponse
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.MqttCameraHelper
import welratec.trakzee.widget.BaseActivity

class LiveImageActivity :
    BaseActivity<ActivityLiveImageBinding>(ActivityLiveImageBinding::inflate),
    MqttCameraHelper.OnConnectionCallback {

    private var vehicleId: Int = 0
    private var imeiNo: Long = 0
    private var videoData: VideoData? = null
    private var vehicleOptionItem: SingleVehicleOptionItem? = null
    private var mqttHelper: MqttCameraHelper? = null
    private var snapShotParam: SnapShotRequestParam? = null

    private var channelNumber: String = ""
    private var topicName: String = ""


    /**
     * Without extras nothing is loaded and no connection is made, so the screen stays empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        utility.setStatusBarColor(this, R.color.status_bar)
        setHomeAsUpIndicator(R.drawable.ic_back)

        setActionBarTitle("")
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            // The outer cast requires a "toolTipModel" extra of this type to be present; only
            // videoData has a fallback to an empty VideoData.
            vehicleOptionItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "toolTipModel",
                    SingleVehicleOptionItem::class.java
                )
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem
            }) as SingleVehicleOptionItem
            videoData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("videoData", VideoData::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("videoData") as? VideoData
            } ?: VideoData()
            channelNumber = intent.getStringExtra("channelNumber") ?: ""
            setActionBarTitle(channelNumber)

            // The progress bar stays visible until the image loads, the load fails or an error
            // response arrives; it is never hidden when MQTT is not configured.
            binding.progressBar.visibility = View.VISIBLE
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    this@LiveImageActivity, R.drawable.ic_image_placeholder
                )
            )
            // The helper is only created when MQTT is enabled and connection info is stored;
            // otherwise the user gets a toast and no request is ever sent.
            if (sessionHelper.isMqttEnable() && sessionHelper.getRabbitMqttInfo().isNotEmpty()) {
                mqttHelper = MqttCameraHelper(this, this).apply {
                    connect()
                }
            } else {
                showShortToast(getString(R.string.mqtt_not_configured))
            }
        }
    }

    /**
     * The order matters: topicName must be set before sendSnapshotRequest, because
     * buildSnapshotParams copies it into the request. For example, IMEI 123 and session id abc
     * give "i_123_abc". Subscribing before publishing lets the reply on that topic be received.
     */
    override fun onConnected() {
        topicName = "i_${imeiNo}_${mqttHelper?.mSessionId}"
        mqttHelper?.subscribeToTopic(topicName)
        sendSnapshotRequest(channelNumber)
    }

    override fun onConnectionFailed(exception: Throwable?) {

    }


    /**
     * If the helper is missing or disconnected, the toast tells apart a missing network from an
     * MQTT link that is down.
     */
    private fun sendSnapshotRequest(cameraView: String) {


        if (mqttHelper == null || !mqttHelper!!.isConnected) {
            showShortToast(if (!isNetworkAvailable()) getString(R.string.no_internet_connection) else getString(R.string.mqtt_not_connected))
        } else {
            buildSnapshotParams(cameraView)

            snapShotParam?.let {
                // result is not used
                Gson().toJson(it)
                val topic = "/SnapshotCameraServices"
                mqttHelper?.publish(topic, Gson().toJson(it))
            }
        }
    }

    /**
     * Fallback values are used when the vehicle option item or its videoData is null. The request
     * time is the current epoch milliseconds as a string.
     */
    private fun buildSnapshotParams(cameraView: String) {
        snapShotParam = SnapShotRequestParam().apply {
            requestTime = System.currentTimeMillis().toString()
            imeiNo = this@LiveImageActivity.imeiNo.toString()
            channelNo = cameraView
            cameraType = vehicleOptionItem?.videoData?.cameraTypeName ?: "dashcam"
            deviceType = vehicleOptionItem?.videoData?.deviceType ?: "JC400D"
            modelId = vehicleOptionItem?.videoData?.modelId ?: "1533"
            videoType = "snapshot_list"
            topicName = this@LiveImageActivity.topicName
        }
    }


    override fun onSnapshotReceived(response: ApiResponse<SnapShotResponse>) {
        // result is not used
        Gson().toJson(response)
        // A null data payload is ignored silently, leaving the progress bar showing.
        val model = response.data as SnapShotResponse?
        model?.let {
            if (response.isSuccess) {
                // Coil calls these listener methods on the main thread, so the views can be
                // touched directly here.
                val request = ImageRequest.Builder(applicationContext).data(model.link)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onCancel(request: ImageRequest) {
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            binding.imageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@LiveImageActivity, R.drawable.ic_image_placeholder
                                )
                            )
                            binding.progressBar.visibility = View.GONE
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            binding.progressBar.visibility = View.GONE
                            val drawable = result.drawable
                            binding.imageView.setImageDrawable(drawable)
                        }
                    })
                    .build()
                Coil.imageLoader(this).enqueue(request)
            } else {
                // The error path posts to the UI thread because this callback may arrive off the
                // main thread.
                runOnUiThread {
                    showErrorMessage(this, response)
                }
            }
        }
    }

    private fun showErrorMessage(activity: LiveImageActivity, response: ApiResponse<SnapShotResponse>) {
        binding.progressBar.visibility = View.GONE
        showShortToast(response.messageOrEmpty)
    }


    override fun onConnectionLost(disconnectByUser: Boolean) {

    }

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Live Image Screen")


    /**
     * Disconnects before super so the helper stops calling back into a destroyed activity.
     */
    override fun onDestroy() {
        mqttHelper?.disconnect()
        super.onDestroy()
    }

    companion object
}

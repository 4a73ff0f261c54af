package welratec.trakzee.main

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityJobPlaybackBinding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse

/**
 * Playback of a waste collection job (the first design; PlaybackJobActivityV2 is the newer one):
 * the vehicle's path over the job's time drawn with the job's checkpoints, and the vehicle played
 * along it with the controller's play button and seek bar. The settings dialog reads
 * [defaultSpeed] and tells it when the playback settings change.
 */
class PlaybackJobActivity : BaseMapActivity<ActivityJobPlaybackBinding>(ActivityJobPlaybackBinding::inflate) {

    /** Speed filter the settings dialog applies when its speed option is turned on. */
    var defaultSpeed = 0
    private var isPlaybackConfigChanged = false
    private var vehicleId = 0
    private var vehicleType: String? = null
    private var speedUnit = ""
    private var jobDetail: JobDetailItem? = null
    private val fromCalendar: Calendar = Calendar.getInstance()
    private val toCalendar: Calendar = Calendar.getInstance()
    private val pathPoints = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var vehicleMarker: Any? = null
    private var playIndex = 0
    private var isPlaying = false
    private val handler = Handler(Looper.getMainLooper())
    private val playStep = object : Runnable {
        override fun run() {
            if (!isPlaying) return
            if (playIndex >= pathPoints.size) {
                isPlaying = false
                binding.playbackControllerBinding.checkBox.isChecked = false
                return
            }
            showPoint(playIndex)
            binding.playbackControllerBinding.seekBar.progress = playIndex
            playIndex++
            handler.postDelayed(this, STEP_MILLIS)
        }
    }

    override fun getDefaultActionItem() = UserActionItem("Job Playback Screen")

    override fun getMapLayoutId(): Int = binding.frameLayout.id

    fun setPlaybackConfigChanged(changed: Boolean) {
        isPlaybackConfigChanged = changed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicleId = intent.getIntExtra("vehicleId", 0)
        vehicleType = intent.getStringExtra("vehicleType")
        speedUnit = intent.getStringExtra("speedUnit") ?: getString(R.string.km_hrs)
        fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
        toCalendar.timeInMillis = intent.getLongExtra("to", 0)
        jobDetail = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("toolTipModel", JobDetailItem::class.java)
        } else intent.getSerializableExtra("toolTipModel") as? JobDetailItem
        binding.vehicleInfoToolbarBinding.text.text = jobDetail?.jobDetail?.name ?: "--"
        binding.vehicleInfoToolbarBinding.button.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.playbackControllerBinding.checkBox.setOnCheckedChangeListener { _, checked ->
            isPlaying = checked && pathPoints.isNotEmpty()
            handler.removeCallbacks(playStep)
            if (isPlaying) {
                if (playIndex >= pathPoints.size) playIndex = 0
                handler.post(playStep)
            }
        }
        binding.playbackControllerBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && progress < pathPoints.size) {
                    playIndex = progress
                    showPoint(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun onMapViewReady() {
        jobDetail?.let { drawCheckpoints(it.checkpoints) }
        if (isNetworkAvailable()) {
            loadPlayback()
        } else {
            openNetworkSettings()
        }
    }

    private fun loadPlayback() {
        showProgress()
        vtsService.getReplay(
            sessionHelper.userId, vehicleId, sessionHelper.selectedProjectId,
            fromCalendar.timeInMillis, toCalendar.timeInMillis, "YES"
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    hideProgress()
                    pathPoints.clear()
                    response.getData()?.trips?.sortedBy { it.startMillis }?.forEach { pathPoints.addAll(it.path) }
                    showPath()
                }
            })
    }

    private fun drawCheckpoints(checkpoints: ArrayList<JobDetailItem.Checkpoint>) {
        val icon = loadMarkerBitmap(R.drawable.v1)
        checkpoints.sortedBy { it.seqNo }.forEach { checkpoint ->
            checkpoint.marker = addMarker(LatLng(checkpoint.lat, checkpoint.lon), icon, 0.5f, 1.0f, 0f, checkpoint)
        }
    }

    private fun showPath() {
        if (pathPoints.isEmpty()) {
            showShortToast(getString(R.string.no_playback_data))
            return
        }
        val route = ArrayList(pathPoints.map { it.position() })
        addPolyLine(Color.BLUE, 6, route)
        binding.playbackControllerBinding.seekBar.max = pathPoints.size - 1
        playIndex = 0
        showPoint(0)
        boundCamera(150, route, false)
    }

    /** Puts the vehicle on the path point at [index] and shows the point's time and speed. */
    private fun showPoint(index: Int) {
        val point = pathPoints[index]
        val icon = loadMarkerBitmap(imageHelper.getVehicleIcon(vehicleType, point.status))
        vehicleMarker?.let { changeMarkerPosition(it, point.position(), icon, point.angle.toFloat()) }
            ?: run { vehicleMarker = addMarker(point.position(), icon, 0.5f, 0.5f, point.angle.toFloat(), null) }
        binding.playbackControllerBinding.currentTime.text = DateUtility.formatMillis("hh:mm a", point.millis).lowercase(Locale.getDefault())
        binding.playbackControllerBinding.dateText.text = DateUtility.formatMillis("dd-MM-yyyy", point.millis)
        binding.playbackControllerBinding.speedText.text = "${point.speed} $speedUnit"
    }

    override fun onDestroy() {
        handler.removeCallbacks(playStep)
        super.onDestroy()
    }

    companion object {
        private const val STEP_MILLIS = 500L
    }
}

/*
 * Replays a vehicle's movement over a job's planned route on a map. onCreate reads the extras into
 * fields and wires the play button and the seek bar. Once the map is ready, onMapViewReady draws
 * the job's path and loads the replay; the replay's trips are sorted by start time and flattened
 * into pathList. Playback is a main-thread handler loop: playStep moves the marker to pathIndex,
 * syncs the seek bar and reposts itself every second until it is paused or reaches the end.
 * pathIndex is the shared cursor that the loop, the seek bar and setPlaying all move.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityJobPlaybackBinding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse

/**
 * Job playback in the older design (ActivityClassExt.getPlaybackJobClass picks it when the new
 * design is off). Opened with the extras PlaybackJobActivityV2 reads: the job ("toolTipModel")
 * whose planned path is drawn, and the vehicle's replay between "from" and "to", played along its
 * path. DialogPlaybackSettings reads [defaultSpeed] and reports through [setPlaybackConfigChanged]
 * whether the settings were changed, which is handed back to the caller on leaving.
 */
class PlaybackJobActivity : BaseMapActivity<ActivityJobPlaybackBinding>(ActivityJobPlaybackBinding::inflate) {
    private var vehicleId = 0
    private var vehicleType: String? = null
    private var fromTripDetail = false
    private var jobDetail: JobDetailItem? = null
    private val pathList = ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * Created on the first move and only repositioned afterwards, so a single vehicle marker is
     * kept.
     */
    private var vehicleMarker: Any? = null
    private var pathIndex = 0
    private var isPlaying = false
    private var playbackConfigChanged = false
    private val handler = Handler(Looper.getMainLooper())

    /** The speed limit stored with the user's playback settings; 0 when none is stored. */
    val defaultSpeed: Int
        get() = JsonParser.parseString(sessionHelper.getPlayBackSettings()).asJsonObject
            .get("speed")?.asInt ?: 0

    /**
     * Called by DialogPlaybackSettings. The last value set here is what finish hands back to the
     * caller.
     */
    fun setPlaybackConfigChanged(isChanged: Boolean) {
        playbackConfigChanged = isChanged
    }

    /**
     * Each run shows pathIndex and then advances it. With 10 points, the run that finds index 10
     * stops playback instead of reading past the list.
     */
    private val playStep = object : Runnable {
        override fun run() {
            if (!isPlaying || pathIndex >= pathList.size) {
                setPlaying(false)
                return
            }
            moveVehicleTo(pathIndex)
            // Progress set here arrives in the seek bar listener with fromUser false, so it does
            // not move the marker a second time.
            binding.playbackControllerBinding.seekBar.progress = pathIndex
            pathIndex++
            handler.postDelayed(this, 1000L)
        }
    }

    override fun getDefaultActionItem() = UserActionItem("Playback Job Screen")

    override fun getMapLayoutId() = binding.frameLayout.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        intent?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleType = it.getStringExtra("vehicleType")
            calendarFrom.timeInMillis = it.getLongExtra("from", 0)
            calendarTo.timeInMillis = it.getLongExtra("to", 0)
            fromTripDetail = it.getBooleanExtra("fromTripDetail", false)
            jobDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("toolTipModel", JobDetailItem::class.java)
            } else it.getSerializableExtra("toolTipModel") as? JobDetailItem
        }
        setActionBarTitle(jobDetail?.jobDetail?.name ?: getString(R.string.route_preview))
        binding.playbackControllerBinding.playIcon.setOnClickListener { setPlaying(!isPlaying) }
        binding.playbackControllerBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags move the marker. Before a replay loads, pathList is empty, so
                // every drag is ignored. A drag also moves pathIndex, so playback continues from
                // the dragged point.
                if (fromUser && progress < pathList.size) {
                    pathIndex = progress
                    moveVehicleTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Runs once the map exists, so both the drawing and the replay request wait for it. The
     * planned path is drawn with width 15 and the replay line with width 6.
     */
    override fun onMapViewReady() {
        jobDetail?.let { job ->
            addPolyLine(ContextCompat.getColor(this, R.color.G2), 15, ArrayList(job.path.map { LatLng(it.lat, it.lng) }))
        }
        loadReplay()
    }

    /** The vehicle's replay for the job's time range, as PlaybackJobActivityV2 asks for it. */
    private fun loadReplay() {
        showProgressHud()
        // The last argument is "NO" when the screen was opened from a trip detail and "YES"
        // otherwise. Results are observed on the main thread, where pathList and the map are
        // changed.
        vtsService.getReplay(
            sessionHelper.userId, vehicleId, sessionHelper.selectedProjectId,
            calendarFrom.timeInMillis, calendarTo.timeInMillis, if (fromTripDetail) "NO" else "YES"
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    pathList.clear()
                    // Trips are ordered by start time and their paths joined, so the replay runs
                    // across trips in time order. Null data or a null trip list leaves pathList
                    // empty and gives the no-data toast.
                    response.data?.trips?.sortedBy { it.startMillis }?.forEach { pathList.addAll(it.path) }
                    if (pathList.isEmpty()) {
                        showShortToast(getString(R.string.no_data_found))
                        return
                    }
                    val points = ArrayList(pathList.map { it.position() })
                    addPolyLine(ContextCompat.getColor(this@PlaybackJobActivity, R.color.running_event), 6, points)
                    // The maximum is size - 1 so that every seek position is a valid index; 120
                    // points give 0..119.
                    binding.playbackControllerBinding.seekBar.max = pathList.size - 1
                    pathIndex = 0
                    moveVehicleTo(0)
                    boundCamera(150, points, true)
                }
            })
    }

    private fun moveVehicleTo(index: Int) {
        val path = pathList[index]
        // The icon is chosen for each point from the vehicle type and that point's status.
        val bitmap = loadMarkerBitmap(imageHelper.getVehicleIconResId(vehicleType, path.status))
        val marker = vehicleMarker
        if (marker == null) {
            vehicleMarker = addMarker(path.position(), bitmap, 0.5f, 0.5f, path.angle.toFloat())
        } else {
            changeMarkerPosition(marker, path.position(), bitmap, path.angle.toFloat())
        }
        binding.playbackControllerBinding.currentTime.text = path.time
    }

    private fun setPlaying(play: Boolean) {
        // Play is refused while no path is loaded. Removing the callback first keeps at most one
        // playStep queued. Pressing play after the end restarts from the first point.
        isPlaying = play && pathList.isNotEmpty()
        handler.removeCallbacks(playStep)
        if (isPlaying) {
            if (pathIndex >= pathList.size) pathIndex = 0
            handler.post(playStep)
        }
    }

    /**
     * Returns whether the playback settings were changed, under playbackConfigChange, however the
     * screen is left.
     */
    override fun finish() {
        setResult(RESULT_OK, Intent().putExtra("playbackConfigChange", playbackConfigChanged))
        super.finish()
    }

    /**
     * Stops the loop so that no step touches the views after the activity is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacks(playStep)
        super.onDestroy()
    }
}

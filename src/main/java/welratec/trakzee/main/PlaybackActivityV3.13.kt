package welratec.trakzee.main

import android.content.Intent
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    DialogPlaybackSettings.ClickIntegration,
    View.OnClickListener,
    TabLayout.OnTabSelectedListener,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick {

    private var vehicleId = 0
    /**
     * Starts at 1 and is handed to the date filter screen as its initial selection.
     */
    private var datePosition = 1

    companion object {

        /**
         * Reading this before it has been assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV3
    }
    private var isPlaying: Boolean = false
    private var dateRange: Pair<Long, Long>? = null
    private var selectedMarker: Any? = null
    private var isFilterApplied = false
    private var dateFilterDisabled = false
    private val dateFilterLauncher: ActivityResultLauncher<Intent>
    private var tripList: ArrayList<Any>? = null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_playback, menu)

        //share option is hidden
        menu?.findItem(R.id.action_share)?.setVisible(false)

        //Calendar icon is hidden
        menu?.findItem(R.id.action_calendar)?.setVisible(false)

        //Calendar Date options
        menu?.findItem(R.id.action_date_filter)?.setVisible(false)

        binding.bottomSheet.run {
            // Menu item visibility follows the app bar's vertical offset, so it changes as the
            // sheet header collapses and expands.
            appBarLayout.addOnOffsetChangedListener { appBar, verticalOffset ->
                updateMenuVisibility(this@PlaybackActivityV3, menu, appBar, verticalOffset)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The launcher is released here so no result is delivered to a destroyed activity.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_calendar -> {
                binding.bottomSheet.datePicker.performClick()
            }

            R.id.action_share -> {
                startActivity(
                    Intent(this, SharePlaybackActivity::class.java)
                        .putExtra("vehicleId", vehicleId)
                        .putExtra("from_time", calendarFrom.timeInMillis)
                        .putExtra("to_time", calendarTo.timeInMillis)
                )
            }

            R.id.action_date_filter -> {
                // While the date filter is disabled the selection falls through to the default
                // handling and no dialog opens.
                if (dateFilterDisabled) return super.onOptionsItemSelected(item)
                dateFilterLauncher.launch(
                    Intent(this, ReportDateDialogFilter::class.java)
                        .putExtra("from", calendarFrom.time.time)
                        .putExtra("to", calendarTo.time.time)
                        .putExtra("showTime", true)
                        .putExtra("showInterval", false)
                        .putExtra("playbackDateRange", true)
                        .putExtra("isFromSingleVehicle", true)
                        .putExtra("datePosition",datePosition)
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so programmatic progress changes also update the playback position.
        updatePlaybackProgress(progress)
    }

    override fun onResume() {
        super.onResume()
        // Restart the screen when the map provider was changed elsewhere
        if (currentMapProvider != VTSApplication.instance.mapProvider) {
            // The activity is relaunched with its own intent, so the same vehicle and extras are
            // kept.
            finish()
            startActivity(intent)
            currentMapProvider = VTSApplication.instance.mapProvider
        }
        // A map type change only redraws the existing map; unlike a provider change it needs no
        // relaunch.
        if (currentMapType != sessionHelper.mapType) {
            refreshMap()
            currentMapType = sessionHelper.mapType
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // The timer stops while the thumb is dragged so ticks do not move the progress under the
        // user's finger.
        stopPlaybackTimer()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Playback resumes after a drag only if it was running before; a paused playback stays
        // paused.
        if (isPlaying) {
            startPlayback()
        }
    }

    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    binding.bottomSheet.toolbar.updateLayoutParams {
                        // A zero height keeps the toolbar hidden while the sheet is being dragged.
                        height = 0
                    }
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    WindowInsetsControllerCompat(window, binding.root).f(WindowInsetsCompat.Type.e())
                    binding.bottomSheet.toolbar.updateLayoutParams {
                        val typedValue = TypedValue()
                        // If actionBarSize cannot be resolved, the toolbar height and header
                        // margin keep their previous values.
                        if (theme.resolveAttribute(
                                android.R.attr.actionBarSize,
                                typedValue,
                                true
                            )
                        ) {
                            val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                                typedValue.data,
                                resources.displayMetrics
                            )
                            height = actionBarHeight
                            binding.bottomSheet.headerLayout
                                .updateLayoutParams<CollapsingToolbarLayout.LayoutParams> {
                                    // The header is pushed down by the toolbar height so the
                                    // toolbar does not cover it.
                                    topMargin = actionBarHeight
                                }
                        }
                    }
                    setAppBarScrollingEnabled(false)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (hideSystemBarsOnCollapse)
                        WindowInsetsControllerCompat(window, binding.root)
                            .a(WindowInsetsCompat.Type.e())
                    setAppBarScrollingEnabled(false)
                    binding.bottomSheet.toolbar.updateLayoutParams {
                        height = 0
                    }
                    binding.bottomSheet.headerLayout
                        .updateLayoutParams<CollapsingToolbarLayout.LayoutParams> {
                            // The fixed 10.0 is converted by toPixels and replaces the
                            // toolbar-height margin set on expand.
                            topMargin = 10.0.toPixels().toInt()
                        }
                    // The app bar is reopened so the collapsed sheet always shows its full header.
                    binding.bottomSheet.appBarLayout.setExpanded(true)
                }
            }
        }

        /**
         * Only the final states matter, so slide offsets are ignored.
         */
        override fun onSlide(bottomSheetView: View, newState: Float) =
        // Empty body
            Unit
    }
}

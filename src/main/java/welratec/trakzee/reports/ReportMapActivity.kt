/*
 * Shows one report location on a map. The "reportMapData" extra holds fields joined by "---":
 * coordinates, subtitle, start, end and duration. The location gets a marker and three pulsing red
 * circles. Rendering waits for onMapViewReady and repeats in onNewIntent after the old animators
 * are cancelled and the map is cleared. pulseAnimators is the state shared between the start,
 * new-intent and destroy paths.
 */
package welratec.trakzee.reports

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityReportMapBinding
import welratec.trakzee.models.UserActionItem
import java.util.Random

class ReportMapActivity :
    BaseMapActivity<ActivityReportMapBinding>(ActivityReportMapBinding::inflate) {

    /**
     * Holds every started pulse animator so they can be cancelled together.
     */
    private val pulseAnimators = ArrayList<ValueAnimator>()

    /**
     * Renders the drawable at its intrinsic size into a bitmap for the marker icon; the !! throws
     * if the drawable cannot be loaded.
     */
    private fun createCircleBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.P3)!!
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    private fun showReportData(intent: Intent?) {
        intent?.let {
            try {
                // A missing or empty extra skips everything below, so only the title is set.
                val data = intent.getStringExtra("reportMapData") ?: ""
                setTitle(intent.getStringExtra("reportMapTitle"))
                if (data != "") {
                    // For example, "12.5,77.1---Depot---09:00---10:30---1h 30m" places the marker
                    // at 12.5, 77.1, shows subtitle "Depot", footer "09:00 - 10:30" and title "1h
                    // 30m".
                    val parts = data.split("---")
                    val latLang = parts.getOrNull(0) ?: "0,0"
                    // Both zero forms count as "no location": a toast is shown, but the text
                    // fields below are still filled.
                    if (latLang != "0,0" && latLang != "0.0,0.0") {
                        val latLangPart = latLang.split(",")
                        // An empty coordinate counts as 0. Coordinates without a comma throw at
                        // [1], and the catch then skips the text fields.
                        val lat1 = latLangPart[0].ifEmpty { "0" }.toDouble()
                        val lang1 = latLangPart[1].ifEmpty { "0" }.toDouble()
                        val latLng = LatLng(lat1, lang1)
                        moveCameraToLatLngDefault(latLng)
                        addMarker(latLng, createCircleBitmap(), 0.5f, 0.5f, 0f)
                        startPulseAnimation(latLng)
                    } else {
                        showShortToast(getString(R.string.yy))
                    }
                    // Missing or empty fields show "--", or "NA" for the duration.
                    val title = parts.getOrNull(1) ?: "--"
                    binding.subtitleText.text = title.ifEmpty { "--" }
                    val from = parts.getOrNull(2) ?: "--"
                    val to = parts.getOrNull(3) ?: "--"
                    val duration = parts.getOrNull(4) ?: "NA"
                    binding.footerText.text = "${from.ifEmpty { "--" }} - ${to.ifEmpty { "--" }}"
                    binding.titleText.text = duration.ifEmpty { "NA" }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun startPulseAnimation(center: LatLng) {
        // With no map yet, no circles or animators are created.
        googleMap?.let { map ->
            val colors = intArrayOf(
                Color.argb(70, 255, 0, 0),
                Color.argb(70, 255, 0, 0),
                Color.argb(70, 255, 0, 0)
            )

            // The fixed seed gives the same delays on every run; nextLong() % 2000 lies between
            // -1999 and 1999.
            val random = Random(1234)

            val offsets = IntArray(3) { random.nextInt(1000) + 2000 }

            val startDelays = LongArray(3) { random.nextLong() % 2000 }

            repeat(3) { index ->
                val color = colors[index]
                // Radii are 300, 500 and 700 metres for indexes 0, 1 and 2, drawn without an
                // outline.
                val circle = map.addCircle(
                    CircleOptions()
                        .center(center)
                        .radius(300.0 + index * 200.0)
                        .strokeColor(0)
                        .fillColor(color)
                )

                // Each circle grows from 0 to its full radius over 2 s, then restarts, until the
                // screen gets a new report or is destroyed.
                ValueAnimator.ofFloat(0f, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 2000L
                    startDelay = startDelays[index]
                    addUpdateListener { animation: ValueAnimator ->
                        updateCircleRadius(circle, index, animation)
                    }
                    start()
                    pulseAnimators.add(this)
                }
            }
        }
    }

    private fun updateCircleRadius(
        circle: Circle,
        index: Int,
        animation: ValueAnimator
    ) {
        val value = animation.animatedValue as Float
        // Radius is the full radius times progress; index 2 at 0.5 gives 350.
        circle.radius = (300.0 + index * 200.0) * value
    }

    override fun getMapLayoutId(): Int {
        return R.id.Vq
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Report Screen Map")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        initMapFragment()
    }

    /**
     * Data is drawn here, not in onCreate, so the map exists before markers and circles are added.
     */
    override fun onMapViewReady() {
        showReportData(intent)
    }

    /**
     * A reused activity keeps the new intent, so a recreation shows it too, and renders its data
     * on the same map in place of the old marker and circles.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The old animators are cancelled before the map is cleared, so none keep updating circles
        // that were removed.
        pulseAnimators.forEach { it.cancel() }
        clearMapObjects()
        showReportData(intent)
    }

    override fun onDestroy() {
        // Cancelling first stops the infinite animators from updating circles after the activity
        // is gone.
        pulseAnimators.forEach { it.cancel() }
        super.onDestroy()
    }
}

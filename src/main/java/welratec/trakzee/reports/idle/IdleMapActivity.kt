/*
 * Shows one idle stop on a map with a numbered marker and a preview card. onCreate reads the
 * IdleDetailItem from the intent and sets the title. onMapViewReady, the base class's map-ready
 * hook, then centres the camera on the stop, adds the marker and fills the card. The screen reuses
 * the stoppage map layout binding.
 */
package welratec.trakzee.reports.idle

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.UserActionItem

class IdleMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    private lateinit var idleDetailItem: IdleDetailItem

    override fun getDefaultActionItem() =
        UserActionItem("Idle Detail Map")

    override fun getMapLayoutId() = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        // The !! makes a missing or wrongly typed extra throw while the activity is being created,
        // so later code can use idleDetailItem without checks.
        idleDetailItem =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(
                    "idleDetailItem",
                    IdleDetailItem::class.java
                )
            else
                intent.getSerializableExtra("idleDetailItem") as? IdleDetailItem)!!

        actionBarTitle = getString(R.string.idle_preview)
    }

    override fun onMapViewReady() {
        try {
            // The marker bitmap carries the idle number and the duration.
            val bitmap = ImageHelper(this).getIdleIcon(
                idleDetailItem.idleNo,
                idleDetailItem.duration,
                false
            )
            // The camera and the marker use the same coordinates, so the stop is centred.
            moveCameraToLatLon(
                idleDetailItem.lat,
                idleDetailItem.lon
            )


            addMarker(
                LatLng(
                    idleDetailItem.lat,
                    idleDetailItem.lon
                ),
                bitmap
            )
            // The card's fields are reused for this report: timeText shows the duration and
            // speedText shows the idle number.
            binding.alertPreview.addressText.text = idleDetailItem.location
            binding.alertPreview.timeText.text = idleDetailItem.duration
            binding.alertPreview.titleText.text = getString(R.string.idle_detail)
            binding.alertPreview.speedText.text = idleDetailItem.idleNo

            val drawableCalendar: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_calendar)
            // MULTIPLY tints the calendar icon with calendar_tint. If the drawable is null, the
            // safe call skips the tint.
            drawableCalendar?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.calendar_tint),
                PorterDuff.Mode.MULTIPLY
            )
            binding.alertPreview.iconImage.setImageDrawable(drawableCalendar)

            // Date and time are joined with one space, for example the date, a space, then the
            // time.
            binding.alertPreview.descriptionText.text = "${idleDetailItem.startDate} ${idleDetailItem.startTime}"
        } catch (ex: Exception) {
            // Any failure while building the icon, map or card is only logged, and the screen
            // keeps whatever it had already filled.
            ex.printStackTrace()
        }
    }

}

/*
 * Shows one report record on a map card. When the view is ready, it reads a serialized record from
 * the fragment arguments into item. When the map is ready, it picks a drawing by the record's
 * runtime type. Point records get one marker, the camera moved to them, and scroll bounds set from
 * that point at the end. Route records get start and end markers joined by a polyline, with scroll
 * bounds and camera fitted to all their points. The map callback only reads item, so onViewReady
 * must have stored it first. Records of any other type, or a null item, leave the map without
 * overlays.
 */
package welratec.trakzee.reports.idle.card

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentMapCardBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.EcoDrivingDetailItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.FuelExpenseDetailItem
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.TemperatureTripDetailItem
import welratec.trakzee.models.TodayJobStatusDetailItem
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripStatusDetailItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.widget.BaseMapFragment

/**
 * Inflates FragmentMapCardBinding through BaseMapFragment; the map is hosted in the container
 * returned by getMapContainerId.
 */
class CardMapFragment<T> : BaseMapFragment<FragmentMapCardBinding>(
    FragmentMapCardBinding::inflate
) {
    /**
     * Record to draw, assigned once from the "Item" argument in onViewReady; the private setter
     * keeps writes inside this class. While it is null or of an unlisted type, onMapFragmentReady
     * falls to its else branch and adds nothing.
     */
    var item: Any? = null
        private set

    /**
     * Gives the base class a UserActionItem built from an empty string.
     */
    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("")
    }

    /**
     * Renders a drawable resource into a bitmap at the drawable's intrinsic size, for use as a
     * marker icon. If the resource resolves to null, a blank 20 by 20 ARGB_8888 bitmap is returned
     * instead, so callers always receive a bitmap.
     */
    private fun drawableToBitmap(@DrawableRes drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(requireActivity(), drawableId)
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)

        drawable?.let {
            bitmap = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // A drawable paints only inside its bounds, so they are stretched over the whole
            // canvas; without this the drawable would paint into its default empty bounds and the
            // bitmap would stay blank.
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }

        return bitmap
    }

    /**
     * Layout id of the view that holds the map.
     */
    override fun getMapContainerId(): Int = R.id.Zq

    /**
     * Starts map setup in the base class; no overlay is drawn until onMapFragmentReady runs.
     */
    fun initMap() {
        setupMapFragment()
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        initMap()
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        requireArguments().let { bundle ->

            item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the class-typed getSerializable is used; casting Any::class.java to
                // Class<Serializable> lets it accept any Serializable stored under "Item", and the
                // unchecked cast warning is suppressed.
                @Suppress("UNCHECKED_CAST")
                bundle.getSerializable("Item", Any::class.java as Class<Serializable>)
            } else {
                // Older API levels use the untyped getSerializable.
                bundle.getSerializable("Item")
            }
        }

    }

    /**
     * Point branches evaluate to the point they drew, which becomes position. Route branches, the
     * trip status branch and else return early, so the closing updateScrollBounds call runs only
     * for point records.
     */
    override fun onMapFragmentReady() {
        applyMapTileSource()
        val position = when (val data = item) {

            is EcoDrivingDetailItem.EcoDrivingDetail -> {
                // Point markers pass 1.0f, 1.0f, 0.5f as the trailing arguments, while route
                // endpoints pass 0.5f, 0.5f, 0f.
                addMarker(data.position, drawableToBitmap(R.drawable.I3), 1.0f, 1.0f, 0.5f)
                moveToLocation(data.position)
                data.position
            }

            is LockUnlockDetailItem -> {
                addMarker(data.position, drawableToBitmap(R.drawable.w5), 1.0f, 1.0f, 0.5f)
                moveToLocation(data.position)
                data.position
            }

            is AcMisusedDetailItem -> {
                addMarker(data.position, drawableToBitmap(R.drawable.L8), 1.0f, 1.0f, 0.5f)
                moveToLocation(data.position)
                data.position
            }

            is IdleDetailItem -> {
                // Idle records get a plain move followed by a move with zoom level 13 to the same
                // point.
                addMarker(data.position, drawableToBitmap(R.drawable.u5), 0.5f, 0.5f, 0.0f)
                moveToLocation(data.position)
                moveToLocationWithZoom(data.position, 13f)
                data.position
            }

            is TripListItem.TripData -> {
                // Each path entry is mapped to its position. An empty path draws nothing and still
                // returns. For a path of three points, the start marker goes on points[0], the
                // polyline runs through all three, and the end marker goes on points[2].
                val points = ArrayList<LatLng>(data.path.map { it.position })
                if (points.size > 0) {
                    addMarker(points[0], drawableToBitmap(R.drawable.x5), 0.5f, 0.5f, 0f)
                    addPolyLine(
                        ContextCompat.getColor(requireActivity(), R.color.g6),
                        5,
                        points
                    )
                    addMarker(points[points.size - 1], drawableToBitmap(R.drawable.w5), 0.5f, 0.5f, 0f)
                    updateScrollBounds(points, null, true)
                    // Any exception from fitting the camera is printed and swallowed, so the
                    // markers and line already added stay on the map.
                    try {
                        boundCamera(150, points, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }

            is StoppageDetailItem -> {
                // Stoppage records build a LatLng from lat and lon and use only the zoomed move at
                // level 13, with no separate plain move.
                addMarker(LatLng(data.lat, data.lon), drawableToBitmap(R.drawable.y5), 0.5f, 0.5f, 0f)
                moveToLocationWithZoom(LatLng(data.lat, data.lon), 13f)
                LatLng(data.lat, data.lon)
            }

            is InactiveDetailItem -> {
                // The list always holds exactly two points, from and to, so the size check below
                // always passes. Each coordinate is unwrapped with !!, so a null value throws
                // NullPointerException before anything is drawn.
                val points = ArrayList<LatLng>()
                points.add(LatLng(data.fromLat!!.toDouble(), data.fromLon!!.toDouble()))
                points.add(LatLng(data.toLat!!.toDouble(), data.toLon!!.toDouble()))
                if (points.size > 0) {
                    addMarker(points[0], drawableToBitmap(R.drawable.n3), 0.5f, 0.5f, 0f)
                    addPolyLine(
                        ContextCompat.getColor(requireActivity(), R.color.e6),
                        5,
                        points
                    )
                    addMarker(points[points.size - 1], drawableToBitmap(R.drawable.m3), 0.5f, 0.5f, 0f)
                    updateScrollBounds(points, null, true)
                    try {
                        boundCamera(150, points, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }

            is POIDetailItem -> {
                addMarker(LatLng(data.lat, data.lon), drawableToBitmap(R.drawable.w5), 1.0f, 1.0f, 0.5f)
                moveToLocation(LatLng(data.lat, data.lon))
                LatLng(data.lat, data.lon)
            }

            is IgnitionDetailItem -> {
                // Same two-point route as the inactive case, built from start and end coordinates,
                // with its own endpoint icons.
                val points = ArrayList<LatLng>()
                points.add(LatLng(data.startLat, data.startLng))
                points.add(LatLng(data.endLat, data.endLng))
                if (points.size > 0) {
                    addMarker(points[0], drawableToBitmap(R.drawable.i3), 0.5f, 0.5f, 0f)
                    addPolyLine(
                        ContextCompat.getColor(requireActivity(), R.color.e6),
                        5,
                        points
                    )
                    addMarker(points[points.size - 1], drawableToBitmap(R.drawable.D0), 0.5f, 0.5f, 0f)
                    updateScrollBounds(points, null, true)
                    try {
                        boundCamera(150, points, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }

            is ViolationDetailItem -> {
                addMarker(LatLng(data.lat, data.lon), drawableToBitmap(R.drawable.w5), 1.0f, 1.0f, 0.5f)
                moveToLocation(LatLng(data.lat, data.lon))
                LatLng(data.lat, data.lon)
            }

            is ElockStatusItem -> {
                addMarker(LatLng(data.lat, data.lon), drawableToBitmap(R.drawable.w5), 1.0f, 1.0f, 0.5f)
                moveToLocation(LatLng(data.lat, data.lon))
                LatLng(data.lat, data.lon)
            }

            is AdasDmsObjectDetailItem -> {
                addMarker(LatLng(data.lat, data.lon), drawableToBitmap(R.drawable.I3), 1.0f, 1.0f, 0.5f)
                moveToLocation(LatLng(data.lat, data.lon))
                LatLng(data.lat, data.lon)
            }

            is AcDetailItem -> {
                // Two-point route from the start and end coordinates, drawn with its own endpoint
                // icons.
                val points = ArrayList<LatLng>()
                points.add(LatLng(data.startLat, data.startLng))
                points.add(LatLng(data.endLat, data.endLng))

                if (points.size > 0) {
                    addMarker(points[0], drawableToBitmap(R.drawable.m0), 0.5f, 0.5f, 0f)
                    addPolyLine(
                        ContextCompat.getColor(requireActivity(), R.color.e6),
                        5,
                        points
                    )
                    addMarker(points[points.size - 1], drawableToBitmap(R.drawable.r4), 0.5f, 0.5f, 0f)
                    updateScrollBounds(points, null, true)
                    try {
                        boundCamera(150, points, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }

            is FuelTripListItem.TripData -> {
                // Fuel trip paths take each entry's position through getPosition() and are drawn
                // like trip paths.
                val points = ArrayList<LatLng>(data.path.map { it.getPosition() })
                if (points.size > 0) {
                    addMarker(points[0], drawableToBitmap(R.drawable.x5), 0.5f, 0.5f, 0f)
                    addPolyLine(
                        ContextCompat.getColor(requireActivity(), R.color.g6),
                        5,
                        points
                    )
                    addMarker(points[points.size - 1], drawableToBitmap(R.drawable.w5), 0.5f, 0.5f, 0f)
                    updateScrollBounds(points, null, true)
                    try {
                        boundCamera(150, points, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }

            is LoadingUnloadingDetailItem -> {
                // The event is lower-cased with Locale.ENGLISH, so "LOADING" and "Loading" both
                // select the loading icon whatever the device locale. Any other value selects the
                // other icon.
                addMarker(
                    LatLng(data.lat, data.lon),
                    ImageHelper(requireActivity()).createLoadingIcon(data.event.lowercase(Locale.ENGLISH) == "loading"),
                    1.0f, 1.0f, 0.5f
                )
                moveToLocation(LatLng(data.lat, data.lon))
                LatLng(data.lat, data.lon)
            }

            is TodaysJobDetailItem -> {
                addMarker(LatLng(data.lat, data.lon), drawableToBitmap(R.drawable.y5), 1.0f, 1.0f, 0.5f)
                moveToLocation(LatLng(data.lat, data.lon))
                LatLng(data.lat, data.lon)
            }

            is MaintenanceHistoryDetailItem -> {
                addMarker(data.getPosition(), drawableToBitmap(R.drawable.w5), 1.0f, 1.0f, 0.5f)
                moveToLocation(data.getPosition())
                data.getPosition()
            }

            is TripStatusDetailItem -> {
                // Drawing is deferred through executeWhenActive. Inside the block, the field is
                // read again and cast rather than using data. The marker icon is built by
                // createPathIcon from the record's points.
                executeWhenActive {
                    val item = this@CardMapFragment.item as TripStatusDetailItem
                    addMarker(
                        item.getPosition(), ImageHelper(requireContext()).createPathIcon(
                            item.points,
                            false
                        ), 1.0f, 1.0f, 0.5f
                    )
                    moveToLocation(item.getPosition())
                    // Scroll bounds are set inside the deferred block, because the early return
                    // below skips the shared call at the end.
                    updateScrollBounds(null, item.getPosition(), false)
                }
                return
            }

            is FuelExpenseDetailItem -> {
                addMarker(data.getPosition(), drawableToBitmap(R.drawable.H2), 1.0f, 1.0f, 0.5f)
                moveToLocation(data.getPosition())
                data.getPosition()
            }

            is TodayJobStatusDetailItem -> {
                addMarker(data.position, drawableToBitmap(R.drawable.w5), 1.0f, 1.0f, 0.5f)
                moveToLocation(data.position)
                data.position
            }
            is TemperatureTripDetailItem -> {
                // Temperature trip paths are drawn the same way as trip paths, and an empty path
                // returns without drawing.
                val points = ArrayList<LatLng>(data.path.map { it.position })
                if (points.size > 0) {
                    addMarker(points[0], drawableToBitmap(R.drawable.x5), 0.5f, 0.5f, 0f)
                    addPolyLine(
                        ContextCompat.getColor(requireActivity(), R.color.g6),
                        5,
                        points
                    )
                    addMarker(points[points.size - 1], drawableToBitmap(R.drawable.w5), 0.5f, 0.5f, 0f)
                    updateScrollBounds(points, null, true)
                    try {
                        boundCamera(150, points, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }

            else -> return
        }
        // Reached only from point branches: passes the single drawn position with no point list
        // and false as the last argument.
        updateScrollBounds(null, position, false)
    }

    /**
     * Reports an empty tag to the base class.
     */
    override fun getReportTag(): String {
        return ""
    }

    /**
     * Adds nothing beyond the base class's onPause.
     */
    override fun onPause() {
        super.onPause()
    }
}

/*
 * Marker icon row keyed by the given id, which Room never generates.
 */
package welratec.trakzee.roomdatabase.markericon

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class MarkerIcon(
    @PrimaryKey(autoGenerate = false)
    val id: Int = 0,
    val name: String = "",
    var data: String? = null
)

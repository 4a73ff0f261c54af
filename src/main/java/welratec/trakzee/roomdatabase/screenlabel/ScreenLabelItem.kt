/*
 * Label/value row per screen; id 0 lets Room assign the key on insert.
 */
package welratec.trakzee.roomdatabase.screenlabel

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ScreenLabelItem(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val screenId: Int = 0,
    val label: String = "",
    val value: String = ""
)

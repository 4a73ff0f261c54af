/*
 * Immutable Room row that links one attachment file to a breakdown, inspection, category and
 * component; the caller sets the id.
 */
package welratec.trakzee.roomdatabase.breakdownattachment

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BreakDownAttachmentItem(
    @PrimaryKey
    val id: Int = 0,

    val inspectionId: Int = 0,

    val breakDownId: Int = 0,

    val categoryId: Int = 0,

    val componentId: Int = 0,

    val name: String = "",

    val attachmentId: Int = 0,

    val attachmentPath: String = "",
)

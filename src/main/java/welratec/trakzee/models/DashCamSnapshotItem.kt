/*
 * Describes a dash camera snapshot read from JSON. Through file_list an item can hold more items
 * of the same type, each with its own file path, time and range.
 */
package welratec.trakzee.models

import android.graphics.Bitmap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DashCamSnapshotItem : Serializable {
    @SerializedName("duration")
    @Expose
    var duration: Long = 0

    /**
     * The nested items are of this same class, so a parent entry can group several snapshots.
     */
    @SerializedName("file_list")
    @Expose
    var snapShotList = arrayListOf<DashCamSnapshotItem>()

    @SerializedName("file_path")
    @Expose
    var snapShotUrl = ""

    /**
     * Not mapped from JSON nor serialized; stays null until a loaded image is assigned.
     */
    @Transient
    var bitmap: Bitmap?=null

    @SerializedName("inserted_time")
    @Expose
    var insertedTime = ""

    @SerializedName("from")
    @Expose
    var from = ""

    @SerializedName("to")
    @Expose
    var to = ""
}

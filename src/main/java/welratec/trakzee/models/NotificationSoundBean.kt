/*
 * Holds a sound id and name read from JSON, defaulting to zero and empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationSoundBean {
    @SerializedName("sound_id")
    @Expose
    var soundId = 0

    @SerializedName("sound_name")
    @Expose
    var soundName = ""
}

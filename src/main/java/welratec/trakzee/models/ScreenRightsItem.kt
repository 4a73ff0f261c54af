package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ScreenRightsItem : Serializable {
    @Expose
    @SerializedName("is_modify")
    var isModify = true

    @Expose
    @SerializedName("is_view")
    var isView = true

    @Expose
    @SerializedName("screen_id")
    var screenId = 0

    @Expose
    @SerializedName("is_download_manager")
    var isDownloadManager = false

    @Expose
    @SerializedName("is_add_delete")
    var isAddDelete = false
}

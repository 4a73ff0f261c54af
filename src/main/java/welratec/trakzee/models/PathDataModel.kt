/*
 * Holds a trip path response: start and end info stay null when the JSON omits them, and path_data
 * defaults to an empty string. Both nested classes carry the same three string fields.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PathDataModel {

    /**
     * Null when the response lacks start_info, so callers must check before reading it.
     */
    @SerializedName("start_info")
    @Expose
    var startInfo: StartInfoEntity? = null

    @SerializedName("end_info")
    @Expose
    var endInfo: EndInfoEntity? = null

    @SerializedName("path_data")
    @Expose
    var pathData: String = ""

    class StartInfoEntity {
        @SerializedName("depart_time")
        @Expose
        var departTime: String = ""

        @SerializedName("reached_time")
        @Expose
        var reachedTime: String = ""

        @SerializedName("location")
        @Expose
        var location: String = ""
    }

    class EndInfoEntity {
        @SerializedName("depart_time")
        @Expose
        var departTime: String = ""

        @SerializedName("reached_time")
        @Expose
        var reachedTime: String = ""

        @SerializedName("location")
        @Expose
        var location: String = ""
    }
}

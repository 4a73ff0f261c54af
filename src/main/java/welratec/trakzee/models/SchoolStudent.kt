/*
 * Serializable Gson model of one student on a trip. Every field has a default, so a missing JSON
 * key leaves zero or an empty string. Parent and extra contact details arrive as dash-joined
 * strings, and the read-only properties split them by position.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SchoolStudent(
    @SerializedName("student_id")
    var studentId: Int = 0,

    @SerializedName("student_name")
    var studentName: String = "",

    @SerializedName("class_name")
    var className: String = "",

    @SerializedName("division_name")
    var divisionName: String = "",

    @SerializedName("status_id")
    var statusId: Int = 0,

    @SerializedName("address")
    var location: String = "",

    @SerializedName("checkpoint_name")
    var checkpointName: String = "",

    @SerializedName("actual_arrival_time")
    var actArrTime: String = "",

    @SerializedName("student_parent_info")
    var studentParentInfo: String = "",

    @SerializedName("additional_parent_info")
    var additionalParentInfo: String = "",
    ) : Serializable {

    /**
     * Each getter splits on every dash and takes one part by index. A missing part yields an empty
     * string; for example, "A-B" gives relativeName "A", relative "B" and relativeNumber "".
     */
    val relativeName: String
        get() = studentParentInfo.split("-").getOrElse(0) { "" }

    val relative: String
        get() = studentParentInfo.split("-").getOrElse(1) { "" }

    val relativeNumber: String
        get() = studentParentInfo.split("-").getOrElse(2) { "" }

    val additionalTag: String
        get() = additionalParentInfo.split("-").getOrElse(0) { "" }

    val additionalNo: String
        get() = additionalParentInfo.split("-").getOrElse(1) { "" }
}

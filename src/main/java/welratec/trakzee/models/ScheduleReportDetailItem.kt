/*
 * Holds one scheduled report's settings as Gson maps them to and from JSON; each field is marked
 * @Expose, so it is included even by a Gson instance set to use only exposed fields.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ScheduleReportDetailItem : Serializable {

    @SerializedName("personal_report_id")
    @Expose
    var personalReportId: Int = 0

    @SerializedName("screen_id")
    @Expose
    var screenId: Int = 0

    @SerializedName("report_type")
    @Expose
    var reportType: Int = 0

    @SerializedName("status")
    @Expose
    var statusId: Int = 0

    @SerializedName("status_since")
    @Expose
    var statusSinceId: Int = 0

    @SerializedName("week_month_status")
    @Expose
    var weekMonthStatus: Int = 0

    /**
     * The JSON key here is camelCase, unlike the snake_case keys on the other fields, and it must
     * match the server's name exactly.
     */
    @SerializedName("relativeType")
    @Expose
    var relativeType: Int = 0

    @SerializedName("report_name")
    @Expose
    var reportName: String = ""

    @SerializedName("company")
    @Expose
    var company: String = ""

    @SerializedName("vehicle")
    @Expose
    var vehicle: String = ""

    @SerializedName("branch")
    @Expose
    var branch: String = ""

    @SerializedName("schedule_type")
    @Expose
    var scheduleType: Int = 0

    @SerializedName("message")
    @Expose
    var message: String = ""

    @SerializedName("repeat_time")
    @Expose
    var repeatTime: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    @SerializedName("format")
    @Expose
    var format: String = ""

    @SerializedName("subject")
    @Expose
    var subject: String = ""

    @SerializedName("action_type")
    @Expose
    var actionType: String = ""

    @SerializedName("date")
    @Expose
    var date: String = ""

    /**
     * generationTime starts at "00:00" instead of an empty string, so an absent value still reads
     * as a time.
     */
    @SerializedName("generation_time")
    @Expose
    var generationTime: String = "00:00"

    @SerializedName("repeat_task")
    @Expose
    var repeatTask: String = ""

    @SerializedName("host_address")
    @Expose
    var hostAddress: String = ""

    @SerializedName("user_name")
    @Expose
    var userName: String = ""

    @SerializedName("password")
    @Expose
    var password: String = ""

    /**
     * Numeric fields such as port and the ids are 0 when the JSON leaves them out.
     */
    @SerializedName("port")
    @Expose
    var port: Int = 0


    @SerializedName("schedule_id")
    @Expose
    var scheduleId: Int = 0
}

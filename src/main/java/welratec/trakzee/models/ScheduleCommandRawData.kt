/*
 * Holds the option lists a schedule-command form reads, each filled by Gson from its JSON key and
 * empty when the key is absent.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ScheduleCommandRawData {

    @SerializedName("schedule_for")
    val scheduleFor: ArrayList<ValueNameData> = arrayListOf()

    @SerializedName("day_of_week")
    val dayOfWeek: ArrayList<ValueNameData> = arrayListOf()

    @SerializedName("condition_for")
    val conditionFor: ArrayList<ValueNameData> = arrayListOf()

    @SerializedName("hours")
    val hours: ArrayList<ValueNameData> = arrayListOf()
}

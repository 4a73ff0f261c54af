/*
 * Models today's reminders as a renewal group and a service group, each split into due-soon and
 * overdue buckets that hold a count and a list of rows. Gson fills the properties, and callers can
 * only read them. A group or bucket missing from the JSON stays null. Only the ReminderData rows
 * implement ITableData: its five headers and five cells line up by position.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

class ReminderTodayItem {

    @SerializedName("renewal_reminder")
    @Expose
    var renewalReminder: Reminders? = null
        /**
         * Outside code cannot assign this; Gson writes the backing field directly by reflection.
         */
        private set

    @SerializedName("service_reminder")
    @Expose
    var serviceReminder: Reminders? = null
        private set

    /**
     * The same shape serves both renewal and service reminders.
     */
    class Reminders {

        @SerializedName("due_soon")
        @Expose
        var dueSoon: DueSoon? = null
            private set

        @SerializedName("over_due")
        @Expose
        var overDue: OverDue? = null
            private set

        class DueSoon {
            @SerializedName("count")
            @Expose
            var count = 0
                private set

            /**
             * Starts as an empty list, so callers can iterate it without a null check.
             */
            @SerializedName("due_soon_data")
            @Expose
            val reminderData = ArrayList<ReminderData>()
        }

        class OverDue {
            @SerializedName("count")
            @Expose
            var count = 0
                private set

            @SerializedName("over_due_data")
            @Expose
            val reminderData = ArrayList<ReminderData>()
        }

    }

    class ReminderData : ITableData {
        /**
         * The JSON key is "object", and its column header is master_object.
         */
        @SerializedName("object")
        @Expose
        val vehicleName = ""

        @SerializedName("reminder_name")
        @Expose
        val reminderName = ""

        @SerializedName("next_mileage_reminder")
        @Expose
        val nextMilageReminder = ""

        @SerializedName("next_days_reminder")
        @Expose
        val nextDaysReminder = ""

        @SerializedName("remaining_work_hour")
        @Expose
        val remainingWorkHour = ""

        /**
         * Deserialized but placed in no header or cell.
         */
        @SerializedName("status")
        @Expose
        val status = ""

        companion object {
            /**
             * Three columns are 200 wide and three use START value gravity. All other settings use
             * the TitleItem defaults.
             */
            fun getTitleItems(context: Context): ArrayList<TitleItem> {
                val titleItem = ArrayList<TitleItem>()
                titleItem.add(TitleItem(context.getString(R.string.master_object)))
                titleItem.add(TitleItem(context.getString(R.string.reminder_name), valueGravity = android.view.Gravity.START))
                titleItem.add(TitleItem(context.getString(R.string.master_next_mileage_reminder), width = 200, valueGravity = android.view.Gravity.START))
                titleItem.add(TitleItem(context.getString(R.string.master_next_days_reminder), width = 200, valueGravity = android.view.Gravity.START))
                titleItem.add(TitleItem(context.getString(R.string.master_remaining_work_hour), width = 200))
                return titleItem
            }
        }

        /**
         * The cell order must match getTitleItems above.
         */
        override fun getTableRowData(): ArrayList<TableRowData> {
            val data = ArrayList<TableRowData>()
            data.add(TableRowData(vehicleName))
            data.add(TableRowData(reminderName))
            data.add(TableRowData(nextMilageReminder))
            data.add(TableRowData(nextDaysReminder))
            data.add(TableRowData(remainingWorkHour))
            return data
        }
    }

}

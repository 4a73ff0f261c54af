/*
 * Models a Gson-mapped widget configuration payload: widget rights grouped by category, an
 * arrangement list read from the config_json key, and per-widget date filter settings. Every list
 * starts empty and every scalar has a default, so a freshly built instance is usable before
 * mapping. WidgetDateFilter and WidgetItem each carry their own widgetId.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WidgetRightsItem : Serializable {
    @SerializedName("widget_rights")
    var widgetRights = ArrayList<WidgetRights>()

    @SerializedName("config_json")
    var configJson = ArrayList<WidgetArrangementItem>()

    @SerializedName("date_filter")
    var widgetDateFilter = ArrayList<WidgetDateFilter>()

    class WidgetDateFilter : Serializable {
        @SerializedName("default_date_filter")
        var defaultDateFilter = 0

        @SerializedName("date_filter")
        var dateFilter = ArrayList<Int>()

        @SerializedName("default_filter")
        var defaultFilter: Int = 0

        @SerializedName("default_filter2")
        var defaultFilter2: String = ""

        @SerializedName("widget_id")
        var widgetId: Int = 0

        @SerializedName("start_date_time")
        var startDateTime: Long = 0

        @SerializedName("end_date_time")
        var endDateTime: Long = 0
    }

    class WidgetRights : Serializable {
        @SerializedName("widget")
        var widgets = ArrayList<WidgetItem>()

        @SerializedName("category_id")
        var categoryId: Int = 0

        @SerializedName("category_name")
        var categoryName: String = ""
    }

    class WidgetItem : Serializable {
        /**
         * Without SerializedName, Gson maps this only from a JSON key named categoryId. The
         * enclosing WidgetRights also holds a category id.
         */
        var categoryId: Int = 0

        @SerializedName("widget_id")
        var widgetId: Int = 0

        @SerializedName("widget_name")
        var widgetName: String = ""

        /**
         * Like categoryId, this is read only from a key spelled categoryName.
         */
        var categoryName: String = ""
    }
}

/*
 * Gson model for one widget-arrangement entry, carrying ids, category, rights and check flags and
 * an index. subWidget nests entries of the same type, so entries form a tree.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WidgetArrangementItem : Serializable {

    @SerializedName("widget_name")
    var widgetName: String = ""

    @SerializedName("widget_id")
    var widgetId: Int = 0

    @SerializedName("is_subcategory")
    var isSubCategory: Boolean = false

    @SerializedName("category_name")
    var categoryName: String = ""

    @SerializedName("category_id")
    var categoryId: Int = 0

    @SerializedName("is_rights")
    var isRights: Boolean = false

    @SerializedName("is_check")
    var isCheck: Boolean = false

    @SerializedName("index")
    var index: Int = 0

    /**
     * Starts as an empty list, so an entry with no children needs no null check by default.
     */
    @SerializedName("sub_widget")
    var subWidget = ArrayList<WidgetArrangementItem>()
}

/*
 * Holds an expense category from JSON with its sub-types as a DefaultItem list; isCheck has no
 * JSON key and starts true.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExpenseCategoryTypeItem : Serializable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("sub_type")
    var subType: ArrayList<DefaultItem> = ArrayList()
    @SerializedName("name")
    var name: String = ""
    var isCheck: Boolean = true
}

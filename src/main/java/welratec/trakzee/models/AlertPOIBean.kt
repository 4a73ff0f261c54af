/*
 * Holds a point of interest's id, name and sub-category id as Gson reads them.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AlertPOIBean {

    @Expose
    @SerializedName("address_book_id")
    var addressBookId: String? = null
        get() {
            // Gson writes the backing field directly, so a missing or null key leaves it null;
            // this getter then returns "" to callers instead.
            if (field == null) {
                return ""
            }
            return field
        }

    @Expose
    @SerializedName("reference_name")
    var referenceName: String? = null
        get() {
            if (field == null) {
                return ""
            }
            return field
        }

    @Expose
    @SerializedName("sub_category_id")
    var poiTypeId: String = ""
}

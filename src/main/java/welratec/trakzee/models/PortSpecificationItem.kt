/*
 * Holds a port specification read from JSON with upper-case keys and its port allocation options;
 * two unannotated fields, null and false by default, keep a selected allocation and a clickable
 * flag.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PortSpecificationItem(
    @Expose
    @SerializedName("MODELPORTSPECIFICATIONID") var modelPortSpecificationId: String,
    @Expose
    @SerializedName("PROPERTYNAME") var propertyName: String,
    @Expose
    @SerializedName("PROPERTYCATEGORY") var propertyCategory: String,
    @Expose
    @SerializedName("PORTALLOCATIONDATA") var portAllocationDataEntity: ArrayList<PortAllocationDataEntity>,
    var selectedPortAllocationDataEntity: PortAllocationDataEntity? = null,
    var isClickable: Boolean = false
) : Serializable {
    /**
     * Serializable so Java serialization of the outer item can write these list entries.
     */
    data class PortAllocationDataEntity(
        @Expose
        @SerializedName("PORTALLOCATIONID") var portAllocationId: String,
        @Expose
        @SerializedName("PORTNAME") var portName: String,
        @Expose
        @SerializedName("PORTCATEGORY") var portCategory: String = ""
    ) : Serializable
}

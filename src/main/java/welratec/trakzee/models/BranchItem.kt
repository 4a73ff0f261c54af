/*
 * Gson-mapped branch with id and name strings; isBranch has no serialized name or Expose mark and
 * starts as true.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BranchItem : Serializable {
    @SerializedName("branch_id")
    @Expose
    var branchId = ""

    @SerializedName("branch_name")
    @Expose
    var branchName = ""

    var isBranch = true

}

/*
 * Wraps the list of expense records Gson reads from expense_data, empty by default.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExpenseDetailItem : Serializable {
    @SerializedName("expense_data")
    var expenseDetail: ArrayList<ExpenseDetail> = arrayListOf()
}

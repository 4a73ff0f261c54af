/*
 * Gson-mapped, Serializable table holding column headers, a main header and rows of TableData
 * cells; the rows default to empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Table(

    @SerializedName("column_header")
    val columnHeader: ArrayList<String>,
    @SerializedName("main_header")
    val mainHeader: String,
    @SerializedName("table_data")
    val tableData: ArrayList<ArrayList<TableData>> = arrayListOf()

) : Serializable

/*
 * Represents one timed reading of rpm and voltage that renders as a fixed three-column report row.
 * Its title list and its row cells carry no keys, so they line up by position only.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class EngineTempretureDetailModel : Serializable, ITableData {

    @Expose
    @SerializedName("rpm")
    var rpm = 0

    @Expose
    @SerializedName("voltage")
    var voltage = 0

    @Expose
    @SerializedName("time")
    var time = ""

    companion object {

        /**
         * Returns a new list on each call and keeps no shared state; the first column is 200 wide,
         * and the other two are 160 wide and end-aligned.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val alTitleItem = ArrayList<TitleItem>()
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.gN),
                    200
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.BG),
                    160,
                    valueGravity = Gravity.END
                )
            )
            alTitleItem.add(
                TitleItem(
                    context.getString(R.string.m7),
                    160,
                    valueGravity = Gravity.END
                )
            )
            return alTitleItem
        }
    }

    /**
     * Cell order must match the title order (time, rpm, voltage); adding a column means changing
     * both methods in step.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(time),
            TableRowData(rpm.toString()),
            TableRowData(voltage.toString())
        )
    }
}

/*
 * Binds each data row of a fixed table of RentStatusItem values. The row callback turns the
 * ignition, power and GPS strings into status icons through ImageHelper and places them in columns
 * 7 to 9. It puts a vehicle icon chosen by type and status in column 12. Column 14 shows either a
 * tappable detail icon or a plain "--" when the status is nodata. Taps reach the optional listener
 * with the row's item, and the left-column binder only sets text color.
 */
package welratec.trakzee.vor.adapter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem

import java.util.Locale

import welratec.trakzee.R
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.vor.model.RentStatusItem

class RentStatusAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String,
    private val listener: OnIconClickListener?
) : BaseTableAdapter<RentStatusItem>(
    fixTableLayout, titles, bottomText, cornerText
) {
    private val context: Context = fixTableLayout.context
    /**
     * Created once per adapter and reused for every row's icon lookups.
     */
    private val imageHelper = ImageHelper(context)

    interface OnIconClickListener {
        fun onStatusIconClick(item: RentStatusItem)
    }

    init {
        setRowBindListener { position, rightTextViewList, rightImageViewList ->
                val item = getItem(position) as RentStatusItem

                val ignIcon = rightImageViewList[7]
                val ignTv = rightTextViewList[7]

                // Empty or placeholder values fall back to the "na" icon state
                val ignition = if (item.ign.isEmpty() || item.ign.equals(
                        "--",
                        ignoreCase = true
                    )
                ) "na" else item.ign
                val power = if (item.pwr.isEmpty() || item.pwr.equals(
                        "--",
                        ignoreCase = true
                    )
                ) "na" else item.pwr
                val gps = if (item.gps.isEmpty() || item.gps.equals(
                        "--",
                        ignoreCase = true
                    )
                ) "na" else item.gps

                // The first argument names the status kind and the second its normalized value.
                val ignitionIconResource = imageHelper.getStatusIcon("ignition", ignition)
                val powerIconResource = imageHelper.getStatusIcon("power", power)
                val gpsIconResource = imageHelper.getStatusIcon("gps", gps)

                // The !! means a null result from getStatusIcon throws NullPointerException and
                // stops binding this row.
                setSortIconDrawable(ignitionIconResource!!, ignIcon, ignTv)
                val powerIcon = rightImageViewList[8]
                val powerTv = rightTextViewList[8]
                setSortIconDrawable(powerIconResource!!, powerIcon, powerTv)

                val gpsIcon = rightImageViewList[9]
                val gpsTv = rightTextViewList[9]
                setSortIconDrawable(gpsIconResource!!, gpsIcon, gpsTv)

                // The vehicle icon depends on both the type and the raw status string.
                val vtIcon = imageHelper.getVehicleIconResId(
                    item.vehicleType,
                    item.vehicleStatus
                )
                 setSortIcon(vtIcon, rightImageViewList[12], rightTextViewList[12])

                val statusIcon = rightImageViewList[14]
                val statusTv = rightTextViewList[14]
                // Lowercasing first makes the match ignore case, so "NODATA" and "NoData" also
                // take the first branch.
                when (item.vehicleStatus.lowercase(Locale.getDefault())) {
                    "nodata" -> {
                        // The icon is hidden and the text cell shown so the column reads "--"
                        // instead of an icon.
                        statusIcon.visibility = View.GONE
                        statusTv.visibility = View.VISIBLE
                        statusTv.text = "--"
                    }

                    else -> {
                        setSortIcon(R.drawable.ic_status_detail, statusIcon, statusTv)
                        // The click lambda captures this row's item, so the listener receives the
                        // item that was bound here.
                        statusIcon.setOnClickListener { listener?.onStatusIconClick(item) }
                    }
                }
            }

        setLeftItemBinder { position, leftTextView, _, _ ->
                leftTextView.setTextColor(
                    ContextCompat.getColor(context, R.color.left_column_text)
                )
            }
    }
}

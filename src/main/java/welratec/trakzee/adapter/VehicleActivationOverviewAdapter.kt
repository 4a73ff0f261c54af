/*
 * Feeds vehicle activation rows into a FixTableLayout table through BaseTableAdapter, starting
 * with an empty data list. Its only extra work is a row bind hook that turns the download_receipt
 * column into a tappable icon, which hands that row's item to onClick.
 */
package welratec.trakzee.adapter

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.models.VehicleActivationOverviewItem

class VehicleActivationOverviewAdapter(
	fixTableLayout: FixTableLayout,
	titles: ArrayList<TitleItem>,
	cornerText: String,
	onClick: (VehicleActivationOverviewItem) -> Unit
) :
	BaseTableAdapter<VehicleActivationOverviewItem>(
		fixTableLayout,
		titles,
		arrayListOf(),
		cornerText
	) {
	private val context = fixTableLayout.context
	
	init {
		setRowBindListener { position: Int, textViews: List<TextView>, imageViews: List<ImageView> ->
			val item = getItem(position) as VehicleActivationOverviewItem
			// getOrNull skips rows that have no image view at that column index.
			imageViews.getOrNull(indexOfTitle("download_receipt"))?.let { receiptImage ->
				val receiptText = textViews[indexOfTitle("download_receipt")]
				receiptImage.layoutParams = (receiptImage.layoutParams).apply {
					// Converts 14 dp to pixels and truncates the result with toInt; at a display
					// density of 2.0 that is 28 px.
					width = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						14f,
						context.resources.displayMetrics
					).toInt()
				}
				setSortIcon(R.drawable.Y1, receiptImage, receiptText)
				receiptImage.setOnClickListener {
					onClick(item)
				}
			}
		}
	}
}

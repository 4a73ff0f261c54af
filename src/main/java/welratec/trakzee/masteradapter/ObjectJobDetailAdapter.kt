/*
 * Table adapter for ObjectJobDetailItem rows that passes every constructor argument straight to
 * BaseTableAdapter and registers no row binding, and its nested listener interface declares no
 * methods.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.ObjectJobDetailItem

class ObjectJobDetailAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<String>,
    cornerText: String
) : BaseTableAdapter<ObjectJobDetailItem>(fixTableLayout, titles, bottomText, cornerText) {

    interface OnIconClickListener {
    }
}

package welratec.trakzee.masteradapter

import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.ObjectJobDetailItem

/**
 * Every base constructor argument is null here. No table, titles, rows or corner text are given.
 */
class ObjectJobDetailAdapter protected constructor() :
    BaseTableAdapter<ObjectJobDetailItem>(null, null, null, null) {

    interface OnIconClickListener {
    }
}

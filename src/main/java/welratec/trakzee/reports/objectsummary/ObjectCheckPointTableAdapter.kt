/*
 * Declares the two public fields that IconColumnBinder and TextColorBinder read: an icon-tap
 * listener that receives a row's ObjectCheckPointItem, and the context both binders dereference
 * with !!.
 */
package welratec.trakzee.reports.objectsummary

import android.content.Context
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.ObjectCheckPointItem

class ObjectCheckPointTableAdapter protected constructor() : BaseTableAdapter<ObjectCheckPointItem?>(
    null,
    null,
    null,
    null
) {
    @JvmField
    var iconClickListener: OnIconClickListener? = null
    @JvmField
    var adapterContext: Context? = null


    interface OnIconClickListener {
        fun onIconClick(item: ObjectCheckPointItem?)
    }
}

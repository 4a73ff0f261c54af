package welratec.trakzee.adapter

import android.content.Context
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.DriverAlertDetailModel

class  DriverAlertDetailAdapter protected constructor() : BaseTableAdapter<DriverAlertDetailModel>(
    null,
    null,
    null,
    null
) {
    // Used to convert icon sizes from dp when binding rows
    internal lateinit var context: Context
}

/*
 * Hosts the fuel sensor detail screen: onCreate sets up the toolbar, then titles the action bar
 * from a string resource, and getDefaultActionItem reports a fixed user action label for the
 * screen.
 */
package welratec.trakzee.reports.addobject.sensor.fuelcalibration

import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityFuelSensorDetailBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class FuelSensorDetailActivity : BaseActivity<ActivityFuelSensorDetailBinding>(ActivityFuelSensorDetailBinding::inflate) {

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem(
            "Fuel Sensor Detail"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setActionBarTitle(getString(R.string.data_filteration_level_detail))
    }
}

/*
 * Shows the status of one geofence. It reads the serialized GeofenceSummaryItem from the
 * "geofenceItem" extra and uses its name as the toolbar title. It then hosts a
 * GeofenceStatusFragment that gets the same item under the same key.
 */
package welratec.trakzee.reports.addgeofence

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityGeofenceStatusBinding
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class GeofenceStatusActivity : BaseActivity<ActivityGeofenceStatusBinding>(ActivityGeofenceStatusBinding::inflate) {
    override fun getDefaultActionItem() = UserActionItem("")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33+ uses the typed overload; older versions cast with as?, so a missing or
        // wrong-typed extra becomes null.
        val geofenceItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("geofenceItem", GeofenceSummaryItem::class.java) else intent.getSerializableExtra("geofenceItem") as? GeofenceSummaryItem
        setupToolbar()
        // If the item or its name is null, toString() sets the title to the text "null".
        setActionBarTitle(geofenceItem?.name.toString())
        val args = Bundle()
        args.putSerializable("geofenceItem", geofenceItem)
        val fragment: Fragment = GeofenceStatusFragment()
        fragment.arguments = args
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}

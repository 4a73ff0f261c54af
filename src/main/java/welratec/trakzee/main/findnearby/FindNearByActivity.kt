/*
 * Reads point-of-interest coordinates, a place name, reseller and company ids and an address flag
 * from the launching intent, and hands them on in a Bundle to a FindNearByFragment placed in
 * R.id.frameLayout. A serialized VehicleInfo under "toolTipModel" is read only when the address
 * flag is false; otherwise null goes under that key. The lazy properties read the intent the first
 * time they are used, which is inside onCreate.
 */
package welratec.trakzee.main.findnearby

import android.os.Build
import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityFindNearByBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.util.FragmentTransactionUtil
import welratec.trakzee.widget.BaseActivity

class FindNearByActivity : BaseActivity<ActivityFindNearByBinding>(ActivityFindNearByBinding::inflate) {
    /**
     * Each lazy property falls back to 0.0, an empty string or false when its extra is missing, so
     * the fragment always receives a value for every key.
     */
    private val poiLat: Double by lazy { intent.getDoubleExtra("poiLat", 0.0) }
    private val poiLng: Double by lazy { intent.getDoubleExtra("poiLng", 0.0) }
    private val placeName: String by lazy { intent.getStringExtra("PlaceName") ?: "" }
    private val isFromAddress: Boolean by lazy { intent.getBooleanExtra("isFromAddress", false) }
    private val resellerId: String by lazy { intent.getStringExtra("resellerId") ?: "" }
    private val companyId: String by lazy { intent.getStringExtra("companyId") ?: "" }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Find Near By Screen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Stays null when there are no extras, when isFromAddress is true, or on older APIs when
        // the extra is not a VehicleInfo, because the safe cast then yields null.
        var toolTipModel: VehicleInfo? = null
        if (intent.extras != null) {
            if (!isFromAddress) {
                // The typed getSerializableExtra overload exists from API 33 on
                toolTipModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("toolTipModel", VehicleInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("toolTipModel") as? VehicleInfo
                }
            }
        }
        // Keys keep the same names as the intent extras, so the fragment reads the values exactly
        // as this activity received them.
        val bundle = Bundle()
        bundle.putSerializable("toolTipModel", toolTipModel)
        bundle.putBoolean("isFromAddress", isFromAddress)
        bundle.putDouble("poiLat", poiLat)
        bundle.putDouble("poiLng", poiLng)
        bundle.putString("PlaceName", placeName)
        bundle.putString("resellerId", resellerId)
        bundle.putString("companyId", companyId)

        val fragment = FindNearByFragment()
        fragment.arguments = bundle
        FragmentTransactionUtil.replaceFragment(
            supportFragmentManager,
            fragment,
            R.id.frameLayout,
            "",
            false
        )
    }
}

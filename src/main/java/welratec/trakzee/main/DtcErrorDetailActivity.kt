/*
 * Shows the details of one diagnostic trouble code carried by the launching intent: the title and
 * a DtcThirdLevel item are read from the extras, and the item's symptoms and causes feed two
 * DtcErrorDetailAdapter instances, each driving its own vertical RecyclerView.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.adapter.DtcErrorDetailAdapter
import welratec.trakzee.databinding.ActivityDtcErrorDetailBinding
import welratec.trakzee.models.DtcVehicleItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class DtcErrorDetailActivity :
    BaseActivity<ActivityDtcErrorDetailBinding>(ActivityDtcErrorDetailBinding::inflate) {

    /**
     * Stays null when the intent has no extras; otherwise it is set, because a missing or wrongly
     * typed extra falls back to a default-constructed DtcThirdLevel.
     */
    private var dtcThirdLevel: DtcVehicleItem.DtcData.DtcSecondLevel.DtcThirdLevel? = null
    private lateinit var symptomsAdapter: DtcErrorDetailAdapter
    private lateinit var causesAdapter: DtcErrorDetailAdapter

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        if (intent.extras != null) {
            title = intent.getStringExtra("toolbarTitle")
            dtcThirdLevel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        "dtcThirdLevel",
                        DtcVehicleItem.DtcData.DtcSecondLevel.DtcThirdLevel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("dtcThirdLevel") as? DtcVehicleItem.DtcData.DtcSecondLevel.DtcThirdLevel
                }
                    ?: DtcVehicleItem.DtcData.DtcSecondLevel.DtcThirdLevel()
        }
        with(binding) {
            secondList.layoutManager = LinearLayoutManager(this@DtcErrorDetailActivity)
            firstList.layoutManager = LinearLayoutManager(this@DtcErrorDetailActivity)
            // secondList shows symptoms and firstList shows causes.
            symptomsAdapter =
                DtcErrorDetailAdapter(this@DtcErrorDetailActivity)
            secondList.adapter = symptomsAdapter
            causesAdapter =
                DtcErrorDetailAdapter(this@DtcErrorDetailActivity)
            firstList.adapter = causesAdapter
            // The lists are filled only when the intent had extras.
            if (dtcThirdLevel != null) {
                symptomsAdapter.setErrorList(dtcThirdLevel?.symptoms!!)
                causesAdapter.setErrorList(dtcThirdLevel?.causes!!)
            }
        }
    }
}

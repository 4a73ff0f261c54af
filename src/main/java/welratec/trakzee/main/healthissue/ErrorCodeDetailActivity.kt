/*
 * Shows one Error passed as the serialized extra "errorDetail", the extra ErrorCodeListActivity
 * sends on a tap. The title goes to the action bar and the subtitle to textView2. Then one of two
 * layouts is shown: a non-null dtcDescription shows firstLinear with a HealthIssueDTCAdapter list.
 * Otherwise secondLinear shows two DtcErrorDetailAdapter lists, one for symptoms and one for
 * possible causes.
 */
package welratec.trakzee.main.healthissue

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.adapter.DtcErrorDetailAdapter
import welratec.trakzee.adapter.HealthIssueDTCAdapter
import welratec.trakzee.databinding.ActivityErrorCodeDetailBinding
import welratec.trakzee.models.Error
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class ErrorCodeDetailActivity :
    BaseActivity<ActivityErrorCodeDetailBinding>(ActivityErrorCodeDetailBinding::inflate) {
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showErrorDetail()
    }

    private fun showErrorDetail() {
        setupToolbar()
        enableHomeButton()

        // With no extras nothing is filled in, and the layout keeps the visibility and content it
        // was inflated with.
        if (intent.extras != null) {
            // The typed getSerializableExtra overload exists from API 33 on
            val errorDetail = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("errorDetail", Error::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("errorDetail") as? Error
            }) as Error

            setActionBarTitle(errorDetail.title)
            binding.textView2.text = errorDetail.subtitle
            val dtcErrorList = errorDetail.dtcDescription
            // Only null selects the symptoms and causes layout; an empty non-null list still shows
            // the DTC layout with no rows.
            if (dtcErrorList != null) {
                binding.secondLinear.visibility = View.GONE
                binding.firstLinear.visibility = View.VISIBLE
                val healthIssueDTCAdapter = HealthIssueDTCAdapter()
                binding.recyclerView2.layoutManager = LinearLayoutManager(this)
                binding.recyclerView2.adapter = healthIssueDTCAdapter

                healthIssueDTCAdapter.setItems(dtcErrorList)
            } else {
                // Each branch hides the other container, so exactly one of firstLinear and
                // secondLinear is visible after this method.
                binding.secondLinear.visibility = View.VISIBLE
                binding.firstLinear.visibility = View.GONE
                binding.recyclerView3.layoutManager = LinearLayoutManager(this)
                binding.recyclerView1.layoutManager = LinearLayoutManager(this)
                val symptomsAdapter = DtcErrorDetailAdapter(this)
                binding.recyclerView3.adapter = symptomsAdapter

                val dtcCauseAdapter = DtcErrorDetailAdapter(this)
                binding.recyclerView1.adapter = dtcCauseAdapter

                // A null symptoms or possibleCauses list leaves that adapter without any data, so
                // its section shows no rows.
                errorDetail.symptoms?.let {
                    symptomsAdapter.setErrorList(it)
                }
                errorDetail.possibleCauses?.let {
                    dtcCauseAdapter.setErrorList(it)
                }
            }
        }
    }
}

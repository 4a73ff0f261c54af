/*
 * Lists the errors of a HealthIssueItem received as the serialized extra "healthIssue". A tap on a
 * row opens ErrorCodeDetailActivity with the tapped Error under "errorDetail". The adapter is
 * attached to the recycler first and gets its items afterwards.
 */
package welratec.trakzee.main.healthissue

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.HealthIssueErrorAdapter
import welratec.trakzee.databinding.ActivityErrorCodeListBinding
import welratec.trakzee.models.Error
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class ErrorCodeListActivity :
    BaseActivity<ActivityErrorCodeListBinding>(ActivityErrorCodeListBinding::inflate) {

    /**
     * Starts empty, so an intent without extras shows an empty list.
     */
    private var errors: ArrayList<Error> = ArrayList()
    private var healthIssueItem: HealthIssueItem? = null

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showErrorList()
    }

    private fun showErrorList() {
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.error_code))
        val errorAdapter = HealthIssueErrorAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = errorAdapter

        if (intent.extras != null) {

            // The typed getSerializableExtra overload exists from API 33 on
            healthIssueItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("healthIssue", HealthIssueItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("healthIssue") as? HealthIssueItem
            }) as HealthIssueItem

            // The non-null assertion throws if the item has no healthIssue or that issue has null
            // errors.
            errors = healthIssueItem?.healthIssue?.errors!!
        }
        errorAdapter.setItems(errors)
        // The callback gets the row position, which is ignored, and the Error. That Error can go
        // into putExtra as a Serializable, the same type this screen reads it back as.
        errorAdapter.setOnItemClick { _: Int, data: Error ->
            startActivity(
                Intent(
                    this,
                    ErrorCodeDetailActivity::class.java
                ).putExtra("errorDetail", data)
            )
        }
    }
}

/*
 * Shows the socData list of a TooltipBean received in the intent extra "SOCItem", using
 * OBDParameterAdapter in a RecyclerView. The optional "SOCTitle" extra sets the toolbar title.
 * When socData is null, the no-data view is shown instead of the list.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.View
import welratec.trakzee.adapter.OBDParameterAdapter
import welratec.trakzee.databinding.ActivitySocBinding
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class SOCActivity : BaseActivity<ActivitySocBinding>(ActivitySocBinding::inflate) {
    override fun getDefaultActionItem(): UserActionItem = UserActionItem(screenId = "",
        )
    private lateinit var adapter: OBDParameterAdapter
    /**
     * Must be present in the intent, because the !! below throws when the extra is missing before
     * the adapter is built.
     */
    private lateinit var tooltipBean: TooltipBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        setupToolbar()
        enableHomeButton()
        //intent
        intent?.let { bundle ->

            tooltipBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and up read the extra through the typed overload, while older versions
                // use the deprecated call with a cast.
                bundle.getSerializableExtra("SOCItem", TooltipBean::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                (intent.getSerializableExtra("SOCItem") as? TooltipBean)!!
            }

            // Without this extra, setActionBarTitle is never called here.
            var title = bundle.getStringExtra("SOCTitle")
            title?.let {
                setActionBarTitle(it)
            }
        }
        adapter = OBDParameterAdapter()
        binding.recyclerView.setAdapter(adapter)

        //OBD data
        val socItems = tooltipBean.socData
        // Only a null list shows the no-data view; an empty list is still passed to the adapter.
        if (socItems != null) {
            adapter.setItems(socItems)
        } else {
            binding.noData.root.visibility = View.VISIBLE
        }
    }
}

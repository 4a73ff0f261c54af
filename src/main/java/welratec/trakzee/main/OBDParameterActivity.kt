/*
 * Shows one vehicle's engine parameters. On create it takes the vehicle id and title from the
 * intent, builds a drag-reorderable ObdData list and a six-column icon grid, then fetches the
 * health-issue detail over the network. The response fills the error-total panel, which opens
 * ErrorCodeListActivity on tap, along with the list and the grid; a failed request hides both
 * panels. After a reorder the adapter's orderListener sends the codes, joined by commas, to
 * TooltipViewModel, whose LiveData result hides the progress hud and reports any error.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.ObdIconAdapter
import welratec.trakzee.adapter.ObdSingleVehicleAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityObdParameterBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.main.healthissue.ErrorCodeListActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.ObdData
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.dragablerecycler.OnStartDragListener
import welratec.trakzee.widget.dragablerecycler.SimpleItemTouchHelperCallback

class OBDParameterActivity :
    BaseActivity<ActivityObdParameterBinding>(ActivityObdParameterBinding::inflate),
    OnStartDragListener {
    private val viewModel: TooltipViewModel by viewModels()

    private lateinit var singleVehicleAdapter: ObdSingleVehicleAdapter
    private lateinit var iconAdapter: ObdIconAdapter
    /**
     * Read from the "ObdParameterItem" extra and sent as vehicle_id; it stays 0 when the extra is
     * missing.
     */
    private var parameterItem = 0
    private var itemTouchHelper: ItemTouchHelper? = null

    private fun initViews() {
        setupToolbar()
        enableHomeButton()
        // This is the fallback title, which the "ObdParameterTitle" extra replaces when it is
        // present.
        setActionBarTitle(getString(R.string.obd_parameter))
        intent?.let { intent ->
            parameterItem = intent.getIntExtra("ObdParameterItem", 0)
            intent.getStringExtra("ObdParameterTitle")?.let {
                setActionBarTitle(it)
            }
        }

        singleVehicleAdapter = ObdSingleVehicleAdapter(this, this).apply {
            // The new order is saved as a comma-joined code string; for example, codes A, B, C
            // dragged into C, A, B are saved as "C,A,B".
            orderListener = { list: ArrayList<ObdData> ->
                val tempList = ArrayList<String>()
                list.forEach {
                    tempList.add(it.code)
                }
                viewModel.saveSortedObdParameter(TextUtils.join(",", tempList))
            }
        }
        binding.firstList.adapter = singleVehicleAdapter
        // The callback wraps the adapter so that move gestures reach it, and attaching the helper
        // makes dragging live on firstList.
        val callback = SimpleItemTouchHelperCallback(singleVehicleAdapter)
        itemTouchHelper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(binding.firstList)
        }

        iconAdapter = ObdIconAdapter(this)
        binding.secondList.layoutManager = GridLayoutManager(this, 6)
        binding.secondList.adapter = iconAdapter

        // This must run after both adapters exist, because onSuccess writes to these lateinit
        // fields.
        loadHealthIssues()
        // Every save result hides the progress hud, and an error result is shown to the user.
        viewModel.sortedObdParameterLiveData.observe(this) {
            hideProgress()
            if (it is Result.Error) {
                it.showResultError(this)
            }
        }
    }

    /**
     * The adapter, built with this activity as its listener, starts row drags here; nothing
     * happens while itemTouchHelper is still null.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    private fun loadHealthIssues() {
        // With no network the settings screen opens and no request or progress hud starts.
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        showProgressHud()
        val param = BaseParameter.toJsonObject(
            "vehicle_id" to parameterItem,
            "user_id" to sessionHelper.userId,
            "project_id" to sessionHelper.selectedProjectId
        )
        // The request runs on the io scheduler and the callbacks run on the main thread, because
        // they touch views.
        vtsService.getHealthIssueDetail(param).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<HealthIssueItem>>(this@OBDParameterActivity) {
                override fun onSuccess(response: ApiResponse<HealthIssueItem>) {
                    // The panel is shown first and hidden again only when errors is null; a null
                    // healthIssue leaves it visible with its label unchanged.
                    binding.firstPanel.visibility = View.VISIBLE

                    val item = response.data
                    item?.healthIssue?.let { healthIssue ->
                        if (healthIssue.errors != null) {
                            // Grouped with two decimals, so 1234.5 shows as "1,234.50" in a US
                            // locale.
                            binding.firstLabel.text = String.format(
                                Locale.getDefault(),
                                "%,.2f",
                                healthIssue.total
                            )
                            // The whole HealthIssueItem is passed on, so putExtra requires it to
                            // be Serializable or Parcelable.
                            binding.firstPanel.setOnClickListener {
                                startActivity(
                                    Intent(
                                        this@OBDParameterActivity,
                                        ErrorCodeListActivity::class.java
                                    ).putExtra("healthIssue", item)
                                )
                            }
                        } else {
                            binding.firstPanel.visibility = View.GONE
                        }
                    }

                    // A null obdData becomes an empty list, which clears the adapter's rows.
                    val newData = ArrayList<ObdData>()
                    val obdData = item?.obdData ?: ArrayList()
                    newData.addAll(obdData)
                    singleVehicleAdapter.setItems(newData)

                    val obdParametersIcon = item?.obdParametersIcon
                    // With no icons only the grid is hidden, not secondPanel.
                    if (obdParametersIcon != null) {
                        iconAdapter.setItems(obdParametersIcon)
                    } else binding.secondList.visibility = View.GONE
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // Both panels are hidden after the base error handling.
                    binding.firstPanel.visibility = View.GONE
                    binding.secondPanel.visibility = View.GONE
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Engine Parameters")
    }
}

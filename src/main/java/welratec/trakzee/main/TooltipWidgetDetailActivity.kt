/*
 * Shows the detail view for one tooltip widget passed in through the launching Intent, choosing
 * the list adapter from the widget's categoryId and falling back to the general detail adapter.
 * The general adapter always receives the full widget list, and sub-widget tabs narrow it through
 * filterWidgets. For category 73, the back button loads document types through the view model, and
 * the observer launches the document dialog for a result. A RESULT_OK from that dialog closes this
 * screen too. For categories 96 and 97, clicking an item opens an event detail screen for the
 * vehicle.
 */
package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipTankerDoorAdapter
import welratec.trakzee.adapter.tooltip.TooltipTrailerDocumentDetailAdapter
import welratec.trakzee.adapter.tooltip.TooltipWidgetDetailAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipWidgetDetailBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.reports.adas.AdasDmsObjectDetail
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity
import welratec.trakzee.school.adapter.TooltipTripAdapter
import welratec.trakzee.school.adapter.TripInfoItem
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * Also implements the document download callback used by the category 73 adapter.
 */
class TooltipWidgetDetailActivity : BaseActivity<ActivityTooltipWidgetDetailBinding>(ActivityTooltipWidgetDetailBinding::inflate),
    TooltipTrailerDocumentDetailAdapter.DownloadDocumentListener {
    /**
     * Built in onCreate before any branch, because it is fed widget data and wired to tabs and
     * clicks whatever category is shown.
     */
    private lateinit var mTooltipWidgetDetailAdapter: TooltipWidgetDetailAdapter
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0L
    private val viewModel: AddObjectViewModel by viewModels()
    private var vehicleNumber: String = ""
    /**
     * Publicly readable but only replaced in onCreate; it stays an empty WidgetTooltipData when
     * the extra is missing or of another type.
     */
    var tooltipWidgetData = WidgetTooltipData()
        private set
    /**
     * Registered as a field initializer so the launcher exists before the activity is started. A
     * RESULT_OK from the launched screen closes this one as well.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onBackPressedDispatcher.onBackPressed()
            }
        }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Tooltip Widget Detail Screen")
    }

    /**
     * The adapter hands over a file path, and the utility opens it in this activity's context.
     */
    override fun onDownload(filePath: String) {
        Utility.openFile(this@TooltipWidgetDetailActivity, filePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTooltipWidgetDetailAdapter = TooltipWidgetDetailAdapter(this)
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        vehicleNumber = intent.getStringExtra("vehicle_number") ?: ""
        imeiNo = intent.getLongExtra("imeiNo", 0L)
        // On API 33 and above the typed getSerializableExtra overload is used, and older versions
        // use a safe cast. Both paths end in the elvis default.
        tooltipWidgetData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "tooltipWidgetData", WidgetTooltipData::class.java
            )
        } else {
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipData
        } ?: WidgetTooltipData()
        binding.apply {
            label.text = tooltipWidgetData.label
            when (tooltipWidgetData.categoryId) {
                // Category 102 lists the widgets with the tanker door adapter. The title text is
                // visible only when that list is empty, and the recycler only when it has rows.
                102 -> {
                    val trailerDoorAdapter = TooltipTankerDoorAdapter()
                    recyclerView.adapter = trailerDoorAdapter
                    tooltipWidgetData.widgets?.let {
                        trailerDoorAdapter.setItems(it)
                    }
                    titleText.isVisible = trailerDoorAdapter.itemCount == 0
                    recyclerView.isVisible = trailerDoorAdapter.itemCount > 0
                }

                // Category 119 reads the JSON array in the value of the first widget keyed
                // "trip_data". With no such widget, "[]" is parsed, giving an empty list. A JSON
                // null makes fromJson return null, which the safe cast turns into an empty list
                // too.
                119 -> {
                    val tripAdapter = TooltipTripAdapter(true)
                    recyclerView.adapter = tripAdapter
                    val tripValue =
                        tooltipWidgetData.widgets?.firstOrNull { it.keyItem == "trip_data" }?.value ?: "[]"
                    val typeToken = object : TypeToken<ArrayList<TripInfoItem>>() {}.type
                    val alTripData = Gson().fromJson<ArrayList<TripInfoItem>>(
                        tripValue,
                        typeToken
                    ) as? ArrayList<TripInfoItem> ?: arrayListOf()
                    tripAdapter.setItems(alTripData)
                }

                // Category 73 shows the documents of the first widget keyed "object_document", or
                // none. Pressing backButton requests document types and shows a progress HUD; the
                // observer set up below hides it and continues.
                73 -> {
                    val adapter = TooltipTrailerDocumentDetailAdapter(this@TooltipWidgetDetailActivity, this@TooltipWidgetDetailActivity)
                    recyclerView.adapter = adapter
                    adapter.setDocumentList(tooltipWidgetData.widgets?.filter {
                        it.keyItem == "object_document"
                    }?.firstOrNull()?.documents ?: arrayListOf())
                    titleText.isVisible = adapter.itemCount == 0
                    recyclerView.isVisible = adapter.itemCount > 0

                    backButton.setOnClickListener {
                        viewModel.loadObjectDocumentTypes()
                        showProgressHud()
                    }
                }

                else -> {
                    recyclerView.adapter = mTooltipWidgetDetailAdapter
                }

            }
            tooltipWidgetData.widgets?.let {
                // The widgets are copied into a new ArrayList<Any>, the element type the adapter's
                // update takes.
                mTooltipWidgetDetailAdapter.updateWidgetData(ArrayList<Any>(it))
            }
            // Tabs are set up after the adapter has the full list, so selecting the first tab
            // replaces it with that sub-widget's filtered rows.
            setupTabs()

            icon.setImageResource(
                Utility.getCategoryIcon(
                    tooltipWidgetData.categoryId,
                    tooltipWidgetData.widgetStatusValue.toString()
                )
            )
            filterButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            // 96 opens ADAS events, 97 opens DMS events
            mTooltipWidgetDetailAdapter.onItemClick = { adapterPosition: Int, adasItem: Any ->
                if ((adasItem as Widgets).isClickable && (tooltipWidgetData.categoryId == 96 || tooltipWidgetData.categoryId == 97)) {
                    val eventType = if (tooltipWidgetData.categoryId == 96) "ADAS" else "DMS"
                    val item = AdasDmsObjectSummaryItem().apply {
                        this.vehicleID = vehicleId
                        this.vehicleNo = vehicleNumber
                        this.entityId = imeiNo.toString()
                    }
                    startActivity(
                        Intent(this@TooltipWidgetDetailActivity, AdasDmsObjectDetail::class.java)
                            .putExtra("adas_dms_object_summary_data", item)
                            .putExtra("from_tooltip", true)
                            .putExtra("event_type", eventType)
                            .putExtra("from", calendarFrom.time.time)
                            .putExtra("to", calendarTo.time.time)
                            .putExtra("datePosition", 1),
                    )
                }
            }
            // Runs on each new document-type result: the progress is hidden first. Success stores
            // the types in sessionHelper before the dialog opens, and the dialog receives
            // vehicle_id and from_tooltip. Other Result states are ignored.
            viewModel.objectDocumentTypeData.observe(this@TooltipWidgetDetailActivity) { res ->
                hideProgress()
                when (res) {
                    is Result.Success -> {
                        sessionHelper.setDocumentTypes(res.data as ArrayList<DefaultItem>)
                        activityLauncher.launch(
                            Intent(
                                this@TooltipWidgetDetailActivity,
                                ObjectDocumentDialogActivity::class.java
                            )
                                .putExtra("from_tooltip", true)
                                .putExtra(
                                    "vehicle_id",
                                    vehicleId
                                )
                        )
                    }

                    is Result.Error -> res.showResultError(this@TooltipWidgetDetailActivity)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Clears the shared Constants.arrangementItems list and unregisters the launcher before the
     * base teardown.
     */
    override fun onDestroy() {
        Constants.arrangementItems.clear()
        activityLauncher.unregister()
        super.onDestroy()
    }


    /**
     * Tabs are added with setSelected false, so none is selected until the explicit selection at
     * the end. The listener is registered before that, so selecting tab 0 runs filterWidgets for
     * its sub-widget id.
     */
    private fun setupTabs() {
        binding.tabLayout.isVisible = !tooltipWidgetData.subWidget.isNullOrEmpty()
        tooltipWidgetData.subWidget?.let {
            // Add a tab for each sub widget
            for (tab in it) {
                // The indicator colour is reset for every sub-widget, so the last one in the list
                // decides it. Its colour string goes to Color.parseColor, which throws on a
                // non-empty string it cannot parse. An empty colour uses R.color.y3.
                binding.tabLayout.setSelectedTabIndicatorColor(
                    if ((tab.color.isNotEmpty())) Color.parseColor(tab.color) else ContextCompat.getColor(
                        this@TooltipWidgetDetailActivity, R.color.y3
                    )
                )
                if (tab.color.isNotEmpty()) {
                    binding.tabLayout.setTabTextColors(
                        ContextCompat.getColor(
                            this@TooltipWidgetDetailActivity,
                            R.color.X5
                        ), ContextCompat.getColor(this@TooltipWidgetDetailActivity, R.color.C6)
                    )
                }
                // The subWidgetId is stored as the tab's tag; onTabSelected reads it back and
                // ignores tabs whose tag is not an Int.
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setTag(tab.subWidgetId).setText(tab.label), false
                )
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Filter the widgets by the selected tab's sub widget id
                    val subWidgetId = it.tag as? Int
                    subWidgetId?.let { id ->
                        filterWidgets(id)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Select the first tab by default
        if (!tooltipWidgetData.subWidget.isNullOrEmpty() && tooltipWidgetData.subWidget?.size ?: 0 > 0) {
            binding.tabLayout.isVisible = true
            binding.tabLayout.getTabAt(0)?.select()
        }
    }

    /**
     * Keeps only widgets whose subWidgetId matches the tab. For example, tab id 2 with widgets of
     * ids 1, 2, 2 shows two rows. A null widget list or a failed ArrayList cast shows an empty
     * list.
     */
    private fun filterWidgets(selectedSubWidgetId: Int) {
        mTooltipWidgetDetailAdapter.updateWidgetData((tooltipWidgetData.widgets?.filter {
            it.subWidgetId == selectedSubWidgetId
        } as? ArrayList<Any>) ?: arrayListOf())
    }
}

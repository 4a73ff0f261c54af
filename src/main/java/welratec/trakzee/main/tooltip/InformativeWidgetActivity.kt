/*
 * Shows a vehicle's tooltip widgets as a list of cards, and sends each tap to a detail screen
 * chosen by the card's category id. On create it reads the vehicle id and number from the
 * launching intent, sets up the toolbar and adapter, asks the view model for tooltip data and
 * observes the result. Each successful result replaces tooltipBean, rebuilds the category map and
 * then orders the cards by a saved arrangement, or by the view model's default sequence. The
 * document and arrangement screens are opened for a result, and RESULT_OK from either sends a
 * fresh request, so the list reloads through the same observer.
 */
package welratec.trakzee.main.tooltip

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welratec.trakzee.R
import welratec.trakzee.adapter.card.InformativeWidgetAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityInformativeWidgetBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.OBDParameterActivity
import welratec.trakzee.main.TPMSActivity
import welratec.trakzee.main.TooltipDetailMultipleWidgetActivity
import welratec.trakzee.main.TooltipDocumentDetailActivity
import welratec.trakzee.main.TooltipWidgetDetailActivityV2
import welratec.trakzee.main.singlevehicle.BLEAccessoriesActivity
import welratec.trakzee.main.singlevehicle.EyeBeaconLiveDataActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TooltipWidgetArrangementItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity

class InformativeWidgetActivity :
    BaseActivity<ActivityInformativeWidgetBinding>(ActivityInformativeWidgetBinding::inflate) {

    /**
     * Stays 0 when the intent has no "vehicleId" extra; it is sent with every data request and
     * handed to the TPMS, OBD, BLE and beacon screens.
     */
    private var vehicleId: Int = 0
    private var vehicleNo = ""
    /**
     * Null until the first successful result, so taps before then pass a null vehicle_info and an
     * imeiNo of 0L.
     */
    private var tooltipBean: TooltipBeanV2? = null
    private val viewModel by viewModels<TooltipViewModelV2>()
    private val adapter = InformativeWidgetAdapter()

    /**
     * Holds one entry per categoryId; if the response repeats a category, the later entry
     * overwrites the earlier one.
     */
    private val widgetDataByCategory = mutableMapOf<Int, WidgetTooltipDataV2>()
    private var widgetArrangement = arrayListOf<TooltipWidgetArrangementItem>()

    private fun setupScreen() {
        setupToolbar()
        enableHomeButton()
        setToolbarTitle(vehicleNo)

        binding.toolbarBack.toolbar.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.P0)
        binding.toolbarBack.toolbar.setContentInsetsRelative(0, 0)
        binding.toolbarBack.toolbar.setContentInsetStartWithNavigation(0)

        binding.recyclerView.adapter = this.adapter
        // Only the -2 and -1 branches reach the shared analytics log at the end, because every
        // other path returns early and logs its own event, if any.
        adapter.setOnItemClickListener { item ->
            val analyticsEvent: String
            if (item.categoryId == -2) {
                val intentTPMS = Intent(this, TPMSActivity::class.java)
                intentTPMS.putExtra("vehicleId", this.vehicleId)
                startActivity(intentTPMS)
                analyticsEvent = "tooltip_tpms_detail"
            } else if (item.categoryId == -1) {
                val intentOBD = Intent(this, OBDParameterActivity::class.java)
                // The OBD screen gets the vehicle id under the "ObdParameterItem" key, not
                // "vehicleId".
                intentOBD.putExtra("ObdParameterItem", this.vehicleId)
                intentOBD.putExtra("ObdParameterTitle", Utility.getLabel("2032", item.label))
                startActivity(intentOBD)
                analyticsEvent = "tooltip_engine_parameter_detail"
            } else {
                when (item.categoryId) {
                    73 -> {
                        logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_documents", "2032")
                        // Started for a result so that RESULT_OK from the document screen reloads
                        // the widget data.
                        documentLauncher.launch(
                            Intent(
                                this,
                                TooltipDocumentDetailActivity::class.java
                            ).putExtra(
                                "tooltipWidgetData",
                                item
                            ).putExtra("vehicle_info", tooltipBean?.vehicleInfo)
                        )
                        return@setOnItemClickListener
                    }
                }
                // Categories 145 and 117 open their own live screens and return; 131 and 118 fall
                // through to the multi-widget detail below, both logged as
                // "tooltip_eye_sensor_detail".
                if (item.categoryId == 131 || item.categoryId == 117 || item.categoryId == 145 || item.categoryId == 118) {
                    when (item.categoryId) {
                        145 -> {
                            val intent = Intent(this, BLEAccessoriesActivity::class.java)
                            intent.putExtra("vehicleId", this.vehicleId)
                            intent.putExtra("imeiNo", tooltipBean?.vehicleInfo?.imeiNo ?: 0L)
                            startActivity(intent)
                            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_ble_accessories", "2032")
                            return@setOnItemClickListener
                        }

                        117 -> {
                            val intent = Intent(this, EyeBeaconLiveDataActivity::class.java)
                            intent.putExtra("vehicleId", this.vehicleId)
                            intent.putExtra("imeiNo", tooltipBean?.vehicleInfo?.imeiNo ?: 0L)
                            startActivity(intent)
                            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_eye_beacon_detail", "2032")
                            return@setOnItemClickListener
                        }
                    }
                    // A null widget list does nothing at all, while an empty one shows a toast
                    // instead of opening the detail.
                    item.widgets?.let {
                        if (it.size > 0) {
                            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_eye_sensor_detail", "2032")
                            startActivity(
                                Intent(this, TooltipDetailMultipleWidgetActivity::class.java)
                                    .putExtra("tooltipWidgetData", item)
                                    .putExtra("vehicle_info", tooltipBean?.vehicleInfo)
                            )
                        } else {
                            showShortToast(getString(R.string.ez))
                        }
                    }
                } else {
                    // Only the listed categories log an event; any other id opens the detail
                    // without one.
                    when (item.categoryId) {
                        65 -> {
                            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_driving_behaviour_detail", "2032")
                        }
                        66 -> {
                            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_object_information_detail", "2032")
                        }
                        71 -> {
                            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_gps_device_parameter_detail", "2032")
                        }
                        72 -> {
                            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_network_parameter_detail", "2032")
                        }
                        118 -> {
                            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_euro_sensor_detail", "2032")
                        }
                        131 -> {
                            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_eye_sensor_detail", "2032")
                        }
                    }
                    // Null and empty widget lists are handled the same way as in the multi-widget
                    // branch above.
                    item.widgets?.let {
                        if (it.size > 0) {
                            openWidgetDetailV2(item)
                        } else {
                            showShortToast(getString(R.string.ez))
                        }
                    }
                }
                return@setOnItemClickListener
            }
            logFirebaseAppFeaturesEvent("tooltip_detail_widget", analyticsEvent, "2032")
        }
        requestTooltipData()
        viewModel.mobileTooltipData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    this.tooltipBean = result.data
                    // Must run before loadAdapterData, which builds the card list only from this
                    // map.
                    mapWidgetsByCategory()
                    loadAdapterData()
                }

                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the activity is started.
     */
    private val documentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onDocumentResult(result)
        }

    private val arrangementLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onArrangementResult(result)
        }

    private fun requestTooltipData() {
        // Passes null for two arguments and "staticData" as the mode; results arrive only through
        // the mobileTooltipData observer.
        viewModel.getVehicleToolTipDataForMobile(this.vehicleId, null, null, "staticData")
        hideProgressHud()
    }

    /**
     * A cancelled or failed result leaves the current list as it is.
     */
    private fun onDocumentResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            requestTooltipData()
        }
    }

    private fun onArrangementResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            requestTooltipData()
        }
    }

    private fun openWidgetDetailV2(widgetTooltipData: WidgetTooltipDataV2) {
        startActivity(
            Intent(this, TooltipWidgetDetailActivityV2::class.java)
                .putExtra("tooltipWidgetData", widgetTooltipData)
                .putExtra("vehicle_info", tooltipBean?.vehicleInfo)
        )
    }

    private fun mapWidgetsByCategory() {
        // Cleared first so that categories missing from a newer response do not keep stale cards.
        this.widgetDataByCategory.clear()
        this.tooltipBean?.let {
            it.widgetTooltipData?.forEach { data ->
                this.widgetDataByCategory[data.categoryId] = data
            }
        }
    }

    private fun loadAdapterData() {
        // Reads the saved order from the session on every load, so a new order saved by the
        // arrangement screen takes effect on the reload that follows RESULT_OK.
        widgetArrangement = Gson().fromJson(
            sessionHelper.getTooltipConfigJson(),
            (object : TypeToken<ArrayList<TooltipWidgetArrangementItem?>?>() {}).type
        )
        // Fall back to the default widget sequence when no arrangement is saved
        if (widgetArrangement.size == 0) {
            widgetArrangement = Gson().fromJson(
                viewModel.getConfigJsonAndWidgetSequence().first,
                (object : TypeToken<ArrayList<TooltipWidgetArrangementItem?>?>() {}).type
            )
        }
        val listWidget: ArrayList<WidgetTooltipDataV2> = ArrayList()
        // The arrangement decides both order and membership. For example, with arrangement [65,
        // 72, 99] and data for 65, 66 and 72, the cards come out as 65 then 72; 99 has no data and
        // 66 is not listed, so neither is shown.
        for (icon in widgetArrangement) {
            if (widgetDataByCategory.containsKey(icon.categoryId)) {
                widgetDataByCategory[icon.categoryId]?.let {
                    listWidget.add(it)
                }
            }
        }

        // Cards -1 and -2 are added after the arranged cards, in that order, whenever the response
        // contains them.
        if (widgetDataByCategory.containsKey(-1)) {
            widgetDataByCategory[-1]?.let {
                listWidget.add(it)
            }
        }

        if (widgetDataByCategory.containsKey(-2)) {
            widgetDataByCategory[-2]?.let {
                listWidget.add(it)
            }
        }
        // OBD data becomes a card that carries only its id and label, with a null label turned
        // into ""; tapping it is routed by that id.
        tooltipBean?.obdData?.let {
            val widgetOBDData = WidgetTooltipDataV2().apply {
                this.categoryId = it.id
                this.label = it.label ?: ""
            }
            listWidget.add(widgetOBDData)
        }
        // TPMS data is added the same way and always comes last.
        tooltipBean?.tpmsData?.let {
            val widgetTPMDData = WidgetTooltipDataV2().apply {
                this.categoryId = it.id
                this.label = it.label ?: ""
            }
            listWidget.add(widgetTPMDData)
        }
        // Replaces whatever the adapter showed before with the newly built list.
        adapter.setItems(listWidget)
    }

    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem("Information Widget Screen Tooltip")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the intent extras are read and before the first data request.
        viewModel.updateWidgetJsonDataIntoWidgetRights()
        // Missing extras fall back to 0 and an empty title.
        intent?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo") ?: ""
        }
        setupScreen()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.p, menu)
        // The settings item is shown only when the app rule allows object tooltip settings.
        menu.findItem(R.id.qr).isVisible =
            this.sessionHelper.getAppRule().isShowObjectTooltipSettings
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.qr) {
            // Opened for a result, so a saved arrangement sends a new request and reorders the
            // list.
            arrangementLauncher.launch(
                Intent(this, TooltipWidgetArrangementActivityV2::class.java).putExtra("static", "static")
            )
        }
        // Every item, including the home button, still goes through the base handler.
        return super.onOptionsItemSelected(item)
    }

}

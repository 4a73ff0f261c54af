/*
 * Presents a filter dialog where the user picks one company, one device type and one status, then
 * hands the chosen values to a caller-supplied callback. The init block builds the UI, wires the
 * toolbar, radio group and search view, and starts a network load of device types. A single
 * recycler view is shared, and the radio group decides which of the three adapters it shows.
 * Search text filters the company or device-type adapter, whichever is active. Applying stores the
 * choices and fires the callback, while navigating back restores the last applied choices before
 * dismissing.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter.FilterListener
import android.widget.RadioGroup
import android.widget.RadioGroup.OnCheckedChangeListener
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.kaopiz.kprogresshud.KProgressHUD
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.Arrays
import welratec.trakzee.R
import welratec.trakzee.adapter.AddGeofenceFilterAdapter
import welratec.trakzee.adapter.FilterDeviceTypeAdapter
import welratec.trakzee.databinding.FilterFragmentDeviceTypeBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FilterDialogScheduleCommand(context: FragmentActivity) : BaseFilterDialog(context),
    OnCheckedChangeListener {
    private lateinit var binding: FilterFragmentDeviceTypeBinding

    /**
     * Receives the company id, the device type id and the status as a position from
     * statusAdapter.getSelectedIndex(), not as the status text kept in selectedStatus.
     */
    private var selectionCallback: ((companyId: String, deviceTypeId: String, status: Int) -> Unit)? =
        null
    private lateinit var deviceTypeProgressHud: KProgressHUD
    private val session: SessionHelper = SessionHelper(context)
    private val deviceTypes = ArrayList<DeviceTypeItem>()
    /**
     * These three hold the last applied values, which commitSelection restores, and the two ids
     * are parsed with toInt, so they must stay plain integer strings.
     */
    private var companyId = "0"
    private var deviceTypeId = "-1"
    private var selectedStatus = ""
    private lateinit var deviceTypeAdapter: FilterDeviceTypeAdapter
    private lateinit var statusAdapter: AddGeofenceFilterAdapter

    init {
        binding = FilterFragmentDeviceTypeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.getRoot())
        bindSearchView(binding.searchView)

        binding.toolbarBack.toolbar.setTitle(mContext.getString(R.string.filter))
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_apply)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener { menuItem: MenuItem ->
            if (menuItem.getItemId() == R.id.action_apply) {
                // The status is read before validation but stored only after both checks pass and
                // a connection is available.
                val status = statusAdapter.getSelectedItem()
                // An empty id string means nothing is selected, and returning early keeps the
                // dialog open with a toast.
                if (companyAdapter.getSelectedIdsString() == "") {
                    Utility.showShortToast(getContext(), getContext().getString(R.string.please_select_company))
                    return@OnMenuItemClickListener false
                }
                if (deviceTypeAdapter.getSelectedIds() == "") {
                    Utility.showShortToast(getContext(), getContext().getString(R.string.please_select_device_type))
                    return@OnMenuItemClickListener false
                }
                // Without a connection nothing is stored or dismissed, so the previously applied
                // values stay in effect.
                if (NetworkHelper.isInternetAvailable(getContext())) {
                    companyId = companyAdapter.getSelectedIdsString()
                    deviceTypeId = deviceTypeAdapter.getSelectedIds()
                    selectedStatus = status
                    this.selectionCallback?.let {
                        it.invoke(
                            companyId,
                            deviceTypeId,
                            statusAdapter.getSelectedIndex()
                        )
                    }
                    Utility.hideKeyboard(getContext(), binding.searchView)
                    if (isShowing()) dismiss()
                } else
                    Toast.makeText(getContext(), getContext().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                        .show()
            }
            // The listener returns false on every path, including a successful apply.
            false
        })

        // The navigation icon discards unapplied changes by rolling the adapters back to the
        // stored selection.
        binding.toolbarBack.toolbar.setNavigationOnClickListener(View.OnClickListener { v: View? ->
            commitSelection()
        })

        deviceTypeProgressHud = KProgressHUD.create(mContext)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0f)

        binding.radioGroup.setOnCheckedChangeListener(this)
        val layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.setLayoutManager(layoutManager)

        // Single selection keeps each choice to one item, which matches commitSelection parsing
        // each stored id with toInt.
        companyAdapter.setSingleSelection(true)
        deviceTypeAdapter = FilterDeviceTypeAdapter(mContext)
        deviceTypeAdapter.setSingleSelection(true)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        deviceTypeAdapter.addFilterConsumers(object :
            BaseRecyclerAdapter.FilterConsumer<DeviceTypeItem> {
            override fun apply(item: DeviceTypeItem): String {
                // Device-type search matches on deviceModel, and the !! throws if any filtered
                // item has a null deviceModel.
                return item.deviceModel!!
            }
        })

        statusAdapter = AddGeofenceFilterAdapter()
        val optionValues = mContext.resources.getStringArray(R.array.status_array)
        statusAdapter.setItems(ArrayList(Arrays.asList(*optionValues)))
        // The initial status is whatever the adapter reports as selected after setItems, and it
        // becomes the applied value before any user action.
        selectedStatus = statusAdapter.getSelectedItem()
        statusAdapter.setSelectedItem(selectedStatus)

        reloadFilters()
        binding.firstRadioButton.setChecked(true)
        loadDeviceTypes()
    }

    fun getBinding(): FilterFragmentDeviceTypeBinding {
        return binding
    }

    fun setSelectionCallback(callback: (String, String, Int) -> Unit) {
        this.selectionCallback = callback
    }

    /**
     * Clearing the query on dismiss means the next showing starts with unfiltered lists.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    // Restores the last applied selection before closing
    private fun commitSelection() {
        // toInt throws NumberFormatException if a stored id is not a plain integer, for example a
        // list of several ids.
        companyAdapter.selectCompany(companyId.toInt())
        deviceTypeAdapter.setSelectedDeviceModelId(deviceTypeId.toInt())
        statusAdapter.setSelectedItem(selectedStatus)
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing()) dismiss()
    }

    override fun onBackPressed() {
        // The base back handling may close the dialog first, and the isShowing check in
        // commitSelection then skips a second dismiss.
        super.onBackPressed()
        commitSelection()
    }

    private fun loadDeviceTypes() {
        // The HUD is dismissed on every outcome: a response, an exception, or no connection.
        deviceTypeProgressHud.show()
        if (NetworkHelper.isInternetAvailable(context)) {
            val service = MyRetrofit.createRetrofit(session.getBaseUrl(), session.userId, session.selectedProjectId)
                .create(VtsService::class.java)
            activity.lifecycleScope.launch {
                try {
                    val response = service.getGPSDeviceModel(session.userId, "0", "0")
                    deviceTypeProgressHud.dismiss()
                    // An unsuccessful response or null data leaves the device-type list untouched.
                    if (response.isSuccess) response.data?.let {
                        deviceTypes.clear()
                        deviceTypes.addAll(it)
                        deviceTypeAdapter.addItems(deviceTypes)
                        // This reapplies the stored device type, so the selection still shows when
                        // the items arrive after the dialog has opened.
                        deviceTypeAdapter.setSelectedDeviceModelId(deviceTypeId.toInt())
                    }
                } catch (e: Exception) {
                    // The exception is swallowed, so a failed load leaves the list empty with no
                    // message.
                    deviceTypeProgressHud.dismiss()
                }
            }
        } else deviceTypeProgressHud.dismiss()
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        /**
         * Submitting is consumed without extra work because filtering already runs on every text
         * change.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            return true
        }

        override fun onQueryTextChange(str: String): Boolean {
            val id = binding.radioGroup.getCheckedRadioButtonId()
            // The status tab is not filtered here, and its search view is hidden in
            // onCheckedChanged.
            if (id == R.id.rb_company) companyAdapter.getFilter()
                .filter(str, TextChangeListener()) else if (id == R.id.rb_device_type) deviceTypeAdapter.getFilter()
                .filter(str, TextChangeListener())
            return true
        }
    }

    private inner class TextChangeListener : FilterListener {
        override fun onFilterComplete(count: Int) {
            // A filter result of zero items shows the no-data layout, and any other count hides
            // it.
            binding.layNoData.root
                .setVisibility(if (count == 0) View.VISIBLE else View.GONE)
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The query is reset on every tab switch so a search typed for one list does not carry
        // over to the next.
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.searchView.setVisibility(View.VISIBLE)
        // The no-data layout stays invisible until a filter run reports its count.
        binding.layNoData.root.setVisibility(View.INVISIBLE)
        if (group != null && group.getCheckedRadioButtonId() == R.id.rb_company) {
            companyAdapter.clearFilter()
            binding.recyclerView.setAdapter(companyAdapter)
            // The list scrolls to the selection only when exactly one item is selected.
            if (companyAdapter.getSelectedCount() == 1)
                binding.recyclerView.smoothScrollToPosition(companyAdapter.getFirstSelectedIndex())
        } else if (group != null && group.getCheckedRadioButtonId() == R.id.rb_device_type) {
            deviceTypeAdapter.clearFilter()
            binding.recyclerView.setAdapter(deviceTypeAdapter)
            if (deviceTypeAdapter.getSelectedCount() == 1)
                binding.recyclerView.smoothScrollToPosition(deviceTypeAdapter.getFirstCheckedIndex())
        } else if (group != null && group.getCheckedRadioButtonId() == R.id.rb_status) {
            // The status list cannot be searched, so the search view is hidden while it is shown.
            binding.recyclerView.setAdapter(statusAdapter)
            binding.searchView.setVisibility(View.GONE)
        }
    }
}

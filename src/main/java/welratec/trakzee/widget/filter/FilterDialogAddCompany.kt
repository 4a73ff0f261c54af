/*
 * Shows a filter dialog where the user picks a country and a state, then passes both ids back
 * through a callback. The init block sets up the toolbar, radio group and recycler view. When the
 * device is online, it asks AddCompanyViewModel for the country and state lists and observes both
 * LiveData results, putting an "All" item with id "0" at the top of each list. The checked radio
 * button decides which adapter the recycler view shows and which adapter's Filter gets the search
 * text. Apply checks both selections, calls FilterClickIntegration and closes the dialog.
 */
package welratec.trakzee.widget.filter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterCountryAdapter
import welratec.trakzee.adapter.FilterStateAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FilterFragmentCompanyBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.reports.BaseReportViewModel
import welratec.trakzee.viewmodel.AddCompanyViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * Works as the radio group's change listener and as a TextWatcher; onTextChanged filters the same
 * way as the SearchView's query listener.
 */
class FilterDialogAddCompany(context: FragmentActivity, private val integration: FilterClickIntegration?, private val screenId: Int = 0):BaseFilterDialog(context, screenId = screenId), RadioGroup.OnCheckedChangeListener,
    TextWatcher {
    private val binding = FilterFragmentCompanyBinding.inflate(LayoutInflater.from(context))

    private val states:ArrayList<SpinnerItem> =  arrayListOf()
    private val countries:ArrayList<SpinnerItem> =  arrayListOf()
    /**
     * "0" is the same id as the "All" entry that the observers insert at position 0.
     */
    private var selectedCountryId: String = "0"
    private var selectedStateId: String = "0"

    private lateinit var reportViewModel:BaseReportViewModel
    private lateinit var addCompanyViewModel: AddCompanyViewModel
    private lateinit var countryAdapter: FilterCountryAdapter
    private lateinit var stateAdapter: FilterStateAdapter

    /**
     * A fun interface, so callers can pass a lambda that takes the chosen country id and state id.
     */
    fun interface FilterClickIntegration {
        fun onSelected(countryId: String, stateId: String)
    }

    init {
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.radioGroup.setOnCheckedChangeListener(this)
        val manager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager  = manager
        reportViewModel = ViewModelProvider(activity).get(BaseReportViewModel::class.java)
        addCompanyViewModel  = ViewModelProvider(activity).get(AddCompanyViewModel::class.java)
        countryAdapter = FilterCountryAdapter(activity)
        stateAdapter = FilterStateAdapter(activity)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        binding.toolbarBack.toolbar.title = activity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_filter)
        // The listener returns false for every menu item, including apply, after submitSelection
        // has run.
        binding.toolbarBack.toolbar.setOnMenuItemClickListener {
            if(it.itemId == R.id.action_apply) {
                submitSelection()
            }
            false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            closeDialog()
        }
        reloadFilters()
        // Checking this button fires onCheckedChanged through the listener set above, and that
        // call attaches an adapter to the recycler view based on the checked id.
        binding.firstRadioButton.isChecked = true
        onSelectionChanged = {
            updateLabels()
        }
        countryAdapter = FilterCountryAdapter(activity)
        countryAdapter.setChildCheckListener (object : FilterCountryAdapter.OnChildCheckCountryChange {

        })
        stateAdapter = FilterStateAdapter(activity)
        stateAdapter.setChangeListener (object : FilterStateAdapter.OnChildCheckStateChange {

        })
        selectedCountryId = countryAdapter.getSelectedSpinnerId().orEmpty()
        selectedStateId = stateAdapter.getSelectedId()

        // Each request turns the progress indicator on, and the matching observer below turns it
        // off when a result arrives. When offline, a toast is shown and no request is made.
        if(NetworkHelper.isInternetAvailable(context)){
            addCompanyViewModel.fetchCountryData()
            showProgress(true)
        }else{
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }
        if(NetworkHelper.isInternetAvailable(context)){
            // The state request uses the country id read from the country adapter just above.
            addCompanyViewModel.fetchStateData(selectedCountryId.toInt())
            showProgress(true)
        }else{
            Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
        }

        // The observer is tied to the activity's lifecycle. It empties the backing list and the
        // adapter before handling the result, so an Error leaves the country list empty.
        addCompanyViewModel.countryData.observe(activity){
            showProgress(false)
            countries.clear()
            countryAdapter.clearAll()
            when (it) {
                is Result.Success -> {
                    countries.addAll(addCompanyViewModel.countryItems)
                    // "All" is inserted after the fetched items are added, so it always sits
                    // first. For example, three fetched countries give four rows, with "All" at
                    // the top.
                    countries.add(0, SpinnerItem("0","All"))
                    countryAdapter.setSpinnerItems(countries)
                    updateLabels()

                }
                is Result.Error -> {
                    showToast(it.message)
                }
                else -> {}
            }
        }
        // Works like the country observer, but fills the state adapter through addItems.
        addCompanyViewModel.stateData.observe(activity){
            showProgress(false)
            states.clear()
            stateAdapter.clearAll()
            when (it) {
                is Result.Success -> {
                    states.addAll(addCompanyViewModel.stateItems)

                    states.add(0, SpinnerItem("0","All"))
                    stateAdapter.addItems(states)
                    updateLabels()
                }
                is Result.Error -> {
                    showToast(it.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Reads the current selections from the adapters. An empty id stops the submit with a toast,
     * and the country is checked before the state.
     */
    private fun submitSelection() {
        val selectedCountry = countryAdapter.getSelectedSpinnerId().orEmpty()
        val selectedState = stateAdapter.getSelectedId()

        if (selectedCountry == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_country))
            return
        }
        if (selectedState == "") {
            Utility.showShortToast(context, context.getString(R.string.please_select_state))
            return
        }
        // The selections are stored and passed to the callback only when the device is online. A
        // null integration skips the callback, but the dialog still closes.
        if (NetworkHelper.isInternetAvailable(context)) {
            integration?.let {
                isReady = false
                selectedCountryId = selectedCountry
                selectedStateId = selectedState
                it.onSelected(selectedCountry, selectedState)
            }
            Utility.hideKeyboard(context, binding.searchView)
            if (isShowing) {
                dismiss()
            }
            reloadFilters()
        } else {
            Toast.makeText(
                context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun closeDialog() {
        Utility.hideKeyboard(context, binding.searchView)
        if (isShowing) {
            dismiss()
        }
    }
    private fun updateLabels() {
        binding.firstRadioButton.text = activity.getString(R.string.country) + " "
        binding.secondRadioButton.text = activity.getString(R.string.state) + " "
    }
    override fun afterTextChanged(editable: Editable) {

    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Clears the query after the base dismiss, so the next time the dialog opens, the search
     * starts empty.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeDialog()
    }

    /**
     * Resets the search and hides the no-data layout, then clears the chosen adapter's filter
     * before attaching it, so its full list shows. Any checked id other than rbCountry selects the
     * state adapter.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.layNoData.root.visibility = View.INVISIBLE
        val adapter: BaseRecyclerAdapter<*, *> = when (group.checkedRadioButtonId) {
            R.id.rbCountry -> {
                countryAdapter.clearFilter()
                countryAdapter
            }
            else -> {
                stateAdapter.resetFilter()
                stateAdapter
            }
        }
        binding.recyclerView.adapter = adapter
    }
    /**
     * Sends the text to the Filter of whichever list is showing, using the same choice as
     * onQueryTextChange.
     */
    override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
        val filter: Filter = when (binding.radioGroup.checkedRadioButtonId) {
            R.id.rbCountry -> countryAdapter.filter
            else -> stateAdapter.filter
        }
        filter.filter(query, TextChangeListener())
    }

    private inner class MySearchChangeListener: SearchView.OnQueryTextListener {
        /**
         * Returns true, so the SearchView treats the submit as handled; it only hides the
         * keyboard.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(activity, binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            val filter: Filter = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rbCountry -> countryAdapter.filter
                else -> stateAdapter.filter
            }
            filter.filter(query, TextChangeListener())
            return true
        }
    }
    /**
     * count is the number of rows left after filtering. Zero shows the no-data layout; any other
     * count removes it with GONE.
     */
    private inner class TextChangeListener: Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.layNoData.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }


}

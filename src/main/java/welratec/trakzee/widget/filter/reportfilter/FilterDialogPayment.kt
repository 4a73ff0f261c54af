/*
 * A payment report filter dialog where the user picks an invoice type and then, as that type
 * requires, an admin, a reseller and a company, and the chosen ids go to a FilterClickIntegration.
 * The radio group switches one RecyclerView among four single-selection adapters, and the search
 * view filters whichever adapter is attached. Admin, reseller and company lists come from
 * PaymentViewModel LiveData; the reseller request uses the selected admin id and the company
 * request uses the selected reseller id, so the picks must be made in that order. Checks in the
 * adapters update the selected ids at once, but the submitted ids change only when apply succeeds,
 * and cancel restores the invoice type last applied.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.view.LayoutInflater
import android.view.View
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.FilterAdminAdapter
import welratec.trakzee.adapter.FilterInvoiceFor
import welratec.trakzee.adapter.FilterPaymentCompanyAdapter
import welratec.trakzee.adapter.FilterResellerAdapter
import welratec.trakzee.base.PaymentResult
import welratec.trakzee.databinding.FilterFragmentPaymentBinding
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.payment.PaymentViewModel
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * clickIntegration may be null; then applyFilter still validates, updates its submitted ids and
 * dismisses, but sends nothing.
 */
class FilterDialogPayment(
    private val baseActivity: BaseActivity<*>,
    private val clickIntegration: FilterClickIntegration?,
    private val screenId: Int = 0)
    : BaseFilterDialog(baseActivity, false, screenId), RadioGroup.OnCheckedChangeListener,
    FilterAdminAdapter.OnChildCheckAdminChange, FilterResellerAdapter.OnChildCheckResellerChange,
    FilterPaymentCompanyAdapter.OnChildCheckPaymentCompanyChange,
    FilterInvoiceFor.OnChildCheckInvoiceChange {
    private val binding: FilterFragmentPaymentBinding
    /**
     * invoiceForId holds the invoice type currently checked, and pendingInvoiceForId holds the
     * last one applied, which cancelFilter restores; "0" means no type is chosen.
     */
    private var invoiceForId: String = "0"
    private var pendingInvoiceForId: String = "0"
    /**
     * Each selected/submitted pair works in two stages: the adapter callbacks overwrite the
     * selected id on every check, while the submitted id changes only in applyFilter and is the
     * value passed to submit. Both start as "0".
     */
    private var selectedAdminId: String = "0"
    private var submittedAdminId = "0"
    private var selectedResellerId: String = "0"
    private var submittedResellerId = "0"
    private var selectedCompanyId: String = "0"
    private var submittedCompanyId = "0"
    /**
     * spinnerItems holds the fixed invoice-type choices; the other three lists are filled from
     * view model results and handed to their adapters.
     */
    private var spinnerItems = ArrayList<SpinnerItem>()
    private var adminItems = ArrayList<SpinnerItem>()
    private var resellerItems = ArrayList<SpinnerItem>()
    private var companyItems = ArrayList<SpinnerItem>()
    private var paymentViewModel: PaymentViewModel
    private var invoiceForAdapter: FilterInvoiceFor
    private var adminAdapter: FilterAdminAdapter
    private var resellerAdapter: FilterResellerAdapter
    private var paymentCompanyAdapter: FilterPaymentCompanyAdapter
    /**
     * These flags keep onCheckedChanged from adding a second observer to the same LiveData each
     * time its tab is checked again, so one result is not processed several times.
     */
    private var adminObserved = false
    private var resellerObserved = false
    private var companyObserved = false

    /**
     * The binding must be inflated and set as content before any view inside it gets a listener.
     * The view model is scoped to baseActivity, so its LiveData is shared with that activity.
     */
    init {
        binding = FilterFragmentPaymentBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        bindSearchView(binding.searchView)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        binding.toolbarBack.toolbar.title = baseActivity.getString(R.string.filter)
        binding.toolbarBack.toolbar.inflateMenu(R.menu.menu_apply)
        binding.toolbarBack.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem!!.itemId) {
                R.id.action_apply -> {
                    applyFilter()
                }
            }
            return@setOnMenuItemClickListener false
        }
        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            cancelFilter()
        }
        binding.radioGroup.setOnCheckedChangeListener(this)
        paymentViewModel = ViewModelProvider(baseActivity).get(PaymentViewModel::class.java)
        // User level 3 gets only the reseller and company invoice types, and every other level
        // also gets admin. The ids "1", "2" and "3" are the same strings that onChanged switches
        // on and that applyFilter maps to "admin", "reseller" and "company".
        if (SessionHelper(baseActivity).getUserLevel() == 3) {
            spinnerItems.add(
                SpinnerItem(
                    "2", baseActivity.getString(R.string.reseller
                    )
                ))
            spinnerItems.add(
                SpinnerItem(
                    "3", baseActivity.getString(R.string.company
                    )
                ))
        } else {
            spinnerItems.add(
                SpinnerItem(
                    "1", baseActivity.getString(R.string.admin
                    )
                ))
            spinnerItems.add(
                SpinnerItem(
                    "2", baseActivity.getString(R.string.reseller
                    )
                ))
            spinnerItems.add(
                SpinnerItem(
                    "3", baseActivity.getString(R.string.company
                    )
                ))
        }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(baseActivity))

        invoiceForAdapter = FilterInvoiceFor()
        invoiceForAdapter.setSingleSelection(true)
        invoiceForAdapter.setChildCheckListener(this)
        invoiceForAdapter.setData(spinnerItems)
        invoiceForAdapter.setSelectedId(invoiceForId.toInt())
        // Each adapter gets a filter consumer that returns spinnerText, the string an item is
        // matched by when the search view filters the list.
        invoiceForAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<SpinnerItem> {
            override fun apply(item: SpinnerItem): String {
                return item.spinnerText
            }
        })

        adminAdapter = FilterAdminAdapter(baseActivity)
        adminAdapter.setSingleSelection(true)
        adminAdapter.setListener(this)
        // adminItems is still empty here; it is filled when admin data arrives.
        adminAdapter.addItems(adminItems)
        adminAdapter.setSelectedId(selectedAdminId!!.toInt())
        adminAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<SpinnerItem> {
            override fun apply(item: SpinnerItem): String {
                return item.spinnerText
            }
        })

        resellerAdapter = FilterResellerAdapter(baseActivity)
        resellerAdapter.setSingleSelection(true)
        resellerAdapter.setChangeListener(this)
        resellerAdapter.addItems(resellerItems)
        resellerAdapter.setSelectedIdAndRefresh(selectedResellerId!!.toInt())
        resellerAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<SpinnerItem> {
            override fun apply(item: SpinnerItem): String {
                return item.spinnerText
            }
        })

        paymentCompanyAdapter = FilterPaymentCompanyAdapter(baseActivity)
        paymentCompanyAdapter.setSingleSelection(true)
        paymentCompanyAdapter.setChangeListener(this)
        paymentCompanyAdapter.addItems(companyItems)
        paymentCompanyAdapter.updateSelectedId(selectedCompanyId!!.toInt())
        paymentCompanyAdapter.addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<SpinnerItem> {
            override fun apply(item: SpinnerItem): String {
                return item.spinnerText
            }
        })

        // The observer registered here appends to adminItems. For users other than level 1, it
        // also preselects the first admin, so the reseller tab can load without a manual pick. For
        // example, at level 2 with a first admin id of "7", selectedAdminId becomes "7" and the
        // reseller tab calls loadResellerData("7").
        paymentViewModel.loadAdminData()
        baseActivity.hideProgressHud()
        paymentViewModel.adminData.observe(baseActivity) {
            if (it is PaymentResult.Success<*>) {
                baseActivity.hideProgress()
                for (i in (it.data as ArrayList<AdminItem>).indices) {
                    adminItems.add(
                        SpinnerItem(
                            it.data[i].adminId, it.data[i].adminName
                        )
                    )
                }
                if (adminItems.size > 0 && SessionHelper(baseActivity).getUserLevel() != 1)
                    selectedAdminId = adminItems[0].spinnerId
            } else if (it is PaymentResult.Error) {
                baseActivity.hideProgress()
            } else if (it is PaymentResult.Loading) {
                baseActivity.showProgress(true)
            }
        }
        // The checked-change listener is already set, so checking the invoice-type button here
        // runs onCheckedChanged, which attaches invoiceForAdapter as the first list shown.
        binding.radioButton3.setChecked(true)
    }

    /**
     * Restoring pendingInvoiceForId discards an invoice type that was checked but never applied.
     * The admin, reseller and company selections keep their unapplied values.
     */
    private fun cancelFilter() {
        viewModel.setCloseEvent(isReady && Utility.hasSingleItem().not())
        invoiceForAdapter.setSelectedId(pendingInvoiceForId.toInt())
        invoiceForId = pendingInvoiceForId
        Utility.hideKeyboard(baseActivity, binding.searchView)
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * An adapter with no items yields "" instead of its selected ids. The checks run in this
     * order: an invoice type first, then each visible tab must give a non-empty id, and a network
     * check last. The first failure shows a toast and leaves the dialog open.
     */
    private fun applyFilter() {
        val invoiceId: String =
            if (invoiceForAdapter.getOriginalItems().isEmpty()) "" else invoiceForAdapter.getSelectedIds()
        val adminId: String =
            if (adminAdapter.getOriginalItems().isEmpty()) "" else adminAdapter.getSelectedIds()
        val resellerId: String =
            if (resellerAdapter.getOriginalItems().isEmpty()) "" else resellerAdapter.getSelectedIds()
        val companyId: String =
            if (paymentCompanyAdapter.getOriginalItems().isEmpty()) "" else paymentCompanyAdapter.getSelectedIdsString()
        val msg: String
        // Both "0", the initial value, and "" from an empty invoice list count as no invoice type
        // chosen.
        if (invoiceId == "0" || invoiceId == ""){
            msg = context.getString(R.string.payment_filter_select_invoice_message)
            Utility.showShortToast(baseActivity, msg)
            return
        } else if (binding.radioButton1.visibility == View.VISIBLE && adminId == "") {
            msg = context.getString(R.string.payment_filter_select_admin)
            Utility.showShortToast(baseActivity, msg)
            return
        }
        else if (binding.radioButton4.visibility == View.VISIBLE && resellerId == "") {
            msg = context.getString(R.string.payment_filter_select_reseller)
            Utility.showShortToast(baseActivity, msg)
            return
        } else if (binding.radioButton2.visibility == View.VISIBLE && companyId == "") {
            msg = context.getString(R.string.payment_filter_select_company)
            Utility.showShortToast(baseActivity, msg)
            return
        } else if (NetworkHelper.isInternetAvailable(baseActivity)) {
            // Clearing isReady also changes the close event that a later cancelFilter sends,
            // because that event requires isReady to be true.
            isReady = false

            // An empty id never overwrites a submitted one. For example, if the company list is
            // empty while its tab is hidden, submittedCompanyId keeps its last applied value, or
            // "0" if nothing was applied yet.
            if(adminId != ""){
                submittedAdminId = adminId
            }
            if(resellerId != ""){
                submittedResellerId = resellerId
            }
            if(companyId != ""){
                submittedCompanyId = companyId
            }
            // This records the applied type so that a later cancelFilter resets the invoice
            // adapter to it.
            pendingInvoiceForId = invoiceId
            // The validation above has already rejected "0" and "", so a single checked type maps
            // to a word. For example, "2" becomes "reseller".
            val invoiceBy = when (invoiceId) {
                "2" -> {
                    "reseller"
                }
                "3" -> {
                    "company"
                }
                "1" -> {
                    "admin"
                }
                else -> {
                    ""
                }
            }

            // The first argument is the invoice-by word, not the numeric invoice id.
            clickIntegration?.submit(
                invoiceBy,
                submittedAdminId,
                submittedResellerId,
                submittedCompanyId
            )
            Utility.hideKeyboard(baseActivity, binding.searchView)
            if (isShowing) {
                dismiss()
            }
        } else {
            Toast.makeText(
                baseActivity,
                context.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Every tab switch clears the query and hides the pdl view, then attaches the matching
     * adapter. When exactly one item is selected, the list scrolls to that item.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(context, binding.searchView)
        binding.searchView.visibility = View.VISIBLE
        binding.pdl.root.visibility = View.INVISIBLE
        if (group.checkedRadioButtonId == R.id.radioButton3) {
            invoiceForAdapter.clearFilter()
            binding.recyclerView.adapter = invoiceForAdapter
            if (invoiceForAdapter.getSelectedCount() == 1) {
                val selectedPosition: Int = invoiceForAdapter.getFirstCheckedPosition()
                binding.recyclerView.smoothScrollToPosition(selectedPosition)
            }
        } else if (group.checkedRadioButtonId == R.id.radioButton1) {
            adminAdapter.clearFilter()
            binding.recyclerView.adapter = adminAdapter
            if (adminAdapter.getSelectedCount() == 1) {
                val selectedPosition =
                    adminAdapter.getFirstCheckedPosition()
                binding.recyclerView.smoothScrollToPosition(selectedPosition)
            }
            // The admin list is requested again on every switch to this tab. This observer clears
            // and rebuilds adminItems, skips entries whose name is null and replaces the adapter's
            // items.
            paymentViewModel.loadAdminData()
            baseActivity.hideProgressHud()
            if (!adminObserved) paymentViewModel.adminData.observe(baseActivity) {
                if (it is PaymentResult.Success<*>) {
                    baseActivity.hideProgress()
                    adminItems.clear()
                    for (i in (it.data as ArrayList<AdminItem>).indices) {
                        if (it.data[i].adminName != null) {
                            adminItems.add(
                                SpinnerItem(
                                    it.data[i].adminId, it.data[i].adminName
                                ))
                        }
                    }
                    adminAdapter.addItems(adminItems)
                } else if (it is PaymentResult.Error) {
                    baseActivity.hideProgress()
                    it.exception.message
                    ("OnChildCheckExpenseCategoryChange: " + it.exception.message)
                } else if (it is PaymentResult.Loading) {
                    baseActivity.hideProgressHud()
                }
            }
            adminObserved = true
        } else if (group.checkedRadioButtonId == R.id.radioButton4) {
            resellerAdapter.resetFilter()
            binding.recyclerView.adapter = resellerAdapter
            if (resellerAdapter.getSelectedCount() == 1) {
                val selectedPosition =
                    resellerAdapter.getFirstSelectedPosition()
                binding.recyclerView.smoothScrollToPosition(selectedPosition)
            }
            // The reseller list needs an admin first. While selectedAdminId is "0", the list is
            // emptied and no request is made. At level 1 nothing is preselected, so the user must
            // check an admin before any resellers load.
            if (selectedAdminId == "0") {
                resellerItems.clear()
                resellerAdapter.addItems(resellerItems)
                return
            } else {
                paymentViewModel.loadResellerData(selectedAdminId)
                baseActivity.hideProgressHud()
                // Each reseller item is built with false as its third argument, unlike the admin
                // and company items.
                if (!resellerObserved) paymentViewModel.resellerData.observe(baseActivity) {
                    if (it is PaymentResult.Success<*>) {
                        baseActivity.hideProgress()
                        resellerItems.clear()
                        for (i in (it.data as ArrayList<ResellerItem>).indices) {
                            resellerItems.add(
                                SpinnerItem(
                                    it.data[i].resellerId, it.data[i].resellerName, false
                                ))
                        }
                        resellerAdapter.addItems(resellerItems)
                    } else if (it is PaymentResult.Error) {
                        baseActivity.hideProgress()
                        it.exception.message
                        ("OnChildCheckExpenseCategoryChange: " + it.exception.message)
                    } else if (it is PaymentResult.Loading) {
                        baseActivity.hideProgressHud()
                    }
                }
                resellerObserved = true
            }
        } else if (group.checkedRadioButtonId == R.id.radioButton2) {
            paymentCompanyAdapter.applyFilter()
            binding.recyclerView.adapter = paymentCompanyAdapter
            if (paymentCompanyAdapter.getSelectedCount() == 1) {
                val selectedPosition: Int = paymentCompanyAdapter.getFirstSelectedIndex()
                binding.recyclerView.smoothScrollToPosition(selectedPosition)
            }

            // Only level 3 users load companies without a chosen reseller, and they request
            // loadCompanyData("0"). Other levels get an empty list until a reseller is checked.
            if (selectedResellerId == "0" && SessionHelper(baseActivity).getUserLevel() != 3) {
                companyItems.clear()
                paymentCompanyAdapter.addItems(companyItems)
                return
            } else {
                paymentViewModel.loadCompanyData(selectedResellerId)
                baseActivity.hideProgressHud()
                // This observer hides progress for every result it receives, the Loading state
                // included.
                if (!companyObserved) paymentViewModel.companyData.observe(baseActivity) {
                    baseActivity.hideProgress()
                    if (it is PaymentResult.Success<*>) {
                        baseActivity.hideProgress()
                        companyItems.clear()
                        for (i in (it.data as ArrayList<CompanyDataItem>).indices) {
                            companyItems.add(
                                SpinnerItem(
                                    it.data[i].companyId, it.data[i].companyName
                                ))
                        }
                        paymentCompanyAdapter.addItems(companyItems)
                    } else if (it is PaymentResult.Error) {
                        baseActivity.hideProgress()
                        it.exception.message
                        ("OnChildCheckExpenseCategoryChange: " + it.exception.message)
                    } else if (it is PaymentResult.Loading) {
                        baseActivity.hideProgress()
                    }
                }
                companyObserved = true
            }
        }
    }

    /**
     * Clearing the query after super.dismiss means the dialog reopens with an empty search field.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(baseActivity, binding.searchView)
    }

    /**
     * cancelFilter checks isShowing before it calls dismiss, so running it after the back handling
     * does not dismiss the dialog twice.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        cancelFilter()
    }

    /**
     * This is the invoice adapter's callback. It stores the checked type and then sets which of
     * the admin (radioButton1), reseller (radioButton4) and company (radioButton2) tabs are shown.
     */
    override fun onChanged() {
        invoiceForId = invoiceForAdapter.getSelectedIds()
        // Show the admin, reseller and company tabs that the chosen invoice type needs for this user level
        when (SessionHelper(baseActivity).getUserLevel()){
            1 -> {
                when (invoiceForId) {
                    "1" -> {
                        binding.radioButton1.visibility = View.VISIBLE
                        binding.radioButton4.visibility = View.GONE
                    }
                    "2" -> {
                        binding.radioButton1.visibility = View.VISIBLE
                        binding.radioButton4.visibility = View.VISIBLE
                    }
                    "3" -> {
                        binding.radioButton1.visibility = View.VISIBLE
                        binding.radioButton4.visibility = View.VISIBLE
                        binding.radioButton2.visibility = View.VISIBLE
                        return
                    }
                    else -> {
                        return
                    }
                }
                // Only the "1" and "2" branches reach this line, because "3" and unknown ids
                // return early. For example, at level 1 with type "2", admin and reseller are
                // shown and company is hidden. An unknown id leaves every tab as it was.
                binding.radioButton2.visibility = View.GONE
            }
            2 ->{
                when (invoiceForId) {
                    "1" -> {
                        binding.radioButton1.visibility = View.GONE
                        binding.radioButton4.visibility = View.GONE
                    }

                    "2" -> {
                        binding.radioButton1.visibility = View.GONE
                        binding.radioButton4.visibility = View.VISIBLE
                    }

                    "3" -> {
                        binding.radioButton1.visibility = View.GONE
                        binding.radioButton4.visibility = View.VISIBLE
                        binding.radioButton2.visibility = View.VISIBLE
                        return
                    }

                    else -> {
                        return
                    }
                }
                binding.radioButton2.visibility = View.GONE
            }
            3 ->{
                // At level 3, type "2" hides all three tabs, so applyFilter requires only an
                // invoice type; type "3" shows only the company tab.
                when (invoiceForId) {
                    "2" -> {
                        binding.radioButton1.visibility = View.GONE
                        binding.radioButton4.visibility = View.GONE
                    }

                    "3" -> {
                        binding.radioButton1.visibility = View.GONE
                        binding.radioButton4.visibility = View.GONE
                        binding.radioButton2.visibility = View.VISIBLE
                        return
                    }

                    else -> {
                        return
                    }
                }
                binding.radioButton2.visibility = View.GONE
            }
        }

    }

    /**
     * The reseller id stored here is the one the company tab passes to loadCompanyData.
     */
    override fun onChildChecked(isChecked: Boolean, id: Int, position: Int) {
        selectedResellerId = resellerAdapter.getSelectedIds()
    }

    /**
     * The company id is read as a string; applyFilter then requires it only while the company tab
     * is visible.
     */
    override fun onCheckedChanged2(isChecked: Boolean, id: Int, position: Int) {
        selectedCompanyId = paymentCompanyAdapter.getSelectedIdsString()
    }

    /**
     * The admin id stored here is the one the reseller tab passes to loadResellerData. Checking a
     * different admin does not clear selectedResellerId.
     */
    override fun onAdminChecked(isChecked: Boolean, id: Int, position: Int) {
        selectedAdminId = adminAdapter.getSelectedIds()
    }

    /**
     * applyFilter calls this once per successful apply. invoiceForIds receives "admin",
     * "reseller", "company" or "", and the other three receive the submitted ids.
     */
    interface FilterClickIntegration {
        fun submit(
            invoiceForIds: String,
            mAdmin: String,
            mReseller: String,
            mCompany: String,
        )
    }

    /**
     * The inner search listener uses this to reach the activity for hiding the keyboard.
     */
    fun getBaseActivity(): BaseActivity<*> {
        return baseActivity
    }

    /**
     * Submitting a query only hides the keyboard, because the list is already filtered as the text
     * changes. Each change filters the adapter of the checked tab and passes a TextChangeListener
     * to report the result count.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(getBaseActivity(), binding.searchView)
            return true
        }

        override fun onQueryTextChange(query: String): Boolean {
            if (binding.radioGroup.checkedRadioButtonId == R.id.radioButton3) {
                invoiceForAdapter.filter.filter(query, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioButton1) {
                adminAdapter.filter.filter(query, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioButton4) {
                resellerAdapter.filter.filter(query, TextChangeListener())
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.radioButton2) {
                paymentCompanyAdapter.filter.filter(query, TextChangeListener())
            } else return true
            return true
        }
    }

    /**
     * When the filter matches nothing, the pdl view is shown in place of the list; any match hides
     * it again.
     */
    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(count: Int) {
            binding.pdl.root.visibility = if (count == 0) View.VISIBLE else View.GONE
        }
    }
}

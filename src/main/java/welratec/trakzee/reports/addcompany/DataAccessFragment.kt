/*
 * Edits the alert and SIM provider choices of a company held by the activity-scoped
 * AddCompanyViewModel, working on a Gson-made copy of its item. When the view is ready, the
 * dialogs and backing lists are built, the saved ids are read and both lists are requested.
 * LiveData observers then fill each dialog with an "all" entry plus the fetched items and show the
 * current selection. Tapping a value row opens its dialog, whose callback updates the row text and
 * the pending id. The Sr menu item hands the copy back to the view model, back and home leave
 * without doing so, and onPause writes the pending ids into the copy.
 */
package welratec.trakzee.reports.addcompany

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentDataAccessBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditCompanyItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddCompanyViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MultiSelectionDialog

class DataAccessFragment :
    BaseFragment<FragmentDataAccessBinding>(FragmentDataAccessBinding::inflate) {

    /**
     * Scoped to the hosting activity, so the company item and the fetched lists are shared beyond
     * this fragment's lifetime.
     */
    private val viewModel: AddCompanyViewModel by activityViewModels()
    private  var companyItem = AddEditCompanyItem()
    /**
     * Pending alert selection. "0" picks the all entry and is also the fallback when the item has
     * no alert id.
     */
    private var alertId = "0"
    private var alertDialog: MultiSelectionDialog? = null
    private var simProviderDialog: MultiSelectionDialog? = null
    /**
     * Backing list for the alert dialog. It is created in setupDialogs, so that must run before
     * any observer fires.
     */
    private lateinit var alertList: ArrayList<SpinnerItem>
    private lateinit var simProviderList: ArrayList<SpinnerItem>
    private var placeholderDialog: MultiSelectionDialog? = null
    private var simProviderId = "0"
    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Work on a copy so changes only reach the view model when saved
        companyItem = Gson().fromJson(Gson().toJson(viewModel.companyItem), AddEditCompanyItem::class.java)
        // The lists and dialogs must exist before observers touch them. The ids must be loaded
        // before observers pass them to setItems as the checked entry.
        setupDialogs()
        loadSelectedIds()
        observeData()
        setupClickListeners()
        // Back goes up without assigning the copy to the view model, so unsaved choices are
        // dropped.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { navigateUp() }
        })
    }
    override fun getReportTag(): String  = "add_company_overview"

    private fun setupDialogs() {
        placeholderDialog = MultiSelectionDialog(requireActivity(), R.style.DialogTheme)
        alertList = arrayListOf()
        simProviderList = arrayListOf()

        alertDialog = MultiSelectionDialog(requireActivity(), R.style.DialogTheme).apply {
            setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.textView1.setValueText(checkName)
                    alertId = checkId
                }
            })
        }
        alertDialog?.setDialogTitle(getString(R.string.alert))

        simProviderDialog = MultiSelectionDialog(requireActivity(), R.style.DialogTheme).apply {
            setIntegration(object : DialogSelectionIntegration {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.textView2.setValueText(checkName)
                    simProviderId = checkId
                }
            })
        }
        simProviderDialog?.setDialogTitle(getString(R.string.alert))
    }

    private fun loadSelectedIds() {
        // A null id in the item falls back to "0", the all entry.
        alertId = companyItem.alertId ?: "0"
        simProviderId = companyItem.simProviderId ?: "0"
        // The alert list depends on the company's reseller, while the SIM provider list takes no
        // argument.
        viewModel.fetchAlertList(companyItem.resellerId)
        viewModel.fetchSimProviderList()
    }

    private fun observeData() {
        viewModel.alertData.observe(viewLifecycleOwner){
            // hideProgress runs for every result, Progress included, which is otherwise ignored.
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // Id "0" is the "all" entry placed at the top of the list
                    binding.textView1.setValueText(if (it.data.size > 0) {
                        // The list is rebuilt from scratch on each delivery, so repeats don't
                        // stack entries. For three fetched items it ends with four entries, with
                        // "0"/all at index 0.
                        alertList.clear();  alertList.addAll(it.data);   alertList.add(0, SpinnerItem("0", getString(R.string.all)))
                        alertDialog?.setItems(alertList, alertId);   alertDialog?.getAdapter()?.setCheckedIdsAndAll(alertId)
                        // When the dialog is null, the all text is shown instead.
                        alertDialog?.getSelectedSummary() ?: getString(R.string.all)
                    } else getString(R.string.no_record_found))
                }
                is Result.Error -> it.showResultError(requireActivity())
                is Result.Progress -> {}
            }
        }
        viewModel.simProviderData.observe(viewLifecycleOwner){
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // An empty list shows the no-record text and leaves the previous list and
                    // dialog items unchanged.
                    binding.textView2.setValueText(if (it.data.size > 0) {
                        simProviderList.clear();  simProviderList.addAll(it.data);   simProviderList.add(0, SpinnerItem("0", getString(R.string.all)))
                        simProviderDialog?.setItems(simProviderList, simProviderId);   simProviderDialog?.getAdapter()?.setCheckedIdsAndAll(simProviderId)
                        simProviderDialog?.getSelectedSummary() ?: getString(R.string.all)
                    } else getString(R.string.no_record_found))
                }
                is Result.Error -> it.showResultError(requireActivity())
                is Result.Progress -> {}
            }
        }
    }

    private fun setupClickListeners() {
        // The dialog opens only once its adapter holds items, that is after a non-empty list has
        // arrived.
        binding.textView1.onValueTextViewClick = {
            if (alertDialog?.getAdapter()?.getItems()?.size!! > 0) {
                alertDialog?.show()
            } }
        binding.textView2.onValueTextViewClick = {
            if (simProviderDialog?.getAdapter()?.getItems()?.size!! > 0) {
                simProviderDialog?.show()
            } } }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // Goes up without saving; control falls through to the final return false.
            android.R.id.home-> {
                navigateUp()
            }
            R.id.Sr->{
                // This assigns the copy itself, not a clone, so the ids that onPause writes next
                // also land in the view model's item.
                viewModel.companyItem = companyItem
                findNavController().navigateUp()
                return true
            }
            else-> return false
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // The pending ids reach companyItem only here. The selection callbacks change just alertId
        // and simProviderId.
        companyItem.alertId= alertId
        companyItem.simProviderId= simProviderId
    }
}

/*
 * Lets the user pick a group to copy from while adding or editing a company, holding the choice in
 * a private copy of the view model's company item. onViewReady clones the item, builds the
 * selection dialog, shows the stored choice, then observes the group list and wires the value
 * click. Dialog picks and the first-entry default both go through applyCopyFromGroup, which keeps
 * copyFromGroupId, companyItem and the shown text in step. Only the Sr menu branch writes the copy
 * back to the view model.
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
import welratec.trakzee.databinding.FragmentScreenAccessBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddEditCompanyItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.AddCompanyViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.SingleSelectionDialog

class ScreenAccessFragment :
    BaseFragment<FragmentScreenAccessBinding>(FragmentScreenAccessBinding::inflate) {

    companion object {}

    /**
     * Both lateinit fields are created in setupSelectionDialog, so onViewReady must call it before
     * observeGroupList or the click listener touches them.
     */
    private lateinit var singleChoiceDialog: SingleSelectionDialog
    private lateinit var groupList: ArrayList<SpinnerItem>

    /**
     * Zero means no group chosen yet; the list observer relies on this to pick a default.
     */
    private var copyFromGroupId: Int = 0

    private val viewModel by activityViewModels<AddCompanyViewModel>()
    private var companyItem = AddEditCompanyItem()

    // Which selection the dialog is currently open for; 1 is "copy from group"
    private var copyMode: Int = 0

    private fun setupSelectionDialog() {
        singleChoiceDialog = SingleSelectionDialog(requireActivity(), R.style.SelectionDialogStyle)
        groupList = ArrayList()


        if (viewModel.companyId != 0) {
            // For an existing company (nonzero companyId), the value view is put into read-only
            // mode.
            binding.textView.applyReadOnlyMode(true, true)
        }
        singleChoiceDialog.integration = (object : DialogSelectionIntegration {

            override fun onItemSelected(checkId: String, checkName: String) {
                when (copyMode) {
                    1 -> {
                        companyItem.copyFromGroupId = checkId.toInt()
                        copyFromGroupId = checkId.toInt()
                        // checkId must parse as an Int, or toInt throws NumberFormatException.
                        applyCopyFromGroup(checkId, checkName)
                    }

                }

            }
        })
    }

    private fun showSelectionDialog(
        arrayList: ArrayList<SpinnerItem>,
        defaultCheckId: String,
        title: String
    ) {
        singleChoiceDialog.setDialogTitle(title)
        singleChoiceDialog.setItems(arrayList, defaultCheckId)
        singleChoiceDialog.show()
    }


    private fun observeGroupList() {
        viewModel.copyFromGroupData.observe(viewLifecycleOwner) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // An empty result leaves groupList as it was and shows the no-record text
                    // instead.
                    if (it.data.size > 0) {
                        groupList.clear()
                        groupList.addAll(it.data)
                        // A default is taken only when nothing is stored, so a restored choice
                        // survives a reload; e.g. data [id "5", id "9"] with copyFromGroupId 0
                        // selects group 5.
                        if (copyFromGroupId == 0) {
                            applyCopyFromGroup(
                                it.data[0].spinnerId,
                                it.data[0].spinnerText
                            )
                        }
                    } else {
                        binding.textView.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Result.Error -> {
                    // On error, groupList keeps its previous entries.
                    it.showResultError(requireActivity())
                }
                is Result.Progress -> {}
            }
        }
    }

    private fun applyCopyFromGroup(checkId: String, checkName: String) {
        copyFromGroupId = checkId.toInt()
        companyItem.copyFromGroupId = checkId.toInt()
        companyItem.copyFromGroup = checkName
        binding.textView.setValueText(checkName)
    }

    private fun restoreCopyFromGroup() {
        // Reading back from the cloned item makes the id and text match what was saved when the
        // view is rebuilt.
        copyFromGroupId = companyItem.copyFromGroupId
        binding.textView.setValueText(companyItem.copyFromGroup)
    }

    private fun setupValueClickListener() {

        binding.textView.onValueTextViewClick = {
            copyMode = 1
            showSelectionDialog(groupList, copyFromGroupId.toString(), getString(R.string.copy_from_group))
        }
    }


    private fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun getReportTag(): String = "add_company_overview"

    override fun getUserActionItem(): UserActionItem = UserActionItem("")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // The JSON round trip gives a separate object, so edits to companyItem reach the view
        // model only when the save item passes it to setCompanyItem.
        companyItem =
            Gson().fromJson(Gson().toJson(viewModel.companyItem), AddEditCompanyItem::class.java)

        setupSelectionDialog()
        restoreCopyFromGroup()
        observeGroupList()
        setupValueClickListener()

        // Tied to this fragment's lifecycle; back only navigates up and never copies companyItem
        // to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateUp()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This branch navigates without writing back and falls through to return false.
            android.R.id.home -> {
                navigateUp()
            }

            R.id.Sr -> {
                viewModel.companyItem = companyItem
                findNavController().navigateUp()
                return true
            }
        }

        return false
    }

    override fun onPause() {
        super.onPause()
        // A null value text is stored as an empty string, keeping the clone in step with the view
        // across pauses.
        companyItem.copyFromGroup = binding.textView.getValueText() ?: ""
        companyItem.copyFromGroupId = copyFromGroupId
    }

}

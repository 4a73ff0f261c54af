/*
 * Lets the user pick one condition and a set of geofence entries, then writes that choice into an
 * AddConditionItem when the save menu action fires. onViewReady builds a single-choice dialog from
 * the detail activity's condition items and a multi-choice geofence dialog, then loadGeofenceData
 * fetches the geofence list off the main thread and fills that dialog. The dialog callbacks write
 * conditionId, conditionName and geofenceId, which setConditionItem can seed beforehand and
 * onOptionsItemSelected reads on save. A new item is published through the activity-scoped
 * AddConditionViewModel, while an existing item is changed in place and reported through
 * OnSaveClick, after which the fragment pops itself.
 */
package welratec.trakzee.reports.schedulecommand

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.FragmentConditionBinding
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.viewmodel.AddConditionViewModel
import welratec.trakzee.widget.BaseFragment
import welratec.trakzee.widget.MultiSelectionDialog
import welratec.trakzee.widget.SingleSelectionDialog

class ConditionFragment : BaseFragment<FragmentConditionBinding>(FragmentConditionBinding::inflate) {

    /**
     * Invoked only on the edit path of save, after the existing item's fields have been
     * overwritten.
     */
    interface OnSaveClick {
        fun onSave()
    }

    /**
     * Both dialogs are created in onViewReady, and loadGeofenceData is called only after this one
     * exists, since its success callback fills it.
     */
    private lateinit var geofenceDataDialog: MultiSelectionDialog
    private lateinit var conditionForDialog: SingleSelectionDialog
    private var addConditionViewModel: AddConditionViewModel? = null


    /**
     * Whether this item's conditionId is empty decides between the add path and the edit path on
     * save.
     */
    private var conditionItem = AddConditionItem()
    private var onSaveClickListener: OnSaveClick? = null
    private var conditionId = ""
    private var conditionName = ""
    /**
     * Holds comma-separated ids; an empty value or "0" means the "All" entry is selected.
     */
    private var geofenceId = ""

    private fun loadGeofenceData() {
        if (isNetworkAvailable()) {
            clearNavigation()
            val call = remoteService.getGeofenceDataList(
                sessionHelper.userId,
                ScheduleCommandDetailActivity.getInstance()?.getCompanyId(),
                0
            )
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<ApiResponse<ArrayList<AlertGeofenceBean>>>(this) {
                override fun onSuccess(result: ApiResponse<ArrayList<AlertGeofenceBean>>) {
                    try {
                        // "All" is checked when no geofence or "0" is selected
                        val isSelected = geofenceId.isEmpty() || geofenceId.equals("0", true)
                        val spinnerItemList = ArrayList<SpinnerItem>()
                        spinnerItemList.add(SpinnerItem("0", "All", isSelected))
                        // Splits the stored ids and drops trailing empty pieces, so "12,15," gives
                        // ["12","15"] and "" gives an empty list.
                        val selectedIds = listOf(
                            *geofenceId.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        )

                        result.data?.let { geofenceList ->
                            for (bean in geofenceList) {
                                val item = SpinnerItem()
                                item.spinnerId = bean.geofenceDataId.toString()
                                item.spinnerText = bean.name.toString()
                                // When "All" is selected, every geofence entry is shown checked as
                                // well.
                                item.isChecked = if (isSelected) true else selectedIds.contains(item.spinnerId)
                                spinnerItemList.add(item)
                            }

                            // The list always holds at least the "All" entry, so an empty
                            // geofenceId becomes "0" here, which lets the save check on a
                            // non-empty geofenceId pass.
                            if (geofenceId.isEmpty() && spinnerItemList.isNotEmpty()) {
                                geofenceId = spinnerItemList[0].spinnerId
                            }
                            geofenceDataDialog.setItems(spinnerItemList, geofenceId)
                            binding.textView1.setValueText(geofenceDataDialog.getSelectedSummary())
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }

                override fun onComplete() {
                    super.onComplete()
                    // The geofence field stays visible only for condition ids 4167 or 4168,
                    // compared ignoring case; the condition dialog callback applies the same rule
                    // when the selection changes.
                    binding.textView1.visibility =
                        if (conditionId.equals("4167", true) || conditionId.equals(
                                "4168",
                                true
                            )
                        ) View.VISIBLE else View.GONE

                }
            }
            )
        } else {
            // Without a network no request is made, so the geofence dialog is never filled and its
            // click handler does not open it.
            requestNetworkEnable()
        }


    }

    /**
     * Meant to be called before the view is ready so onViewReady preselects these values; the
     * stored object is the caller's own, so the edit path changes it directly.
     */
    fun setConditionItem(item: AddConditionItem) {
        this.conditionItem = item
        geofenceId = item.geofenceId
        conditionId = item.conditionId
        conditionName = item.condition
    }

    fun setOnSaveClick(onSaveClick: OnSaveClick) {
        this.onSaveClickListener = onSaveClick
    }

    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Send Command Condition")
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        val title = requireActivity().getString(R.string.condition)
        setToolbarTitle(title)
        setHomeIcon(R.drawable.ic_condition_home)

        // The condition list is copied into a new ArrayList before being handed to the dialog.
        val conditionItems =
            ScheduleCommandDetailActivity.getInstance()!!.getConditionItems()


        val spinnerList = ArrayList(conditionItems)

        addConditionViewModel =
            ViewModelProvider(requireActivity())[AddConditionViewModel::class.java]

        conditionForDialog = SingleSelectionDialog(requireActivity(), R.style.DialogTheme)
        conditionForDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.textView2.setValueText(checkName)
                conditionId = checkId
                conditionName = checkName
                binding.textView1.visibility =
                    if (conditionId.equals("4167", true) || conditionId.equals("4168", true)) View.VISIBLE else View.GONE
            }
        }
        conditionForDialog.setDialogTitle(getString(R.string.condition_for))
        conditionForDialog.hideSearch()
        // With no preset condition, the first list entry becomes the default selection.
        if (conditionId.isEmpty() && spinnerList.isNotEmpty()) {
            conditionName = spinnerList[0].spinnerText
            conditionId = spinnerList[0].spinnerId
        }
        conditionForDialog.setItems(
            spinnerList,
            conditionId
        )
        binding.textView2.setValueText(conditionForDialog.getSelectedText())
        // The dialog opens only when it holds items.
        binding.textView2.onValueTextViewClick = {
            if (conditionForDialog.adapter?.getItems()!!.isNotEmpty()) {
                conditionForDialog.show()
            }
        }


        geofenceDataDialog = MultiSelectionDialog(requireActivity(), R.style.DialogTheme)
        geofenceDataDialog.setIntegration(object : DialogSelectionIntegration {
            // Stores the id string the dialog returns; save later reads it, and the condition id
            // 4189 overrides it to "0".
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.textView1.setValueText(checkName)
                geofenceId = checkId
            }
        })
        geofenceDataDialog.setDialogTitle(getString(R.string.geofence_area))

        binding.textView1.onValueTextViewClick = {
            if (geofenceDataDialog.getAdapter()?.getItems()!!.isNotEmpty()) {
                geofenceDataDialog.show()
            }
        }
        // Runs last because its success callback uses the geofence dialog and the binding set up
        // above.
        loadGeofenceData()
    }

    override fun getReportTag(): String = "condition"


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Hides the extra toolbar action while this screen is shown.
        menu.findItem(R.id.action_extra).setVisible(false)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Restores the send command title and icon before the view is torn down, since this fragment
     * replaced them in onViewReady.
     */
    override fun onDestroyView() {
        val title = getString(R.string.send_command)
        setToolbarTitle(title)
        setHomeIcon(R.drawable.ic_send_command_home)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // Saving requires a non-empty condition list in the detail activity and a non-empty
            // geofenceId; otherwise an error toast is shown and the fragment stays open.
            R.id.action_save -> {
                if (ArrayList(ScheduleCommandDetailActivity.getInstance()?.getConditionItems()).isNotEmpty()) {
                    if (geofenceId.length > 0) {
                        if (conditionItem.conditionId.isEmpty()) {

                            // On a conflict with an already added condition, the click is consumed
                            // without changing the item or leaving the screen.
                            val hasConflict =
                                ScheduleCommandDetailActivity.getInstance()?.hasConditionConflict(
                                    this.conditionId
                                )!!
                            if (hasConflict) {
                                return true
                            }

                            conditionItem.conditionId = this.conditionId
                            conditionItem.condition = this.conditionName
                            // The condition id 4189 always stores geofence "0", whatever geofence
                            // entries were picked.
                            conditionItem.geofenceId =
                                if (this.conditionId.equals("4189", true)) "0" else this.geofenceId

                            // Setting the value notifies observers of the shared view model that a
                            // new condition was added.
                            addConditionViewModel?.conditions?.value = conditionItem
                        } else {
                            // The edit path passes the item being edited along with the new id for
                            // the conflict check.
                            val hasConflict =
                                ScheduleCommandDetailActivity.getInstance()?.checkCondition(
                                    this.conditionId,
                                    conditionItem
                                )!!
                            if (hasConflict) {
                                return true
                            }
                            conditionItem.geofenceId =
                                if (this.conditionId.equals("4189", true)) "0" else this.geofenceId
                            conditionItem.conditionId = this.conditionId
                            conditionItem.condition = this.conditionName

                            onSaveClickListener?.onSave()
                        }
                        // Both successful paths close this screen, returning to the previous one
                        // on the back stack.
                        requireActivity().supportFragmentManager.popBackStack()
                    } else {
                        val error = requireActivity().getString(R.string.error_condition)
                        showToast(error)
                    }
                }

            }


        }
        // Every menu item, including ones not handled above, is reported as consumed.
        return true
    }


}

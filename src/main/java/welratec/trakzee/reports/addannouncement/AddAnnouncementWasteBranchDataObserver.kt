/*
 * Turns a successful branch-list response into spinner items for the waste activity's announcement
 * dialog. The list starts with an "All" entry, then holds one item per branch in response order.
 * It is passed to setItems with the activity's selected contact ids, and the dialog's saved items
 * and summary are then written back to the activity.
 */
package welratec.trakzee.reports.addannouncement

import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseView
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.remote.ApiResponse

class AddAnnouncementWasteBranchDataObserver(view: BaseView) : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(view) {

    /**
     * Must be assigned before any response arrives; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: AddAnnouncementWasteActivity
    override fun onSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
        val branchItems = arrayListOf<SpinnerItem>()
        // The "All" entry always comes first, with id "0"
        branchItems.add(SpinnerItem().apply {
            spinnerId = "0"
            spinnerText = "All"
        })
        // A null data list leaves only the "All" entry.
        response.data?.forEach { branch ->
            branchItems.add(SpinnerItem().apply {
                spinnerId = branch.branchId
                spinnerText = branch.branchName
            })
        }
        // Every dialog call here is skipped when getAnnouncementDialog returns null.
        AddAnnouncementWasteActivity.getAnnouncementDialog(activity)?.setItems(
            branchItems,
            AddAnnouncementWasteActivity.getSelectedContactIds(activity)
        )
        // The dialog's saved items are converted with toString() and handed to
        // setSelectedContactIds.
        AddAnnouncementWasteActivity.setSelectedContactIds(
            activity,
            AddAnnouncementWasteActivity.getAnnouncementDialog(activity)?.getSavedItems().toString()
        )
        // textView15 changes only when the dialog exists and returns a non-null summary.
        AddAnnouncementWasteActivity.getAnnouncementDialog(activity)?.getSelectedSummary()
            ?.let {
                activity.binding.textView15.setValueText(it)
            }

    }
}

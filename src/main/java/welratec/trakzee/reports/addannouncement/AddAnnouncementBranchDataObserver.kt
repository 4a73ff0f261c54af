/*
 * Turns a successful branch-list response into spinner items for the add-announcement activity's
 * sub-account dialog. The list starts with an "All" entry, then holds one item per branch in
 * response order. It is passed to setItems together with the activity's selected user ids, and the
 * dialog's saved items and summary then refresh the activity's title and a detail label.
 */
package welratec.trakzee.reports.addannouncement

import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseView
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.remote.ApiResponse

class AddAnnouncementBranchDataObserver(view: BaseView) : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(view) {

    /**
     * Must be assigned before any response arrives; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: AddAnnouncementActivity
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
        // Every dialog call here is skipped when getSubAccountDialog returns null.
        AddAnnouncementActivity.getSubAccountDialog(activity)?.setItems(
            branchItems,
            AddAnnouncementActivity.getSelectedUserIds(activity)
        )
        AddAnnouncementActivity.setTitle(
            activity,
            AddAnnouncementActivity.getSubAccountDialog(activity)?.getSavedItems().toString()
        )
        // The detail label changes only when the dialog exists and returns a non-null summary.
        AddAnnouncementActivity.getSubAccountDialog(activity)?.getSelectedSummary()
            ?.let {
                activity.binding.detailLabel14.setValueText(it)
            }

    }
}

/*
 * Asks for confirmation before the user leaves the company form. The system back action and the
 * toolbar Up item both lead to the same discard dialog. Choosing yes finishes the whole host
 * activity, and choosing no leaves the screen as it was. While the screen shows, the menu_action
 * and menu_add items are hidden.
 */
package welratec.trakzee.reports.addcompany

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentAddCompanyHomeBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseFragment

class AddCompanyFragment :
    BaseFragment<FragmentAddCompanyHomeBinding>(FragmentAddCompanyHomeBinding::inflate) {

    override fun getUserActionItem() = UserActionItem("")

    override fun getReportTag() = ""
    /**
     * The callback is registered with this fragment as its lifecycle owner. It is therefore active
     * only while the fragment's lifecycle is active, and it is removed when the fragment is
     * destroyed.
     */
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {

        // Ask before leaving so unsaved changes are not lost silently
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackRequested()
                }
            }
        )
    }

    private fun onBackRequested() {
        showDiscardDialog()
    }

    /**
     * Returning false even after showing the dialog lets the item pass on to other handlers. Other
     * menu items are ignored here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            showDiscardDialog()
        }
        return false
    }

    /**
     * Both lookups use safe calls, so the method does nothing for a menu that lacks either item.
     * The items are hidden before the superclass sees the menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_action)?.isVisible = false
        menu.findItem(R.id.menu_add)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }


    /**
     * The negative callback is empty, so pressing no only dismisses the dialog.
     */
    private fun showDiscardDialog() {
        DialogUtil.showCancelableAlert(requireActivity(),
            getString(R.string.discard_changes),
            getString(R.string.discard_changes_label),
            getString(R.string.yes),
            getString(R.string.no),
            true,
            object : DialogUtil.AlertButtonsDialogInterface{
                override fun onPositiveClick() {
                    requireActivity().finish()
                }

                override fun onNegativeClick() {

                }

            }
        )
    }
}

/*
 * Shows the add-driver screen and keeps the user from leaving by accident. Both the system back
 * gesture and the toolbar home button open the same discard-changes dialog. Only a positive answer
 * finishes the hosting activity. While this screen is shown, the options menu hides its secondary
 * and add actions.
 */
package welratec.trakzee.reports.adddriver

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentAddDriverHomeBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseFragment

class AddDriverHomeFragment :
    BaseFragment<FragmentAddDriverHomeBinding>(FragmentAddDriverHomeBinding::inflate) {

    private fun onBackRequested() {
        showDiscardDialog()
    }

    private fun showDiscardDialog() {
        DialogUtil.showCancelableAlert(
            requireActivity(),
            getString(R.string.discard_changes),
            getString(R.string.discard_changes_label),
            getString(R.string.yes),
            getString(R.string.no),
            true,
            object : DialogUtil.AlertButtonsDialogInterface {
                override fun onPositiveClick() {
                    requireActivity().finish()
                }

                // Choosing no keeps the user on the screen with nothing changed.
                override fun onNegativeClick() {
                }
            })
    }

    override fun getUserActionItem(): UserActionItem = UserActionItem("")

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // The callback is tied to this fragment's lifecycle, so it is removed along with the
        // fragment. Because it is created enabled, every back press goes to the dialog instead of
        // closing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackRequested()
            }
        })
    }

    override fun getReportTag(): String = ""

    /**
     * This returns false even after handling home, so the event is not marked as consumed and
     * other handlers may still see it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            showDiscardDialog()
        }
        return false
    }

    /**
     * The two items are hidden before calling super, and the safe calls skip any item missing from
     * the inflated menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_secondary)?.isVisible = false
        menu.findItem(R.id.action_add)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }
}

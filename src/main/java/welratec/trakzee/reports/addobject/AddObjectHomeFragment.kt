/*
 * Shows a screen whose system back press and toolbar home button both open the same
 * discard-changes confirmation instead of leaving directly. Answering yes finishes the whole
 * hosting activity, and answering no leaves everything as it was. While this screen is shown, the
 * filter and add actions in the options menu are hidden.
 */
package welratec.trakzee.reports.addobject

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentAddObjectHomeBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseFragment

class AddObjectHomeFragment :
    BaseFragment<FragmentAddObjectHomeBinding>(FragmentAddObjectHomeBinding::inflate) {

    override fun getUserActionItem(): UserActionItem = UserActionItem("")

    override fun getReportTag(): String = ""

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        // Registering with this fragment as the lifecycle owner means the callback only intercepts
        // back presses while the fragment is started, and it is removed when the fragment is
        // destroyed. Because it is created enabled, the default back navigation never runs on its
        // own.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onDiscardRequested()
                }
            }
        )

    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe calls let a menu without these items pass unchanged, so the same code works
        // whichever menu the activity inflated.
        menu.findItem(R.id.action_filter)?.isVisible = false

        menu.findItem(R.id.action_add)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through the same confirmation as the system back button.
        if (item.itemId == android.R.id.home) {
            showDiscardDialog()
        }
        return false
    }

    private fun showDiscardDialog() {
        DialogUtil.showCancelableAlert(
            requireActivity(),
            getString(R.string.discard_changes),
            getString(R.string.add_object_discard_changes_label),
            getString(R.string.yes),
            getString(R.string.no),
            true,
            object : DialogUtil.AlertButtonsDialogInterface {
                // Nothing is done on no, so the user stays on the screen with their input.
                override fun onNegativeClick() {
                }

                override fun onPositiveClick() {
                    // Finishing the activity, rather than popping this fragment, closes the entire
                    // add flow at once.
                    requireActivity().finish()
                }
            }
        )
    }

    private fun onDiscardRequested() {
        showDiscardDialog()
    }
}

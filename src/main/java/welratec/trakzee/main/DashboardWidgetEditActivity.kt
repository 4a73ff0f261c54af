/*
 * Hosts the dashboard widget editing screen. It seeds a shared view model with the stored widget
 * arrangement and then places the edit fragment in the container. It listens to the view model for
 * two signals: one marks whether unsaved edits exist, which decides whether leaving asks for
 * confirmation, and the other asks the activity to show that confirmation dialog directly.
 */
package welratec.trakzee.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityDashboardWidgetEditBinding
import welratec.trakzee.fragment.dashboard.DashboardWidgetEditFragment
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WidgetArrangementItem
import welratec.trakzee.viewmodel.DashboardWidgetEditViewModel
import welratec.trakzee.widget.BaseActivity

class DashboardWidgetEditActivity :
    BaseActivity<ActivityDashboardWidgetEditBinding>(ActivityDashboardWidgetEditBinding::inflate) {

    /**
     * Mirrors the latest value of the view model's discardDialog LiveData; while it is false, back
     * leaves without a prompt.
     */
    private var hasChanges = false
    private lateinit var mDashboardWidgetEditViewModel: DashboardWidgetEditViewModel

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Dashboard Widget Edit Screen")
    }

    override fun onBackPressed() {
        // A nonzero back stack means a pushed fragment is showing, so back pops it without
        // prompting. Only the base level with pending changes asks first: no entries and
        // hasChanges true opens the dialog.
        if (supportFragmentManager.backStackEntryCount > 0 || !hasChanges) {
            super.onBackPressed()
        } else {
            showExitDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        mDashboardWidgetEditViewModel =
            ViewModelProvider(this)[DashboardWidgetEditViewModel::class.java]

        // The arrangement is loaded into the view model before the fragment is added; when nothing
        // is stored, the view model is left untouched.
        if (helper.getDashboardWidgetArrangementJson().isNotEmpty()) {
            // TypeToken keeps the generic element type at runtime, so Gson builds
            // WidgetArrangementItem objects instead of untyped maps.
            val alWidgetArrangementItem: ArrayList<WidgetArrangementItem> = Gson().fromJson(
                helper.getDashboardWidgetArrangementJson(),
                object : TypeToken<ArrayList<WidgetArrangementItem>>() {}.type
            )
            mDashboardWidgetEditViewModel.updateWidgetArrangement(alWidgetArrangementItem)
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.widgetContainer, DashboardWidgetEditFragment())
            .commit()
        mDashboardWidgetEditViewModel.exitRequest
            .observe(this) {
                if (it) {
                    showExitDialog()
                }
            }
        mDashboardWidgetEditViewModel.discardDialog
            .observe(this) {
                hasChanges = it
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showExitDialog() {
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(R.string.unsaved_changes_message)
        alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            dialog.dismiss()
            // Yes discards the edits and tells the caller the widgets need no reload.
            // super.onBackPressed() skips this class's override, which would otherwise open the
            // dialog again while hasChanges is still true.
            setResult(Activity.RESULT_OK, Intent().putExtra("isReloadWidget", false))
            super.onBackPressed()
        }

        alertDialogBuilder.setNegativeButton(getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }

        alertDialogBuilder.show()
    }

}

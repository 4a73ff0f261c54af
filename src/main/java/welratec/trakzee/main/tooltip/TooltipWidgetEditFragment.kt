/*
 * Shows the activity-shared TooltipViewModel's widget list in a RecyclerView, checked items first,
 * and lets the user save the arrangement or open the arrangement screen. Both the menu action view
 * and the menu item call saveTooltipArrangement on the ViewModel. The fragment learns the outcome
 * through tooltipArrangementLiveData: success returns RESULT_OK with an isReloadWidget extra and
 * closes the activity, while an error is only shown. Toolbar home and system back both go through
 * handleBackPressed, which asks for confirmation only while the ViewModel reports isRefreshing.
 */
package welratec.trakzee.main.tooltip

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import welratec.trakzee.R
import welratec.trakzee.adapter.TooltipWidgetEditAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.FragmentTooltipWidgetEditBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseFragment

class TooltipWidgetEditFragment : BaseFragment<FragmentTooltipWidgetEditBinding>(
    FragmentTooltipWidgetEditBinding::inflate
) {

    /**
     * Scoped to the host activity, so the adapter and any other fragment of that activity use the
     * same ViewModel instance and the same widgetRightsItems list.
     */
    private val tooltipViewModelLazy = activityViewModels<TooltipViewModel>()
    /**
     * Assigned in onViewReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tooltipWidgetEditAdapter: TooltipWidgetEditAdapter


    private val viewModel: TooltipViewModel
        get() = tooltipViewModelLazy.value

    override fun getUserActionItem() = UserActionItem("Widget Edit ToolTip")
    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(Utility.translateLabel("3015", getString(R.string.cg)))

        tooltipWidgetEditAdapter = TooltipWidgetEditAdapter(requireActivity(), viewModel)
        binding.recyclerView.adapter = tooltipWidgetEditAdapter
        //sort mechanism check=true
        viewModel.widgetRightsItems.sortWith(
            compareBy({ !it.isCheck }, { it.index })
        )


        // The list was sorted in place above, so the ViewModel's own list order changes too. Since
        // false sorts before true on !isCheck, a checked item with index 5 comes before an
        // unchecked item with index 1, and ties fall back to index.
        tooltipWidgetEditAdapter.setItems(viewModel.widgetRightsItems)


        // Tied to this fragment's view lifecycle, so system back goes through handleBackPressed while
        // this fragment's view is alive.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { handleBackPressed() }
        })

        binding.relativeLayout.setOnClickListener {
            navigateToArrangement(it)
        }
        // Registered with viewLifecycleOwner, so the observer is removed when this view is
        // destroyed and added again on the next onViewReady.
        observeApiData()
    }

    override fun getReportTag(): String = "tooltip_edit_widget"


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.C, menu)
        menu.findItem(R.id.dr).isVisible = true
        // When a menu item has an action view, taps reach the view's own listener rather than
        // onOptionsItemSelected, so saving is wired here as well.
        menu.findItem(R.id.Sr).actionView?.apply {
            setOnClickListener {
                saveWidget(it)
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                handleBackPressed()
            }

            R.id.Sr -> {
                viewModel.saveTooltipArrangement()

            }
            R.id.dr->{
                val navController = findNavController()
                val currentDestination = navController.currentDestination
                // The destination check makes sure the action is navigated only from R.id.wQ.
                // Navigating an action that the current destination does not define throws
                // IllegalArgumentException.
                if (currentDestination != null && currentDestination.id == R.id.wQ) {
                    val directions = TooltipWidgetEditFragmentDirections.actionOnlyDirections()
                    navController.navigate(directions)
                }
            }
        }
        return false
    }

    private fun saveWidget(view: View) {
        viewModel.saveTooltipArrangement()

    }

    private fun navigateToArrangement(view: View) {
        val directions = TooltipWidgetEditFragmentDirections.actionOnlyDirections()
        findNavController().navigate(directions)
    }

    private fun showExitConfirmDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(R.string.u5)
        builder.setPositiveButton(getString(R.string.iA)) { dialog, which -> onExitConfirmed(dialog, which) }
        builder.setNegativeButton(getString(R.string.L9)) { dialog, which -> onExitCancelled(dialog, which) }
        builder.show()
    }

    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Confirming closes the whole host activity, not just this fragment, and sets no result.
        requireActivity().finish()
    }

    private fun onExitCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Without a refresh in progress, the activity finishes at once and sets no result, so the
     * caller is not asked to reload widgets.
     */
    private fun handleBackPressed() {
        // ViewModel के isRefreshing property को check किया जाएगा
        if (viewModel.isRefreshing()) {
            showExitConfirmDialog()
        } else {
            requireActivity().finish()
        }
    }

    private fun observeApiData() {
        viewModel.tooltipArrangementLiveData.observe(viewLifecycleOwner) {
            when(it) {
                is Result.Success -> {
                    val resultIntent = Intent().apply {
                        putExtra("isReloadWidget",true)
                    }
                    // The caller can read the isReloadWidget extra from this RESULT_OK intent to
                    // know the arrangement was saved.
                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                    requireActivity().finish()
                }
                is Result.Error -> {
                    // On error the screen stays open, so the user can try saving again.
                    it.showResultError(requireActivity())
                }

                else -> {}
            }
        }
    }
}

/*
 * A non-cancelable dialog for choosing a speed from the speed string array and a direction, >= or
 * <=, which it reports through OnSpeedClickIntegration. speedGreater follows the tabs, and
 * checkValueIndex holds the chosen row. A row tap, a tap on imageView or the back key each report
 * and close the dialog, but only a row tap clears the search first. The search view filters the
 * adapter as the text changes.
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.SpeedAdapter
import welratec.trakzee.databinding.DialogPlaybackSpeedBinding
import welratec.trakzee.extra.Utility

class DialogPlaybackSpeed(context: Context, theme: Int, private val speedUnit:String) : AppCompatDialog(context, theme), SpeedAdapter.OnSpeedSelectedListener {
    private val binding = DialogPlaybackSpeedBinding.inflate(LayoutInflater.from(context))
    /**
     * True means the >= tab (index 0) is active; false means the <= tab (index 1).
     */
    private var speedGreater = true
    private var adapter: SpeedAdapter? = null
    private var speedClickIntegration: OnSpeedClickIntegration? = null
    /**
     * A value of -1 means nothing is chosen yet; imageView and back then dismiss without
     * reporting.
     */
    private var checkValueIndex = -1

    interface OnSpeedClickIntegration {
        fun onSpeedClickConfirmed(isSpeedGreater: Boolean, checkValue: String)
    }

    init {
        setContentView(binding.root)
        setCancelable(false)
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val arrayLocations = context.resources.getStringArray(R.array.speed).toCollection(ArrayList())
        adapter = SpeedAdapter(context, arrayLocations, speedUnit, this)
        binding.recyclerView.adapter = adapter

        binding.imageView.setOnClickListener {

            if (speedClickIntegration != null && checkValueIndex >= 0) {
                speedClickIntegration?.onSpeedClickConfirmed(
                    speedGreater,
                    context.resources.getStringArray(R.array.speed)[checkValueIndex]
                )
            }
            dismiss()
        }

        binding.tabLayout.apply {
            addTab(newTab().setText("${context.getString(R.string.speed_label)} >="))
            addTab(newTab().setText("${context.getString(R.string.speed_label)} <="))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Maps the tab position to the direction; other positions leave speedGreater
                    // unchanged.
                    when (binding.tabLayout.selectedTabPosition) {
                        0 -> {
                            speedGreater = true
                        }
                        1 -> {
                            speedGreater = false
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * speedType 0 selects the <= tab and sets speedGreater to false; any other value selects >=.
     * The flag is set directly because selecting the tab that is already selected fires
     * onTabReselected, which does nothing.
     */
    fun selectSpeedType(speedType: Int) {
        val tabIndex = if (speedType == 0) 1 else 0
        speedGreater = !(speedType == 0)
        binding.tabLayout.getTabAt(tabIndex)?.select()
    }

    fun setSpeedClickIntegration(checkIntegration: OnSpeedClickIntegration) {
        speedClickIntegration = checkIntegration
    }

    fun setCheckValue(selectionPosition: Int) {
        checkValueIndex = selectionPosition
        adapter?.setSelectedPosition(selectionPosition)
    }

    /**
     * With no integration set, a row tap only stores the index; it neither reports nor dismisses.
     */
    override fun onSpeedSelected(position: Int) {
        checkValueIndex = position

        if (speedClickIntegration != null) {
            // Clearing the query fires onQueryTextChange with "", which resets the adapter filter
            // before the dialog closes.
            binding.searchView.setQuery("", true)
            speedClickIntegration?.onSpeedClickConfirmed(
                speedGreater,
                context.resources.getStringArray(R.array.speed)[checkValueIndex]
            )
            dismiss()
        }
    }

    override fun onBackPressed() {
        // Because the dialog is not cancelable, the base call does not close it; the explicit
        // dismiss below does.
        super.onBackPressed()

        if (speedClickIntegration != null && checkValueIndex >= 0) {
            speedClickIntegration?.onSpeedClickConfirmed(
                speedGreater,
                context.resources.getStringArray(R.array.speed)[checkValueIndex]
            )
        }
        dismiss()
    }

    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(searchText: String): Boolean {
            Utility.hideKeyboard(context, binding.searchView)
            // Returning true marks the submit as handled, so the SearchView takes no further
            // default action.
            return true
        }

        override fun onQueryTextChange(searchText: String): Boolean {
            // Filter.filter runs asynchronously and publishes its results back to the adapter.
            adapter?.filter?.filter(searchText)
            return true
        }
    }
}

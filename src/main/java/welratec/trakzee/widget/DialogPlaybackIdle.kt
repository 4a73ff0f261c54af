/*
 * A non-cancelable dialog that lists the stoppage string array so the user can pick an idle
 * threshold. The chosen index is reported through OnIdleCheckIntegration, and the dialog then
 * dismisses. checkValue holds the last index, set by the constructor, updateCheckValue or a row
 * tap. Pressing back reports that index again. setIdleCheckIntegration is optional; without it,
 * choices only dismiss the dialog.
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.StoppageAdapter
import welratec.trakzee.databinding.DialogPlaybackStoppageBinding

class DialogPlaybackIdle(
    context: Context,
    theme: Int,
    private var checkValue: Int
) : AppCompatDialog(context, theme), StoppageAdapter.OnStoppageSelectedListener {
    private val binding = DialogPlaybackStoppageBinding.inflate(LayoutInflater.from(context))
    /**
     * Assigned in init, so updateCheckValue can be called right after construction.
     */
    private lateinit var adapter: StoppageAdapter
    private lateinit var idleIntegration: OnIdleCheckIntegration

    interface OnIdleCheckIntegration {
        fun onIdleCheckSelected(checkValue: Int)
    }

    init {
        setContentView(binding.root)
        // Because the dialog is not cancelable, pressing back does not cancel it; onBackPressed
        // below reports and dismisses instead.
        setCancelable(false)
        binding.toolbarBack.toolbar.title = context.getString(R.string.idle_label) + " >="
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val arrayLocations = context.resources.getStringArray(R.array.stoppage)
        adapter = StoppageAdapter(context, arrayLocations, this)
        binding.recyclerView.adapter = adapter

        // The toolbar back arrow dismisses without reporting anything, unlike the system back key.
        binding.toolbarBack.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    fun updateCheckValue(checkValueIndex: Int) {
        checkValue = checkValueIndex
        adapter.setSelectedPosition(checkValueIndex)
        // A full refresh redraws every row against the new selected position.
        adapter.notifyDataSetChanged()
    }

    fun setIdleCheckIntegration(stoppageIntegration: OnIdleCheckIntegration) {
        idleIntegration = stoppageIntegration
    }

    override fun onStoppageSelected(position: Int) {

        checkValue=position

        if (::idleIntegration.isInitialized) {
            idleIntegration.onIdleCheckSelected(position)
        }

        dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (::idleIntegration.isInitialized) {
            idleIntegration.onIdleCheckSelected(checkValue)
        }
        dismiss()
    }
}

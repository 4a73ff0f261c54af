/*
 * Presents the R.array.stoppage entries in a non-cancelable dialog and reports the chosen index
 * through OnStoppageCheckIntegration. A row tap arrives from StoppageAdapter in
 * onStoppageSelected, which stores, reports and dismisses. The back key reports the stored index
 * unchanged, and the toolbar arrow dismisses without reporting anything.
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.StoppageAdapter
import welratec.trakzee.databinding.DialogPlaybackStoppageBinding

/**
 * The stoppage threshold picker of the playback settings. checkValue is an index into
 * R.array.stoppage; it is reported on row selection or on back press.
 */
class DialogPlaybackStoppage(
    context: Context,
    theme: Int,
    private var checkValue: Int
) : AppCompatDialog(context, theme), StoppageAdapter.OnStoppageSelectedListener {
    private val binding = DialogPlaybackStoppageBinding.inflate(LayoutInflater.from(context))
    private val adapter: StoppageAdapter
    private var integration: OnStoppageCheckIntegration? = null

    interface OnStoppageCheckIntegration {
        fun onStoppageChecked(checkValue: Int)
    }

    init {
        setContentView(binding.root)
        // Outside touches no longer close the dialog, and the base back handling no longer cancels
        // it; onBackPressed below reports and dismisses itself.
        setCancelable(false)
        binding.toolbarBack.toolbar.title = context.getString(R.string.stoppage) + " >="
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = StoppageAdapter(context, context.resources.getStringArray(R.array.stoppage), this)
        binding.recyclerView.adapter = adapter
        // Closes without calling the integration, so the listener learns nothing.
        binding.toolbarBack.toolbar.setNavigationOnClickListener { dismiss() }
    }

    fun setCheckedIndex(checkValueIndex: Int) {
        checkValue = checkValueIndex
        adapter.setSelectedPosition(checkValueIndex)
        // Redraws every row, so both the old and the new highlighted rows update.
        adapter.notifyDataSetChanged()
    }

    fun setIntegration(integration: OnStoppageCheckIntegration) {
        this.integration = integration
    }

    override fun onStoppageSelected(position: Int) {
        checkValue = position
        integration?.onStoppageChecked(position)
        dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reports the constructor value, or the last value from setCheckedIndex or a row tap.
        integration?.onStoppageChecked(checkValue)
        dismiss()
    }
}

/*
 * Bottom sheet that offers three numbered choices for a tooltip widget under a caption label. It
 * is built with newInstance, which sets the label; without it the label shows "--". The caller
 * registers a listener with setOptionSelectedListener. A tap on the value, label or hint text
 * reports 1, 2 or 3 and then dismisses, while the icon only dismisses.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.BottomSheetTooltipWidgetOptionBinding
import welratec.trakzee.widget.BaseBottomSheetFragment

class TooltipWidgetOptionBottomSheet :
    BaseBottomSheetFragment<BottomSheetTooltipWidgetOptionBinding>(BottomSheetTooltipWidgetOptionBinding::inflate) {

    private var label: String = "--"
    private var optionSelectedListener: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(label: String): TooltipWidgetOptionBottomSheet {
            val fragment = TooltipWidgetOptionBottomSheet()
            fragment.label = label
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // Because the sheet is not cancelable, back presses and outside touches do nothing, so
        // only an option tap or the icon closes it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        bindLabel()
        bindClickListeners()
    }

    private fun bindLabel() {
        binding.tooltipLabel.text = label
    }

    private fun bindClickListeners(){
        binding.valueText.setOnClickListener { onOption1Click(it) }
        binding.labelText.setOnClickListener { onOption2Click(it) }
        binding.hintText.setOnClickListener { onOption3Click(it) }
        binding.iconView.setOnClickListener { onCancelClick(it) }
    }

    private fun onOption1Click(view: View){
        // The listener is optional; with none set, the tap still dismisses without reporting
        // anything.
        optionSelectedListener?.invoke(1)
        dismiss()
    }

    private fun onOption2Click(view: View){
        optionSelectedListener?.invoke(2)
        dismiss()
    }

    private fun onOption3Click(view: View){
        optionSelectedListener?.invoke(3)
        dismiss()
    }

    private fun onCancelClick(view: View){
        dismiss()
    }

    /**
     * Register this before the user taps an option; the listener receives 1, 2 or 3 from the
     * matching click handlers.
     */
    fun setOptionSelectedListener(r: (position: Int) -> Unit) {
        this.optionSelectedListener = r
    }
}

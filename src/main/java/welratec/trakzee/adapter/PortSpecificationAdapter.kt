/*
 * Binds sensor property rows in which a check box decides whether the row's port name and settings
 * button can be used. The checked state lives in each item's isClickable. Unchecking also drops
 * the item's selected port allocation. Optional callbacks let the host react to or veto changes
 * and respond to taps on the name or the button, and setPortSettingVisible rebinds every row to
 * show or hide the button.
 */
package welratec.trakzee.adapter

import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.LaySensorItemBinding
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class PortSpecificationAdapter :
    BaseRecyclerAdapter<PortSpecificationItem, LaySensorItemBinding>(LaySensorItemBinding::inflate) {

    private var onPortSettingClick: ((PortSpecificationItem) -> Unit)? = null
    private var onItemClick2: ((PortSpecificationItem, position: Int) -> Unit)? = null
    private var onCheckChanged: ((PortSpecificationItem, position: Int, isChecked: Boolean) -> Unit)? = null
    private var onCheckInterceptor: ((PortSpecificationItem, position: Int, isChecked: Boolean) -> Boolean)? = null
    private var isPortSettingVisible = true

    override fun bindItem(
        binding: LaySensorItemBinding, item: PortSpecificationItem, position: Int
    ) {
        binding.selectCheckBox.text = item.propertyName
        // Shows the allocated port's name, or string lH when there is no allocation or its name is
        // empty.
        binding.nameText.text = item.selectedPortAllocationDataEntity?.takeIf {
            it.portName.isNotEmpty()
        }?.portName ?: requireContext().getString(R.string.lH)
        binding.actionButton.visibility = if (isPortSettingVisible) View.VISIBLE else View.GONE
        // The listener is detached while the box is set for this item, so binding a recycled
        // row does not fire it.
        binding.selectCheckBox.setOnCheckedChangeListener(null)
        binding.selectCheckBox.isChecked = item.isClickable
        setPortControlsEnabled(binding, item.isClickable)
        binding.selectCheckBox.setOnCheckedChangeListener { _, isChecked ->
            // The interceptor may veto unchecking; the box is then forced back on
            if (onCheckInterceptor?.invoke(item, position, isChecked) == true) {
                // Forcing the box back on fires this same listener again with isChecked true,
                // which asks the interceptor once more.
                binding.selectCheckBox.isChecked = true
                return@setOnCheckedChangeListener
            }
            item.isClickable = isChecked == true
            setPortControlsEnabled(
                binding, item.isClickable
            )
            if (isChecked == false) {
                // Clearing the allocation and rebinding the row after the current callback returns
                // makes nameText fall back to string lH.
                item.selectedPortAllocationDataEntity = null
                binding.root.post { notifyItemChanged(position) }
            }
            // Runs last, after the item and the controls already reflect the new state; each
            // callback is skipped when no listener was set.
            onCheckChanged?.invoke(item, position, isChecked)
        }

        binding.nameText.setOnClickListener {
            onItemClick2?.invoke(item, position)
        }

        binding.actionButton.setOnClickListener {
            onPortSettingClick?.invoke(item)
        }

    }

    private fun setPortControlsEnabled(
        binding: LaySensorItemBinding, isEnable: Boolean
    ) {
        // A disabled view does not perform clicks, so in an unchecked row the name and button
        // listeners below never fire.
        binding.actionButton.isEnabled = isEnable
        binding.nameText.isEnabled = isEnable
    }


    fun setOnPortSettingClickListener(listener: (PortSpecificationItem) -> Unit) {
        onPortSettingClick = listener
    }

    fun setOnCheckedChangedListener(listener: (PortSpecificationItem, Int, Boolean) -> Unit) {
        onCheckChanged = listener
    }

    fun setOnItemClickListener(listener: (PortSpecificationItem, Int) -> Unit) {
        onItemClick2 = listener
    }

    fun setPortSettingVisible(visible: Boolean) {
        isPortSettingVisible = visible
        notifyDataSetChanged()
    }

    fun setOnCheckInterceptor(interceptor: (PortSpecificationItem, position: Int, isChecked: Boolean) -> Boolean) {
        onCheckInterceptor = interceptor
    }
}

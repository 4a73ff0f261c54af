/*
 * Lists widgets grouped by category with a checkbox each, and reports every checkbox change to the
 * listener. getItemViewType gives a row with a category title to the first row and to each row
 * whose categoryId differs from the row before; other rows are plain. onCreateViewHolder and
 * onBindViewHolder follow that type. Rows of one category must sit next to each other in items, or
 * the same title appears more than once.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.detail.widget.CustomCheckBox
import welratec.trakzee.databinding.LayWidgetEditItemBinding
import welratec.trakzee.databinding.LayWidgetEditItemWithLabelBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetArrangementItem

class DashboardWidgetEditAdapter(private val context: Context, private val clickListener: RecyclerViewItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<WidgetArrangementItem> = ArrayList()

    inner class DashboardWidgetEditViewHolder(private val binding: LayWidgetEditItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val item = items[bindingAdapterPosition]
            // The listener is removed before isChecked is set, so restoring the stored state while
            // binding does not call onWidgetChecked; it is added back at the end.
            binding.checkBox.setOnCheckedChangeListener(null)
            // Text and checked state are set only for items with isRights.
            if (item.isRights) {
                binding.checkBox.text = Utility.translateLabel("3015", item.widgetName)
                binding.checkBox.isChecked = item.isCheck
            }
            // The last row has no next row to compare, so its divider is left untouched. Otherwise
            // the divider hides when the next row starts a new category: categoryIds 4, 4, 7 give
            // visible, gone, untouched.
            if (bindingAdapterPosition + 1 != items.size) {

                binding.divider.visibility =
                    if (item.categoryId != items[bindingAdapterPosition + 1].categoryId) View.GONE else View.VISIBLE
            }
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                clickListener.onWidgetChecked(item, binding.checkBox, isChecked)
            }
        }
    }

    inner class DashboardWidgetEditWithTitleViewHolder(private val binding: LayWidgetEditItemWithLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val item = items[bindingAdapterPosition]
            // This holder is used for the first row of each category, so it also shows the
            // translated category name above the checkbox.
            binding.label.text = Utility.translateLabel("3015", item.categoryName)
            binding.checkBox.setOnCheckedChangeListener(null)
            if (item.isRights) {
                binding.checkBox.text = Utility.translateLabel("3015", item.widgetName)
                binding.checkBox.isChecked = item.isCheck
            }
            if (bindingAdapterPosition + 1 != items.size) {

                binding.divider.visibility =
                    if (item.categoryId != items[bindingAdapterPosition + 1].categoryId) View.GONE else View.VISIBLE
            }
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                clickListener.onWidgetChecked(item, binding.checkBox, isChecked)
            }
        }
    }

    interface RecyclerViewItemClickListener {
        fun onWidgetChecked(widgetArrangementItem: WidgetArrangementItem, cbWidget: CustomCheckBox, isChecked: Boolean)
    }

    companion object {
        /**
         * HEADER marks a row without a title; HEADER_WITH_TITLE marks a row that opens a category.
         */
        private const val HEADER = 0
        private const val HEADER_WITH_TITLE = 1
    }

    fun setItems(alWidgetArrangementItem: ArrayList<WidgetArrangementItem>) {
        this.items = alWidgetArrangementItem
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: categoryIds 3, 3, 5 give HEADER_WITH_TITLE, HEADER, HEADER_WITH_TITLE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER_WITH_TITLE
        } else {
            if (items[position].categoryId == items[position - 1].categoryId) {
                HEADER
            } else {
                HEADER_WITH_TITLE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches the holder that onCreateViewHolder makes for the same view type.
        if (holder.itemViewType == HEADER) {
            val headerViewHolder = holder as DashboardWidgetEditViewHolder
            headerViewHolder.bind()
        } else {
            val headerWithTitleViewHolder = holder as DashboardWidgetEditWithTitleViewHolder
            headerWithTitleViewHolder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER) {
            val binding = LayWidgetEditItemBinding.inflate(LayoutInflater.from(context), parent, false)
            DashboardWidgetEditViewHolder(binding)
        } else {
            val binding = LayWidgetEditItemWithLabelBinding.inflate(LayoutInflater.from(context), parent, false)
            DashboardWidgetEditWithTitleViewHolder(binding)
        }

    }


}

/*
 * Shows each tooltip widget as a checkbox labelled with its translated name, and writes every
 * toggle straight back into that widget's isCheck before asking the shared TooltipViewModel to
 * refresh. setItems keeps the caller's list reference, so the caller sees the edited flags without
 * any copy-back step.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.LayWidgetEditItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.TooltipWidget

class TooltipWidgetDataEditAdapter(private  val context: Context, val viewModel: TooltipViewModel) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	
	private var items = ArrayList<TooltipWidget>()
	
	fun setItems(alWidgetArrangementItem: ArrayList<TooltipWidget>) {
		this.items = alWidgetArrangementItem
		notifyDataSetChanged()
	}
	
	override fun getItemCount(): Int {
		return items.size
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as TooltipWidgetEditViewHolder).bind()
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(context)
		val binding =
			LayWidgetEditItemBinding.inflate(inflater, parent, false)
		return TooltipWidgetEditViewHolder(binding)
	}
	
	inner class TooltipWidgetEditViewHolder(private val binding: LayWidgetEditItemBinding) :
		RecyclerView.ViewHolder(binding.root) {
		
		fun bind() {
			val item = items[bindingAdapterPosition]
			binding.checkBox.text = Utility.getTranslatedText("2032", item.widgetName)
			// Cleared before the checked state is set so that a recycled holder's old listener,
			// still tied to another widget, does not fire, overwrite that widget's flag or trigger
			// a refresh.
			binding.checkBox.setOnCheckedChangeListener(null)
			binding.checkBox.isChecked = item.isCheck
			
			// Widgets 1 and 100 cannot be unchecked
			binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
				if (item.widgetId == 1 || item.widgetId == 100) {
					// Unchecking one of these widgets forces the box back on, which fires this
					// same listener again with true.
					buttonView?.isChecked = true
					item.isCheck = true
				}else{
					item.isCheck = isChecked
				}
				viewModel.setRefreshing(true)
			}
		}
	}
}

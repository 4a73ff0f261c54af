/*
 * Shows one category's widget rights as a checkable list in a dialog. The first entry in the view
 * model's widgetRightsItems whose categoryId matches supplies both the label and the widget list.
 * Each tap flips that widget's isCheck flag directly on the shared view model data.
 */
package welratec.trakzee.dialog

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TooltipWidgetRightsEditAdapter
import welratec.trakzee.databinding.DialogTooltipWidgetEditBinding
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2

class TooltipWidgetEditDialog(
    mContext: Context,
    mTooltipViewModel: TooltipViewModelV2,
    categoryId: Int
) : AppCompatDialog(
    mContext,
    R.style.AppDialogTheme
) {

    private val adapter = TooltipWidgetRightsEditAdapter()

    init{

        // The context is cast to Activity so that its layout inflater can be used.
        val binding = DialogTooltipWidgetEditBinding.inflate((mContext as Activity).layoutInflater)
        setCancelable(true)
        setContentView(binding.root)
        binding.recyclerView.adapter = adapter
        val categoryRights = mTooltipViewModel.widgetRightsItems.filter { it.categoryId == categoryId }
        binding.labelTextView.text = categoryRights.firstOrNull()?.categoryName
        adapter.setItems(categoryRights.firstOrNull()?.widget!!)
        adapter.setOnItemClick { position, _ ->
            mTooltipViewModel.tooltipEnabled = true
            val categoryRightsInner = mTooltipViewModel.widgetRightsItems.filter { it.categoryId == categoryId }
            // The category is looked up again on each tap, then isCheck at the tapped position is
            // negated; a null isCheck counts as true, so it becomes false.
            categoryRightsInner.firstOrNull()?.widget?.get(position)?.isCheck = !(categoryRightsInner.firstOrNull()?.widget?.get(position)?.isCheck ?: true)
        }
    }

}

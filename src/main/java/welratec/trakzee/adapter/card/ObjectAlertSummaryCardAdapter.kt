/*
 * Shows alert-summary records as cards, filtered by vehicle number through the base adapter. It
 * has no constructor context and gets resources through the base class's requireContext().
 * bindItem fills the icon, counts and labels, then hands off to applySeverityStyle. That method
 * picks a text colour and a left drawable from the numeric severity id.
 */
package welratec.trakzee.adapter.card

import androidx.core.content.ContextCompat

import welratec.trakzee.R
import welratec.trakzee.databinding.LayObjectAlertSummaryItemBinding
import welratec.trakzee.extension.setLeftDrawable
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectAlertSummaryCardAdapter() : BaseRecyclerAdapter<AlertSummaryCardItem, LayObjectAlertSummaryItemBinding>(
    { inflater, parent, attach ->
        LayObjectAlertSummaryItemBinding.inflate(inflater, parent, attach)
    }
) {
    init {
        addFilterConsumers(
            { item -> item.vehicleNo }
        )
    }

    override fun bindItem(binding: LayObjectAlertSummaryItemBinding, item: AlertSummaryCardItem, position: Int) {
        // The icon is looked up through the ImageHelper instance from the alert type string, so
        // items with the same type share one icon.
        binding.iconImage.setImageResource(ImageHelper.getInstance(requireContext()).getObjectAlertIconResId(item.alertType))
        binding.countText.text = item.vehicleNo
        binding.labelText.text = item.alertType
        // The count and duration are followed by a space and a localized string resource.
        binding.titleText.text = "${item.totalAlert} ${requireContext().getString(R.string.c7)}"
        binding.valueText.text = "${item.alertDuration} ${requireContext().getString(R.string.No)}"
        applySeverityStyle(binding, item)
    }

    private fun applySeverityStyle(binding: LayObjectAlertSummaryItemBinding, item: AlertSummaryCardItem) {
        binding.subtitleText.text = item.severity

        // The id is matched against the constants 0, 2 and 1. Any other id falls back to the same
        // pair as 0, so an id of 5 is styled exactly like 0.
        val (textColorRes, drawableRes) = when (item.severityTypeId) {
            0 -> R.color.H3 to R.drawable.v6
            2 -> R.color.G3  to R.drawable.u6
            1 -> R.color.I3    to R.drawable.w6
            else                   -> R.color.H3 to R.drawable.v6
        }

        // Drawable and colour are both set on every bind, so a reused card does not keep an
        // earlier item's severity style.
        binding.subtitleText.setLeftDrawable(drawableRes)
        binding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))
    }
}

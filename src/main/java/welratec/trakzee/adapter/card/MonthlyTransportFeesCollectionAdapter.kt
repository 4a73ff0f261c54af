/*
 * Binds one row per school branch showing fee totals with currency symbols. The constructor
 * registers the school name as the text this adapter's base class filters rows by.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayMonthlyTransportFeesCollectionItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.models.MonthlyTransportFeesCollectionItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class MonthlyTransportFeesCollectionAdapter :
    BaseRecyclerAdapter<MonthlyTransportFeesCollectionItem, LayMonthlyTransportFeesCollectionItemBinding>(LayMonthlyTransportFeesCollectionItemBinding::inflate) {

    init {
        // Items with a null school name yield null here, so they offer no text to filter on.
        addFilterConsumers(object :
            FilterConsumer<MonthlyTransportFeesCollectionItem> {
            override fun apply(item: MonthlyTransportFeesCollectionItem): String? {
                return item.schoolName
            }
        })
    }

    override fun bindItem(
        binding: LayMonthlyTransportFeesCollectionItemBinding,
        item: MonthlyTransportFeesCollectionItem,
        position: Int
    ) = with(binding) {
        textView9.text = item.schoolName
        textView2.text = item.branchName
        // The total is shown without a symbol, and the symbol has its own view. Due and collected
        // amounts put the symbol and a space before the number.
        textView11.text = item.currencyCode.getCurrencySymbol()
        textView10.text = item.totalFees
        textView5.text = "${item.currencyCode.getCurrencySymbol()} ${item.dueFees}"
        textView3.text = "${item.currencyCode.getCurrencySymbol()} ${item.collectedFees}"
        textView7.text = "${item.percentageCollection} %"
    }
}

/*
 * Shows a bottom sheet where the user picks a sort direction and a report column, then hands both
 * back through onApplySort. onViewCreated fills two value fields from the constructor's starting
 * direction, column name and key, and builds two single-selection dialogs, one for direction and
 * one for column. Each dialog's callback rewrites the shown text and updates ascending or
 * selectedKey. The apply button reads those two fields.
 */
package welratec.trakzee.reports

import android.content.Context
import android.os.Bundle
import android.view.View
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivitySortBinding
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseBottomSheetFragment
import welratec.trakzee.widget.SingleSelectionDialog

class SortDialog(
    private val mContext: Context,
    private val name: String,
    isOderByASC: Boolean?,
    private val mKeyItem: String,
    private val mTitle: ArrayList<TitleItem>,
    private val onApplySort: (orderByAsc: Boolean, columnKey: String) -> Unit,
) : BaseBottomSheetFragment<ActivitySortBinding>(ActivitySortBinding::inflate) {


    /**
     * A null starting direction is treated as ascending.
     */
    private var ascending = isOderByASC ?: true
    /**
     * Empty until onViewCreated sets it; while empty, the apply button shows a toast instead of
     * sorting.
     */
    private var selectedKey = ""

    /**
     * Both dialogs are created in onViewCreated, so they are null before the view exists, and each
     * use goes through ?.
     */
    private var columnDialog: SingleSelectionDialog? = null
    private var orderDialog: SingleSelectionDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.textFirst.setValueText(if (ascending) mContext.getString(R.string.asc) else mContext.getString(R.string.desc))
        // Fall back to the first column when the given column name is not among the titles
        if (mTitle.any { it.name == name }) {
            viewBinding.textSecond.setValueText(name)
            selectedKey = mKeyItem
        } else {
            viewBinding.textSecond.setValueText(mTitle[0].name)
            selectedKey = mTitle[0].keyItem
        }

        orderDialog = SingleSelectionDialog(mContext, R.style.SelectionDialogTheme)
        columnDialog = SingleSelectionDialog(mContext, R.style.SelectionDialogTheme)

        viewBinding.titleText.text = mContext.getText(R.string.sort)
        orderDialog?.setDialogTitle(mContext.getString(R.string.sort))
        columnDialog?.setDialogTitle(mContext.getString(R.string.sort_column))

        val listOrderItems = ArrayList<SpinnerItem>()
        listOrderItems.add(SpinnerItem("1", mContext.getString(R.string.asc)))
        listOrderItems.add(SpinnerItem("2", mContext.getString(R.string.desc)))
        // Order items use ids "1" and "2"; the current direction picks which one starts checked.
        orderDialog?.setItems(listOrderItems, if (ascending) "1" else "2")

        val listColumnItems = ArrayList<SpinnerItem>()
        for (item in mTitle) {
            // The column key serves as the item id, so a selection reports the key back as
            // checkId.
            listColumnItems.add(SpinnerItem(item.keyItem, item.name, item.fieldName))
        }
        columnDialog?.setItems(listColumnItems, mKeyItem)

        orderDialog?.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                viewBinding.textFirst.setValueText(checkName)
                // Maps the id back to a direction: "1" gives true (ascending), "2" gives false
                // (descending).
                ascending = checkId.toInt() == 1
            }
        })

        columnDialog?.integration = (object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                viewBinding.textSecond.setValueText(checkName)
                selectedKey = checkId
            }
        })

        viewBinding.imageView.setOnClickListener {
            dismiss()
        }

        viewBinding.button.setOnClickListener {
            // selectedKey is empty here only when the matched title's key arrived empty.
            if (selectedKey.isNotEmpty()) {
                val column = mTitle.firstOrNull { it.keyItem == selectedKey }
                // If no title carries selectedKey, the lookup yields null and an empty key is
                // passed on.
                onApplySort(ascending, column?.keyItem ?: "")
                dismiss()
            } else {
                showToast(getString(R.string.select_column))
            }
        }

        viewBinding.textFirst.onValueTextViewClick = {
            if (listOrderItems.isNotEmpty()) {
                orderDialog?.show()
            }
        }

        viewBinding.textSecond.onValueTextViewClick = {
            if (listColumnItems.isNotEmpty()) {
                columnDialog?.show()
            }
        }
    }
}

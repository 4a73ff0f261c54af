package welratec.trakzee.widget.filter.reportfilter

/**
 * A callable that refreshes the expense category dialog's company, branch and vehicle count labels
 * whenever it is invoked.
 */
class FilterDialogExpenseCategoryRefresh(filterDialog: FilterDialogExpenseCategory) : () -> Unit {
    val filterDialog: FilterDialogExpenseCategory = filterDialog

    override fun invoke() {
        filterDialog.setCountLabels()
    }
}

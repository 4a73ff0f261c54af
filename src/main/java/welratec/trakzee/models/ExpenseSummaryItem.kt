/*
 * Models one vehicle's expense summary parsed from JSON by Gson and turns it into report table
 * cells whose columns and their order are chosen at run time. getTitleItems must run first: it
 * rebuilds the shared companion list alTitleItem from a list of Header names and always puts the
 * vehicle column first. getTableRowData then reads that shared list and emits one cell per
 * selected column, in the same order, by matching key strings. Because the column list is one
 * static list, every instance renders with the most recent selection.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

import java.io.Serializable

import welratec.trakzee.R

class ExpenseSummaryItem : Serializable, ITableData {
	@SerializedName("vehicle_id")
	var vehicleId = 0

	@SerializedName("company_name")
	var companyName = ""

	@SerializedName("branch_name")
	var branchName = ""

	@SerializedName("fuel_type")
	var fuel = 0.0

	@SerializedName("tyre_type")
	var tyre:Double = 0.0

	@SerializedName("maintenance_type")
	var maintenance:Double = 0.0

	@SerializedName("breakdown_type")
	var breakdown:Double = 0.0

	@SerializedName("accidents_type")
	var accidents:Double = 0.0

	@SerializedName("fines_type")
	var fines:Double = 0.0

	@SerializedName("toll_roads_type")
	var tollRoads:Double = 0.0

	@SerializedName("substance_type")
	var substance:Double = 0.0

	@SerializedName("bonuses_type")
	var bonuses:Double = 0.0

	@SerializedName("depreciation_type")
	var depreciation:Double = 0.0

	@SerializedName("financing_type")
	var financing:Double = 0.0

	@SerializedName("drivers_type")
	var drivers:Double = 0.0

	@SerializedName("insurance_type")
	var insurance:Double = 0.0

	@SerializedName("tax_rates_type")
	var taxRates:Double = 0.0

	@SerializedName("others")
	var others:String = ""

	@SerializedName("vehicle_info")
	var vehicleInfo:String = ""

	@SerializedName("total_expense")
	var totalExpense:Double = 0.0

	/**
	 * The initializer is kept when the JSON lacks currency_unit, because Gson builds this class
	 * through its no-argument constructor.
	 */
	@SerializedName("currency_unit")
	var currencyUnit:String = "INR"

	/**
	 * These per-category cost lists and the avoidable and unavoidable totals below never become
	 * table cells; only the fields listed in createTableRowData do.
	 */
	@SerializedName("unavoidable_costs")
	var unavoidableCosts:ArrayList<Costs> = arrayListOf()

	@SerializedName("avoidable_costs")
	var avoidableCosts:ArrayList<Costs> = arrayListOf()

	@SerializedName("avoidable_cost")
	var avoidableCost:Double = 0.0

	@SerializedName("unavoidable_cost")
	var unavoidableCost:Double = 0.0

	@SerializedName("seizure_type")
	var seizure:Double = 0.0

	/**
	 * Must itself be Serializable, because ExpenseSummaryItem holds lists of it and Java
	 * serialization fails on non-serializable elements.
	 */
	class Costs : Serializable {
		@SerializedName("expense_category")
		var expenseCategory = 0

		@SerializedName("value")
		var value = 0.0

		@SerializedName("name")
		var name = ""

		@SerializedName("icon")
		var icon = ""
	}

	/**
	 * Builds one cell per displayable field, 18 in all, each tagged with the same key constant
	 * that its column uses. Doubles go through Double.toString, so 1500 prints as "1500.0" and
	 * 12000000 prints as "1.2E7"; vehicleInfo and others pass through as text.
	 */
	private fun createTableRowData(): ArrayList<TableRowData> {
		val alTableRowData =  arrayListOf(
				TableRowData(vehicleInfo, keyItem = ExpenseSummaryItem.VEHICLE),
				TableRowData(fuel.toString(), keyItem = ExpenseSummaryItem.FUEL),
				TableRowData(tyre.toString(), keyItem = ExpenseSummaryItem.TYRE),
				TableRowData(maintenance.toString(), keyItem = ExpenseSummaryItem.MAINTENANCE),
				TableRowData(breakdown.toString(), keyItem = ExpenseSummaryItem.BREAKDOWN),
				TableRowData(accidents.toString(), keyItem = ExpenseSummaryItem.ACCIDENTS),
				TableRowData(fines.toString(), keyItem = ExpenseSummaryItem.FINES),
				TableRowData(tollRoads.toString(), keyItem = ExpenseSummaryItem.TOLL_ROAD),
				TableRowData(substance.toString(), keyItem = ExpenseSummaryItem.SUBSTANCE),
				TableRowData(bonuses.toString(), keyItem = ExpenseSummaryItem.BONUSES),
				TableRowData(depreciation.toString(), keyItem = ExpenseSummaryItem.DEPRECIATION),
				TableRowData(financing.toString(), keyItem = ExpenseSummaryItem.FINANCING),
				TableRowData(drivers.toString(), keyItem = ExpenseSummaryItem.DRIVER),
				TableRowData(insurance.toString(), keyItem = ExpenseSummaryItem.INSURANCE),
				TableRowData(taxRates.toString(), keyItem = ExpenseSummaryItem.TAX),
				TableRowData(others, keyItem = ExpenseSummaryItem.OTHERS),
				TableRowData(totalExpense.toString(), keyItem = ExpenseSummaryItem.TOTAL_EXPENSE),
				TableRowData(seizure.toString(), keyItem = ExpenseSummaryItem.SEIZURE),
		)

		return alTableRowData
	}

	// Rows follow the order of the currently selected title columns
	override fun getTableRowData(): ArrayList<TableRowData> {

		val filteredRowData = arrayListOf<TableRowData>()

		// These are the keys of the columns last chosen by getTitleItems. The list is empty if
		// getTitleItems has not run, and then no cells are returned.
		val alRowItemKeys = arrayListOf<String>()
		alTitleItem.forEach {
			alRowItemKeys.add(it.keyItem)
		}

		val alTableRowData = createTableRowData()
		val alRowDataKeys = arrayListOf<String>()
		alTableRowData.forEach {
			alRowDataKeys.add(it.keyItem)
		}

		// Walks the columns rather than the fields, so cell order matches column order; indexOf
		// takes the first cell with that key. A column with no matching cell is skipped, and a
		// column listed twice yields its cell twice. Example: columns vehicle_info, tyre_type and
		// others give cells vehicleInfo, tyre as text, and others.
		for (key in alRowItemKeys) {
			if (alRowDataKeys.contains(key)) {
				filteredRowData.add(alTableRowData[alRowDataKeys.indexOf(key)])
			}
		}

		return filteredRowData
	}

	companion object {
		/**
		 * Shared by every instance; each getTitleItems call clears and refills it in place.
		 */
		var alTitleItem = arrayListOf<TitleItem>()
		/**
		 * These keys link a column to its cell. Header names are matched against these keys, not
		 * against the JSON names, so fuel is selected by "expense_fuel".
		 */
		const val VEHICLE: String = "vehicle_info"
		const val FUEL: String = "expense_fuel"
		const val TYRE: String = "tyre_type"
		const val MAINTENANCE: String = "maintenance_type"
		const val BREAKDOWN: String = "breakdown_type"
		const val ACCIDENTS: String = "accidents_type"
		const val FINES: String = "fines_type"
		const val TOLL_ROAD: String = "toll_roads_type"
		const val SUBSTANCE: String = "substance_type"
		const val BONUSES: String = "bonuses_type"
		const val DEPRECIATION: String = "depreciation_type"
		const val FINANCING: String = "financing_type"
		const val DRIVER: String = "drivers_type"
		const val INSURANCE: String = "insurance_type"
		const val TAX: String = "tax_rates_type"
		const val OTHERS: String = "others"
		const val TOTAL_EXPENSE: String = "total_expense"
		const val SEIZURE: String = "seizure_type"

		/**
		 * Full catalogue of 18 columns, rebuilt with fresh strings from context on each call.
		 * Numeric columns pass 160, end gravity and the DOUBLE type; the vehicle and others
		 * columns keep TitleItem's defaults.
		 */
		private fun createTitleItem(context: Context): ArrayList<TitleItem> {
			val alTitleItem = arrayListOf<TitleItem>()
			alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
			alTitleItem.add(TitleItem(context.getString(R.string.ym), 160, valueGravity = Gravity.END, keyItem = FUEL, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.MP), 160, valueGravity = Gravity.END, keyItem = TYRE, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.ys), 160, valueGravity = Gravity.END, keyItem = MAINTENANCE, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.y9), 160, valueGravity = Gravity.END, keyItem = BREAKDOWN, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.m0), 160, valueGravity = Gravity.END, keyItem = ACCIDENTS, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.Vl), 160, valueGravity = Gravity.END, keyItem = FINES, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.PN), 160, valueGravity = Gravity.END, keyItem = TOLL_ROAD, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.nL), 160, valueGravity = Gravity.END, keyItem = SUBSTANCE, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.v9), 160, valueGravity = Gravity.END, keyItem = BONUSES, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.pd), 160, valueGravity = Gravity.END, keyItem = DEPRECIATION, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.Rl), 160, valueGravity = Gravity.END, keyItem = FINANCING, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.rf), 160, valueGravity = Gravity.END, keyItem = DRIVER, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.Tp), 160, valueGravity = Gravity.END, keyItem = INSURANCE, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.YL), 160, valueGravity = Gravity.END, keyItem = TAX, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.MA), keyItem = OTHERS))
			alTitleItem.add(TitleItem(context.getString(R.string.lO), 160, valueGravity = Gravity.END, keyItem = TOTAL_EXPENSE, fieldDataType = FieldDataType.DOUBLE))
			alTitleItem.add(TitleItem(context.getString(R.string.T9), 160, valueGravity = Gravity.END, keyItem = SEIZURE, fieldDataType = FieldDataType.DOUBLE))

			return alTitleItem
		}

		fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
			// Cleared in place, so a list returned by an earlier call is the same object and
			// changes too.
			alTitleItem.clear()
			// The vehicle column goes first regardless of where, or whether, vehicle_info appears
			// in the headers.
			alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
			val alKey = arrayListOf<String>()
			alCustomizedReportItem.forEach {
				alKey.add(it.name)
			}
			// Drops the first vehicle_info so that it is not added a second time below.
			alKey.remove("vehicle_info")
			val alAllReportItem = createTitleItem(context)
			val alAllKey = arrayListOf<String>()
			alAllReportItem.forEach {
				alAllKey.add(it.keyItem)
			}

			// Follows header order; unknown names are ignored and repeated names add the same
			// TitleItem again. Example: headers tyre_type, vehicle_info, others and xyz give
			// columns vehicle, tyre and others.
			for (key in alKey) {
				if (alAllKey.contains(key)) {
					alTitleItem.add(alAllReportItem[alAllKey.indexOf(key)])
				}
			}

			return alTitleItem
		}
	}
}

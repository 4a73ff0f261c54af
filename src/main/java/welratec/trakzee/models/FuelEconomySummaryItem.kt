/*
 * Holds one vehicle's fuel economy summary, as parsed by Gson from JSON, and turns it into cells
 * for a report table. The companion builds the column titles, each keyed by one of its string
 * constants, and stores the chosen columns in the shared alTitleItem list. getTableRowData then
 * picks each instance's cells by matching those keys. So getTitleItems must run before rows are
 * read, and every instance follows the same column choice.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import java.util.Locale
import welratec.trakzee.R

class FuelEconomySummaryItem : Serializable, ITableData {

	@SerializedName("vehicle_id")
	var vehicleId = 0

	@SerializedName("vehicle_no")
	var vehicleNo = ""

	@SerializedName("vehicle_type")
	var vehicleType = ""

	@SerializedName("sped_unit")
	var spedUnit = ""

	@SerializedName("work_hours")
	var workHours = ""

	@SerializedName("avg_speed")
	var avgSpeed = ""

	@SerializedName("max_speed")
	var maxSpeed = ""

	/**
	 * These defaults apply when the JSON lacks the key, because Gson keeps initializer values for
	 * absent fields of a class with a no-arg constructor.
	 */
	@SerializedName("fuel_unit")
	var fuelUnit = "ltr"

	@SerializedName("distance_unit")
	var distanceUnit = "km"

	@SerializedName("mileage_unit")
	var mileageUnit = ""

	@SerializedName("duration_mileage_unit")
	var durationMileageUnit = "L/h"

	@SerializedName("running")
	var running = ""

	@SerializedName("idle")
	var idle = ""

	/**
	 * Private, so readers get it only as the two-decimal string from getDistance; Gson still fills
	 * it through the serialized name.
	 */
	@SerializedName("distance")
	private var distance = 0.0

	@SerializedName("start_level")
	var startLevel = 0.0

	@SerializedName("end_level")
	var endLevel = 0.0

	@SerializedName("fill")
	var fill = 0.0

	@SerializedName("drain")
	var drain = 0.0

	@SerializedName("consumption")
	var consumption = 0.0

	@SerializedName("mileage_distance")
	var mileageDistance = 0.0

	@SerializedName("mileage_duration")
	var mileageDuration = 0.0

	@SerializedName("no_fill")
	var noFill = 0

	@SerializedName("no_drain")
	var noDrain = 0

	@SerializedName("total_load")
	var totalLoad = 0.0

	@SerializedName("avg_consumption_per_100_km")
	var avgConsumptionPer100km = 0.0

	/**
	 * Builds all eighteen cells in a fixed order, but callers of getTableRowData look cells up by
	 * keyItem, so this order does not reach the table. Doubles use toString, so 5.0 shows as
	 * "5.0"; only distance is rounded, by getDistance.
	 */
	fun createTableRowData(): ArrayList<TableRowData> {
		return arrayListOf(
			TableRowData(vehicleNo, keyItem = VEHICLE),
			TableRowData(getDistance(), keyItem = DISTANCE),
			TableRowData(running, keyItem = RUNNING),
			TableRowData(idle, keyItem = IDLE),
			TableRowData(workHours, keyItem = WORK_HOURS),
			TableRowData(startLevel.toString(), keyItem = START_FUEL),
			TableRowData(avgSpeed, keyItem = AVG_SPEED),
			TableRowData(maxSpeed, keyItem = MAX_SPEED),
			TableRowData(fill.toString(), keyItem = FILL),
			TableRowData(noFill.toString(), keyItem = NO_FILL),
			TableRowData(drain.toString(), keyItem = DRAIN),
			TableRowData(noDrain.toString(), keyItem = NO_DRAIN),
			TableRowData(endLevel.toString(), keyItem = END_FUEL),
			TableRowData(consumption.toString(), keyItem = CONSUMPTION),
			TableRowData(mileageDistance.toString(), keyItem = MILEAGE),
			TableRowData(mileageDuration.toString(), keyItem = MILEAGE_DURATION),
			TableRowData(totalLoad.toString(), keyItem = TOTAL_LOAD),
			TableRowData(avgConsumptionPer100km.toString(), keyItem = AVG_CONS_PER_100KM)
		)
	}

	fun getDistance(): String {
		// Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; for
		// example 12.3 becomes "12.30".
		return "%.2f".format(Locale.ENGLISH, distance)
	}

	fun setDistance(distance: Double) {
		this.distance = distance
	}

	// Returns the row cells in the order of the currently selected title columns
	override fun getTableRowData(): ArrayList<TableRowData> {
		// If alTitleItem is empty, as before any getTitleItems call, the result is empty. For
		// titles [VEHICLE, IDLE, DISTANCE] the row is vehicleNo, idle, then the formatted
		// distance. A title key with no matching cell is skipped.
		val titleKeyItems = alTitleItem.map { it.keyItem }
		val dataItemKeyItems = createTableRowData().map { it.keyItem }
		val result = ArrayList<TableRowData>()
		titleKeyItems.forEach {
			if (dataItemKeyItems.contains(it)) {
				// Rebuilds the full cell list for each matched title and takes the cell at that
				// key's index.
				result.add(createTableRowData()[dataItemKeyItems.indexOf(it)])
			}
		}
		return result
	}

	/**
	 * These keys link TitleItem columns, TableRowData cells and the names in Header items, so
	 * changing a value changes which Header name selects that column.
	 */
	companion object {
		const val VEHICLE = "vehicle_no"
		const val DISTANCE = "distance"
		const val RUNNING = "running"
		const val IDLE = "idle"
		const val WORK_HOURS = "work_hour"
		const val START_FUEL = "start_fuel"
		const val END_FUEL = "end_fuel"
		const val FILL = "refill"
		const val DRAIN = "drain"
		const val CONSUMPTION = "consumption"
		const val MILEAGE = "mileage"
		const val AVG_SPEED = "avg_speed"
		const val MAX_SPEED = "max_speed"
		const val NO_FILL = "refill_count"
		const val NO_DRAIN = "drain_count"
		const val TOTAL_LOAD = "total_load"
		const val AVG_CONS_PER_100KM = "avg_consumption_per_100_km"
		const val MILEAGE_DURATION = "mileage_duration"

		/**
		 * Shared by all instances and refilled on each getTitleItems call; the vehicle column
		 * comes first, then the chosen columns.
		 */
		var alTitleItem: ArrayList<TitleItem> = arrayListOf()

		/**
		 * The full catalogue of columns, one per key, which getTitleItems filters; texts come from
		 * the given context's string resources.
		 */
		fun createTitleItem(context: Context): ArrayList<TitleItem> {
			return arrayListOf(
				TitleItem(context.getString(R.string.fv), keyItem = VEHICLE),
				TitleItem(context.getString(R.string.Bt), 80, keyItem = DISTANCE, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.NG), 80, keyItem = RUNNING, fieldDataType = FieldDataType.STRING),
				TitleItem(context.getString(R.string.Xo), 80, keyItem = IDLE, fieldDataType = FieldDataType.STRING),
				TitleItem(context.getString(R.string.Mw), 80, keyItem = WORK_HOURS, fieldDataType = FieldDataType.STRING),
				TitleItem(context.getString(R.string.CK), 160, keyItem = START_FUEL, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.F8), 160, keyItem = AVG_SPEED, fieldDataType = FieldDataType.INT),
				TitleItem(context.getString(R.string.Uw), 80, keyItem = MAX_SPEED, fieldDataType = FieldDataType.INT),
				TitleItem(context.getString(R.string.Hl), 80, keyItem = FILL, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.zy), 160, keyItem = NO_FILL, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.Ge), 160, keyItem = DRAIN, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.Ly), 160, keyItem = NO_DRAIN, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.Mg), 160, keyItem = END_FUEL, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.Hb), 160, keyItem = CONSUMPTION, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.dx), 200, keyItem = MILEAGE, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.ex), 200, keyItem = MILEAGE_DURATION, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.tO), keyItem = TOTAL_LOAD, fieldDataType = FieldDataType.DOUBLE),
				TitleItem(context.getString(R.string.z8), keyItem = AVG_CONS_PER_100KM)
			)
		}

		fun getTitleItems(context: Context, alCustomizedReportItem: List<Header>): ArrayList<TitleItem> {
			// Clearing first keeps repeated calls from stacking columns, and the vehicle title
			// always lands first.
			alTitleItem.clear()
			alTitleItem.add(TitleItem(context.getString(R.string.fv), keyItem = VEHICLE))
			val refinedTitleItems = alCustomizedReportItem.map { it.name }.toMutableList()
			// Removing VEHICLE keeps it from being added a second time below. For example, names
			// [distance, vehicle_no, bogus, idle] give [vehicle, distance, idle]: bogus has no
			// catalogue entry and is dropped, and the order follows the header list.
			refinedTitleItems.remove(VEHICLE)

			val createdTitleItem = createTitleItem(context)
			val createdTitleItemsKeyItems = createdTitleItem.map { it.keyItem }

			refinedTitleItems.forEach {
				if (createdTitleItemsKeyItems.contains(it)) {
					alTitleItem.add(createdTitleItem[createdTitleItemsKeyItems.indexOf(it)])
				}
			}
			// Returns the shared list itself, so the caller sees any later getTitleItems refill.
			return alTitleItem
		}
	}
}

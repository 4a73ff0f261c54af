/*
 * Models a rental quote read from JSON: a total charge including tax, an optional invoice
 * breakdown, and a list of per-model tariff plans, each with its own list of plan rows.
 * @SerializedName binds each property to an upper-case or snake-case key, and @Expose marks every
 * mapped field.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VehicleRentItem() {

    @Expose
    @SerializedName("CHARGE_INCL_TAX")
    var chargeInclTax = 0.0

    /**
     * Nullable and null by default, so callers must check it before reading any amount.
     */
    @Expose
    @SerializedName("INVOICE_DATA")
    var invoiceData: InvoiceDataEntity? = null

    /**
     * Starts as an empty list rather than null when built through the no-arg constructor.
     */
    @Expose
    @SerializedName("MODEL_TERIFF_PLAN_DATA")
    var modelTeriffPlanData: ArrayList<ModelTeriffPlanData> = ArrayList()

    /**
     * Nested rather than inner, so it can be built without an outer VehicleRentItem. The numbers
     * default to 0.0, the flag to false and duration to null.
     */
    class InvoiceDataEntity() {
        @Expose
        @SerializedName("DURATION")
        var duration: String? = null

        @Expose
        @SerializedName("CHARGES")
        var charges = 0.0

        @Expose
        @SerializedName("TAX")
        var tax = 0.0

        @Expose
        @SerializedName("INITIAL_AMOUNT")
        var initialAmount = 0.0

        @Expose
        @SerializedName("IS_AMOUNT_REFUNDABLE")
        var isAmountRefundable = false

        @Expose
        @SerializedName("REFUNDABLE_AMOUNT")
        var refundableAmount = 0.0

        @Expose
        @SerializedName("PAYABLE_AMOUNT")
        var payableAmount = 0.0

    }

    /**
     * None of its parameters has a default, so Kotlin gives it no no-arg constructor. It keeps the
     * charge for all vehicles of one model both without and with tax, alongside vehicleCount.
     */
    class ModelTeriffPlanData(
            @Expose @SerializedName("this_model_all_vehicle_total_charge_without_tax")
            var thisModelAllVehicleTotalChargeWithoutTax: Double,
            @Expose @SerializedName("model_name")
            val modelName: String,
            @Expose @SerializedName("teriff_plan_type_all")
            var teriffPlanTypeAll: Boolean,
            @Expose @SerializedName("this_model_all_vehicle_total_charge")
            var thisModelAllVehicleTotalCharge: Double,
            @Expose @SerializedName("teriff_plan")
            var teriffPlan: List<TeriffPlan>,
            @Expose @SerializedName("model_id")
            var modelId: Int,
            @Expose @SerializedName("vehicle_count")
            var vehicleCount: Int) : Serializable

    /**
     * One pricing row that pairs a unit charge and its tax with allVehicleCalculatedCharges. The
     * weekend days are kept as a single string.
     */
    class TeriffPlan(@Expose @SerializedName("all_vehicle_calculated_charges")
                     var allVehicleCalculatedCharges: Double,
                     @Expose @SerializedName("charges")
                     var charges: Double,
                     @Expose @SerializedName("price_for")
                     val priceFor: String,
                     @Expose @SerializedName("no_week_end")
                     var noWeekEnd: Boolean,
                     @Expose @SerializedName("week_end_days")
                     val weekEndDays: String,
                     @Expose @SerializedName("tax")
                     var tax: Double) : Serializable {

    }

}

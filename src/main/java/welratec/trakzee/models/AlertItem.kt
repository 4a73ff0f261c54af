/*
 * Mirrors nested JSON in which vehicles list their alerts and alerts list their vehicles, each
 * with a total kept as text. Missing lists stay null.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AlertItem : Serializable {

    @SerializedName("vehicles")
    var vehicles: List<Vehicles>? = null

    @SerializedName("alerts")
    var alerts: List<Alerts>? = null

    inner class Vehicles {

        @SerializedName("v_id")
        var v_id: String? = null

        @SerializedName("v_no")
        var v_no: String? = null

        @SerializedName("total")
        var total: String? = null

        /**
         * alternate also accepts the key "alerts " with a trailing space, so either spelling fills
         * this list.
         */
        @SerializedName(value = "alerts", alternate = ["alerts "])
        var alerts: List<Alerts>? = null

    }

    inner class Alerts {
        @SerializedName("type")
        var type: String? = null

        @SerializedName("total")
        var total: String? = null

        @SerializedName("alert_id")
        var alert_id: String? = null

        @SerializedName("vehicles")
        var vehicles: List<Vehicles>? = null
        var vehicleNo: String? = null
        var vehicleId: String? = null


    }

}

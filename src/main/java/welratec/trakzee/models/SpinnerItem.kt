/*
 * Describes one selectable option: an id and display text, plus an optional image, code, check
 * state and device or transport flags that JSON can fill. Each constructor sets only some fields
 * and leaves the rest at empty strings, zero or false. An item can also hold a nested list of
 * items of the same type.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SpinnerItem {
    var filterValue: Int = 0

    var isAlphanumeric: Boolean = false
    var isDeviceTypeCamera: Boolean = false
    var isIntercom: Boolean = false
    var isSatelliteImei: Boolean = false
    var isStaticLatLong: Boolean = false
    var isSnapshot:Boolean=false

    var noOfChannels: Int = 0

    @SerializedName("is_operator")
    var isOperator: Boolean = false

    @SerializedName("is_show_operator")
    var isOperatorShow: Boolean = false

    @Expose
    @SerializedName("is_ivr_available")
    var isIvrAvailable: Boolean = false

    var transporterId = 0
    var paymentGatewayParamId = 0


    @SerializedName("id")
    var spinnerId = ""

    @SerializedName("name")
    var spinnerText = ""

    /**
     * Nests further SpinnerItem entries, so one item can carry its own sub-list; it starts as an
     * empty list, not null.
     */
    @SerializedName("vehicle_model")
    var vehicleModel = ArrayList<SpinnerItem>()

    /**
     * This is the only flag that defaults to true.
     */
    @SerializedName("consider_comment")
    var considerComment: Boolean = true

    @Expose
    @SerializedName("currency_unit")
    var currencyUnit = ""

    @Expose
    @SerializedName("is_speed_limit_from_api")
    var isSpeedLimitFromApi: Boolean = false

    var imageUrl = ""
    var code = ""
    var eventsAdasDms = ArrayList<ADASDMSEvents>()
    var primaryObjectPlateNo = ""
    var color = ""
    var duration = ""
    var description = ""
    var imageId = 0
    var isChecked = false

    constructor()

    constructor(spinnerId: String, spinnerText: String) {
        this.spinnerId = spinnerId
        this.spinnerText = spinnerText
    }

    constructor(spinnerId: String, spinnerText: String, imageId: Int) {
        this.spinnerId = spinnerId
        this.spinnerText = spinnerText
        this.imageId = imageId

    }

    constructor(spinnerId: String, spinnerText: String, imageId: Int, imageUrl: String) {
        this.spinnerId = spinnerId
        this.spinnerText = spinnerText
        this.imageId = imageId
        this.imageUrl = imageUrl
    }

    /**
     * The second text goes into code, not spinnerText: ("5", "Name", "AB") gives spinnerText
     * "Name" and code "AB".
     */
    constructor(spinnerId: String, spinnerText1: String, spinnerText2: String) {
        this.spinnerId = spinnerId
        this.spinnerText = spinnerText1
        this.code = spinnerText2
    }

    constructor(spinnerId: String, spinnerText: String, isChecked: Boolean) {
        this.spinnerId = spinnerId
        this.spinnerText = spinnerText
        this.isChecked = isChecked
    }

    /**
     * Id and text both get the number as a string: SpinnerItem(30) gives spinnerId "30" and
     * spinnerText "30".
     */
    constructor(spinnerText: Int) {
        this.spinnerId = spinnerText.toString()
        this.spinnerText = spinnerText.toString()
    }

}

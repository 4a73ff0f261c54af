/*
 * Holds one point of interest as a Gson-mapped bean. Every field is a nullable String bound to a
 * snake_case JSON key through @SerializedName, so numbers such as latitude, longitude and
 * tolerance travel as text. Any key missing from the JSON leaves its field null.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class POIDataBean {

    @SerializedName("place_name")
    @Expose
    var placeName: String? = null

    @SerializedName("country_id")
    @Expose
    var countryId: String? = null

    @SerializedName("state_id")
    @Expose
    var stateId: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("street1")
    @Expose
    var street1: String? = null

    @SerializedName("street2")
    @Expose
    var street2: String? = null

    @SerializedName("zipcode")
    @Expose
    var zipcode: String? = null

    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("tolerance")
    @Expose
    var tolerance: String? = null

    /**
     * placeLatlon is kept apart from latitude and longitude; nothing here links them, so setting
     * one leaves the others as they were.
     */
    @SerializedName("place_latlon")
    @Expose
    var placeLatlon: String? = null

    @SerializedName("poi_type_id")
    @Expose
    var poiTypeId: String? = null

    @SerializedName("poi_id")
    @Expose
    var poiId: String? = null

    @SerializedName("reseller_id")
    @Expose
    var resellerId: String? = null

    @SerializedName("company_id")
    @Expose
    var companyId: String? = null

    @SerializedName("branch_id")
    @Expose
    var branchId: String? = null

}

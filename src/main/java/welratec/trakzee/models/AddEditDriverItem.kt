/*
 * Holds one driver's record for adding or editing: company and branch, name, tag and shift,
 * address, contacts, default object, licence details, login user, locale and notification
 * settings. Gson maps each JSON key named in @SerializedName to its property in both directions.
 * Every property carries @Expose, so a Gson instance that excludes fields without @Expose still
 * reads and writes all of them. Id pairs are kept beside their display names, such as countryId
 * with countryName.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM. Gson calls it when deserializing, so a key missing from the JSON keeps its default
 * rather than becoming null. Company, branch, country and state ids are Int and default to 0,
 * while the other ids are String, with tagViaId starting at "0". licenseAvailable defaults to
 * true, while every other Boolean defaults to false. Several property names differ from their
 * keys: companyName maps to "short_name", branchName to "location_name", and licenseToDriveName to
 * "licence_to_drive". All properties are var, and the generated equals and hashCode use them all,
 * so mutating an instance held in a hash-based set or map breaks lookups.
 */
data class AddEditDriverItem(
    @Expose @SerializedName(value = "company_id") var companyId: Int = 0,
    @Expose @SerializedName(value = "short_name") var companyName: String = "",
    @Expose @SerializedName(value = "branch_id") var branchId: Int = 0,
    @Expose @SerializedName(value = "location_name") var branchName: String = "",

    @Expose @SerializedName(value = "first_name") var firstName: String = "",
    @Expose @SerializedName(value = "last_name") var lastName: String = "",
    @Expose @SerializedName(value = "employee_no") var employeeNo: String = "",

    @Expose @SerializedName(value = "tag_via_id") var tagViaId: String = "0",
    @Expose @SerializedName(value = "tag_via") var tagVia: String = "",
    @Expose @SerializedName(value = "rfidtag") var rfidTag: String = "",
    @Expose @SerializedName(value = "shift_group_id") var shiftGroupId: String = "",
    @Expose @SerializedName(value = "shift_group_name") var shiftGroupName: String = "",
    @Expose @SerializedName(value = "shift_id") var shiftId: String = "",
    @Expose @SerializedName(value = "shift_name") var shiftName: String = "",

    @Expose @SerializedName(value = "country_id") var countryId: Int = 0,
    @Expose @SerializedName(value = "country") var countryName: String = "",
    @Expose @SerializedName(value = "state_id") var stateId: Int = 0,
    @Expose @SerializedName(value = "state") var stateName: String = "",
    @Expose @SerializedName(value = "city") var city: String = "",
    @Expose @SerializedName(value = "zip_code") var zipCode: String = "",
    @Expose @SerializedName(value = "street") var street: String = "",

    @Expose @SerializedName(value = "contact_no_1") var contactNo1: String = "",
    @Expose @SerializedName(value = "contact_no_2") var contactNo2: String = "",
    @Expose @SerializedName(value = "email_id") var emailId: String = "",

    @Expose @SerializedName(value = "default_object_number") var defaultObjectNumber: String = "",
    @Expose @SerializedName(value = "default_object_number_id") var defaultObjectNumberId: String = "",

    @Expose @SerializedName(value = "is_driver_as_user") var isDriverAsUser: Boolean = false,
    @Expose @SerializedName(value = "active") var active: Boolean = false,

    @Expose @SerializedName(value = "date_of_birth") var dateOfBirth: String = "",
    @Expose @SerializedName(value = "license_available") var licenseAvailable: Boolean = true,
    @Expose @SerializedName(value = "license_number") var licenseNumber: String = "",
    @Expose @SerializedName(value = "license_to_drive_id") var licenseToDriveId: String = "",
    @Expose @SerializedName(value = "licence_to_drive") var licenseToDriveName: String = "",
    @Expose @SerializedName(value = "license_issue_date") var licenseIssueDate: String = "",
    @Expose @SerializedName(value = "license_expiry_date") var licenseExpiryDate: String = "",

    @Expose @SerializedName(value = "user_name") var userName: String = "",
    @Expose @SerializedName(value = "type") var type: String = "",
    @Expose @SerializedName(value = "type_id") var typeId: String = "",
    @Expose @SerializedName(value = "verification_password") var verificationPassword: String = "",
    @Expose @SerializedName(value = "object_id") var objectId: String = "",
    @Expose @SerializedName(value = "object_name") var objectName: String = "",

    @Expose @SerializedName(value = "timezone_id") var timeZoneId: String = "",
    @Expose @SerializedName(value = "timezone") var timeZone: String = "",
    @Expose @SerializedName(value = "language_id") var languageId: String = "",
    @Expose @SerializedName(value = "language") var language: String = "",
    @Expose @SerializedName(value = "device_model") var deviceModel: String = "",
    @Expose @SerializedName(value = "mobile_no_for_otp") var mobileNoForOtp: String = "",
    @Expose @SerializedName(value = "is_mobile_notification") var isMobileNotification: Boolean = false,

    )

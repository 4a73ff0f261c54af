/*
 * Feature switches and screen action rights, decoded by Gson from snake_case JSON keys and
 * Serializable so a whole instance can be written with Java serialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; Gson uses it, and any key
 * missing from the JSON keeps the default below.
 */
data class AppRule(
    @SerializedName("is_show_documents")
    val isShowDocuments: Boolean = false,
    @SerializedName("is_show_startup_screen")
    val isShowStartupScreen: Boolean = true,
    @SerializedName("screen_action_rights")
    val screenActionRights: ArrayList<ScreenActionRights> = arrayListOf(),
    @SerializedName("is_rag_configuration")
    var isRAGConfiguration: Boolean = false,
    @SerializedName("isHelpVideo")
    var isHelpVideo: Boolean = false,
    @SerializedName("is_show_delete_button")
    var showDeleteButton: Boolean = false,
    @SerializedName("is_kyc_enable")
    val isKycEnable: Boolean = false,
    @Expose
    @SerializedName("is_security_pin_enable")
    var enableSecurityPin: Boolean = false,
    @SerializedName("is_show_object_tooltip_settings")
    var isShowObjectTooltipSettings: Boolean = false,
    @SerializedName("is_show_sensors")
    val isShowSensors: Boolean = false,
    @SerializedName("is_schedule_base_alert_mode")
    val isShowAlertMode: Boolean = false,


    ) :
    Serializable

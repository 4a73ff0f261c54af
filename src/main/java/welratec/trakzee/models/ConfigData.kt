/*
 * Carries seven boolean switches for configuration features, each false unless the JSON sets it.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This is a plain class, not a data class, so it has no generated equals, hashCode, copy or
 * toString. Serializable lets instances pass through Java serialization.
 */
class ConfigData(
    @SerializedName("is_immobilize")
    val isImmobilize: Boolean = false,

    @SerializedName("is_security")
    val isSecurity: Boolean = false,

    @SerializedName("is_email_config")
    val isEmailConfig: Boolean = false,

    @SerializedName("is_sms_config")
    val isSmsConfig: Boolean = false,

    @SerializedName("is_boot")
    val isBoot: Boolean = false,

    @SerializedName("is_buzzer")
    val isBuzzer: Boolean = false,

    @SerializedName("is_door")
    val isDoor: Boolean = false
) : Serializable

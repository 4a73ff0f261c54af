/*
 * Form definition read from JSON: a header, a method name, a default save parameter and its list
 * of element items, kept Serializable for Java serialization.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormData(
    @SerializedName("main_header")
    val mainHeader: String,
    @SerializedName("method_name")
    val methodName: String,
    @SerializedName("default_save_request_param")
    val defaultSaveRequestParam: String,
    @SerializedName("elements")
    val tableFormItems: ArrayList<TableFormItem> = arrayListOf()
) : Serializable

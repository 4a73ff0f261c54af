/*
 * Wraps the class_data list of ClassData, which is empty when absent.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class SchoolDetailModel(

    @SerializedName("class_data")
    val classDataList: ArrayList<ClassData> = arrayListOf()
)

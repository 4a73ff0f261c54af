/*
 * Models one FAQ category read from JSON: its name and a list of question and answer pairs held in
 * the nested FAQ class.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FaqItem {
    @SerializedName("category_name")
    @Expose
    var category = ""

    @SerializedName("value")
    @Expose
    var value: ArrayList<FAQ> = arrayListOf()

    class FAQ {
        @SerializedName("question")
        @Expose
        var question = ""

        @SerializedName("answer")
        @Expose
        var answer = ""
    }
}

/*
 * A Gson model for a user's name and id, with a local selection flag.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserBean {
    @SerializedName("username")
    @Expose
    var username: String = ""

    @SerializedName("userid")
    @Expose
    var userid: String = ""

    var isChecked = false
}

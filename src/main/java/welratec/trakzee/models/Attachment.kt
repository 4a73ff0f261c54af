/*
 * Document attachment record mapped by Gson, with every field marked @Expose so it still maps
 * under expose-only Gson settings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Attachment : Serializable {

    @SerializedName("attachment_id")
    @Expose
    var attachmentId = 0

    @SerializedName("document_type_id")
    @Expose
    var attachmentType = 0

    /**
     * Issue and expiry dates stay raw strings; no format is parsed or checked here.
     */
    @SerializedName("issue_date")
    @Expose
    var attachmentIssueDate = ""

    @SerializedName("expiry_date")
    @Expose
    var attachmentExpireDate = ""

    @SerializedName("document_name")
    @Expose
    var documentName = ""

    @SerializedName("path")
    @Expose
    var attachmentPath = ""

}

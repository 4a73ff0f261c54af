/*
 * Attachment record used for Room storage, Gson parsing and Serializable hand-off. The @Expose
 * fields carry the server's JSON keys, and the other columns are local.
 */
package welratec.trakzee.roomdatabase.attachement

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity
class AttachmentItem : Serializable {
    @PrimaryKey
    @ColumnInfo
    var id: Int = 0
    @ColumnInfo
    var companyId: Int = 0

    @Expose
    @SerializedName("attachment_id")
    @ColumnInfo
    var attachmentId: Int = 0

    @ColumnInfo
    var vehicleId: Int = 0

    @ColumnInfo
    var attachmentName: String = ""

    @Ignore
    var isEdit: Boolean = false
    @Ignore
    var isDelete: Boolean = false

    @Expose
    @SerializedName("document_type_id")
    @ColumnInfo
    var attachmentType: Int = 0

    @Expose
    @SerializedName("document_name")
    @ColumnInfo
    var documentName: String = ""

    @ColumnInfo
    var attachmentDocumentType: Int = 0

    @Expose
    @SerializedName("path")
    @ColumnInfo
    var attachmentPath: String = ""

    @ColumnInfo
    var isSync: Boolean = false

    /**
     * Both dates are kept as the raw strings from the JSON and are never parsed here.
     */
    @Expose
    @SerializedName("issue_date")
    @ColumnInfo
    var attachmentIssueDate: String = ""

    @Expose
    @SerializedName("expiry_date")
    @ColumnInfo
    var attachmentExpireDate: String = ""
}

/*
 * Language entry that Gson fills from JSON and Room stores under the supplied id.
 */
package welratec.trakzee.roomdatabase.language

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.jetbrains.annotations.NotNull

@Entity
class LanguageItem {
    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0
    @Expose
    @SerializedName("googlecode")
    @ColumnInfo
    @NotNull
    var googlecode:String = ""
    @Expose
    @SerializedName("code")
    @ColumnInfo
    @NotNull
    var code:String = ""
    @Expose
    @SerializedName("name")
    @ColumnInfo
    @NotNull
    var name:String = ""
}

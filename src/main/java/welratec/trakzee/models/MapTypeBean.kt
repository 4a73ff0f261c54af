/*
 * Describes one map option read from JSON: its id, name, image, source, whether it is the default,
 * the map types it offers, and an optional block of keys. Every JSON field carries Expose, so it
 * is kept by a Gson instance set to include only exposed fields. keys is nullable, so callers must
 * check it before reading appKey, mapKey, appId or androidKey.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class MapTypeBean {
    @Expose
    @SerializedName("map_id")
    var mapId = 0
    @Expose
    @SerializedName("map_name")
    var mapName = ""
    @Expose
    @SerializedName("default_map")
    var isDefaultMap = false
    @Expose
    @SerializedName("map_image")
    var mapImage = ""
    @Expose
    @SerializedName("map_src")
    var mapSrc = ""
    @Expose
    @SerializedName("types")
    var types = ArrayList<TypesEntity>()
    @Expose
    @SerializedName("keys")
    var keys: KeysEntity? = null

    class TypesEntity {
        @Expose
        @SerializedName("type_id")
        var typeId = 0
        @Expose
        @SerializedName("type_name")
        var typeName = ""
    }

    class KeysEntity {
        @Expose
        @SerializedName("app_key")
        var appKey = ""
        @Expose
        @SerializedName("map_key")
        var mapKey = ""
        @Expose
        @SerializedName("app_id")
        var appId = ""
        @Expose
        @SerializedName("android_key")
        var androidKey = ""
    }
}

package welratec.trakzee.extra

import android.content.Context
import com.google.gson.Gson
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.MapTileIndex
import welratec.trakzee.models.MapTypeBean

/**
 * Tile sources for the OSM map view. A provider's tiles come from the map the user chose in the
 * map settings (stored in the session as the login sent it): its "map_src" is the tile URL, with
 * {z}, {x} and {y} for the tile and {key} for the map's key. Without one the provider falls back
 * to osmdroid's own source (OpenTopo for the topographic map, Mapnik for the others).
 */
object MapTileSourceUtil {

    fun getOSM(): ITileSource = TileSourceFactory.MAPNIK

    /** Same as [getOSM]. */
    fun defaultTileSource(): ITileSource = getOSM()

    /** Same as [getOSM]. */
    fun getDefaultTileSource(): ITileSource = getOSM()

    fun getOpenTopo(context: Context?): ITileSource = fromChosenMap(context, "OpenTopo", TileSourceFactory.OpenTopo)

    fun getESRI(context: Context?): ITileSource = fromChosenMap(context, "ESRI", TileSourceFactory.MAPNIK)

    fun getHere(context: Context?): ITileSource = fromChosenMap(context, "HERE", TileSourceFactory.MAPNIK)

    fun getGoogle(context: Context?): ITileSource = fromChosenMap(context, "Google", TileSourceFactory.MAPNIK)

    fun getBing(context: Context?): ITileSource = fromChosenMap(context, "Bing", TileSourceFactory.MAPNIK)

    /** Map id 2: same as [getOpenTopo]. */
    fun tileSourceForMapId2(context: Context?): ITileSource = getOpenTopo(context)

    /** Map ids 4, 7, 9: same as [getESRI]. */
    fun tileSourceForMapId4(context: Context?): ITileSource = getESRI(context)

    /** Map ids 10, 14: same as [getHere]. */
    fun tileSourceForMapId10(context: Context?): ITileSource = getHere(context)

    /** Map id 11: same as [getBing]. */
    fun tileSourceForMapId11(context: Context?): ITileSource = getBing(context)

    /** Map id 16: same as [getGoogle]. */
    fun tileSourceForMapId16(context: Context?): ITileSource = getGoogle(context)

    /** Map id 2: same as [getOpenTopo]. */
    fun getSatelliteTileSource(context: Context?): ITileSource = getOpenTopo(context)

    /** Map ids 4, 7, 9: same as [getESRI]. */
    fun getStreetTileSource(context: Context?): ITileSource = getESRI(context)

    /** Map ids 10, 14: same as [getHere]. */
    fun getHybridTileSource(context: Context?): ITileSource = getHere(context)

    /** Map id 11: same as [getBing]. */
    fun getTerrainTileSource(context: Context?): ITileSource = getBing(context)

    /** Map id 16: same as [getGoogle]. */
    fun getDarkTileSource(context: Context?): ITileSource = getGoogle(context)

    private fun fromChosenMap(context: Context?, name: String, fallback: ITileSource): ITileSource {
        val map = context?.let {
            try {
                Gson().fromJson(SessionHelper.getInstance(it).getMapProvider(), MapTypeBean::class.java)
            } catch (e: Exception) {
                null
            }
        }
        val template = map?.mapSrc
        if (map == null || template == null || template.isEmpty()) return fallback
        return UrlTemplateTileSource(name + map.mapId, template, map.keys?.mapKey ?: "")
    }

    /** Tiles fetched from a URL template. */
    private class UrlTemplateTileSource(name: String, private val template: String, private val key: String) :
        OnlineTileSourceBase(name, 0, 19, 256, "", arrayOf(template)) {

        override fun getTileURLString(pMapTileIndex: Long): String = template
            .replace("{z}", MapTileIndex.getZoom(pMapTileIndex).toString())
            .replace("{x}", MapTileIndex.getX(pMapTileIndex).toString())
            .replace("{y}", MapTileIndex.getY(pMapTileIndex).toString())
            .replace("{key}", key)
    }
}

/*
 * Shows the saved map providers in a list, lets the user make one the default, and toggles a
 * traffic layer. The provider list is read from sessionHelper as a JSON array of MapTypeBean. A
 * tap picks the OSM or Google provider from the item's mapId, then writes the tapped item and the
 * re-flagged list back as JSON. If a vehicle pop-up is open, the change waits for a confirming
 * dialog, which closes the pop-ups first. Only the path without that dialog logs the event and
 * sends a numeric map type to the shared SettingViewModel, whose result hides progress and shows
 * any error.
 */
package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welratec.trakzee.R
import welratec.trakzee.adapter.MapProviderAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.LayMapTypeBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.SettingViewModel
import welratec.trakzee.widget.BaseFragment

class MapSettingFragment :
    BaseFragment<LayMapTypeBinding>(LayMapTypeBinding::inflate) {
    /**
     * Set from the tapped item's name; an unknown name gives -1, and then nothing is saved to the
     * view model.
     */
    private var mapTypeId = 0
    /**
     * Scoped to the activity, so this SettingViewModel is shared with the activity and its other
     * fragments.
     */
    private val viewModelDelegate by activityViewModels<SettingViewModel>()
    private val mapAdapter = MapProviderAdapter()
    override fun getUserActionItem(): UserActionItem {
        return UserActionItem("Map Setting")
    }

    override fun onViewReady(rootView: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = mapAdapter
        // An empty stored string, compared ignoring case, skips parsing and leaves the list empty.
        if (!sessionHelper.getMapProviderData().equals("", true)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // MapTypeBean objects instead of untyped maps.
            val typeToken = object : TypeToken<ArrayList<MapTypeBean>>() {}.type
            val mapList = Gson().fromJson<ArrayList<MapTypeBean>>(
                sessionHelper.getMapProviderData(),
                typeToken
            )
            mapAdapter.setItems(mapList)
        }
        // The switch is set before its listener is attached below, so restoring the state neither
        // writes the session nor logs an event.
        binding.switchCompat.isChecked = sessionHelper.isTrafficLayer
        mapAdapter.setOnItemClick { _, item ->
            val popUpWindow = VTSApplication.getInstance().popUpWindow
            val popUpWindowV2 = VTSApplication.getInstance().popUpWindowV2
            // Changing the map while a vehicle pop-up is open needs confirmation first
            if ((popUpWindow?.vehicleId ?: 0) != 0 || (popUpWindowV2?.vehicleId ?: 0) != 0) {
                DialogUtil.showCancelableAlert(
                    requireContext(), getString(R.string.waring),
                    getString(R.string.map_changes_error), getString(R.string.ok), getString(R.string.cancel), false,
                    object : DialogUtil.AlertButtonsDialogInterface {
                        override fun onNegativeClick() {
                            // Cancelling changes nothing stored and only redraws the rows from the
                            // unchanged items.
                            mapAdapter.notifyDataSetChanged()
                        }

                        override fun onPositiveClick() {
                            VTSApplication.getInstance().popUpWindow?.resetWindow()
                            VTSApplication.getInstance().popUpWindowV2?.destroy()
                            // mapId 1 and any negative id map to Google, and every other id maps
                            // to OSM; for example 3 gives OSM, while 1 and -1 give Google.
                            val provider: MapProvider = if (item.mapId != 1 && item.mapId >= 0) {
                                MapProvider.MAP_PROVIDER_OSM
                            } else {
                                MapProvider.MAP_PROVIDER_GOOGLE
                            }
                            sessionHelper.setSelectedMapProvider(provider)
                            val map = Gson().toJson(item)
                            sessionHelper.setMapProvider(map)
                            // Every item whose mapId equals the tapped one is flagged default, and
                            // all others are cleared before the list is saved.
                            mapAdapter.getItems().forEach {
                                it.isDefaultMap = it.mapId == item.mapId
                            }
                            val data = Gson().toJson(mapAdapter.getItems())
                            sessionHelper.setMapProviderData(data)
                            mapAdapter.notifyDataSetChanged()
                        }
                    }
                )
            } else {
                val provider: MapProvider =
                    if (item.mapId != 1 && item.mapId >= 0) MapProvider.MAP_PROVIDER_OSM else MapProvider.MAP_PROVIDER_GOOGLE

                sessionHelper.setSelectedMapProvider(provider)

                val map = Gson().toJson(item)

                sessionHelper.setMapProvider(map)
                mapAdapter.getItems().forEach {
                    it.isDefaultMap = it.mapId == item.mapId
                }
                val data = Gson().toJson(mapAdapter.getItems())
                sessionHelper.setMapProviderData(data)
                mapAdapter.notifyDataSetChanged()
                // first throws if no item is flagged; the loop above flags at least the tapped
                // item, as long as it is one of the adapter's items.
                val defaultMap = mapAdapter.getItems().first { it.isDefaultMap }
                logFirebaseEvent("settings_map", defaultMap.mapName)
                // Names are matched case-sensitively, for example "OSM" gives 3 and "Mapbox" gives
                // 17; any other name gives -1.
                mapTypeId = when (item.mapName) {
                    "GOOGLE" -> 1
                    "BING" -> 2
                    "OSM" -> 3
                    "HERE" -> 4
                    "NORGESKART" -> 5
                    "Navionics" -> 6
                    "HEREv2" -> 7
                    "HERE_CUSTOM" -> 8
                    "HERE_V8" -> 9
                    "TOMTOM" -> 10
                    "LocationIQ" -> 11
                    "Yandex" -> 16
                    "Mapbox" -> 17
                    "NETSTAR" -> 14
                    else -> -1
                }
                if (mapTypeId > 0) {
                    viewModelDelegate.saveMap(mapTypeId)
                    clearNavigation()
                }
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed when this view is destroyed.
        viewModelDelegate.mapResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }
        // Every change is saved to the session, but only switching on is logged.
        binding.switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            sessionHelper.setTrafficLayer(isChecked)
            if (isChecked) {
                logFirebaseEvent(
                    "settings_map",
                    "settings_traffic_layer_on"
                )
            }
        }
    }

    /**
     * Progress is hidden for every result, including success and null, and only a Result.Error
     * shows a message.
     */
    private fun handleResult(data: Result<Any>?) {
        hideProgress()
        if (data is Result.Error) {
            data.showResultError(requireActivity())
        }
    }

    override fun getReportTag(): String {
        return MapSettingFragment::class.java.name
    }

}

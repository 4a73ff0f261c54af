package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welratec.trakzee.R
import welratec.trakzee.adapter.MapTypeAdapter
import welratec.trakzee.databinding.BottomSheetDialogMapBinding
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.widget.BaseBottomSheetFragment

/**
 * The map chooser that map screens open: the maps of the login answer, the chosen one ticked, and
 * the traffic layer switch. Choosing another map stores it as MapSettingFragment does, closes the
 * sheet and hands the map to [onMapChanged], which redraws or restarts the screen.
 */
class MapChangeSheet(private val onMapChanged: (MapTypeBean) -> Unit) :
    BaseBottomSheetFragment<BottomSheetDialogMapBinding>(BottomSheetDialogMapBinding::inflate) {

    private val mapAdapter = MapTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = getString(R.string.map_type)
        binding.recyclerView.adapter = mapAdapter
        if (sessionHelper.getMapProviderData().isNotEmpty()) {
            val type = object : TypeToken<ArrayList<MapTypeBean>>() {}.type
            mapAdapter.setItems(Gson().fromJson<ArrayList<MapTypeBean>>(sessionHelper.getMapProviderData(), type))
        }
        mapAdapter.setOnItemClick { _, item -> onMapClick(item) }
        binding.switchCompat.isChecked = sessionHelper.isTrafficLayer
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            sessionHelper.setTrafficLayer(isChecked)
        }
        binding.imageView.setOnClickListener { dismiss() }
    }

    private fun onMapClick(item: MapTypeBean) {
        if (item.isDefaultMap) {
            dismiss()
            return
        }
        VTSApplication.getInstance().popUpWindow?.resetWindow()
        VTSApplication.getInstance().popUpWindowV2?.destroy()
        // The provider is told from the map id as MapSettingFragment tells it.
        sessionHelper.setSelectedMapProvider(
            if (item.mapId != 1 && item.mapId >= 0) MapProvider.MAP_PROVIDER_OSM else MapProvider.MAP_PROVIDER_GOOGLE
        )
        sessionHelper.setMapProvider(Gson().toJson(item))
        mapAdapter.getItems().forEach { it.isDefaultMap = it.mapId == item.mapId }
        sessionHelper.setMapProviderData(Gson().toJson(mapAdapter.getItems()))
        dismiss()
        onMapChanged(item)
    }
}

/*
 * Loads, edits and saves a user's playback customization, and fetches sensor lists and event video
 * URLs. Each network outcome is published to its own LiveData as Result.Success or Result.Error.
 * Every request runs in viewModelScope and turns exceptions into an error result instead of
 * throwing. Saving needs prior state: settingsJson must hold the settings JSON text and
 * playbackSettingLiveData the edited values, because the save request is built by overwriting keys
 * of that JSON with those values.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SensorListItem
import welratec.trakzee.models.SpinnerItem

class PlaybackViewModel : BaseViewModel() {
    val settingLiveData = MutableLiveData<Result<*>>()
    val saveResultLiveData = MutableLiveData<Result<*>>()

    val playbackSettingLiveData = MutableLiveData<PlaybackSettingItem>()
    /**
     * Must hold JSON object text before a save; otherwise parsing throws and the save posts an
     * error result.
     */
    var settingsJson = ""
    val sensorListLiveData = MutableLiveData<Result<*>>()
    val videoUrlLiveData = MutableLiveData<Result<*>>()

    /**
     * Returns the patched JSON text, or an empty string when no edited settings are set. Only keys
     * already present in settingsJson are overwritten, and nested keys such as stoppage or speed
     * only when their parent toggle key exists. For example, {"show_route":true} with showRoute
     * false becomes {"show_route":false}, while a speed value is dropped if apply_speed is absent.
     */
    private fun buildPlaybackSettingsJson(isLoadSensorAttach: Boolean): String {
        var value = ""
        playbackSettingLiveData.value?.let {
            val string = settingsJson
            val playbackJson = JSONObject(string)
            if (playbackJson.has("show_stoppage")) {
                playbackJson.put("show_stoppage", it.showStoppage)
                if (playbackJson.has("stoppage")) {
                    playbackJson.put("stoppage", it.stoppage)
                }
            }
            if (playbackJson.has("apply_speed")) {
                playbackJson.put("apply_speed", it.applySpeed)
                if (playbackJson.has("speed")) {
                    playbackJson.put("speed", it.speed)
                }
                if (playbackJson.has("speed_type")) {
                    playbackJson.put("speed_type", it.speedType)
                }
            }
            if (playbackJson.has("show_alert")) {
                playbackJson.put("show_alert", it.showAlert)
            }
            if (playbackJson.has("show_idle")) {
                playbackJson.put("show_idle", it.showIdle)
                if (playbackJson.has("idle")) {
                    playbackJson.put("idle", it.idle)
                }
            }
            if (playbackJson.has("show_inactive")) {
                playbackJson.put("show_inactive", it.showInactive)
            }
            if (playbackJson.has("show_route")) {
                playbackJson.put("show_route", it.showRoute)
            }
            if (playbackJson.has("show_datapoints")) {
                playbackJson.put("show_datapoints", it.showdatapoints)
            }
            if (playbackJson.has("show_tollinfo")) {
                playbackJson.put("show_tollinfo", it.showToll)
            }
            // show_load is written whenever load sensing is attached, even if settingsJson did not
            // contain it.
            if (isLoadSensorAttach) {
                playbackJson.put("show_load", it.showLoad)
            }
            if (playbackJson.has("apply_sensor")) {
                playbackJson.put("apply_sensor", it.showSensor)
                if (playbackJson.has("sensor_type")) {
                    playbackJson.put("sensor_type", it.sensorId)
                }
                if (playbackJson.has("sensor_pathcolor")) {
                    playbackJson.put("sensor_pathcolor", it.sensorColor)
                }
            }
            // Stored through sessionHelper while the request is still being built, so the local
            // copy is kept even if the server call later fails.
            sessionHelper.setPlayBackSettings(playbackJson.toString())
            value = playbackJson.toString()
        }
        return value
    }

    fun requestAdasDmsVideoUrl(eventId: String, downloadOption: String) {
        viewModelScope.launch {
            try {
                // The response is converted with toResult; network or conversion exceptions are
                // caught below and become Result.Error.
                videoUrlLiveData.value = vtsService.fetchTransformedVideoUrl(
                    buildRequestObject(
                        "event_id" to eventId,
                        "download_option" to downloadOption
                    )
                ).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                videoUrlLiveData.value = Result.Error(e)
            }
        }
    }

    fun fetchSensors() {
        viewModelScope.launch {
            try {
                // Any exception from the request is reported as Result.Error instead of
                // propagating out of the coroutine.
                sensorListLiveData.value = vtsService.getSensorsList().toResult()
            } catch (e: Exception) {
                sensorListLiveData.value = Result.Error(e)
            }
        }
    }

    /**
     * Returns an empty list unless the last sensor result is a success holding an iterable. Each
     * element must be a SensorListItem, or the cast throws ClassCastException. The sensor id
     * becomes the item key as text, and the sensor colour is copied onto the item.
     */
    fun getSensorSpinnerItems(): ArrayList<SpinnerItem> {
        val successResult = sensorListLiveData.value as? Result.Success<*>
        return ArrayList<SpinnerItem>().apply {
            (successResult?.data as? Iterable<*>)?.forEach {
                it as SensorListItem
                add(SpinnerItem(it.id.toString(), it.name).apply { color = it.color })
            }
        }
    }

    fun fetchUserPlaybackSettings() {
        viewModelScope.launch {
            try {
                val response = vtsService.getUserCustomization(
                    buildRequestObject("customization_for" to "playback")
                )
                val jsonData = response.data
                // A successful response with null data is still treated as an error, carrying the
                // server message or an empty one.
                if (response.isSuccess && jsonData != null) {
                    settingLiveData.value = Result.Success(jsonData)
                } else {
                    settingLiveData.value = Result.Error(IllegalStateException(response.messageOrEmpty))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                settingLiveData.value = Result.Error(e)
            }
        }
    }

    fun saveUserPlaybackSetting(isLoadSensorAttach: Boolean) {
        viewModelScope.launch {
            try {
                // buildPlaybackSettingsJson runs inside the try, so a JSON parse failure is
                // reported through saveResultLiveData like a network error.
                val response = vtsService.saveUserCustomization(
                    buildRequestObject(
                        "customization_details" to buildPlaybackSettingsJson(isLoadSensorAttach),
                        "customization_for" to "playback"
                    )
                )
                // The whole response is wrapped on success; a failed response becomes an error
                // carrying its message.
                saveResultLiveData.value =
                    if (response.isSuccess) Result.Success(response)
                    else Result.Error(IllegalStateException(response.messageOrEmpty))
            } catch (e: Exception) {
                e.printStackTrace()
                saveResultLiveData.value = Result.Error(e)
            }
        }
    }


}

/*
 * Bundles the playback options as a data class, which gives equals, copy and toString, and
 * Serializable lets Java serialization write it.
 */
package welratec.trakzee.models

import java.io.Serializable

/**
 * Every option has a default, and only showToll and showPlanRoute start true.
 */
data class PlaybackSettingItem(
    var applySpeed: Boolean = false,
    var idle: Int = 0,
    var showAlert: Boolean = false,
    var showIdle: Boolean = false,
    var showInactive: Boolean=false,
    var showToll: Boolean=true,
    var showRoute: Boolean=false,
    var showStoppage: Boolean=false,
    var showdatapoints: Boolean=false,
    var showLoad: Boolean = false,
    var speed: Int = 0,
    var speedType: Int = 0,
    var stoppage: Int = 0,
    var showPlanRoute: Boolean = true,
    var showSensor: Boolean=false,
    var sensorId: String = "",
    var sensorColor: String = "") : Serializable

package welratec.trakzee.extra

/**
 * The map the screens draw on. SessionHelper stores the choice by ordinal, so Google, the first
 * entry, is the default.
 */
enum class MapProvider {
    MAP_PROVIDER_GOOGLE,
    MAP_PROVIDER_OSM
}

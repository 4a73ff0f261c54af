package welratec.trakzee.models

/**
 * One drawn stretch of a played-back trip route. PlaybackActivity keeps a list of them and clears
 * it when a new route is drawn; nothing reads a field of it.
 */
class TripRouteSegment

package welratec.trakzee.adapter

import welratec.trakzee.models.VehicleTodayActivityItem.ObjectDuration

// Orders durations from longest to shortest.
internal val AddDataComparator = { d1: ObjectDuration, d2: ObjectDuration -> d2.millis.compareTo(d1.millis) }

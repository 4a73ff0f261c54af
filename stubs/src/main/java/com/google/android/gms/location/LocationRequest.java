// Stand-in for Play services' LocationRequest (play-services-location): keeps the priority and the update
// intervals that the app sets.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY;

    private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3_600_000L;
    private long fastestInterval = 600_000L;

    @Deprecated
    public LocationRequest() {}

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Only stores the value; in Play services, while the fastest interval is still a sixth of the
     * old interval, it moves to a sixth of the new one.
     */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public static final class Builder {
        private final int priority;
        private final long interval;

        public Builder(int priority, long intervalMillis) {
            this.priority = priority;
            this.interval = intervalMillis;
        }

        public LocationRequest build() {
            LocationRequest request = new LocationRequest();
            request.priority = priority;
            request.interval = interval;
            request.fastestInterval = interval;
            return request;
        }
    }
}

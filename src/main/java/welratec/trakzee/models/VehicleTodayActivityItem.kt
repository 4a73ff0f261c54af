/*
 * A Gson model of a vehicle's activity for today, with separate duration lists for running, idle,
 * inactive and stopped states. Because every field carries @Expose, it can be read by a Gson
 * instance that excludes unannotated fields.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VehicleTodayActivityItem {

    @Expose
    @SerializedName("running")
    val running = ArrayList<ObjectDuration>()


    @Expose
    @SerializedName("idle")
    val idle = ArrayList<ObjectDuration>()


    @Expose
    @SerializedName("inactive")
    val inactive = ArrayList<ObjectDuration>()


    @Expose
    @SerializedName("stop")
    val stop = ArrayList<ObjectDuration>()



    /**
     * One state entry: its time in milliseconds, its percentage, the object's name and a duration
     * text.
     */
    class ObjectDuration{


        @Expose
        @SerializedName("milis")
        var millis = 0L
            private set


        @Expose
        @SerializedName("percentage")
        var percentage = 0.0
            private set


        @Expose
        @SerializedName("object")
        val vehicleName = ""

        @Expose
        @SerializedName("duration")
        val duration = ""


    }

}

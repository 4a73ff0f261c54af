/*
 * Checks a server channel status response and asks the activity to restart its camera channels
 * when a channel's stream is missing or not active. It only looks at applications named live,
 * ignoring case, and matches their stream names against the file names in the activity's
 * channelStatusMap. A response with no streams also triggers a restart.
 */
package welratec.trakzee.main.livecamera.mdvr

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.xmlmodels.Stream

class ChannelStatusObserver : Observer<ChannelStatusXML> {

    /**
     * This must be set before the first onNext, or the lateinit access throws.
     */
    lateinit var activity: LiveVideoPortraitActivity

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: ChannelStatusXML) {
        // The server and its application list must be non-null, because the !! throws otherwise.
        for (application in response.server?.application!!) {
            if (application.name.equals("live", ignoreCase = true)) {
                val liveStream = application.live?.stream
                val streamMap = mutableMapOf<String, Stream>()
                liveStream?.forEach { streamUrl -> streamMap[streamUrl.name!!] = streamUrl }

                if (streamMap.isNotEmpty()) {
                    // Each missing or inactive channel calls setStartVehicleCamera once, so two
                    // such channels give two calls.
                    activity.channelStatusMap.keys.forEach { key ->
                        if (!streamMap.containsKey(activity.channelStatusMap[key]) || streamMap[activity.channelStatusMap[key]]?.active == null) {
                            activity.setStartVehicleCamera()
                        }
                    }
                } else {
                    activity.setStartVehicleCamera()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {}
}

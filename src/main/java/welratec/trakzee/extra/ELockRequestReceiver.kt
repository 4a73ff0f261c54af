/*
 * Handles the approve and decline buttons of an elock request notification: onReceive dismisses
 * the notification whose id is the request id, then posts the user's choice to the server through
 * Retrofit. The context passed to onReceive is stored in a field first, because sessionHelper and
 * createVtsService read the session through it. The reply arrives later in a Retrofit callback,
 * which only shows a toast.
 */
package welratec.trakzee.extra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.depl.safelib.R
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.trakzee.base.RequestParam
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService

class ELockRequestReceiver : BroadcastReceiver() {

    /**
     * Set at the start of every onReceive; reading sessionHelper before that throws, since the
     * field is lateinit.
     */
    lateinit var context: Context
    val sessionHelper get() = SessionHelper.getInstance(context)

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        when (intent.action) {
            "com.welratec.app.action.approve_elock_request" -> {
                // A missing request id extra reads as 0, so notification 0 is cancelled and 0 is
                // sent as the request id.
                NotificationManagerCompat.from(context)
                    .cancel(intent.getIntExtra("elock_request_id", 0))
                // Action code 1 marks an approval; the decline branch sends 2 for the same
                // request.
                sendELockRequestAction(
                    context,
                    intent.getIntExtra("elock_request_id", 0),
                    intent.getIntExtra("vehicle_id", 0),
                    1
                )
            }

            "com.welratec.app.action.declined_elock_request" -> {
                NotificationManagerCompat.from(context)
                    .cancel(intent.getIntExtra("elock_request_id", 0))
                sendELockRequestAction(
                    context,
                    intent.getIntExtra("elock_request_id", 0),
                    intent.getIntExtra("vehicle_id", 0),
                    2
                )
            }
        }
    }

    private fun sendELockRequestAction(
        context: Context,
        eLockRequestId: Int,
        vehicleId: Int,
        action: Int
    ) {

        // The request carries the session's user and project, the vehicle id as a string, and the
        // request id and action code inside extraFilter.
        createVtsService().sendElockRequestActionCall(
            RequestParam(
                userId = sessionHelper.userId,
                projectId = sessionHelper.selectedProjectId,
                vehicleIds = vehicleId.toString(),
                extraFilter = JsonObject().apply {
                    addProperty("elock_request_id", eLockRequestId)
                    addProperty("action", action)
                }
            )
        ).enqueue(object : Callback<ApiResponse<JsonObject>?> {
            override fun onResponse(
                call: Call<ApiResponse<JsonObject>?>,
                response: Response<ApiResponse<JsonObject>?>
            ) {
                // Any HTTP response lands here; only a successful status shows the success message.
                if (response.isSuccessful) {
                    Toast.makeText(context, context.getString(welratec.trakzee.R.string.kg), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, context.getString(R.string.i), Toast.LENGTH_SHORT).show()
                }
            }

            // Network or parsing failures show the same toast as a non-success status.
            override fun onFailure(call: Call<ApiResponse<JsonObject>?>, t: Throwable) {
                Toast.makeText(context, context.getString(R.string.i), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Passes the session's base URL, user id and project id to MyRetrofit.getInstance and creates
     * VtsService from the result, on each call.
     */
    private fun createVtsService(): VtsService {
        return MyRetrofit.getInstance(
            sessionHelper.getBaseUrl(),
            sessionHelper.userId,
            sessionHelper.selectedProjectId
        ).create(
            VtsService::class.java
        )
    }
}

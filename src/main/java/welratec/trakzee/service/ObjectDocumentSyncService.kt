/*
 * Uploads locally stored vehicle document attachments that have not been synced yet, running as a
 * foreground service that shows upload progress in a notification. Each start first posts the
 * foreground notification, then launches a coroutine on the IO dispatcher. That coroutine reads
 * the pending items from the Room database, compresses images, builds multipart parts and sends
 * them one at a time through the VtsService upload call. Items the server accepts are written back
 * with isSync set to true. The sync coroutine updates its notifications through the builder and
 * manager that startForegroundNotification sets up.
 */
package welratec.trakzee.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.roomdatabase.attachement.AttachmentItem

class ObjectDocumentSyncService : Service() {


    /**
     * Both fields stay null until startForegroundNotification sets them, so the sync reaches them
     * only through safe calls.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null

    /**
     * Binding is not supported, so the service is driven only through start commands.
     */
    override fun onBind(arg0: Intent?): IBinder? {
        return null
    }

    /**
     * The notification has to be posted before the sync launches, because the sync only updates
     * it. START_STICKY asks the system to recreate the service if it is killed. Each start command
     * launches another sync coroutine.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        syncVehicleDocuments()
        return START_STICKY
    }

    private fun syncVehicleDocuments() {
        CoroutineScope(Dispatchers.IO).launch {
            // The DAO method built as deleteAll reads the attachments not synced yet (is_sync == 0).
            val itemsList = getDatabase().attachmentDao().deleteAll() as ArrayList<AttachmentItem>
            // With nothing to upload, the service waits five seconds and stops, leaving the
            // starting notification text unchanged.
            if (itemsList.isEmpty()) {
                delay(5000)
                stopSelf()
                return@launch
            }
            // listSize is fixed before the loop, so completedSize reaching it marks the last item.
            val listSize = itemsList.size
            var completedSize = 0
            itemsList.forEach {
                val file = File(it.attachmentPath)
                // The path part is the vehicle id joined to the file name. For example, vehicle 12
                // and /x/doc.pdf give 12/doc.pdf.
                val name = "${it.vehicleId}/${file.name}"
                // Images are compressed before upload, other documents are sent as they are
                var body: File? = null
                withContext(Dispatchers.IO) {
                    if (it.attachmentDocumentType == 0) {
                        body = Compressor.compress(this@ObjectDocumentSyncService, file)
                    }
                }
                val vehicleWisePart = if (it.attachmentDocumentType == 0) {
                    body?.let {
                        MultipartBody.Part.createFormData(
                            "data", file.name, it.asRequestBody("image/*".toMediaType())
                        )
                    }
                } else {
                    MultipartBody.Part.createFormData(
                        "data", file.name, file.asRequestBody("application/pdf".toMediaType())
                    )
                }
                val pathBody = name.textPart
                // The issue and expiry dates go as plain text, alongside the user's date format
                // taken from the session.
                val dateFormat = getSessionHelper().getUserDateFormat().textPart
                val issueDate = it.attachmentIssueDate.textPart
                val expireDate = it.attachmentExpireDate.textPart
                val title = it.documentName.textPart
                val type = it.attachmentName.textPart
                try {
                    val commonResponse = getVtsService().uploadVehicleDocument(
                        vehicleId = it.vehicleId,
                        companyId = it.companyId,
                        documentTypeId = it.attachmentType,
                        fileName = type,
                        filePath = pathBody,
                        userDateFormat = dateFormat,
                        issueDate = issueDate,
                        expiryDate = expireDate,
                        documentName = title,
                        vehicleDocumentFile = vehicleWisePart
                    )
                    // A response that is not a success leaves the item unsynced in the database,
                    // but the item still counts toward completion.
                    if (commonResponse.isSuccess) {
                        it.isSync = true
                        getDatabase().attachmentDao().insert(it)
                    }
                    // Every answered upload is counted, so the finished branch runs once all
                    // items were tried.
                    completedSize = completedSize.inc()
                    if (completedSize == listSize) {
                        val progress = (completedSize / itemsList.size.toDouble()) * 100
                        delay(5000)
                        // setProgress(0, 0, false) removes the bar from notification 1000. The
                        // finishing text is then posted as a separate notification, 1001.
                        notificationBuilder?.setProgress(0, 0, false)
                        notificationManager?.notify(1000, notificationBuilder?.build())
                        notificationBuilder?.setContentText(getString(R.string.i8))
                        notificationManager?.notify(1001, notificationBuilder?.build())
                        stopSelf()
                    } else {
                        // The division uses a Double so integer division does not truncate it.
                        // With 3 items, after the first upload completedSize is 1 and progress is
                        // 33.33, shown as 33.
                        val progress = (completedSize / itemsList.size.toDouble()) * 100
                        delay(2000)
                        notificationBuilder?.setProgress(100, progress.toInt(), false)
                        notificationManager?.notify(1000, notificationBuilder?.build())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An exception from the upload call or the database write posts the same
                    // finishing notifications as a full run.
                    notificationBuilder?.setProgress(0, 0, false)
                    notificationManager?.notify(1000, notificationBuilder?.build())
                    notificationBuilder?.setContentText(getString(R.string.i8))
                    notificationManager?.notify(1001, notificationBuilder?.build())
                    delay(5000)
                    stopSelf()
                    // return@launch ends the whole sync; the remaining items are not uploaded.
                    return@launch
                }
            }
        }
    }

    private fun startForegroundNotification() {
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder =
            NotificationCompat.Builder(this, CHANNEL_ID)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O. The channel is looked up by
            // CHANNEL_ID and created with low importance only when it is missing.
            if (notificationManager?.getNotificationChannel(CHANNEL_ID) == null) {
                val channel = NotificationChannel(
                    CHANNEL_ID, CHANNEL_IDS, NotificationManager.IMPORTANCE_LOW
                )
                notificationManager?.createNotificationChannel(channel)
            }
        }
        notificationBuilder?.setSmallIcon(R.mipmap.a)
        notificationBuilder?.color = ContextCompat.getColor(this, R.color.F2)
        notificationBuilder?.setContentTitle(getString(R.string.D7))
        notificationBuilder?.setContentText(getString(R.string.j8))
        // The foreground notification uses id 1000, the same id the sync later updates with
        // progress.
        startForeground(1000, notificationBuilder?.build())
        notificationManager?.notify(1000, notificationBuilder?.build())
    }

    private fun getDatabase(): AppDatabase {
        // The database is opened with the application instance rather than the service context.
        return AppDatabase.getDatabase(VTSApplication.getInstance())
    }

    private fun getSessionHelper(): SessionHelper {
        return SessionHelper.getInstance(this)
    }

    /**
     * The Retrofit client is requested with the base URL, user id and selected project from the
     * session on every call.
     */
    private fun getVtsService(): VtsService {
        return MyRetrofit.getInstance(
            getSessionHelper().getBaseUrl(),
            getSessionHelper().userId,
            getSessionHelper().selectedProjectId
        ).create(VtsService::class.java)
    }

    /**
     * Wraps each text field as a text/plain request body for the multipart upload.
     */
    private val String.textPart: RequestBody
        get() = toRequestBody("text/plain".toMediaType())

    companion object {
        private const val CHANNEL_ID = "com.tracking.afaqyoman_notification_id"
        private const val CHANNEL_IDS = "com.tracking.fleetclient_notification_name"
    }
}

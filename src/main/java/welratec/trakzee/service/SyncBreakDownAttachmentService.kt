/*
 * Runs a foreground Android service that uploads stored breakdown image attachments to the server
 * one at a time and shows the progress in a notification. onStartCommand first posts the
 * foreground notification and keeps its builder and manager in fields. It then launches a
 * coroutine on the IO dispatcher that reads the attachment list from the Room DAO, compresses each
 * image and sends it as a multipart request through VtsService. Each successful upload updates the
 * progress bar on the shared builder. The service stops itself when the list is empty, when every
 * item succeeds, or after the loop when some uploads failed.
 */
package welratec.trakzee.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import java.io.File

import id.zelory.compressor.Compressor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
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
import welratec.trakzee.roomdatabase.breakdownattachment.BreakDownAttachmentItem

class SyncBreakDownAttachmentService : Service() {

    companion object {
        /**
         * Serves as both the notification channel id and the builder's channel, so the channel
         * created on Android O and later carries this same value.
         */
        private const val NOTIFICATION_ID = "com.tracking.afaqyoman_notification_id"
        private const val NOTIFICATION_NAME = "com.tracking.sample_notification_name"
        /**
         * startForeground and every progress update use this id, so each update replaces the
         * foreground notification in place.
         */
        private const val FOREGROUND_SERVICE_ID = 1000
        /**
         * Differs from FOREGROUND_SERVICE_ID, so the completion message is posted as a separate
         * notification instead of replacing the progress one.
         */
        private const val NOTIFICATION_ID_SUCCESS = 1001
        private const val EXTRA_BREAKDOWN = "isBreakdownAttachment"
    }

    /**
     * startForegroundNotification sets both fields, and the upload coroutine reads them later;
     * every use goes through a safe call, so updates are skipped if the fields were never set.
     */
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    private var isBreakdownAttachment: Boolean = false

    /**
     * As a getter, every access calls AppDatabase.getDatabase again instead of holding a
     * reference.
     */
    private val db: AppDatabase get() = AppDatabase.getDatabase(VTSApplication.getInstance())
    private val sessionHelper get() = SessionHelper.getInstance(this)

    /**
     * Built on each access from the session's current base URL, user id and selected project id,
     * so changes to those values apply to the next upload.
     */
    private val vtsService: VtsService
        get() {
            return MyRetrofit.getInstance(
                sessionHelper.getBaseUrl(),
                sessionHelper.userId,
                sessionHelper.selectedProjectId
            )
                .create(VtsService::class.java)
        }

    /**
     * Wraps a string as a text/plain request body; used for the folder path field.
     */
    private fun String.toTextRequestBody(): RequestBody = toRequestBody("text/plain".toMediaTypeOrNull())

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * The notification is set up first because the sync coroutine reads the builder and manager
     * that it assigns.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        // With START_STICKY the system may restart the service with a null intent; the flag then
        // keeps its previous value, which is false by default.
        intent?.let {
            isBreakdownAttachment = it.getBooleanExtra(EXTRA_BREAKDOWN, false)
        }
        syncRemarkAttachment()
        return START_STICKY
    }

    /**
     * Start foreground notification
     */
    private fun startForegroundNotification() {
        //Get notification manager from system service
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        //Initialize notification builder
        notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_ID)

        // On Android O and later a channel is required, so one is created with low importance only
        // when the manager has none under NOTIFICATION_ID.
        val notification: Notification? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager?.getNotificationChannel(NOTIFICATION_ID) == null) {
                val notificationChannel =
                    NotificationChannel(NOTIFICATION_ID, NOTIFICATION_NAME, NotificationManager.IMPORTANCE_LOW)
                notificationManager?.createNotificationChannel(notificationChannel)
            }

            //Notification icon
            notificationBuilder?.setSmallIcon(R.mipmap.a)

            //Notification color
            notificationBuilder?.setColor(ContextCompat.getColor(this, R.color.F2))

            //Notification Title
            notificationBuilder?.setContentTitle(getString(R.string.D7))

            //Notification Text
            notificationBuilder?.setContentText(getString(R.string.hQ))

            notificationBuilder?.build()
        } else {
            //Notification icon
            notificationBuilder?.setSmallIcon(R.mipmap.a)

            //Notification color
            notificationBuilder?.setColor(ContextCompat.getColor(this, R.color.F2))

            //Notification Title
            notificationBuilder?.setContentTitle(getString(R.string.D7))

            //Notification Text
            notificationBuilder?.setContentText(getString(R.string.hQ))

            notificationBuilder?.build()
        }

        //Start foreground
        startForeground(FOREGROUND_SERVICE_ID, notification)

        //Show up notification with new message
        notificationManager?.notify(FOREGROUND_SERVICE_ID, notificationBuilder?.build())
    }

    /**
     * Uploads every stored attachment, removes it locally on success and updates the progress notification
     */
    private fun syncRemarkAttachment() {

        // The coroutine runs on the IO dispatcher with no lifecycle tied to it, and every stopSelf
        // call below is made from it.
        CoroutineScope(Dispatchers.IO).launch {
            // The DAO result is cast to ArrayList. With an empty list stopSelf is called here, the
            // loop does nothing, and the final check 0 < 0 is false, so stopSelf runs only once.
            val list = db.breakDownAttachmentDao().deleteAll() as ArrayList<BreakDownAttachmentItem>
            if (list.isEmpty()) {
                stopSelf()
            }
            var index = 0
            for (item in list) {
                val file = File(item.attachmentPath)
                // Builds the server folder path categoryId/componentId/fileName; for example,
                // category 3, component 7 and photo.jpg give 3/7/photo.jpg.
                val fileName = StringBuilder()
                fileName.append(item.categoryId)
                fileName.append("/")
                fileName.append(item.componentId)
                fileName.append("/")
                fileName.append(file.name)
                var compressFile: File? = null

                withContext(Dispatchers.IO) {
                    // The compressed file is what gets uploaded; the original attachmentPath is
                    // the one deleted after a successful upload.
                    compressFile = Compressor.compress(this@SyncBreakDownAttachmentService, file)
                }
                val part: MultipartBody.Part? = compressFile?.let { compressImage ->
                    MultipartBody.Part.createFormData(
                        name = "data",
                        filename = file.name,
                        body = compressImage.asRequestBody(contentType = "image/*".toMediaTypeOrNull())
                    )
                }

                val folderReqBody = fileName.toString().toTextRequestBody()
                val fileNameReqBody = item.name.toRequestBody("text/plain".toMediaTypeOrNull())

                // Any exception is only printed, so the item is skipped, index does not advance,
                // and the loop moves on to the next attachment.
                try {
                    val response =
                        vtsService.uploadBreakdownImages(
                            maintenanceId = item.breakDownId,
                            breakDownTypeId = item.componentId,
                            folderReqBody,
                            fileNameReqBody,
                            part
                        )
                    if (response.isSuccess) {
                        db.breakDownAttachmentDao().insert(item)
                        File(item.attachmentPath).delete()
                        // index counts successes only, so progress is successes divided by the
                        // total; with 4 items the first success gives 1 / 4 * 100 = 25.
                        index++
                        val progress = index.toDouble() / list.size * 100
                        // Reached only when every item has succeeded: the progress bar is cleared,
                        // and then the same builder with the completion text is posted under
                        // NOTIFICATION_ID_SUCCESS.
                        if (index == list.size) {
                            notificationBuilder?.setProgress(0, 0, false)
                            notificationManager?.notify(FOREGROUND_SERVICE_ID, notificationBuilder?.build())
                            notificationBuilder?.setContentText(getString(R.string.gQ))
                            notificationManager?.notify(NOTIFICATION_ID_SUCCESS, notificationBuilder?.build())
                            stopSelf()
                        } else {
                            notificationBuilder?.setProgress(100, progress.toInt(), false)
                            notificationManager?.notify(FOREGROUND_SERVICE_ID, notificationBuilder?.build())
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // True when at least one upload failed; for example, 4 items with one failure leave
            // index at 3, and the bar is cleared without a completion message before the service
            // stops.
            if (index < list.size) {
                notificationBuilder?.setProgress(0, 0, false)
                notificationManager?.notify(FOREGROUND_SERVICE_ID, notificationBuilder?.build())
                stopSelf()
            }
        }
    }
}

package welratec.trakzee.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

/**
 * Speaks the text of a voice alert through Android's TextToSpeech. NotificationUtils starts it with
 * the alert's "voiceSoundData" for alerts whose sound is "Voice Notification" (their channel is
 * silent). Texts that arrive before the engine is ready wait in order; the service stops once the
 * latest one has been spoken.
 */
class NotificationTextToSpeechService : Service(), TextToSpeech.OnInitListener {

    private var textToSpeech: TextToSpeech? = null
    private var isReady = false
    private val pending = ArrayList<Pair<String, Int>>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val text = intent?.getStringExtra("voiceSoundData").orEmpty()
        if (text.isBlank()) {
            stopSelf(startId)
        } else if (isReady) {
            speak(text, startId)
        } else {
            pending.add(text to startId)
        }
        if (textToSpeech == null) {
            textToSpeech = TextToSpeech(this, this)
        }
        return START_NOT_STICKY
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            stopSelf()
            return
        }
        isReady = true
        textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {}

            // stopSelf(startId) stops only when no later start has come in since.
            override fun onDone(utteranceId: String) {
                stopSelf(utteranceId.toInt())
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) {
                stopSelf(utteranceId.toInt())
            }
        })
        pending.forEach { speak(it.first, it.second) }
        pending.clear()
    }

    private fun speak(text: String, startId: Int) {
        textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, startId.toString())
    }

    override fun onDestroy() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        super.onDestroy()
    }
}

/*
 * Runs a one-off WebSocket exchange. A single Ktor client on OkHttp, with pings, timeouts and full
 * logging, sends one text request and waits for a text reply. The reply's content is neither read
 * nor returned. The call ends once the session closes or an error is caught.
 */
package welratec.trakzee.widget

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close

class WebSocketService {

    /**
     * Pings go out every 15 seconds, and each 15-second timeout limits connecting, the whole
     * request and gaps between received data.
     */
    private val client = HttpClient(OkHttp) {
        install( WebSockets ) {
            // Configure WebSocket options
            pingInterval = 15_000
            maxFrameSize = Long.MAX_VALUE
        }

        install(HttpTimeout) {
            requestTimeoutMillis = 15000
            connectTimeoutMillis = 15000
            socketTimeoutMillis = 15000
        }
        install(Logging) {
            logger = Logger.DEFAULT
            level = LogLevel.ALL
        }
    }

    suspend fun connectToWebSocket(request: String, webSocketUrl: String) {
        try {
            client.webSocket(
                urlString = webSocketUrl
            ) {
                // Handle WebSocket connection here
                send(Frame.Text(request))
                // receiving responses
                for (frame in incoming){
                    // Only a text frame closes the session. Any other frame type is ignored, and
                    // the loop keeps waiting until the channel closes.
                    when (frame) {
                        is Frame.Text -> {
                            // Close the session once a text message arrives
                            close(CloseReason(CloseReason.Codes.NORMAL, "Data received"))
                        }

                        else -> {}
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is printed but not rethrown, so the caller gets a normal return either
            // way. The shared client is closed here too.
            e.printStackTrace()
            client.close()
        }
    }
}

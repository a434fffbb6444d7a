/*
 * Opens an HTTP GET connection that asks for a server-sent event stream and turns its lines into a
 * cold flow of StreamData objects. connect() opens the connection on the IO dispatcher, and
 * stream() reads the response body.
 */
package org.torrinix.ai.chat.data.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Request
import org.torrinix.ai.chat.data.repo.json_data.StreamData
import java.net.HttpURLConnection

class DataStreamer(request: Request) {

    /**
     * Only the request's URL is used, not its headers or method, and each instance holds one
     * connection, so it serves one request.
     */
    private val connection: HttpURLConnection =
        (request.url.toUrl().openConnection() as HttpURLConnection).also {
            it.addRequestProperty("Accept", "text/event-stream")
            it.addRequestProperty("Connection", "keep-alive")
            it.requestMethod = "GET"
            it.doInput = true
        }

    suspend fun connect() = withContext(Dispatchers.IO) {
        connection.connect()
    }

    // Reads server-sent event lines and emits each parsed "data:" payload until a finishing one arrives.
    suspend fun stream(): Flow<StreamData> = flow {
        // The blocking reads run on the collector's context, because the flow never switches
        // dispatcher; use closes the reader on finish, error or cancellation.
        connection.inputStream.reader().buffered().use {
            it.lineSequence().forEach { s ->
                if (s.startsWith("data:", ignoreCase = true)) {
                    // A line whose JSON parses to null is skipped, and returning on a finishing
                    // item leaves use, which closes the stream.
                    val sd = StreamData.fromJson(s.removePrefix("data:").trim())
                    if (sd != null) {
                        emit(sd)
                        if (sd.isFinish) return@flow
                    }
                }
            }
        }
    }

}

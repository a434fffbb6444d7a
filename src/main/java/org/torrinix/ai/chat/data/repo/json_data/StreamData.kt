package org.torrinix.ai.chat.data.repo.json_data

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

/**
 * Payload of one server-sent "data:" line; the last item of a stream has finish set and no token.
 */
data class StreamData(
    @SerializedName("token")
    val token: String?,
    @SerializedName("timeout")
    val isTimeout: Boolean,
    @SerializedName("finish")
    val isFinish: Boolean
) {
    companion object {
        private val gson = Gson()

        /**
         * Null for text that is not a JSON object, and for an empty line.
         */
        fun fromJson(json: String): StreamData? = try {
            gson.fromJson(json, StreamData::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}

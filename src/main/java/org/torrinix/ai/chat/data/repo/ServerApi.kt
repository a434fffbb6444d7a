/*
 * Declares the chat server's Retrofit GET calls: create sends two ids and parses a ChatAuth, while
 * call sends a message within a dialog and returns the raw body.
 */
package org.torrinix.ai.chat.data.repo

import okhttp3.ResponseBody
import org.torrinix.ai.chat.data.repo.json_data.ChatAuth
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

const val baseUrl = "https://chat-api.example"

interface ServerApi {

    companion object {
        const val createUrl = "$baseUrl/api?f=create"
        const val chatUri = "$baseUrl/api?f=get_chat"
    }

    @GET(createUrl)
    fun create(@Query("uuid") uuid: String, @Query("fb") fbUuid: String): Call<ChatAuth>

    @GET(chatUri)
    fun call(
        @Query("devid") devid: String,
        @Query("dialog") dialogId: Long,
        @Query("content") content: String,
        @Query("stream") stream: Int = 0,
        @Query("usertype") usertype: String,
        @Query("vers") version: String = "1.35"
    ): Call<ResponseBody>

}

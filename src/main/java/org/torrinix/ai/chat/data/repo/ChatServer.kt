/*
 * Registers the device with the chat backend and streams answers for a dialog. Registration stores
 * the returned device id and a created flag in preferences. One creation job is reused while it is
 * running, so callers that arrive at the same time share a single request. askByStream wraps the
 * raw chunk stream from dataStreamFlow with a collector that turns chunks into messages. Work runs
 * on an IO scope with a SupervisorJob, so one failed launch does not cancel the others.
 */
package org.torrinix.ai.chat.data.repo

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.billing.BillingProvider
import org.torrinix.ai.chat.data.AppDB
import org.torrinix.ai.chat.data.items.Message
import org.torrinix.ai.chat.data.repo.json_data.ChatAuth
import org.torrinix.ai.chat.data.repo.json_data.StreamData
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.helpers.logD
import retrofit2.Retrofit

@Singleton
class ChatServer @Inject constructor(
    val appDB: AppDB,
    val prefManager: PrefManager,
    private val billingProvider: BillingProvider
) {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val retrofit: Retrofit = CustomRetrofit.get("https://chat-backend.example")
    private val serverApi = retrofit.create(ServerApi::class.java)
    /**
     * Starts as an already completed job, so the isActive check in createChat works without a null
     * check before the first real creation.
     */
    private var creatingJob: Job = Job().apply { complete() }

    /**
     * Returns whether the chat is registered. A new registration is launched only when no earlier
     * one is still running, and callers that arrive during it join the same job and then read the
     * flag it wrote.
     */
    private suspend fun createChat(): Boolean {
        if (prefManager.isChatCreated) return true
        if (!creatingJob.isActive) {
            creatingJob = scope.launch {
                try {
                    val devId = UUID.randomUUID().toString()
                    val requestID = UUID.randomUUID().toString()
                    val call = serverApi.create(devId, requestID)
                    val response = call.execute()
                    // A missing body is replaced by a default ChatAuth instead of throwing.
                    val chatAuth = response.body() ?: ChatAuth()
                    val created = response.isSuccessful && chatAuth.success
                    if (created) prefManager.devid = chatAuth.devid
                    prefManager.isChatCreated = created
                    logD { "createChat: chatAuth= $chatAuth" }
                    logD { "createChat: message= ${response.message()}" }
                    logD { "createChat: errorBody= ${response.errorBody()}" }
                    logD { "createChat: created= $created" }
                } catch (e: Exception) {
                    // A failure is only logged and leaves isChatCreated unchanged, so a later
                    // createChat launches a new attempt.
                    logD { "createChat: created= false" }
                    logD { "createChat: exception= ${e.message}" }
                    e.printStackTrace()
                }
            }
        }

        if (!creatingJob.isCompleted) creatingJob.join()
        return prefManager.isChatCreated
    }

    fun iniChat() {
        // Starts registration without waiting for it, so a later askByStream finds it either done
        // or still running and joins it.
        scope.launch { createChat() }
    }

    private fun dataStreamFlow(content: String, dialogId: Long): Flow<StreamData> {
        return flow {
            val created = createChat()
            // Without registration the flow completes without emitting anything, so the caller
            // sees an empty stream rather than an error.
            if (!created) {
                logD { "streamFlow: Chat was not created!" }
                return@flow
            }

            val devId = prefManager.devid
            logD { "streamFlow: dialogId= $dialogId" }
            logD { "streamFlow: devid= $devId" }
            try {
                val call = serverApi.call(
                    devid = devId,
                    dialogId = dialogId,
                    content = content,
                    stream = 1,
                    usertype = billingProvider.premiumUser()
                )
                val request = call.request()
                logD { request.url.toString() }
                val stream = DataStreamer(request)
                stream.connect()
                stream.stream().collect { value ->
                    emit(value)
                }
            } catch (e: Exception) {
                // Network or stream errors end the flow quietly, after any chunks that were
                // already emitted.
                e.printStackTrace()
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Creates the buffer and the once-only flags for this answer, and all of its chunks share
     * them. Nothing is sent until the returned flow is collected.
     */
    suspend fun askByStream(content: String, dialogId: Long): Flow<Message> {
        val isDecrementFree = Ref.BooleanRef()
        val isFinished = Ref.BooleanRef()
        val bodyBuffer = StringBuffer()
        val upstream = dataStreamFlow(content, dialogId)
        return flow {
            upstream.collect(
                AskByStreamCollector(
                    this,
                    isDecrementFree,
                    this@ChatServer,
                    bodyBuffer,
                    dialogId,
                    isFinished
                )
            )
        }
    }
}

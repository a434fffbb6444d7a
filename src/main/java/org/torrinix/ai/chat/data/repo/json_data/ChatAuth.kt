package org.torrinix.ai.chat.data.repo.json_data

import com.google.gson.annotations.SerializedName

/**
 * Reply of the "create" call. Every property has a default, so ChatAuth() stands for a missing
 * body.
 */
data class ChatAuth(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("devid")
    val devid: String = ""
)

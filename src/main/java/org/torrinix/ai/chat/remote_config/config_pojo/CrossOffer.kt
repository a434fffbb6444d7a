/*
 * Carries one offer id, which Gson reads from the JSON key offer_id.
 */
package org.torrinix.ai.chat.remote_config.config_pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CrossOffer(
    @SerializedName("offer_id")
    val offerId: String
) : Serializable

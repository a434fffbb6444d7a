/*
 * Parses paywall settings from JSON with Gson and renders them back as JSON in toString, so the
 * two calls round-trip the same fields.
 */
package org.torrinix.ai.chat.remote_config.config_pojo

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class PaywallConfig(
    val default: Int = 0,
    val products: List<String> = listOf(),
    @SerializedName("crossoffer")
    val crossOffer: CrossOffer? = null
) {
    companion object {
        fun fromJson(json: String): PaywallConfig {
            return try {
                Gson().fromJson(json, PaywallConfig::class.java)
            } catch (e: Exception) {
                // Any parse error, such as malformed JSON, gives default 0, no products and no
                // cross offer.
                PaywallConfig()
            }
        }
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }
}

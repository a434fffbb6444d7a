/*
 * Holds a premium product's price, subscription flag, billing period and trial length.
 */
package org.torrinix.ai.chat.billing

import org.torrinix.ai.chat.R

data class PremProduct(
    val productId: String,
    val price: Float,
    val formattedPrice: String,
    val isSubs: Boolean,
    val period: Period = Period.Month,
    val trialPeriodDays: Int = 0
) {

    /**
     * Each period carries a string resource id for its display name.
     */
    enum class Period(val nameStr: Int) {
        Week(R.string.week),
        Month(R.string.month),
        Month3(R.string.month3),
        Month6(R.string.month6),
        Year(R.string.year),
        Lifetime(R.string.lifetime);

        companion object {
            /**
             * Maps ISO 8601 period codes; any other value, such as "P2W", falls back to Lifetime.
             */
            fun from(per: String) = when (per) {
                "P1W" -> Week
                "P1M" -> Month
                "P3M" -> Month3
                "P6M" -> Month6
                "P1Y" -> Year
                else -> Lifetime
            }
        }

    }

}

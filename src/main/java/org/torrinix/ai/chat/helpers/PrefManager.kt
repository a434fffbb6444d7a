/*
 * Keeps app flags, counters and timestamps in the default SharedPreferences through property
 * delegates, one key per property, and runs the free-message and rewarded-ad quotas on them.
 * checkDailyReset compares today's day stamp with the stored ones and refills a quota when the day
 * has changed. decrementFreeMessages spends a message unless a subscription is active. isRateTime
 * decides whether a rating prompt may show, so calling checkDailyReset before reading the counters
 * keeps them current.
 */
package org.torrinix.ai.chat.helpers

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import org.torrinix.ai.chat.billing.BillingProvider
import org.torrinix.ai.chat.remote_config.FireConfig

@Singleton
class PrefManager @Inject constructor(@ApplicationContext context: Context, private val billingProvider: BillingProvider) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    var isFirstOpen: Boolean by preferences.booleanDelegate("is_first_open")
    var isChatCreated: Boolean by preferences.booleanDelegate("chat_created")
    var devid: String by preferences.stringDelegate("devid")
    var ocrAvailable: Boolean by preferences.booleanDelegate("ocr_available", false)
    /**
     * The default is fetched once, when the delegate is built at construction.
     */
    var freeMessages: Int by preferences.intDelegate("free_messages", FireConfig.getDailyFreeMessages())
    /**
     * -1 never matches a real day stamp, so the first checkDailyReset always refills.
     */
    var lastDayFreeMsg: Int by preferences.intDelegate("last_date", -1)
    var rewardCount: Int by preferences.intDelegate("reward_count", 3)
    var lastDayReward: Int by preferences.intDelegate("last_date_reward", -1)
    var rateLaterTime: Long by preferences.longDelegate("rate_later_time", 0L)
    var isRated: Boolean by preferences.booleanDelegate("is_rated")
    var isOnboardingShowed: Boolean by preferences.booleanDelegate("is_onboarding_showed")
    var isSpeakEnable: Boolean by preferences.booleanDelegate("is_speak_enable", false)
    var appLastOpenTime: Long by preferences.longDelegate("app_last_open_time", System.currentTimeMillis())

    init {
        instance = this
    }

    fun decrementFreeMessages() {
        if (!billingProvider.hasSubscription()) {
            freeMessages--
            if (freeMessages == 0) {
                logAnalytic("daily_limit_reached")
            }
        }
    }

    /**
     * On the first call of a new day, the free messages go back to the remote daily limit and the
     * rewarded ads back to 3.
     */
    fun checkDailyReset() {
        // The day of year is at most 366, so multiplying the year by 1000 gives one number per
        // local day, e.g. day 45 → year*1000 + 45.
        val today = Calendar.getInstance().run { get(Calendar.YEAR) * 1000 + get(Calendar.DAY_OF_YEAR) }
        if (lastDayFreeMsg != today) {
            lastDayFreeMsg = today
            freeMessages = FireConfig.getDailyFreeMessages()
        }
        // Each quota has its own stamp, so each one resets on its own.
        if (lastDayReward != today) {
            lastDayReward = today
            rewardCount = 3
        }
    }

    /**
     * A rateLaterTime of 0 allows the prompt at once, and a future millisecond value postpones it.
     */
    fun isRateTime() = !isRated && System.currentTimeMillis() > rateLaterTime

    companion object {
        private var instance: PrefManager? = null
    }
}

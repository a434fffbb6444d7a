/*
 * Exercises the menu tab of MainActivity. Each card tap is read back as the intent it started, and
 * some targets are then built as activities to check their own screens. The second test opens the
 * rate dialog three times. Three stars thanks the user and marks the app rated, five stars opens
 * the store, and closing it without a rating schedules the next ask a day later.
 */
package org.torrinix.ai.chat.start

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.torrinix.ai.chat.click
import org.torrinix.ai.chat.BuildConfig
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.ui.activities.AboutUsActivity
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.activities.WidgetOfferActivity
import org.torrinix.ai.chat.ui.dialogs.RateDialogFragment

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private lateinit var main: MainActivity

    @Before
    fun openMenu() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.findViewById(R.id.menuTab))
    }

    /**
     * Clicks the card, then takes the single intent that click started.
     */
    private fun clickCard(id: Int): Intent {
        click(main.findViewById(id))
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun cardsOpenWidgetOfferAboutPrivacyAndFeedback() {
        val widget = clickCard(R.id.widget)
        assertEquals(WidgetOfferActivity::class.java.name, widget.component!!.className)
        // Built from the intent it received, as the system would start it.
        val widgetOffer = Robolectric.buildActivity(WidgetOfferActivity::class.java, widget).setup().get()
        click(widgetOffer.findViewById(R.id.close))
        assertTrue(widgetOffer.isFinishing)

        val aboutIntent = clickCard(R.id.aboutUs)
        assertEquals(AboutUsActivity::class.java.name, aboutIntent.component!!.className)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, aboutIntent).setup().get()
        assertTrue(about.findViewById<TextView>(R.id.version)!!.text.contains(BuildConfig.VERSION_NAME))
        click(about.findViewById(R.id.privacy))
        val browser = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(main.getString(R.string.privacy_url), browser.dataString)

        // The privacy card opens the same URL directly, without going through the about screen.
        assertEquals(main.getString(R.string.privacy_url), clickCard(R.id.privacyAndTerms).dataString)

        val chooser = clickCard(R.id.feedback)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The String-only getParcelableExtra is deprecated on newer Android levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Hello"))
    }

    @Test
    fun rateDialogThanksForThreeStarsOpensStoreForFiveAndAsksLaterInADay() {
        // btnRate stays disabled until a rating is set. Passing null leaves the dialog unrated for
        // the "later" path.
        fun openRate(rating: Float?): RateDialogFragment {
            click(main.findViewById(R.id.rateUs))
            val fragment = main.supportFragmentManager.findFragmentByTag("rate_dialog") as RateDialogFragment
            val dialog = fragment.requireDialog()
            assertFalse(dialog.findViewById<View>(R.id.btnRate)!!.isEnabled)
            if (rating != null) {
                dialog.findViewById<BaseRatingBar>(R.id.ratingBar)!!.rating = rating
                assertTrue(dialog.findViewById<View>(R.id.btnRate)!!.isEnabled)
            }
            return fragment
        }

        val three = openRate(3f)
        // Three stars gives the thanks toast and sets isRated.
        click(three.requireDialog().findViewById(R.id.btnRate))
        assertEquals(main.getString(R.string.thanks_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(three.prefManager.isRated)

        val five = openRate(5f)
        click(five.requireDialog().findViewById(R.id.btnRate))
        // Five stars opens the market page for this package instead.
        assertEquals("market://details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)

        val later = openRate(null)
        // Taken before the click so the stored time can be bounded from both sides.
        val before = System.currentTimeMillis()
        click(later.requireDialog().findViewById(R.id.btnExit))
        val askAt = later.prefManager.rateLaterTime
        // 86_400_000 ms is 24 hours. The next ask lands one day after the click, within the time
        // the click took.
        assertTrue(askAt >= before + 86_400_000 && askAt <= System.currentTimeMillis() + 86_400_000)
    }
}

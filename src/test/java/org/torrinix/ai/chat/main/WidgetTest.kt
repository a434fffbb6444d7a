/*
 * Checks the home-screen widget end to end. The manifest must register AskWidgetProvider as the
 * one receiver for APPWIDGET_UPDATE in this package, with R.xml.widget_ask_info as its provider
 * metadata. ShadowAppWidgetManager then builds the widget from R.layout.widget_ask. Tapping its
 * ask text must show the widget_ask string and start ChatActivity with chat id -1.
 */
package org.torrinix.ai.chat.main

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.helpers.getChatId
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.widget.AskWidgetProvider

@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    @Test
    fun theManifestsWidgetOpensANewChatWhenTapped() {
        val app = RuntimeEnvironment.getApplication()
        // The system lists the widget from this receiver and its provider info (Robolectric's
        // getInstalledProviders only holds what a test adds, so the receiver is looked up here).
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        // single() throws on zero or several matches, so adding a second receiver for this action
        // breaks the test.
        val receiver = app.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA).single().activityInfo
        assertEquals(AskWidgetProvider::class.java.name, receiver.name)
        assertEquals(R.xml.widget_ask_info, receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget runs the provider for a new widget with this layout. getViewFor returns the
        // view it filled, with the provider's click handling attached.
        val view = widgets.getViewFor(widgets.createWidget(AskWidgetProvider::class.java, R.layout.widget_ask))
        view.findViewById<TextView>(R.id.ask).apply {
            assertEquals(app.getString(R.string.widget_ask), text.toString())
            performClick()
        }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        // A chat id of -1 is what the widget's tap carries, and it matches the new-chat start the
        // test name describes.
        assertEquals(-1L, started.getChatId())
    }
}

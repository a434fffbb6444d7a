package org.torrinix.ai.chat.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.ui.activities.ChatActivity

/**
 * The home-screen widget that WidgetOfferActivity tells of: one tap opens a new chat.
 */
class AskWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // A new chat, as the main screen's "Start chat" opens it.
        val intent = Intent(context, ChatActivity::class.java)
        val openChat = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        for (id in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_ask)
            views.setOnClickPendingIntent(R.id.ask, openChat)
            appWidgetManager.updateAppWidget(id, views)
        }
    }
}

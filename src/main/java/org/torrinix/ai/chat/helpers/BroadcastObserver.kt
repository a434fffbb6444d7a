package org.torrinix.ai.chat.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Calls onReceive for each broadcast of action from this app, from creation until the owner is
 * destroyed. The owner is an activity (or other Context) or a fragment that is attached.
 */
class BroadcastObserver(owner: LifecycleOwner, action: String, onReceive: () -> Unit) {
    init {
        val context = owner as? Context ?: (owner as Fragment).requireContext()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onReceive.invoke()
            }
        }
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        owner.lifecycle.invokeOnDestroy {
            context.unregisterReceiver(receiver)
        }
    }
}

/*
 * Binds either an AI or a user chat message through one holder type by wrapping both generated
 * layouts in MessageBinding. For user messages, the copy, share and speak buttons are null. bind
 * sets the text and shows the action buttons only for complete, non-greeting messages. It also
 * wires their clicks, shows the suggestion button only for greetings, and sets the speak button's
 * alpha from MessageSpeaker's state. updateSpeakBtn can be called on its own to refresh that alpha
 * without rebinding the text.
 */
package org.torrinix.ai.chat.ui.view_holders

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.data.items.Message
import org.torrinix.ai.chat.databinding.MessageAiBinding
import org.torrinix.ai.chat.databinding.MessageUserBinding
import org.torrinix.ai.chat.helpers.ClipboardUtil
import org.torrinix.ai.chat.helpers.MessageSpeaker
import org.torrinix.ai.chat.helpers.ShareUtil
import org.torrinix.ai.chat.helpers.logAnalytic
import org.torrinix.ai.chat.ui.dialogs.SuggestionDialog

class MessageViewHolder(
    private val binding: MessageBinding,
    private val messageSpeaker: MessageSpeaker
) : RecyclerView.ViewHolder(binding.root) {

    private fun btnVisibility(message: Message) {
        // Hides the buttons for greetings and for messages still in progress. A finished
        // non-greeting message is the only case that shows them.
        val hideBtn = message.run { isGreeting() || !isCompleteMsg }
        // In user bindings these views are null, so the ?. calls do nothing.
        binding.speek?.visibility =
            if (hideBtn) View.GONE else View.VISIBLE

        binding.copy?.visibility =
            if (hideBtn) View.GONE else View.VISIBLE

        binding.share?.visibility =
            if (hideBtn) View.GONE else View.VISIBLE
    }

    private fun setBtnClickListener(message: Message) {
        val context = itemView.context
        binding.speek?.setOnClickListener {
            // The button toggles speech: if MessageSpeaker reports this message as the one being
            // spoken, release is called; otherwise speak starts it and logs an event.
            if (messageSpeaker.isSpeakMessage(message)) {
                messageSpeaker.release()
            } else {
                messageSpeaker.speak(message)
                logAnalytic("click_speak_msg")
            }
        }
        binding.copy?.setOnClickListener {
            logAnalytic("click_copyMsg", null)
            ClipboardUtil.copyToBuffer(context, message.body)
            Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
        binding.share?.setOnClickListener {
            logAnalytic("click_shareMsg", null)
            ShareUtil.shareText(context, message.body)
        }
    }

    private fun setupSuggestionBtn(message: Message) {
        // The suggestion view is looked up by id rather than held in MessageBinding. A layout
        // without R.id.suggestion returns null, and the whole block is skipped.
        binding.root.findViewById<View>(R.id.suggestion)?.apply {
            visibility = if (message.isGreeting()) View.VISIBLE else View.GONE
            setOnClickListener {
                // The cast requires the holder's context to be a FragmentActivity; any other
                // context throws ClassCastException on tap.
                val activity = itemView.context as FragmentActivity
                SuggestionDialog().show(activity.supportFragmentManager, "suggestion_select")
                logAnalytic("click_chat_suggestion", null)
            }
        }
    }

    fun bind(message: Message) {
        binding.body.text = message.body
        btnVisibility(message)
        setBtnClickListener(message)
        setupSuggestionBtn(message)
        updateSpeakBtn(messageSpeaker.isSpeakMessage(message))
    }

    fun updateSpeakBtn(isSpeak: Boolean) {
        // The speak button is fully opaque while its message is being spoken and dimmed to 0.48
        // otherwise. The change is animated rather than applied at once.
        val alpha = if (isSpeak) 1f else 0.48f
        binding.speek?.animate()?.alpha(alpha)?.start()
    }

    /**
     * Gives both message layouts one shape, so a single holder can bind either kind.
     */
    class MessageBinding(
        private val rootView: View,
        val body: AppCompatTextView,
        val copy: AppCompatImageView?,
        val share: AppCompatImageView?,
        val speek: AppCompatImageView?,
    ) : ViewBinding {
        override fun getRoot() = rootView
        companion object {
            fun from(messageAiBinding: MessageAiBinding): MessageBinding {
                return with(messageAiBinding) {
                    MessageBinding(root, body, copy, share, speek)
                }
            }

            fun from(messageUserBinding: MessageUserBinding): MessageBinding {
                // The user layout has no action buttons, so all three are passed as null.
                return MessageBinding(messageUserBinding.root, messageUserBinding.body, null, null, null)
            }
        }
    }
}

/*
 * Runs one chat screen: it opens a chat in ChatViewModel, sends typed questions to it, and renders
 * its message rows in a ChatAdapter list. Input text can also come from a start_content extra, a
 * "suggestion" fragment result, or text recognized in a camera or gallery image. The free-message
 * count and premium button refresh on each new message list and on resume, and they hide for
 * subscribers. Export draws the list into a JPEG in the cache and shares it, and the speaker is
 * released when the activity is destroyed.
 */
package org.torrinix.ai.chat.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.ads.RewardAdManager
import org.torrinix.ai.chat.billing.BillingProvider
import org.torrinix.ai.chat.databinding.ActivityChatBinding
import org.torrinix.ai.chat.helpers.MessageSpeaker
import org.torrinix.ai.chat.helpers.PayWallLauncher
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.helpers.RecyclerScrollButtonBinder
import org.torrinix.ai.chat.helpers.getChatId
import org.torrinix.ai.chat.helpers.getProviderUri
import org.torrinix.ai.chat.helpers.isHistory
import org.torrinix.ai.chat.helpers.saveRecyclerToBitmap
import org.torrinix.ai.chat.helpers.setChatId
import org.torrinix.ai.chat.textrec.CameraPickLauncher
import org.torrinix.ai.chat.textrec.GalleryPickLauncher
import org.torrinix.ai.chat.textrec.TextRecogn
import org.torrinix.ai.chat.textrec.TextRecognizerHelper
import org.torrinix.ai.chat.ui.adapters.ChatAdapter
import org.torrinix.ai.chat.ui.dialogs.GetMessagesDialog
import org.torrinix.ai.chat.ui.dialogs.TextRecognLoadConfirmDialog
import org.torrinix.ai.chat.ui.viewmodels.ChatViewModel

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity(), ChatAdapter.ChatClickListener {

    @Inject
    lateinit var cameraPickLauncher: CameraPickLauncher

    @Inject
    lateinit var galleryPickLauncher: GalleryPickLauncher

    @Inject
    lateinit var messageSpeaker: MessageSpeaker

    @Inject
    lateinit var billingProvider: BillingProvider

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var rewardAdManager: RewardAdManager

    @Inject
    lateinit var textRecognizerHelper: TextRecognizerHelper

    private val viewModel: ChatViewModel by viewModels()
    private lateinit var binding: ActivityChatBinding
    private lateinit var adapter: ChatAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pick launchers register for results while being injected, inside super.onCreate.
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only on a fresh start: after recreation, the view model still holds the opened chat.
        if (savedInstanceState == null) {
            viewModel.open(intent.getChatId(), intent.isHistory(), getString(R.string.chat_greeting))
            intent.getStringExtra("start_content")?.let { binding.inputLayout.input.setText(it) }
        }

        // The activity itself receives each row's upgrade and refresh clicks.
        adapter = ChatAdapter(this, messageSpeaker)
        binding.recycler.adapter = adapter
        RecyclerScrollButtonBinder(binding.recycler, binding.scrollDownBtn).bind()

        binding.close.setOnClickListener { finish() }
        binding.premium.setOnClickListener { PayWallLauncher.launch(this) }
        binding.export.setOnClickListener { export() }
        binding.inputLayout.send.setOnClickListener {
            viewModel.ask(binding.inputLayout.input.text.toString())
            binding.inputLayout.input.setText("")
        }
        binding.inputLayout.scan.setOnClickListener { scan() }

        // One handler serves both image sources. Recognition runs in a coroutine tied to the
        // activity lifecycle, and its result replaces the input text.
        val onImage: (Uri) -> Unit = { uri ->
            lifecycleScope.launch {
                binding.inputLayout.input.setText(TextRecogn(this@ChatActivity).analizeImage(uri))
            }
        }
        cameraPickLauncher.setCallback(onImage)
        galleryPickLauncher.setCallback(onImage)

        // The result carries its text under "text" and replaces the input. The listener stays
        // registered for as long as this activity lives.
        supportFragmentManager.setFragmentResultListener("suggestion", this) { _, bundle ->
            binding.inputLayout.input.setText(bundle.getString("text"))
        }

        lifecycleScope.launch {
            viewModel.messages.collect { rows ->
                // A new row scrolls the list to it; a growing answer keeps the position.
                val added = rows.size > adapter.itemCount
                adapter.submitData(rows)
                // For example, 4 rows shown and 5 arriving scrolls to index 4; another list of 5
                // while an answer grows does not scroll.
                if (added) binding.recycler.scrollToPosition(rows.size - 1)
                // This runs after every emission, so the shown free count follows the message
                // list.
                showFreeMessages()
            }
        }
        lifecycleScope.launch {
            // Each emission opens the dialog again.
            viewModel.noFreeMessages.collect { GetMessagesDialog.show(this@ChatActivity) }
        }
        lifecycleScope.launch {
            // A speech change rebinds every row, not just one.
            messageSpeaker.speakFlow.collect { adapter.notifyDataSetChanged() }
        }
    }

    override fun onResume() {
        super.onResume()
        // This refreshes on each return to the screen, so a subscription bought meanwhile hides
        // the count and the button.
        showFreeMessages()
    }

    override fun onDestroy() {
        super.onDestroy()
        messageSpeaker.release()
    }

    /**
     * Premium users have no message limit, so neither the count nor the premium button shows.
     */
    private fun showFreeMessages() {
        val premium = billingProvider.hasSubscription()
        binding.premium.isVisible = !premium
        binding.remMessages.isVisible = !premium
        // The text is set even while hidden, so it is current when the views show again.
        binding.remMessages.text = getString(R.string.chat_free_messages, viewModel.freeMessages)
    }

    private fun export() {
        lifecycleScope.launch {
            // The file has a fixed name in the cache. The old export is deleted first, so a
            // leftover image is never shared when no new one is written.
            val file = File(cacheDir, "chat_export.jpg").apply { delete() }
            saveRecyclerToBitmap(
                file,
                binding.recycler,
                listOf(R.id.copy, R.id.share, R.id.speek, R.id.suggestion, R.id.refresh)
            )
            // A chat with no messages saves no image, so there is nothing to share.
            if (!file.exists()) return@launch
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                // The image is shared by URI, and the read grant lets the chosen app open it.
                putExtra(Intent.EXTRA_STREAM, getProviderUri(file))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, null))
        }
    }

    private fun scan() {
        lifecycleScope.launch {
            // Recognition needs its module. When the module is not present, the user gets the load
            // confirmation instead of the source picker.
            if (textRecognizerHelper.checkModule() == TextRecognizerHelper.Availability.Present) {
                MaterialAlertDialogBuilder(this@ChatActivity, R.style.MaterialAlertDialog_rounded)
                    .setTitle(R.string.chat_scan_from)
                    .setItems(
                        arrayOf(getString(R.string.chat_camera), getString(R.string.chat_gallery))
                    ) { _, which ->
                        if (which == 0) cameraPickLauncher.launch() else galleryPickLauncher.launch()
                    }
                    .show()
            } else {
                TextRecognLoadConfirmDialog().show(supportFragmentManager, "load_ocr_confirm")
            }
        }
    }

    override fun onUpgradeClick() {
        PayWallLauncher.launch(this)
    }

    override fun onRefreshClick() {
        viewModel.refresh()
    }

    companion object {
        /**
         * chatId may be null. buildIntent runs after the id is set, so it can add extras such as
         * start_content before the activity starts.
         */
        fun start(context: Context, chatId: Long? = null, buildIntent: Intent.() -> Unit = {}) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.setChatId(chatId)
            intent.buildIntent()
            context.startActivity(intent)
        }
    }
}

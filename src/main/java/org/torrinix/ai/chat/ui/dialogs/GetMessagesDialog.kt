/*
 * Offers two ways to get more messages: watching a rewarded ad or opening the paywall. The
 * dialog's creation and each button click are logged as analytics events. The ad path is gated by
 * prefManager.rewardCount, shows a progress dialog while rewardAdManager runs, and handles the
 * outcome in a callback routed through invokeOnResume on the activity's lifecycle. Hilt fills in
 * both injected managers before onCreateDialog uses them.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.ads.RewardAdManager
import org.torrinix.ai.chat.databinding.DialogGetMoreMessagesBinding
import org.torrinix.ai.chat.helpers.PayWallLauncher
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.helpers.invokeOnResume
import org.torrinix.ai.chat.helpers.logAnalytic
import splitties.toast.toast

@AndroidEntryPoint
class GetMessagesDialog : Hilt_GetMessagesDialog() {

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var rewardAdManager: RewardAdManager


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs on every dialog creation, so a recreated dialog logs another show event.
        logAnalytic("show_getMessages", null)

        val context = requireContext()
        val binding = DialogGetMoreMessagesBinding.inflate(layoutInflater)
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.watchAds.setOnClickListener {
            logAnalytic("click_getMessages_watchAd", null)
            // A count of zero or below stops here with a toast, before any progress dialog or ad
            // request.
            if (prefManager.rewardCount <= 0) {
                toast("You have reached your daily rewarded ad views!")
                return@setOnClickListener
            }

            val dlg = ProgressDialog.show(parentFragmentManager)
            rewardAdManager.joinAndShowFullScreenAd(requireActivity(), 1000 * 15) { reward ->
                requireActivity().lifecycle.invokeOnResume {
                    dlg.dismiss()
                    // Only a true reward closes this dialog; otherwise it stays open so the user
                    // can retry or choose premium.
                    if (reward) {
                        toast(R.string.you_got_messages)
                        dismiss()
                    } else {
                        toast(R.string.reward_download_error)
                    }
                }
            }
        }
        binding.premium.setOnClickListener {
            logAnalytic("click_getMessages_premium", null)
            PayWallLauncher.launch(requireContext())
        }

        return MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded)
            .setView(binding.root)
            .setBackgroundInsetStart((8 * requireContext().resources.displayMetrics.density).toInt())
            .setBackgroundInsetEnd((8 * requireContext().resources.displayMetrics.density).toInt())
            .create()
    }

    companion object {
        fun show(activity: FragmentActivity) {
            activity.lifecycle.invokeOnResume {
                val dialog = GetMessagesDialog()
                dialog.show(activity.supportFragmentManager, "get_messages")
            }
        }
    }
}

/*
 * Asks the user for a star rating and records the answer. A five-star pick opens the app's store
 * page, and lower ratings only show a thanks toast. Either way an analytics event is logged,
 * prefManager.isRated is set and the dialog closes. Exit instead stores a time one day ahead in
 * prefManager.rateLaterTime. When isFinish is true the dialog can't be cancelled, and both buttons
 * also finish the host activity.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.willy.ratingbar.BaseRatingBar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.databinding.RateLayoutBinding
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.helpers.logAnalytic
import splitties.fragmentargs.argOrDefault

@AndroidEntryPoint
class RateDialogFragment : Hilt_RateDialogFragment() {
    @Inject
    lateinit var prefManager: PrefManager
    private val binding by lazy { RateLayoutBinding.inflate(layoutInflater) }
    /**
     * Held in the fragment arguments, so it survives recreation; show sets it before the fragment
     * is added.
     */
    private var isFinish by argOrDefault(false)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (isFinish) {
            isCancelable = false
        }
        logAnalytic("show_rate", null)
        // The rate button stays disabled until the truncated rating is at least 1; for example,
        // 0.5 stars truncates to 0 and keeps it off.
        binding.ratingBar.setOnRatingChangeListener { _: BaseRatingBar?, rating: Float, _: Boolean ->
            binding.btnRate.isEnabled = rating.toInt() != 0
        }
        binding.btnExit.setOnClickListener {
            val date = Date()
            // Ask again one day later
            prefManager.rateLaterTime = date.time + DateUtils.DAY_IN_MILLIS
            logAnalytic("app_rate_later", bundleOf("param" to date.toString()))
            dismiss()
            if (isFinish) {
                requireActivity().finish()
            }
        }
        binding.btnRate.setOnClickListener {
            // Truncation decides the branch below: 4.5 stars gives 4 and only shows the toast, and
            // the store opens only when the truncated rating exceeds 4.
            val rate = binding.ratingBar.rating.toInt()
            val packageName = requireActivity().packageName
            if (rate > 4) {
                try {
                    val goToMarket = Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName"))

                    // When no app handles the market scheme, the same listing is opened as a web
                    // page instead.
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    val goToMarket = Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    startActivity(goToMarket)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.thanks_feedback),
                    Toast.LENGTH_LONG
                ).show()
            }
            // The event name carries the rating, for example app_rate5.
            logAnalytic(
                "app_rate" + rate,
                bundleOf("param" to rate.toString())
            )
            prefManager.isRated = true
            dismiss()
            if (isFinish) {
                requireActivity().finish()
            }
        }
        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded_bg_black)
            .setView(binding.root).create()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, isFinish: Boolean = false) {
            val dialog = RateDialogFragment()
            dialog.isFinish = isFinish
            dialog.show(fragmentManager, "rate_dialog")
        }
    }
}

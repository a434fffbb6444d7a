/*
 * Shows the main menu screen and binds its five buttons in onViewCreated, after the superclass
 * call. Two buttons start activities, one opens the privacy page, one shows the rating dialog on
 * the parent fragment manager, and one builds a feedback email.
 */
package org.torrinix.ai.chat.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.databinding.FragmentMainMenuBinding
import org.torrinix.ai.chat.ui.activities.AboutUsActivity
import org.torrinix.ai.chat.ui.activities.WidgetOfferActivity
import org.torrinix.ai.chat.ui.dialogs.RateDialogFragment

class MainMenuFragment : CommonFragment<FragmentMainMenuBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainMenuBinding {
        return FragmentMainMenuBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.widget.setOnClickListener {
            startActivity(Intent(activity, WidgetOfferActivity::class.java))
        }

        binding.aboutUs.setOnClickListener {
            startActivity(Intent(activity, AboutUsActivity::class.java))
        }

        binding.privacyAndTerms.setOnClickListener {
            AboutUsActivity.openPrivacy(requireContext())
        }

        binding.feedback.setOnClickListener {
            sendFeedback()
        }

        binding.rateUs.setOnClickListener {
            RateDialogFragment.show(parentFragmentManager)
        }
    }

    /**
     * Fills the body with a greeting, three blank lines for the user's text, then maker, model,
     * SDK level and release. A device reporting Acme, X1, 34 and 14 ends with "Acme  X1 34 v.14 ".
     */
    private fun sendFeedback() {
        try {
            val body = "Hello\n\n\n\n" + Build.MANUFACTURER + "  " + Build.MODEL + " " + Build.VERSION.SDK_INT + " v." + Build.VERSION.RELEASE + " "
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a mailto: URI limits the handlers to email apps, and the
            // recipient comes from EXTRA_EMAIL.
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT, body)
            startActivity(Intent.createChooser(intent, resources.getString(R.string.feedback)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

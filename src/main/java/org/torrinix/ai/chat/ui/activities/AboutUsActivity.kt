/*
 * Shows the about screen with the app version and opens the privacy URL with ACTION_VIEW when the
 * privacy view is tapped. The companion lets other screens open that page, or make the privacy and
 * terms phrases in a text clickable.
 */
package org.torrinix.ai.chat.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import org.torrinix.ai.chat.BuildConfig
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.databinding.ActivityAboutUsBinding
import org.torrinix.ai.chat.helpers.TextSpannableHelper

@AndroidEntryPoint
class AboutUsActivity : Hilt_AboutUsActivity() {
    /**
     * Inflated on first use, which is setContentView in onCreate, after super.onCreate has run.
     */
    private val binding by lazy { ActivityAboutUsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.version.text = getString(R.string.about_version, BuildConfig.VERSION_NAME)
        binding.privacy.setOnClickListener {
            openPrivacy(this)
        }
    }

    companion object {
        // Privacy policy and terms share one page.
        fun openPrivacy(context: Context) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_url))))
        }

        /**
         * The privacy phrase and the terms phrase both open the same page.
         */
        fun setPrivacyTextClickable(textView: TextView, text: String) {
            TextSpannableHelper(textView, text).apply {
                addSpan(textView.context.getString(R.string.privacy_span)) { openPrivacy(textView.context) }
                addSpan(textView.context.getString(R.string.terms_span)) { openPrivacy(textView.context) }
                setText()
            }
        }
    }
}

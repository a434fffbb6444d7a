package org.torrinix.ai.chat.ui.activities

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import org.torrinix.ai.chat.databinding.ActivityWidgetOfferBinding

/**
 * Tells the user how to add the app's widget to the home screen.
 */
@AndroidEntryPoint
class WidgetOfferActivity : Hilt_WidgetOfferActivity() {
    private val binding by lazy { ActivityWidgetOfferBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.close.setOnClickListener {
            finish()
        }
    }
}

/*
 * Differs from PaywallActivity only in where its config comes from: paywallConfig is parsed from
 * the V2 paywall JSON instead of V1. The views come from one lazily inflated
 * ActivityPaywallBinding. As in PaywallActivity, terms and privacyAndTerms return the same view.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import dagger.hilt.android.AndroidEntryPoint
import org.torrinix.ai.chat.databinding.ActivityPaywallBinding
import org.torrinix.ai.chat.remote_config.FireConfig
import org.torrinix.ai.chat.remote_config.config_pojo.PaywallConfig

/**
 * Has no layout of its own: it shows the first paywall's layout with its own config.
 */
@AndroidEntryPoint(CommonPaywallActivity::class)
class PaywallActivity2 : Hilt_PaywallActivity2<ActivityPaywallBinding>() {

    /**
     * Inflated on first access; later reads, including every view getter, reuse the same instance.
     */
    override val binding by lazy { ActivityPaywallBinding.inflate(layoutInflater) }

    override val continueBtn: View get() = binding.continueBtn
    override val continueText: TextView get() = binding.continueText
    override val productsBox: LinearLayoutCompat get() = binding.productsBox
    override val progressBar: View get() = binding.progressBar
    override val privacyAndTerms: View get() = binding.privacyAndTerms
    override val terms: View get() = binding.privacyAndTerms
    override val restore: View get() = binding.restore
    override val close: View get() = binding.close
    override val glareFrame: View get() = binding.glareFrame

    /**
     * Parsed once, when first read, from whatever FireConfig returns for V2 at that moment.
     */
    override val paywallConfig by lazy { PaywallConfig.fromJson(FireConfig.getPaywallConfigJsonV2()) }
}

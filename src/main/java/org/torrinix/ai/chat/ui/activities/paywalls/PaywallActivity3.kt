/*
 * Gives CommonPaywallActivity the views of the third paywall layout and a config parsed from the
 * V3 paywall JSON. The getters read through one lazily inflated binding, so the layout is inflated
 * the first time the binding or any getter is used. terms and privacyAndTerms both map to
 * privacyAndTerms.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import dagger.hilt.android.AndroidEntryPoint
import org.torrinix.ai.chat.databinding.ActivityPaywall3Binding
import org.torrinix.ai.chat.remote_config.FireConfig
import org.torrinix.ai.chat.remote_config.config_pojo.PaywallConfig

@AndroidEntryPoint(CommonPaywallActivity::class)
class PaywallActivity3 : Hilt_PaywallActivity3<ActivityPaywall3Binding>() {

    override val binding by lazy { ActivityPaywall3Binding.inflate(layoutInflater) }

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
     * Parsed lazily, so the V3 JSON is read at the moment of first access, not at creation.
     */
    override val paywallConfig by lazy { PaywallConfig.fromJson(FireConfig.getPaywallConfigJsonV3()) }
}

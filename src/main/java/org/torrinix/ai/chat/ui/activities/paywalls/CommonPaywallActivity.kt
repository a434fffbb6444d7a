/*
 * Builds a paywall screen that subclasses complete by supplying the binding, the key views and a
 * PaywallConfig. onCreate wires the back press, top buttons and links, adds one hidden product
 * card per configured product, and then loads the products in a coroutine. When loading succeeds,
 * each card is filled by index from productList, the configured default is selected, the continue
 * button starts a subscription for currentProduct, and a glare sweep runs after one second.
 * Closing either shows a cross-offer dialog or finishes, and it opens MainActivity first when the
 * screen was reached from onboarding or splash.
 */
package org.torrinix.ai.chat.ui.activities.paywalls

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.billing.BillingProvider
import org.torrinix.ai.chat.billing.PremProduct
import org.torrinix.ai.chat.billing.PremProduct.Period
import org.torrinix.ai.chat.databinding.ProductBinding
import org.torrinix.ai.chat.helpers.BroadcastObserver
import org.torrinix.ai.chat.helpers.isOpenFromOnboarding
import org.torrinix.ai.chat.helpers.isOpenFromSplash
import org.torrinix.ai.chat.helpers.logAnalytic
import org.torrinix.ai.chat.remote_config.config_pojo.PaywallConfig
import org.torrinix.ai.chat.ui.activities.AboutUsActivity
import org.torrinix.ai.chat.ui.activities.CommonActivity
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.dialogs.CrossOfferDialog
import splitties.resources.colorSL
import splitties.toast.createToast

/**
 * Subclasses must place close and restore directly in a FrameLayout, because
 * setGravityToTopButtons casts their layout params to FrameLayout.LayoutParams.
 */
abstract class CommonPaywallActivity<VB : ViewBinding> : CommonActivity() {

    protected abstract val binding: VB

    @Inject lateinit var billingProvider: BillingProvider

    protected abstract val continueBtn: View
    protected abstract val continueText: TextView
    protected abstract val productsBox: LinearLayoutCompat
    protected abstract val progressBar: View
    protected abstract val privacyAndTerms: View
    protected abstract val terms: View
    protected abstract val restore: View
    protected abstract val close: View
    protected abstract val glareFrame: View

    protected abstract val paywallConfig: PaywallConfig

    /**
     * Stays empty until loadProducts fills it, so card clicks check for emptiness before
     * selecting.
     */
    protected var productList: List<PremProduct> = emptyList()
    /**
     * Null until selectProduct runs, and a continue click with no product does nothing.
     */
    protected var currentProduct: PremProduct? = null

    /**
     * Inflated without attaching, since addProductViews adds the root to productsBox itself.
     */
    open fun createProductViewBinding(): ProductViewBinding {
        val binding = ProductBinding.inflate(layoutInflater, productsBox, false)
        return ProductViewBinding.from(binding)
    }

    /**
     * Hides the badge for the cheapest product itself and for any pair that is not both
     * subscriptions. Otherwise it compares this product's price against the cheapest price
     * repeated over this product's period. minBy throws on an empty list, but the function only
     * runs after loadProducts has rejected an empty one.
     */
    private fun setupSaveText(product: PremProduct, productBinding: ProductViewBinding) {
        val cheapest = productList.minBy { it.price }
        if (cheapest == product) {
            productBinding.savePercentBox.isVisible = false
            return
        }
        val cheapestPeriod = cheapest.period
        val cheapestPrice = cheapest.price
        if (product.isSubs && cheapest.isSubs) {
            productBinding.savePercentBox.isVisible = true
            // How many of the cheapest product's periods fit into this product's period
            val percentMultiplier = when (product.period) {
                Period.Year -> when (cheapestPeriod) {
                    Period.Month3 -> 4
                    Period.Month6 -> 2
                    Period.Month -> 12
                    else -> 52
                }
                Period.Month6 -> when (cheapestPeriod) {
                    Period.Month3 -> 2
                    Period.Month -> 6
                    else -> 24
                }
                Period.Month3 -> when (cheapestPeriod) {
                    Period.Month -> 3
                    else -> 12
                }
                // A monthly product is always counted as four of the cheapest's periods, whatever
                // that period is, and a weekly one as one.
                Period.Month -> 4
                Period.Week -> 1
                else -> 100
            }
            // Example: a yearly product at 40 with a monthly cheapest at 5 gives multiplier 12, so
            // (60 - 40) / 60 * 100 = 33.3, which is shown as "33".
            val percent = (cheapestPrice * percentMultiplier - product.price) / (cheapestPrice * percentMultiplier) * 100
            productBinding.savePercent.text = getString(R.string.save_percent, percent.toInt().toString())
        } else {
            productBinding.savePercentBox.isVisible = false
        }
    }

    /**
     * addProductViews must run before loadProducts, because initProducts and selectProduct bind
     * the existing children of productsBox by position.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses go through close(), so they can show the cross offer instead of leaving.
        onBackPressedDispatcher.addCallback {
            close()
        }
        setGravityToTopButtons()
        setupCloseButton()
        restore.isVisible = false
        setupBtnClicks()
        addProductViews()
        loadProducts()

        // A "removeAd" broadcast skips the cross offer and closes the screen directly.
        BroadcastObserver(this, "removeAd") {
            closePaywall()
        }
    }

    private fun setupBtnClicks() {
        privacyAndTerms.setOnClickListener { AboutUsActivity.openPrivacy(this) }
        terms.setOnClickListener { AboutUsActivity.openPrivacy(this) }
        restore.setOnClickListener {
            // The result may arrive after the activity is destroyed. States above DESTROYED are
            // checked so that no toast is shown then, and a found premium shows nothing here.
            billingProvider.checkPremium { hasPremium ->
                if (hasPremium.not() && lifecycle.currentState > Lifecycle.State.DESTROYED) {
                    createToast(R.string.subscriptions_not_found, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setupCloseButton() {
        // The close button is disabled and invisible for 2000 ms, then enabled and faded in to
        // only 0.3 alpha.
        close.isEnabled = false
        close.alpha = 0f
        binding.root.postDelayed({
            close.isEnabled = true
            close.animate().alpha(0.3f).start()
        }, 2000)
        close.setOnClickListener {
            logAnalytic("click_paywall_close", bundleOf())
            close()
        }
    }

    // Randomly puts close and restore on opposite sides
    protected fun setGravityToTopButtons() {
        // The two buttons always end up on opposite sides, and which side each takes changes on
        // every creation.
        val closeAtEnd = Random.nextBoolean()
        val closeParams = close.layoutParams as FrameLayout.LayoutParams
        closeParams.gravity = if (closeAtEnd) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.START or Gravity.CENTER_VERTICAL
        close.layoutParams = closeParams
        val restoreParams = restore.layoutParams as FrameLayout.LayoutParams
        restoreParams.gravity = if (closeAtEnd) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.END or Gravity.CENTER_VERTICAL
        restore.layoutParams = restoreParams
    }

    /**
     * The coroutine is tied to the activity lifecycle. The progress bar is hidden on both
     * outcomes. On an empty list the cards stay invisible and the continue button gets no
     * listener.
     */
    private fun loadProducts() {
        lifecycleScope.launch {
            productList = billingProvider.getPremProducts(paywallConfig.products)
            progressBar.isGone = true

            if (productList.isEmpty()) {
                createToast("An error has occurred", Toast.LENGTH_SHORT).show()
                logAnalytic("app_paywall_emptylist_error")
                return@launch
            }

            initProducts()
            continueBtn.setOnClickListener {
                val prod = currentProduct ?: return@setOnClickListener
                billingProvider.startSubscription(this@CommonPaywallActivity, prod.productId)
                logAnalytic("click_paywall_continue", null)
            }
            // The glare sweep starts one second after the products are shown.
            binding.root.postDelayed(1000) {
                animateFlashAndPulse()
            }
        }
    }

    protected open fun initProducts() {
        // Card n shows productList[n], so productList needs at least as many entries as there are
        // cards, which is one per configured product.
        productsBox.children.map { ProductViewBinding.bind(it) }.forEachIndexed { index, productBinding ->
            productBinding.root.isVisible = true
            val product = productList[index]
            setProductInfo(product, productBinding)
            setupSaveText(product, productBinding)
        }
        // paywallConfig.default is an index into productList and the cards, not a product id.
        selectProduct(paywallConfig.default)
    }

    protected open fun unselectView(binding: ProductViewBinding) {
        binding.cardView.setStrokeColor(colorSL(R.color.divider))
        binding.cardView.backgroundTintList = colorSL(android.R.color.transparent)
    }

    /**
     * The selected card gets a primary stroke and a translucent primary fill, while unselectView
     * restores the divider stroke and a transparent fill.
     */
    protected open fun selectView(binding: ProductViewBinding) {
        binding.cardView.setStrokeColor(colorSL(R.color.primary))
        binding.cardView.backgroundTintList = colorSL(R.color.primary_30)
    }

    protected open fun setProductInfo(product: PremProduct, productBinding: ProductViewBinding) {
        // This produces the formatted price, a slash and the period name, for example "4.99 /
        // month".
        productBinding.price.text = product.formattedPrice + " / " + getString(product.period.nameStr)
        // A trial takes priority over the period label. One-time products always show the
        // billed-once text.
        productBinding.periodText.text = if (product.isSubs) {
            if (product.trialPeriodDays > 0) {
                getString(R.string.trial_text, product.trialPeriodDays.toString())
            } else {
                when (product.period) {
                    Period.Week -> getString(R.string.weekly_access)
                    Period.Month -> getString(R.string.monthly_access)
                    Period.Month3 -> getString(R.string.every_3_months)
                    Period.Month6 -> getString(R.string.every_6_months)
                    Period.Year -> getString(R.string.yearly_access)
                    else -> ""
                }
            }
        } else {
            getString(R.string.billed_once)
        }
    }

    /**
     * Restyles every card on each call so that exactly the selected index is highlighted.
     */
    protected open fun selectProduct(selectedIndex: Int) {
        currentProduct = productList[selectedIndex]
        productsBox.children.map { ProductViewBinding.bind(it) }.forEachIndexed { index, productBinding ->
            if (index == selectedIndex) {
                selectView(productBinding)
                // Any non-zero trial length switches the button to the free-trial label.
                if (currentProduct?.trialPeriodDays == 0) {
                    continueText.setText(R.string.str_continue)
                } else {
                    continueText.setText(R.string.try_for_free)
                }
            } else {
                unselectView(productBinding)
            }
        }
    }

    private fun addProductViews() {
        productsBox.removeAllViews()
        paywallConfig.products.indices.forEach { index ->
            val binding = createProductViewBinding()
            // The card is invisible rather than gone, so it keeps its space while products load.
            binding.root.isInvisible = true
            // The card captures its own index. Clicks before products load are ignored, and the
            // log event name embeds the chosen product id.
            binding.cardView.setOnClickListener {
                if (productList.isNotEmpty()) {
                    selectProduct(index)
                    logAnalytic("click_paywall_select_${currentProduct?.productId}")
                }
            }
            productsBox.addView(binding.root)
        }
    }

    protected fun animateFlashAndPulse() {
        // The offset is 56 dp in pixels, for example 168 px at density 3.
        val glareOffset = resources.displayMetrics.density * 56f

        // Posting waits until the root has a measured width. The glare then travels linearly over
        // 1200 ms from one offset left of the screen to one offset past the right edge.
        binding.root.post {
            glareFrame.isVisible = true
            glareFrame.translationX = -glareOffset
            glareFrame.animate()
                .translationX((binding.root.width.toFloat() + glareOffset))
                .setDuration(1200L)
                .setInterpolator(LinearInterpolator())
                .start()
        }
    }

    fun close() {
        val crossOffer = paywallConfig.crossOffer
        // The cross offer is only shown when the config has one and the screen was not opened from
        // onboarding or splash.
        if (crossOffer != null && !isOpenFromOnboarding() && !isOpenFromSplash()) {
            CrossOfferDialog.show(crossOffer, supportFragmentManager)
        } else {
            closePaywall()
        }
    }

    private fun closePaywall() {
        // Screens opened from onboarding or splash have no main screen beneath them, so
        // MainActivity is started before finishing.
        if (isOpenFromOnboarding() || isOpenFromSplash()) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}

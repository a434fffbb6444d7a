/*
 * Shows a heavily dimmed subscription offer with a countdown, four icons that animate in turn, the
 * offered product's price and a button that starts the purchase. The work begins in setupDialog,
 * where the countdown, icon animation and price lookup are all tied to the fragment lifecycle. The
 * close button, the timer running out and the "removeAd" broadcast all dismiss the dialog, and
 * onDismiss then finishes the host activity.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.content.DialogInterface
import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.billing.BillingProvider
import org.torrinix.ai.chat.billing.PremProduct
import org.torrinix.ai.chat.databinding.DialogCrossOfferBinding
import org.torrinix.ai.chat.helpers.BroadcastObserver
import org.torrinix.ai.chat.helpers.OnceResumeContinuation
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.helpers.ValueFormat
import org.torrinix.ai.chat.helpers.invokeOnDestroy
import org.torrinix.ai.chat.helpers.logAnalytic
import org.torrinix.ai.chat.remote_config.config_pojo.CrossOffer
import splitties.fragmentargs.arg
import kotlin.time.Duration.Companion.hours

@AndroidEntryPoint
class CrossOfferDialog : Hilt_CrossOfferDialog() {
  @Inject
  lateinit var billingProvider: BillingProvider
  
  @Inject
  lateinit var prefManager: PrefManager
  
  /**
   * Inflated on first access and then reused, so setupDialog, the timer and the price callback all
   * work on the same view.
   */
  internal val binding: DialogCrossOfferBinding by lazy {
    DialogCrossOfferBinding.inflate(layoutInflater)
  }
  
  /**
   * Stored in the fragment arguments through arg(), so it must be set before show, as the
   * companion does.
   */
  private var crossOffer: CrossOffer by arg()
  
  /**
   * Suspends until both the shrink-and-fade and the return animation have ended, so callers can
   * run the icons one after another.
   */
  private suspend fun animateIcon(icon: AppCompatImageView) = suspendCancellableCoroutine<Unit> { continuation ->
    val onceContinuation = OnceResumeContinuation(continuation)
    icon.animate().scaleX(0.9f).scaleY(0.9f).alpha(0.5f).withEndAction {
      // pulse back to full size, then let the next icon start
      icon.animate().scaleX(1f).scaleY(1f).alpha(1f).withEndAction {
        onceContinuation.resume(Unit)
      }.start()
    }.start()
  }
  
  /**
   * Each icon switches to its checked image and is awaited before the next one starts. The
   * coroutine is lifecycle-bound, so it stops when the fragment is destroyed.
   */
  private fun animateIcons() {
    lifecycleScope.launch {
      delay(500)
      binding.apply {
        icon1.setImageResource(R.drawable.icon_subs_offer_1_checked)
        animateIcon(icon1)
        
        icon2.setImageResource(R.drawable.icon_subs_offer_2_checked)
        animateIcon(icon2)
    
        icon3.setImageResource(R.drawable.icon_subs_offer_3_checked)
        animateIcon(icon3)
        
        icon4.setImageResource(R.drawable.icon_subs_offer_4_checked)
        animateIcon(icon4)
      }
    }
  }
  
  private fun loadProductPrice() {
    lifecycleScope.launch {
      // Only the first returned product is used; if the list is empty, the price text is left
      // unchanged.
      billingProvider.getPremProducts(listOf(crossOffer.offerId)).firstOrNull()?.apply {
        setPrice(this)
      }
    }
  }
  
  private fun setPrice(premProduct: PremProduct) {
    val price = premProduct.formattedPrice
    val period = context!!.resources.getString(premProduct.period.nameStr)
    val cancelAnyTime = context!!.resources.getString(R.string.cancel_any_time)
    // Joins the values as "price / period. note", with period and note taken from string
    // resources.
    binding.priceText.setText("$price / $period. $cancelAnyTime")
  }
  
  
  private fun setupTimer() {
    // Time left runs until eight hours after appLastOpenTime, but is never less than one hour.
    // Opened 3 hours ago gives 5 hours; opened 10 hours ago gives -2 hours, which is raised to 1
    // hour.
    val duration = (8.hours.inWholeMilliseconds - (System.currentTimeMillis() - prefManager.appLastOpenTime))
      .coerceAtLeast(1.hours.inWholeMilliseconds)
    
    // Ticks every 50 ms to refresh the text, and at zero clicks close, so expiry takes the same
    // dismiss path as the button.
    val countTimer = object : CountDownTimer(duration, 50) {
      override fun onTick(millisUntilFinished: Long) {
        binding.timer.setText(ValueFormat.formatDuration(millisUntilFinished))
      }
      override fun onFinish() { binding.close.performClick() }
    }
    countTimer.start()
    // Cancelling on destroy stops ticks from writing to the views of a dialog that is already
    // gone.
    lifecycle.invokeOnDestroy {
      countTimer.cancel()
    }
  }
  
  override fun onDismiss(dialog: DialogInterface) {
    // Every dismissal (close button, timer or broadcast) also finishes the host activity. A
    // configuration change only tears the dialog down to show it again in the new activity.
    if (!requireActivity().isChangingConfigurations) requireActivity().finish()
    super.onDismiss(dialog)
  }
  
  override fun onResume() {
    dialog?.window?.setDimAmount(0.9f)
    super.onResume()
  }
  
  override fun setupDialog(dialogBuilder: MaterialAlertDialogBuilder) {
    logAnalytic("show_crossoffer")
    dialogBuilder.setView(binding.root)
    setupTimer()
    animateIcons()
    loadProductPrice()
    binding.apply {
      close.setOnClickListener {
        logAnalytic("click_close_crossoffer")
        // The timer can run out while the activity is stopped and its state saved.
        dismissAllowingStateLoss()
      }
      upgradeBtn.setOnClickListener {
        logAnalytic("click_continue_crossoffer")
        billingProvider.startSubscription(requireActivity(), crossOffer.offerId)
      }
    }
    
    // The "removeAd" broadcast closes the offer, and through onDismiss it also finishes the
    // activity.
    BroadcastObserver(this, "removeAd") {
      dismiss()
    }
  }
  
  companion object {
    fun show(crossOffer: CrossOffer, fragmentManager: FragmentManager) {
      CrossOfferDialog().apply {
        this.crossOffer = crossOffer
      }.show(fragmentManager, "subs_offer")
    }
  }
}

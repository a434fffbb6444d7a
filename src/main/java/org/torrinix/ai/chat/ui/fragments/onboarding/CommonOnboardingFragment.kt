/*
 * Gives every onboarding page shared behaviour: it logs an analytics event when the page is shown.
 * If the layout has a continueBtn, a tap logs a click event and sends an empty "next" fragment
 * result to whoever listens on that key.
 */
package org.torrinix.ai.chat.ui.fragments.onboarding

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBinding

import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.helpers.invokeOnResume
import org.torrinix.ai.chat.helpers.logAnalytic
import org.torrinix.ai.chat.ui.fragments.CommonFragment

abstract class CommonOnboardingFragment<VB : ViewBinding> : CommonFragment<VB>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The onboarding page number is the last character of the subclass name
        val pageNumber = this::class.java.name.takeLast(1)
        // For OnboardingFragment1, takeLast(1) yields "1", so the events are show_onboarding1 and
        // click_onboarding1.
        lifecycle.invokeOnResume {
            logAnalytic("show_onboarding$pageNumber")
        }

        binding.root.findViewById<View?>(R.id.continueBtn)?.apply {
            setOnClickListener {
                logAnalytic("click_onboarding$pageNumber")
                setFragmentResult("next", bundleOf())
            }
        }
    }

}

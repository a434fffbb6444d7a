/*
 * Hosts the main screen: one fragment container switched by two tabs, plus a back-press handler.
 * onCreate shows the chat fragment on a fresh start, and each tab tap goes through showFragment to
 * replace the container's fragment with a new instance. prefManager, injected by the time
 * super.onCreate returns, decides which dialog a back press opens.
 */
package org.torrinix.ai.chat.ui.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.databinding.ActivityMainBinding
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.ui.dialogs.ExitConfirmDialog
import org.torrinix.ai.chat.ui.dialogs.RateDialogFragment
import org.torrinix.ai.chat.ui.fragments.MainChatFragment
import org.torrinix.ai.chat.ui.fragments.MainMenuFragment

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var prefManager: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            showFragment(MainChatFragment())
        }
        // A new fragment is made on every tap, even for the tab already shown, so the replaced
        // fragment's state is dropped.
        binding.chatTab.setOnClickListener {
            showFragment(MainChatFragment())
        }
        binding.menuTab.setOnClickListener {
            showFragment(MainMenuFragment())
        }
        // Tied to this activity's lifecycle, the callback takes every back press, so back never
        // finishes the activity by itself; a dialog opens instead.
        onBackPressedDispatcher.addCallback(this) {
            if (prefManager.isRateTime()) {
                RateDialogFragment.show(supportFragmentManager, isFinish = true)
            } else {
                ExitConfirmDialog.show(supportFragmentManager)
            }
        }
    }

    /**
     * The fragments sit directly in the activity's manager: RenameDialog posts its result there and
     * MainChatFragment listens on its parent manager.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }
}

package org.torrinix.ai.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.torrinix.ai.chat.ui.activities.Splash
import org.torrinix.stubs.server.StandInServer

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Starts the server stand-in, launches the launcher activity Splash as Android would, follows the
 * activities it starts until one stays open, and prints what that first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        StandInServer.start()
        // setup() runs create, start and resume, but not visible(), because Splash is expected to
        // finish and hand off.
        var activity: Activity = Robolectric.buildActivity(Splash::class.java).setup().get()
        var next: Intent? = shadowOf(activity).nextStartedActivity
        // Ends on the first activity that is not finishing, or on a finishing one that started
        // nothing; in that second case the finished activity is the one reported.
        while (activity.isFinishing && next != null) {
            println("started: ${next.component?.className}")
            // The class is loaded by name so any activity type in the chain can be built; an
            // intent without a component would throw at the !! here.
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // The started intent is passed in so its extras reach the next activity; visible()
            // attaches the window so it can be drawn afterwards.
            activity = Robolectric.buildActivity(type, next).setup().visible().get()
            next = shadowOf(activity).nextStartedActivity
        }
        // Three seconds of the looper's clock let delayed posts, animations and async results land
        // before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val root = activity.window.decorView
        println("== first screen: ${activity.javaClass.simpleName}")
        printTexts(root)
        // The start.png system property overrides the path; a relative path resolves against the
        // working directory.
        val png = File(System.getProperty("start.png", "target/first-screen.png")).absoluteFile
        try {
            png.outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: $png")
        } catch (e: Exception) {
            println("== no screenshot on this machine: ${e.message}")
        }
        StandInServer.stop()
    }

    private fun printTexts(view: View) {
        // A hidden view skips its whole subtree, so only on-screen text is printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

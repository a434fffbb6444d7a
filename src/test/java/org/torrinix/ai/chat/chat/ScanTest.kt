/*
 * Walks text scanning end to end. The first scan tap asks to load the recognition module and shows
 * its progress. Later taps offer camera or gallery, and the recognised text lands in the input
 * field. Test pictures are drawn with native graphics so real recognition can read them. Results
 * are fed back through receiveResult with the very intents the activity started, which ties each
 * result to its request.
 */
package org.torrinix.ai.chat.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.torrinix.ai.chat.waitUntil
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.ui.activities.ChatActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {

    @Test
    fun firstScanLoadsTheModuleThenGalleryAndCameraImagesAreReadIntoTheInput() {
        // The controller is kept, not only the activity, so the chat can be paused, stopped and
        // restarted while the module loads.
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup()
        val activity = chat.get()
        val fragments = activity.supportFragmentManager
        val input = activity.findViewById<EditText>(R.id.input)

        // The module is absent: the first scan asks to load it, and loading runs to 100.
        activity.findViewById<View>(R.id.scan).performClick()
        waitUntil { fragments.findFragmentByTag("load_ocr_confirm") != null }
        val confirm = fragments.findFragmentByTag("load_ocr_confirm") as DialogFragment
        confirm.requireDialog().findViewById<View>(R.id.positiveBtn).performClick()
        // Commits the pending transaction so the load dialog can be found by tag at once.
        fragments.executePendingTransactions()
        val load = fragments.findFragmentByTag("load_ocr") as DialogFragment
        // The progress bar is held past the dialog's removal, so its final value can still be
        // read.
        val progress = load.requireDialog().findViewById<ProgressBar>(R.id.progress)
        // The load finishes while the chat is in the background.
        chat.pause().stop()
        // With the chat paused and stopped, the load must still finish and remove its dialog while
        // the activity is not resumed.
        waitUntil { fragments.findFragmentByTag("load_ocr") == null }
        chat.restart().resume()
        // The bar reached 100 before the dialog was removed.
        assertEquals(100, progress.progress)
        assertEquals(activity.getString(R.string.text_recogn_module_loaded), ShadowToast.getTextOfLatestToast())

        // Now the scan offers camera or gallery; the gallery's image is recognised into the input.
        val image = drawText(File(activity.cacheDir, "scan.png"), "Hello scanned world")
        val pick = activity.pickFromGallery()
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(image))
        // Recognition can be slow, so the limit is 60 s instead of the default 20 s.
        waitUntil(60_000) { input.text.isNotEmpty() }
        assertEquals("Hello scanned world", input.text.toString())

        // A cancelled pick changes nothing.
        input.setText("draft")
        shadowOf(activity).receiveResult(activity.pickFromGallery(), Activity.RESULT_CANCELED, Intent().setData(image))
        // Nothing should change, so there is no event to wait for; the looper runs about three
        // seconds (30 × 100 ms) before the draft is checked.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        assertEquals("draft", input.text.toString())

        // The camera writes its photo to the uri the app handed it, through the app's FileProvider.
        val capture = activity.pickSource(0)
        // Source 0 is the camera and source 1 the gallery, in the order pickSource asserts.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The test plays the camera: it writes a two-line JPEG through the provider uri and then
        // reports RESULT_OK with an empty intent, since the photo is already at that uri.
        activity.contentResolver.openOutputStream(output)!!.use {
            drawText("Hello scanned world", "Second line here").compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, Intent())
        waitUntil(60_000) { input.text.contains("Second") }
        // The two recognised lines come back joined by one newline.
        assertEquals("Hello scanned world\nSecond line here", input.text.toString())
    }

    /** Taps scan, checks the offered sources, picks source [which] and returns the intent it started. */
    private fun ChatActivity.pickSource(which: Int): Intent {
        // The latest dialog is remembered so the wait can tell when a new one, the source list,
        // appears.
        val before = ShadowDialog.getLatestDialog()
        findViewById<View>(R.id.scan).performClick()
        waitUntil { ShadowDialog.getLatestDialog() !== before }
        val sources = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val items = (0 until sources.adapter.count).map { sources.adapter.getItem(it).toString() }
        assertEquals(listOf(getString(R.string.chat_camera), getString(R.string.chat_gallery)), items)
        // With a null view, performItemClick still invokes the list's item listener for the
        // position.
        sources.performItemClick(null, which, which.toLong())
        // nextStartedActivityForResult removes what it returns, so each call sees only the next
        // start.
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    private fun ChatActivity.pickFromGallery(): Intent {
        val started = pickSource(1)
        assertEquals(Intent.ACTION_GET_CONTENT, started.action)
        assertEquals("image/*", started.type)
        return started
    }

    /** A PNG file of one line of large black text on white. */
    private fun drawText(file: File, text: String): Uri {
        file.outputStream().use { drawText(text).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Lines of large black text on white, one under the other. */
    private fun drawText(vararg lines: String): Bitmap {
        // 100 px per line plus 100 px of margin; two lines give a 1000 × 300 bitmap.
        val bitmap = Bitmap.createBitmap(1000, 100 + 100 * lines.size, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { color = Color.BLACK; textSize = 72f; isAntiAlias = true }
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            // Baselines fall at y = 125 + 100·i, so each 72 px line sits in its own 100 px band.
            lines.forEachIndexed { i, line -> drawText(line, 40f, 125f + 100 * i, paint) }
        }
        return bitmap
    }
}

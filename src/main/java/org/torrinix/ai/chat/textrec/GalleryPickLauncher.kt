package org.torrinix.ai.chat.textrec

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.qualifiers.ActivityContext

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.torrinix.ai.chat.R

import splitties.toast.createToast

/**
 * Utility class to open a gallery picker using ActivityResultLauncher.
 * Provides a way to launch gallery selection flow from within a component.
 *
 * @property context Activity host
 */
class GalleryPickLauncher @Inject constructor(
    @ActivityContext context: Context
) {


    /**
     * The injected Context must be an AppCompatActivity, or this cast throws.
     */
    private val activity = context as AppCompatActivity

    /**
     * Registering must happen before the activity is started, so build this during activity
     * creation.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleResult(result)
        }

    private var callback: (Uri) -> Unit = {}

    /**
     * Handles the gallery result and passes the selected image URI to the callback.
     *
     * @param result The result from the gallery picker activity
     */
    private fun handleResult(result: ActivityResult?) {
        // Cancelled or failed picks are ignored and the callback is not invoked.
        if (result?.resultCode == Activity.RESULT_OK) {
            activity.lifecycleScope.launch {
                var uri: Uri? = null
                try {
                    val data = result.data
                    if (result.resultCode == Activity.RESULT_OK && data != null) {
                        // A single pick arrives in data. Some providers return it only in
                        // clipData.
                        if (data.data != null) { //single select
                            uri = data.data!!
                        } else if (data.clipData != null) {
                            val clipData = data.clipData
                            val itemCount = clipData!!.itemCount
                            // Only the last item's URI survives this loop.
                            for (i in 0 until itemCount) {
                                uri = clipData.getItemAt(i).uri
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A URI assigned before the failure is still passed on below.
                    activity.createToast(R.string.error_select_image, Toast.LENGTH_SHORT).show()
                }
                // The callback runs only when some URI was found.
                uri?.let(callback)
            }
        }
    }

    /**
     * Launches gallery selection
     */
    fun launch() {
        try {
            val getContentIntent = Intent(Intent.ACTION_GET_CONTENT)
            getContentIntent.type = "image/*"
            // Asks for a single image, though the clipData branch still accepts several.
            getContentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            resultLauncher.launch(getContentIntent)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles ACTION_GET_CONTENT for images.
            activity.createToast(R.string.no_app_found, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.createToast(e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Sets a callback function to receive the URI of the selected image.
     *
     * @param callback The function to be called with the selected image's URI.
     */
    fun setCallback(callback: (Uri) -> Unit) {
        // Replaces any earlier callback. Until this is set, picks go to a no-op.
        this.callback = callback
    }
}

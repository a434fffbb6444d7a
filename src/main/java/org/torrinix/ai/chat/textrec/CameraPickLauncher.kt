/*
 * Launches the system camera to write a photo into one fixed cache file and passes that file's
 * provider Uri to the callback set by setCallback. Results arrive through a contract registered at
 * construction, and the callback runs only if the file exists afterwards.
 */
package org.torrinix.ai.chat.textrec

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.qualifiers.ActivityContext

import java.io.File

import javax.inject.Inject

import org.torrinix.ai.chat.helpers.getProviderUri

class CameraPickLauncher @Inject constructor(
    @ActivityContext context: Context
) {
    private val activity = context as AppCompatActivity
    private val resultLauncher: ActivityResultLauncher<Intent>
    private fun getImageFile() = File(activity.cacheDir, "camera/scan_image.jpg")
        .apply { parentFile?.mkdirs() }

    /**
     * Does nothing until setCallback replaces it.
     */
    private var callback: (Uri) -> Unit = {}

    /**
     * AndroidX requires registration before the activity is started, so build this during activity
     * creation.
     */
    init {
        resultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The file only exists if the camera actually wrote a photo
            if (getImageFile().exists())
                callback(activity.getProviderUri(getImageFile()))
        }
    }

    private fun openCamera() {
        try {
            // Deleting first stops an earlier photo from being reported when the camera is
            // cancelled.
            getImageFile().delete()
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, activity.getProviderUri(getImageFile()))
            }
            resultLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun launch() {
        openCamera()
    }

    fun setCallback(callback: (Uri) -> Unit) {
        this.callback = callback
    }
}

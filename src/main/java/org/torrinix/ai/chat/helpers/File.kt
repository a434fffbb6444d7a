/*
 * Builds a content URI for a file through FileProvider, with the app's package name plus
 * ".provider" as the authority.
 */
package org.torrinix.ai.chat.helpers

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

fun Context.getProviderUri(file: File): Uri = FileProvider.getUriForFile(this, "$packageName.provider", file)

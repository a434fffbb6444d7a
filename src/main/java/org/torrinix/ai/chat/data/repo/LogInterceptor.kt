/*
 * Creates an interceptor that sends every logged request and response line, bodies included, to
 * logD.
 */
package org.torrinix.ai.chat.data.repo

import okhttp3.logging.HttpLoggingInterceptor
import org.torrinix.ai.chat.helpers.logD

object LogInterceptor {
    fun create(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor {
            logD { it }
        }.setLevel(HttpLoggingInterceptor.Level.BODY)
    }
}

/*
 * Reports install data to the server named by the apiUrl string resource. send() first makes sure
 * a random UUID is stored in the "APP" preferences. Unless the matching flag is already stored, it
 * then sends a stats GET with the installer and Play services status, and a referrer GET with
 * click and install times from the Play Install Referrer API. Both requests run asynchronously on
 * OkHttp, and each flag ("send_stat", "send_ref") is written only after the server answers with
 * status "ok", so calling send() again repeats any report that has not yet succeeded.
 */
package org.torrinix.ai.chat.helpers

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.common.GoogleApiAvailability
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.torrinix.ai.chat.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the Context used for preferences, package queries, string resources and the referrer
 * client; each send() call builds its own OkHttpClient.
 */
class RefStatSender(private val context: Context) {

    /**
     * Stores the "uuid" key and the two sent flags; only the presence of "send_stat" and
     * "send_ref" is checked, and their value "1" is never read here.
     */
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("APP", Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "GPT"
    }


    /**
     * Turns a timestamp in seconds into a "yyyy-MM-dd HH:mm:ss" string in the device's default
     * time zone, multiplying by 1000 because Date takes milliseconds, so 90 becomes 90000 ms; on
     * any exception the empty string is returned.
     */
    fun getDateTime(timestamp: Long): String {
        var s = ""
        try {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            s = df.format(Date(timestamp * 1000))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s
    }


    /**
     * A body that is not JSON throws an IOException, as a failed request does, so the report stays
     * unsent.
     */
    private fun readJson(response: Response): JSONObject = try {
        JSONObject(response.body!!.string())
    } catch (e: JSONException) {
        throw IOException("Unexpected body", e)
    }

    /**
     * Can be called on every start: each report is skipped once its flag exists, and the UUID is
     * created only on the first call, so every report from a device carries the same id.
     */
    fun send() {

        val client = OkHttpClient()

        if (!sharedPreferences.contains("uuid")) {
            val e = sharedPreferences.edit()
            e.putString("uuid", UUID.randomUUID().toString())
            e.apply()
        }
        // apply() updates the in-memory preferences at once, so this read returns the UUID just
        // generated even before it reaches disk.
        val uuid = sharedPreferences.getString("uuid", "")


        if (!sharedPreferences.contains("send_stat")) {

            val installer =
                try {
                    // A null installer is sent as "none" and a thrown exception as "unknown", so
                    // the server can tell the two cases apart.
                    context.packageManager.getInstallerPackageName(context.packageName) ?: "none"
                } catch (e: Exception) {
                    e.printStackTrace()
                    "unknown"
                }

            val gpStatus = try {
                // The ConnectionResult code is sent as a number; -1 marks that the check itself
                // threw.
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }

            val url = HttpUrl.Builder()
                .scheme("https")
                .host(context.getString(R.string.apiUrl))
                .addPathSegment("api")
                .addPathSegment("stats")
                .addQueryParameter("uuid", uuid)
                .addQueryParameter("gpstatus", gpStatus.toString())
                .addQueryParameter("version", "1.35")
                .addQueryParameter("installer", installer)
                .build()

            val request = Request.Builder()
                .url(url)
                .build()

            // enqueue returns at once and the callbacks below run on an OkHttp worker thread, so
            // send() never blocks its caller.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        // Throwing an IOException here ends the callback without setting the flag,
                        // so the stat is retried; response.use still closes the body. A body that is
                        // not JSON ends it the same way.
                        if (!response.isSuccessful) throw IOException("Unexpected code $response")

                        val jsonObject = readJson(response)

                        // Only a JSON "status" equal to "ok" counts as delivered; a missing key or
                        // any other value leaves the flag unset.
                        if (jsonObject.has("status")) {
                            if (jsonObject.getString("status") == "ok") {
                                Handler(Looper.getMainLooper()).post {
                                    val e = sharedPreferences.edit()
                                    e.putString("send_stat", "1")
                                    e.apply()
                                }
                            }
                        }
                    }
                }
            })

        }


        if (!sharedPreferences.contains("send_ref")) {

            // startConnection is asynchronous; the referrer is read only inside
            // onInstallReferrerSetupFinished, once the Play Store service has answered.
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {

                            // Any exception from reading the referrer, building the URL or
                            // enqueueing is caught below and ends this branch without a request,
                            // so send_ref stays unset.
                            try {
                                // Connection established.
                                val response: ReferrerDetails = referrerClient.installReferrer
                                val referrerUrl: String = response.installReferrer
                                val referrerClickTime: Long = response.referrerClickTimestampSeconds
                                val appInstallTime: Long = response.installBeginTimestampSeconds
                                // The connection is closed right after the three values are read
                                // and before the network call, since nothing later uses the
                                // referrer client.
                                referrerClient.endConnection()

                                // Click and install times go through getDateTime, so each is sent
                                // as a local date string; the raw referrer string is
                                // percent-encoded by HttpUrl as a query value.
                                val url = HttpUrl.Builder()
                                    .scheme("https")
                                    .host(context.getString(R.string.apiUrl))
                                    .addPathSegment("api")
                                    .addPathSegment("referrer")
                                    .addQueryParameter("uuid", uuid)
                                    .addQueryParameter("referrer", referrerUrl)
                                    .addQueryParameter(
                                        "date_click",
                                        getDateTime(referrerClickTime)
                                    )
                                    .addQueryParameter(
                                        "date_install",
                                        getDateTime(appInstallTime)
                                    )
                                    .build()

                                val request = Request.Builder()
                                    .url(url)
                                    .build()

                                client.newCall(request).enqueue(object : Callback {
                                    override fun onFailure(call: Call, e: IOException) {
                                        e.printStackTrace()
                                    }

                                    override fun onResponse(call: Call, response: Response) {
                                        response.use {
                                            if (!response.isSuccessful) throw IOException("Unexpected code $response")

                                            val jsonObject = readJson(response)

                                            if (jsonObject.has("status")) {
                                                if (jsonObject.getString("status") == "ok") {
                                                    Handler(Looper.getMainLooper()).post {
                                                        val e = sharedPreferences.edit()
                                                        e.putString("send_ref", "1")
                                                        e.apply()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                })

                            } catch (e: Exception) {

                            }

                        }

                        // These response codes are only logged; no request is sent and send_ref
                        // stays unset, so the next send() tries the referrer again.
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {
                            Log.d(TAG, "SERVICE_DISCONNECTED")
                        }

                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            Log.d(TAG, "FEATURE_NOT_SUPPORTED")
                        }

                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            Log.d(TAG, "SERVICE_UNAVAILABLE")
                        }

                        InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                            Log.d(TAG, "DEVELOPER_ERROR")
                        }

                    }
                }

                // A lost connection is ignored; nothing reconnects until send() runs again.
                override fun onInstallReferrerServiceDisconnected() {
                }
            })
        }
    }
}

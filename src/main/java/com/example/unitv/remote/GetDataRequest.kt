/*
 * Posts a JSON body to a given URL on the IO dispatcher and reports the result through one
 * registered listener. Each result carries the request code given at construction, so one listener
 * can tell several requests apart. A listener must be set before getResponse is called; otherwise
 * the call logs and returns without sending anything. Every failure reports null instead of
 * throwing: an HTTP error status, an empty or blank body, a body that is not a JSON object, or any
 * exception while sending.
 */
package com.example.unitv.remote

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class GetDataRequest(
    private val context: Context,
    private val requestCode: Int
) {

    interface OnGetResponseListener {
        fun onGetResponseResult(json: JSONObject?, requestCode: Int)
    }

    /**
     * Holds the only callback; calling the setter again replaces the previous one.
     */
    private var listener: OnGetResponseListener? = null

    fun setOnGetResponseListener(l: OnGetResponseListener) {
        this.listener = l
    }

    suspend fun getResponse(jsonBody: JSONObject, url: String) {
        // Read once into a local, so the null check and every later callback use the same listener
        // even if the setter runs during the request.
        val l = listener
        if (l == null) {
            Log.w("GetDataRequest", "Listener nulo, ignorando request.")
            return
        }

        // The blocking execute() runs inside this block, so the listener is called on an IO
        // thread, not on the caller's thread.
        withContext(Dispatchers.IO) {
            try {
                val body = jsonBody.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())

                val request = Request.Builder()
                    .url(url)
                    .addHeader("User-Agent", "smart-tv")
                    .post(body)
                    .build()

                val response = client.newCall(request).execute()
                val raw = response.body?.string().orEmpty()

                // A successful status with a blank body, such as "  ", is treated like a failed
                // request.
                if (!response.isSuccessful || raw.isBlank()) {
                    l.onGetResponseResult(null, requestCode)
                    return@withContext
                }

                try {
                    val json = JSONObject(raw)
                    l.onGetResponseResult(json, requestCode)                }
                catch (e: Exception) {
                    Log.e("GetDataRequest", "Resposta não é JSON: $raw")
                    l.onGetResponseResult(null, requestCode)
                }

            } catch (e: Exception) {
                Log.e("GetDataRequest", "Erro request: ${e.message}", e)
                l.onGetResponseResult(null, requestCode)
            }
        }
    }

    /**
     * Built on first use inside the IO block, then reused for every later request of this
     * instance.
     */
    private val client by lazy { OkHttpClient.Builder().build() }
}

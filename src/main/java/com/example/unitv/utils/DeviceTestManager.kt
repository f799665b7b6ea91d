/*
 * Controls a one-per-device trial against a remote panel. Both network calls identify the device
 * by the first six characters of an ANDROID_ID that is cached in SharedPreferences. canPerformTest
 * downloads the JSON list of registered trials and refuses when any entry carries that prefix.
 * registerTest posts the prefix to the registration endpoint. Both calls block on the IO
 * dispatcher, and any exception is only logged and turns into false.
 */
package com.example.unitv.utils

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

object DeviceTestManager {

    private const val TESTS_JSON_URL = "https://panel.example/api/json/registro_testes.json"
    private const val REGISTER_TEST_URL = "https://panel.example/api/registrar_teste.php"

    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences("DevicePrefs", Context.MODE_PRIVATE)
        val savedId = prefs.getString("device_id", null)

        // Once an ID is stored, later calls reuse it, and only its first six characters are
        // returned.
        if (!savedId.isNullOrEmpty()) {
            return savedId.substring(0, 6)
        }

        var androidId = "unknown_device"
        try {
            androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: "unknown_device"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The full value is stored, not the prefix; with the fallback "unknown_device" the
        // returned prefix is "unknow".
        prefs.edit().putString("device_id", androidId).apply()
        return androidId.substring(0, 6)
    }

    suspend fun canPerformTest(context: Context): Boolean = withContext(Dispatchers.IO) {
        try {
            val deviceId = getDeviceId(context)
            val client = OkHttpClient()

            val request = Request.Builder()
                .url(TESTS_JSON_URL)
                .build()

            val response = client.newCall(request).execute()
            // A non-2xx status denies the trial rather than allowing it.
            if (!response.isSuccessful) return@withContext false

            // A missing or empty body counts as an empty list and allows the trial, but a body
            // that is not a JSON array denies it.
            val jsonArray = response.body?.string()?.let {
                if (it.isEmpty()) JSONArray() else try {
                    JSONArray(it)
                } catch (e: Exception) {
                    return@withContext false
                }
            } ?: JSONArray()

            for (i in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(i)
                // Entries are compared only by the six-character prefix, so any listed entry with
                // the same prefix blocks this device.
                if (obj.optString("device_id") == deviceId) return@withContext false
            }

            return@withContext true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return@withContext false
    }

    suspend fun registerTest(context: Context): Boolean = withContext(Dispatchers.IO) {
        try {
            val deviceId = getDeviceId(context)
            val client = OkHttpClient()

            val formBody = FormBody.Builder()
                .add("device_id", deviceId)
                .build()

            val request = Request.Builder()
                .url(REGISTER_TEST_URL)
                .post(formBody)
                .build()

            val response = client.newCall(request).execute()
            val body = response.body?.string() ?: return@withContext false
            val json = JSONObject(body)
            // A true alreadyExists flag returns false whatever the HTTP status is; otherwise the
            // status decides. A body that is not a JSON object throws and ends up returning false.
            val alreadyExists = json.optBoolean("alreadyExists", false)
            if (alreadyExists) return@withContext false
            return@withContext response.isSuccessful

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return@withContext false
    }
}

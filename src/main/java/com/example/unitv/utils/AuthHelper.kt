package com.example.unitv.utils

import android.content.Context
import android.util.Base64
import com.example.unitv.helper.PreferenceHelper
import com.example.unitv.models.AppInfoModel
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Helper de autorização e captura de AppInfo.
 * - Valida resposta em JSON: "STORAGE", "error", "data" (aceita "data" objeto ou string).
 * - Armazena AppInfo somente se STORAGE == "x_t541".
 * - Em falha, chama onResult(null).
 */
object AuthHelper {

    private const val INTERNAL_STORAGE = "x_t541"
    private val JSON = "application/json; charset=utf-8".toMediaType()

    /**
     * Built on first use. The interceptor sets the User-Agent on every request and replaces any
     * value already set.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val req = chain.request().newBuilder()
                    .header("User-Agent", "smart-tv")
                    .build()
                chain.proceed(req)
            }
            .build()
    }

    /**
     * Faz a chamada POST /auth, valida a resposta e guarda o AppInfo no SharedPreferences:
     * - STORAGE deve ser "x_t541"
     * - "error" ausente
     * - "data" pode ser objeto JSON ou String
     */
    fun fetchAppInfo(
        context: Context,
        appDeviceIdBase64: String,
        deviceType: String,
        onResult: (AppInfoModel?) -> Unit
    ) {
        // execute() blocks, so this must run off the main thread. Every path ends in onResult, and
        // any exception gives null.
        try {
            val url = "https://auth.example/api/auth"

            // Body: { "data": "<base64 JSON>" }
            val payload = JSONObject().apply {
                put("app_device_id", appDeviceIdBase64)
                put("device_type", deviceType)
            }.toString()

            // NO_WRAP keeps the Base64 on one line so it stays a single JSON string value.
            val encoded = Base64.encodeToString(payload.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            val body = JSONObject().apply { put("data", encoded) }.toString().toRequestBody(JSON)

            val req = Request.Builder()
                .url(url)
                .post(body)
                .build()

            val resp = client.newCall(req).execute()
            val raw = resp.body?.string().orEmpty()
            // A non-2xx status or a blank body fails without touching the stored AppInfo.
            if (!resp.isSuccessful || raw.isBlank()) { onResult(null); return }

            // Tenta limpar o JSON e reconhecer campos
            val cleaned = cleanJsonString(raw)
            // Text that is still not a JSON object after trimming ends here with null.
            val root = try { JSONObject(cleaned) } catch (_: Exception) { null } ?: run { onResult(null); return }

            // STORAGE obrigatório e igual à chave esperada
            val storage = root.optString("STORAGE", "")
            // Only this mismatch clears the stored AppInfo. Every later failure leaves it as it
            // was.
            if (storage != INTERNAL_STORAGE) {
                // Limpa o AppInfo salvo
                try { PreferenceHelper(context).setSharedPreferenceAppInfo(null) } catch (_: Exception) {}
                onResult(null); return
            }

            // "error" deve estar ausente
            if (root.has("error")) { onResult(null); return }

            // "data" pode ser objeto OU String
            val dataElement = root.opt("data")
            // Any other type, such as an array or a number, falls back to its string form. A
            // missing key gives an empty string.
            val dataStr: String = when (dataElement) {
                is String      -> dataElement
                is JSONObject  -> dataElement.toString()
                else           -> root.optString("data", "")
            }
            if (dataStr.isBlank()) { onResult(null); return }

            val modelDirect = try { Gson().fromJson(dataStr, AppInfoModel::class.java) } catch (_: Exception) { null }
            // Saved only when Gson produced a model. If saving fails, the model is still returned.
            if (modelDirect != null) {
                try { PreferenceHelper(context).setSharedPreferenceAppInfo(modelDirect) } catch (_: Exception) {}
            }
            onResult(modelDirect)
        } catch (e: Exception) {
            onResult(null)
        }
    }

    /**
     * Recorta o trecho entre o primeiro '{' e o último '}';
     * sem isso, devolve o texto sem espaços nas pontas.
     */
    private fun cleanJsonString(raw: String): String {
        // Example: 'xx{"a":1}yy' becomes '{"a":1}'. If there is no '{' before a '}', the text is
        // only trimmed.
        val start = raw.indexOf('{')
        val end = raw.lastIndexOf('}')
        return if (start >= 0 && end > start) {
            raw.substring(start, end + 1)
        } else {
            raw.trim()
        }
    }
}

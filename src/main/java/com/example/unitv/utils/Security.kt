/*
 * Base64 helpers for a JSON payload: getStringData encodes UTF-8 text with NO_WRAP,
 * getDecodedString reverses it, and getJsonData wraps an already encoded string under "data".
 */
package com.example.unitv.utils

import android.util.Base64
import org.json.JSONException
import java.nio.charset.StandardCharsets

object Security {

    @Throws(JSONException::class)
    fun getJsonData(encodedPayload: String): org.json.JSONObject {
        val json = org.json.JSONObject()
        json.put("data", encodedPayload)
        return json
    }

    fun getStringData(raw: String): String {
        return Base64.encodeToString(
            raw.toByteArray(StandardCharsets.UTF_8),
            Base64.NO_WRAP
        ).trim()
    }

    fun getDecodedString(data: String): String {
        return String(Base64.decode(data, Base64.NO_WRAP), StandardCharsets.UTF_8).trim()
    }

}

/*
 * Turns a Base64 device id into a MAC-style string from its first 12 decoded characters,
 * zero-padded: "ab12" gives "AB:12:00:00:00:00", and any failure gives all zeros.
 */
package com.example.unitv.utils

object MacFormatter {
    fun macFromAppDeviceId(appDeviceIdBase64: String): String {
        return try {
            val bytes = android.util.Base64.decode(appDeviceIdBase64, android.util.Base64.NO_WRAP)
            val str12 = String(bytes, Charsets.UTF_8).take(12).padEnd(12, '0')
            str12.chunked(2).joinToString(":") { it.uppercase() }
        } catch (e: Exception) { "00:00:00:00:00:00" }
    }
}

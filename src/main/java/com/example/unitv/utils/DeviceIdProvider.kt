/*
 * Builds a stable, MAC-shaped identifier for the device. It takes ANDROID_ID, or else the serial
 * number on releases before Android O, or else a string of build properties, and prefixes the
 * value with a tag that marks its source. The raw string is hashed with SHA-256, and the first 12
 * hex characters, uppercased, are returned as-is or split into colon-separated pairs.
 */
package com.example.unitv.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest
import java.util.Locale

object DeviceIdProvider {

    fun getRawId(context: Context): String {
        // 1) tenta ANDROID_ID
        var androidId: String? = null
        try {
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (_: Exception) { }

        // A blank value, or this one fixed value, is not used, and control falls through to the
        // serial number.
        if (!androidId.isNullOrBlank() && androidId != "9774d56d682e549c") {
            return "aid_$androidId"
        }

        // 2) fallback serial (só lido abaixo do Android O)
        var serial: String? = null
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                serial = Build.SERIAL
            }
        } catch (_: Exception) { }
        if (!serial.isNullOrBlank() && serial != "unknown") {
            return "ser_$serial"
        }

        // 3) fallback final (determinístico)
        return "unk_${Build.BOARD}_${Build.BRAND}_${Build.MODEL}_${Build.DEVICE}"
    }

    fun getMacHex12(context: Context): String {
        val raw = getRawId(context)
        val full = sha256Hex(raw)
        // 12 hex characters are 6 bytes, the length of a MAC address; a digest that starts with
        // "a1b2c3d4e5f6" gives "A1B2C3D4E5F6".
        return full.substring(0, 12).uppercase(Locale.US)
    }

    fun getMacFormatted(context: Context): String =
        getMacHex12(context).chunked(2).joinToString(":")

    private fun sha256Hex(input: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val bytes = md.digest(input.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, so the 32-byte digest yields 64 characters.
        return bytes.joinToString("") { "%02x".format(it) }
    }
}

/*
 * Hashes the trimmed domain with SHA-256 and compares the uppercase hex digest to a fixed
 * constant, ending the whole process on any mismatch; the object keeps no state, so every call
 * repeats the check.
 */
package com.example.unitv.adapters

import android.app.Activity
import android.content.Context

import java.security.MessageDigest

import kotlin.system.exitProcess

/**
 * Encerra o processo do app se o SHA-256 do domínio informado
 * não for igual a OFFICIAL_HASH.
 */
object ChacheVods {

    private const val OFFICIAL_HASH = "340C8159EAE35D6733F4937444343030BFDF1C442C0813136DF01C1C4A456E58"
    private fun sha256(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = digest.digest(input.toByteArray(Charsets.UTF_8))
        // Each byte becomes two uppercase hex digits, so the 32-byte digest yields 64 characters
        // in the same case as the constant.
        return bytes.joinToString("") { "%02X".format(it) }
    }

    fun verifyVodsCacheOrExit(context: Context, domain: String) {
        val currentHash = sha256(domain.trim())
        if (currentHash != OFFICIAL_HASH) {
            val isActivity = context is Activity
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        }
    }
}

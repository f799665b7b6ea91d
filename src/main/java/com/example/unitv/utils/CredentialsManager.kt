package com.example.unitv.utils

import android.content.Context

/**
 * The login saved in UnitVPrefs by the playlist, login and DNS screens.
 */
class CredentialsManager(context: Context) {

    private val prefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)

    fun areCredentialsAvailable(): Boolean =
        !getBaseUrl().isNullOrBlank() && !getUsername().isNullOrBlank() && !getPassword().isNullOrBlank()

    /** Ends with "/", as Retrofit wants of a base URL; null when none is saved. */
    fun getBaseUrl(): String? {
        val url = prefs.getString(Constants.KEY_BASE_URL, null)?.trim()
        if (url.isNullOrEmpty()) return null
        return if (url.endsWith("/")) url else "$url/"
    }

    fun getUsername(): String? = prefs.getString(Constants.KEY_USERNAME, null)

    fun getPassword(): String? = prefs.getString(Constants.KEY_PASSWORD, null)
}
